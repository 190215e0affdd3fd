/*
 * Runs one game screen on AndEngine: the player sprite piaf is steered with an on-screen analog
 * stick and must avoid ten plane sprites that cross the screen, while a counter measures how long
 * it survives. onCreateEngineOptions sizes a fixed-landscape camera to the display,
 * onCreateResources loads the textures and fonts, and onCreateScene builds every sprite and
 * registers repeating TimerHandlers for the planes, clouds and counter. The stick listener moves
 * piaf and also tests for collisions; a hit clears vivant, stops the counter, starts a fall
 * animation and shows the game-over text, two buttons and the stored best time. The flags vivant
 * and deja_lancer are shared by these callbacks: the stick works only while vivant is true, and
 * the buttons react only once the fall has finished. onSetContentView places the render surface
 * and an ad banner in one layout.
 */
package com.calvazo.birdcrush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Jeu extends SimpleBaseGameActivity {

    /**
     * Context handed to the texture-region factories and to PreferenceManager; it is the activity
     * itself.
     */
    Context context=this;

    /**
     * Text entities that are created and attached only after a collision; textchrono is replaced
     * on every counter tick.
     */
    Text gameover,bestscore,textchrono;
    String perdu = "GAME OVER";
    /**
     * Camera size in pixels, taken from the display in onCreateEngineOptions; most positions and
     * bounds in the scene are fractions of these two values.
     */
    int CAMERA_LARGEUR, CAMERA_HAUTEUR;
    Font fontchrono,font,font2;
    /**
     * Per-plane state read by the mouvement_avion callback: 0 means the plane must be re-spawned
     * on the next tick, and 1 to 4 mean moving up, right, down or left. directionpiaf holds the
     * stick direction in quarter turns, 0 to 3.
     */
    int directionavion1=0,directionavion2=0,directionavion3=0,directionavion4=0,directionavion5=0,directionavion6=0,directionavion7=0,directionavion8=0,directionavion9=0,directionavion10=0,directionpiaf=0;
    /**
     * chute is created fresh at each collision; the others are built once in onCreateScene and
     * later paused or resumed through setAutoReset.
     */
    TimerHandler mouvement_avion,mouvement_nuage1, mouvement_nuage2,chute;
    TimerHandler chrono;
    /**
     * Number of counter ticks since the run started; affichagetemps reads it as milliseconds, and
     * it is compared with the stored best score at game over.
     */
    long temps = 0;
    /**
     * deja_lancer true blocks both buttons; the fall handler sets it to false once piaf has left
     * the screen, and each button sets it back to true so a second touch does nothing. vivant
     * gates the stick listener and is cleared on a collision.
     */
    boolean deja_lancer = true,vivant=true;
    protected VertexBufferObjectManager vbom;
    EngineOptions options;
    Engine engine;
    Scene scene;
    private Camera camera;
    BitmapTextureAtlas textureImage2,textureImage8,textureImage3,textureImage4,textureImage5,textureImage6,textureImage7,textureImage;
    private TextureRegion background,nuage,bouton_rejouer,best,boutonback,avion;

    Sprite nuage1, nuage2,rejouer,quitter,best1,avion1,avion2,avion3,avion4,avion5,avion6,avion7,avion8,avion9,avion10;
    TiledTextureRegion oiseau;
    AnimatedSprite piaf;
    private BitmapTextureAtlas mOnScreenControlTexture;
    private TextureRegion mOnScreenControlBaseTextureRegion;
    private TextureRegion mOnScreenControlKnobTextureRegion;
    private AnalogOnScreenControl analogOnScreenControl;


@Override
    public EngineOptions onCreateEngineOptions() {

        // Raw display pixels are used as the world size, so one world unit equals one screen pixel
        // on this device.
        CAMERA_LARGEUR = getResources().getDisplayMetrics().widthPixels;
        CAMERA_HAUTEUR = getResources().getDisplayMetrics().heightPixels;

        camera = new Camera(0, 0, CAMERA_LARGEUR, CAMERA_HAUTEUR);

        // RatioResolutionPolicy keeps the width-to-height ratio of the camera when the surface is
        // scaled.
        options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_LARGEUR, CAMERA_HAUTEUR), camera);
        engine = new Engine(options);
        return options;
    }

    @Override
    protected void onCreateResources() {

        // The control base is placed at x 0 and the knob at x 128 of this 256x128 atlas, so the
        // two images do not overlap.
        this.mOnScreenControlTexture = new BitmapTextureAtlas(null, 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, context, "Gfx/onscreen_control_base.png", 0, 0);
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, context, "Gfx/onscreen_control_knob.png", 128, 0);

        this.mEngine.getTextureManager().loadTexture(this.mOnScreenControlTexture);

        // Every font uses the size of the gameover dimension resource, so text scales with the
        // device's density bucket.
        float taille_texte = this.getResources().getDimension(R.dimen.gameover);

        // Must run before the createFromAsset calls below, so that the bare file names resolve
        // inside the font/ asset folder.
        FontFactory.setAssetBasePath("font/");
        // font (yellow) draws GAME OVER, font2 (black) draws the best time, and fontchrono (white)
        // draws the running counter.
        this.font = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR, this.getAssets(), "RobotoSlab.ttf",taille_texte, true, Color.YELLOW);
        this.font.load();
        this.font2 = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR, this.getAssets(), "RobotoSlab.ttf",taille_texte, true, Color.BLACK);
        this.font2.load();
        this.fontchrono = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR, this.getAssets(), "Piximisa.ttf",taille_texte, true, Color.WHITE);
        this.fontchrono.load();

        // Each image gets its own atlas sized to hold it, loaded right after its region is
        // created.
        textureImage = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureImage, context, "Gfx/background.png", 0, 0);
        this.getEngine().getTextureManager().loadTexture(textureImage);

        textureImage2 = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        nuage = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureImage2, context, "Gfx/nuage.png", 0, 0);
        this.getEngine().getTextureManager().loadTexture(textureImage2);

        textureImage3 = new BitmapTextureAtlas(getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);
        // Tiled as 1 column by 4 rows, so the image holds four frames stacked vertically; the
        // stick listener selects frames 0 to 3.
        oiseau = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureImage3, context, "Gfx/piaf1.png", 0, 0, 1, 4);
        this.mEngine.getTextureManager().loadTexture(textureImage3);

        textureImage4 = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        avion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureImage4, context, "Gfx/plane.png", 0, 0);
        this.getEngine().getTextureManager().loadTexture(textureImage4);

        textureImage5 = new BitmapTextureAtlas(getTextureManager(), 512, 256, TextureOptions.BILINEAR);
        best = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureImage5, context, "Gfx/best.png", 0, 0);
        this.getEngine().getTextureManager().loadTexture(textureImage5);

        textureImage6= new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        boutonback = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureImage6, context, "Gfx/bouton_back.png", 0, 0);
        this.getEngine().getTextureManager().loadTexture(textureImage6);

        textureImage7 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        bouton_rejouer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureImage7, context, "Gfx/bouton_jouer.png", 0, 0);
        this.getEngine().getTextureManager().loadTexture(textureImage7);

    }

    @Override
    protected Scene onCreateScene() {

        scene = new Scene();
        vbom = getVertexBufferObjectManager();
        // Stretching the background to the full camera size makes it cover the screen whatever the
        // display resolution.
        Sprite bg = new Sprite(0, 0, CAMERA_LARGEUR, CAMERA_HAUTEUR, background, vbom);
        scene.setBackground(new SpriteBackground(bg));

        // piaf starts at half width and a third of the height; the replay button puts it back at
        // the same point. Its size is a quarter of the region's reported width and height, then
        // scaled to 0.6.
        this.piaf = new perso(CAMERA_LARGEUR / 2, CAMERA_HAUTEUR / 3, oiseau.getWidth() / 4, oiseau.getHeight() / 4, oiseau, this.vbom);
        this.piaf.setScale(0.6f);
        piaf.setCurrentTileIndex(0);
        scene.attachChild(piaf);

        // All ten planes share one region at a fifth of its size and are parked at (-500, -500),
        // out of view, until mouvement_avion is registered 2.5 s after the scene starts.
        avion1 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion1);

        avion2 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion2);

        avion3 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion3);

        avion4 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion4);

        avion5 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion5);

        avion6 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion6);

        avion7 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion7);

        avion8 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion8);

        avion9 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion9);

        avion10 = new Sprite(-500,-500,avion.getWidth()/5,avion.getHeight()/5,avion,this.vbom);
        scene.attachChild(avion10);

        // Repeats every 0.001 s: first re-spawns each plane whose direction is 0, then moves every
        // plane 0.3 units along its direction, and last sets the direction to 0 for any plane that
        // has left the area, so that plane is re-spawned on the next tick.
        mouvement_avion = new TimerHandler(0.001f,true,new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                //avion1

                if (directionavion1 == 0) {
                    // Math.random() is in [0, 1), so this gives an integer from 1 to 4 with equal
                    // odds.
                    directionavion1 = (int)(Math.random()*4+1);
                    // The W/15 terms cancel, so x is random in [0, W); the plane starts somewhere
                    // along the top or bottom edge.
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    // y lies in [-H/10, 0.9H); with H = 720, H/5 = 144 and H/10 = 72, so y falls
                    // between -72 and 648.
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    // Direction 1 starts just below the bottom edge and climbs, 2 starts at x -100
                    // and flies right, 3 starts at y -100 and descends, and 4 starts at the right
                    // edge and flies left; the rotation turns the sprite to face its path.
                    if (directionavion1 == 1) {
                        avion1.setPosition(x, CAMERA_HAUTEUR);
                        avion1.setRotation(0);
                    }
                    if (directionavion1 == 2) {
                        avion1.setPosition(-100, y);
                        avion1.setRotation(90);
                    }
                    if (directionavion1 == 3) {
                        avion1.setPosition(x, -100);
                        avion1.setRotation(180);
                    }
                    if (directionavion1 == 4) {
                        avion1.setPosition(CAMERA_LARGEUR, y);
                        avion1.setRotation(270);
                    }

                }

                //avion2

                if (directionavion2 == 0) {
                    // Same spawn rule as avion1, with its own direction field, as for every plane
                    // below.
                    directionavion2= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion2 == 1) {
                        avion2.setPosition(x, CAMERA_HAUTEUR);
                        avion2.setRotation(0);
                    }
                    if (directionavion2 == 2) {
                        avion2.setPosition(-100, y);
                        avion2.setRotation(90);
                    }
                    if (directionavion2 == 3) {
                        avion2.setPosition(x, -100);
                        avion2.setRotation(180);
                    }
                    if (directionavion2 == 4) {
                        avion2.setPosition(CAMERA_LARGEUR, y);
                        avion2.setRotation(270);
                    }

                }

                //avion3

                if (directionavion3 == 0) {
                    directionavion3= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion3 == 1) {
                        avion3.setPosition(x, CAMERA_HAUTEUR);
                        avion3.setRotation(0);
                    }
                    if (directionavion3 == 2) {
                        avion3.setPosition(-100, y);
                        avion3.setRotation(90);
                    }
                    if (directionavion3 == 3) {
                        avion3.setPosition(x, -100);
                        avion3.setRotation(180);
                    }
                    if (directionavion3 == 4) {
                        avion3.setPosition(CAMERA_LARGEUR, y);
                        avion3.setRotation(270);
                    }

                }

                //avion4

                if (directionavion4 == 0) {
                    directionavion4= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion4 == 1) {
                        avion4.setPosition(x, CAMERA_HAUTEUR);
                        avion4.setRotation(0);
                    }
                    if (directionavion4 == 2) {
                        avion4.setPosition(-100, y);
                        avion4.setRotation(90);
                    }
                    if (directionavion4 == 3) {
                        avion4.setPosition(x, -100);
                        avion4.setRotation(180);
                    }
                    if (directionavion4 == 4) {
                        avion4.setPosition(CAMERA_LARGEUR, y);
                        avion4.setRotation(270);
                    }

                }

                //avion5

                if (directionavion5 == 0) {
                    directionavion5= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion5 == 1) {
                        avion5.setPosition(x, CAMERA_HAUTEUR);
                        avion5.setRotation(0);
                    }
                    if (directionavion5 == 2) {
                        avion5.setPosition(-100, y);
                        avion5.setRotation(90);
                    }
                    if (directionavion5 == 3) {
                        avion5.setPosition(x, -100);
                        avion5.setRotation(180);
                    }
                    if (directionavion5 == 4) {
                        avion5.setPosition(CAMERA_LARGEUR, y);
                        avion5.setRotation(270);
                    }

                }

                //avion6

                if (directionavion6 == 0) {
                    directionavion6= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion6 == 1) {
                        avion6.setPosition(x, CAMERA_HAUTEUR);
                        avion6.setRotation(0);
                    }
                    if (directionavion6 == 2) {
                        avion6.setPosition(-100, y);
                        avion6.setRotation(90);
                    }
                    if (directionavion6 == 3) {
                        avion6.setPosition(x, -100);
                        avion6.setRotation(180);
                    }
                    if (directionavion6 == 4) {
                        avion6.setPosition(CAMERA_LARGEUR, y);
                        avion6.setRotation(270);
                    }

                }

                //avion7

                if (directionavion7 == 0) {
                    directionavion7= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion7 == 1) {
                        avion7.setPosition(x, CAMERA_HAUTEUR);
                        avion7.setRotation(0);
                    }
                    if (directionavion7 == 2) {
                        avion7.setPosition(-100, y);
                        avion7.setRotation(90);
                    }
                    if (directionavion7 == 3) {
                        avion7.setPosition(x, -100);
                        avion7.setRotation(180);
                    }
                    if (directionavion7 == 4) {
                        avion7.setPosition(CAMERA_LARGEUR, y);
                        avion7.setRotation(270);
                    }

                }

                //avion8

                if (directionavion8 == 0) {
                    directionavion8= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion8 == 1) {
                        avion8.setPosition(x, CAMERA_HAUTEUR);
                        avion8.setRotation(0);
                    }
                    if (directionavion8 == 2) {
                        avion8.setPosition(-100, y);
                        avion8.setRotation(90);
                    }
                    if (directionavion8 == 3) {
                        avion8.setPosition(x, -100);
                        avion8.setRotation(180);
                    }
                    if (directionavion8 == 4) {
                        avion8.setPosition(CAMERA_LARGEUR, y);
                        avion8.setRotation(270);
                    }

                }

                //avion9

                if (directionavion9 == 0) {
                    directionavion9= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion9 == 1) {
                        avion9.setPosition(x, CAMERA_HAUTEUR);
                        avion9.setRotation(0);
                    }
                    if (directionavion9 == 2) {
                        avion9.setPosition(-100, y);
                        avion9.setRotation(90);
                    }
                    if (directionavion9 == 3) {
                        avion9.setPosition(x, -100);
                        avion9.setRotation(180);
                    }
                    if (directionavion9 == 4) {
                        avion9.setPosition(CAMERA_LARGEUR, y);
                        avion9.setRotation(270);
                    }

                }

                //avion10

                if (directionavion10 == 0) {
                    directionavion10= (int)(Math.random()*4+1);
                    int x = (int) (Math.random() * CAMERA_LARGEUR - (CAMERA_LARGEUR / 15) + CAMERA_LARGEUR / 15);
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - (CAMERA_HAUTEUR / 5) + CAMERA_HAUTEUR / 10);

                    if (directionavion10 == 1) {
                        avion10.setPosition(x, CAMERA_HAUTEUR);
                        avion10.setRotation(0);
                    }
                    if (directionavion10 == 2) {
                        avion10.setPosition(-100, y);
                        avion10.setRotation(90);
                    }
                    if (directionavion10 == 3) {
                        avion10.setPosition(x, -100);
                        avion10.setRotation(180);
                    }
                    if (directionavion10 == 4) {
                        avion10.setPosition(CAMERA_LARGEUR, y);
                        avion10.setRotation(270);
                    }

                }

                // Direction 1 lowers y because y grows downward in this scene; direction 3 raises
                // it. A plane with direction 0 is not moved.
                if (directionavion1==1){
                    avion1.setPosition(avion1.getX(), avion1.getY()-0.3f);
                }if (directionavion1==2){
                    avion1.setPosition(avion1.getX()+0.3f, avion1.getY());
                }if (directionavion1==3){
                    avion1.setPosition(avion1.getX(), avion1.getY()+0.3f);
                }if (directionavion1==4){
                    avion1.setPosition(avion1.getX()-0.3f, avion1.getY());
                }

                if (directionavion2==1){
                    avion2.setPosition(avion2.getX(), avion2.getY()-0.3f);
                }if (directionavion2==2){
                    avion2.setPosition(avion2.getX()+0.3f, avion2.getY());
                }if (directionavion2==3){
                    avion2.setPosition(avion2.getX(), avion2.getY()+0.3f);
                }if (directionavion2==4){
                    avion2.setPosition(avion2.getX()-0.3f, avion2.getY());
                }

                if (directionavion3==1){
                    avion3.setPosition(avion3.getX(), avion3.getY()-0.3f);
                }if (directionavion3==2){
                    avion3.setPosition(avion3.getX()+0.3f, avion3.getY());
                }if (directionavion3==3){
                    avion3.setPosition(avion3.getX(), avion3.getY()+0.3f);
                }if (directionavion3==4){
                    avion3.setPosition(avion3.getX()-0.3f, avion3.getY());
                }

                if (directionavion4==1){
                    avion4.setPosition(avion4.getX(), avion4.getY()-0.3f);
                }if (directionavion4==2){
                    avion4.setPosition(avion4.getX()+0.3f, avion4.getY());
                }if (directionavion4==3){
                    avion4.setPosition(avion4.getX(), avion4.getY()+0.3f);
                }if (directionavion4==4){
                    avion4.setPosition(avion4.getX()-0.3f, avion4.getY());
                }

                if (directionavion5==1){
                    avion5.setPosition(avion5.getX(), avion5.getY()-0.3f);
                }if (directionavion5==2){
                    avion5.setPosition(avion5.getX()+0.3f, avion5.getY());
                }if (directionavion5==3){
                    avion5.setPosition(avion5.getX(), avion5.getY()+0.3f);
                }if (directionavion5==4){
                    avion5.setPosition(avion5.getX()-0.3f, avion5.getY());
                }

                if (directionavion6==1){
                    avion6.setPosition(avion6.getX(), avion6.getY()-0.3f);
                }if (directionavion6==2){
                    avion6.setPosition(avion6.getX()+0.3f, avion6.getY());
                }if (directionavion6==3){
                    avion6.setPosition(avion6.getX(), avion6.getY()+0.3f);
                }if (directionavion6==4){
                    avion6.setPosition(avion6.getX()-0.3f, avion6.getY());
                }

                if (directionavion7==1){
                    avion7.setPosition(avion7.getX(), avion7.getY()-0.3f);
                }if (directionavion7==2){
                    avion7.setPosition(avion7.getX()+0.3f, avion7.getY());
                }if (directionavion7==3){
                    avion7.setPosition(avion7.getX(), avion7.getY()+0.3f);
                }if (directionavion7==4){
                    avion7.setPosition(avion7.getX()-0.3f, avion7.getY());
                }

                if (directionavion8==1){
                    avion8.setPosition(avion8.getX(), avion8.getY()-0.3f);
                }if (directionavion8==2){
                    avion8.setPosition(avion8.getX()+0.3f, avion8.getY());
                }if (directionavion8==3){
                    avion8.setPosition(avion8.getX(), avion8.getY()+0.3f);
                }if (directionavion8==4){
                    avion8.setPosition(avion8.getX()-0.3f, avion8.getY());
                }

                if (directionavion9==1){
                    avion9.setPosition(avion9.getX(), avion9.getY()-0.3f);
                }if (directionavion9==2){
                    avion9.setPosition(avion9.getX()+0.3f, avion9.getY());
                }if (directionavion9==3){
                    avion9.setPosition(avion9.getX(), avion9.getY()+0.3f);
                }if (directionavion9==4){
                    avion9.setPosition(avion9.getX()-0.3f, avion9.getY());
                }

                if (directionavion10==1){
                    avion10.setPosition(avion10.getX(), avion10.getY()-0.3f);
                }if (directionavion10==2){
                    avion10.setPosition(avion10.getX()+0.3f, avion10.getY());
                }if (directionavion10==3){
                    avion10.setPosition(avion10.getX(), avion10.getY()+0.3f);
                }if (directionavion10==4){
                    avion10.setPosition(avion10.getX()-0.3f, avion10.getY());
                }


                // The spawn points (x = W, y = H, x = -100, y = -100) sit exactly on these bounds
                // and are not beyond them, so a fresh plane is not reset on its first tick. The
                // -500 parking spot is out of bounds, so a parked plane is re-spawned on the next
                // tick.
                if (avion1.getX()>CAMERA_LARGEUR||avion1.getX()<-100||avion1.getY()>CAMERA_HAUTEUR||avion1.getY()<-100){
                    directionavion1=0;
                }
                if (avion2.getX()>CAMERA_LARGEUR||avion2.getX()<-100||avion2.getY()>CAMERA_HAUTEUR||avion2.getY()<-100){
                    directionavion2=0;
                }
                if (avion3.getX()>CAMERA_LARGEUR||avion3.getX()<-100||avion3.getY()>CAMERA_HAUTEUR||avion3.getY()<-100){
                    directionavion3=0;
                }
                if (avion4.getX()>CAMERA_LARGEUR||avion4.getX()<-100||avion4.getY()>CAMERA_HAUTEUR||avion4.getY()<-100){
                    directionavion4=0;
                }
                if (avion5.getX()>CAMERA_LARGEUR||avion5.getX()<-100||avion5.getY()>CAMERA_HAUTEUR||avion5.getY()<-100){
                    directionavion5=0;
                }
                if (avion6.getX()>CAMERA_LARGEUR||avion6.getX()<-100||avion6.getY()>CAMERA_HAUTEUR||avion6.getY()<-100){
                    directionavion6=0;
                }
                if (avion7.getX()>CAMERA_LARGEUR||avion7.getX()<-100||avion7.getY()>CAMERA_HAUTEUR||avion7.getY()<-100){
                    directionavion7=0;
                }
                if (avion8.getX()>CAMERA_LARGEUR||avion8.getX()<-100||avion8.getY()>CAMERA_HAUTEUR||avion8.getY()<-100){
                    directionavion8=0;
                }
                if (avion9.getX()>CAMERA_LARGEUR||avion9.getX()<-100||avion9.getY()>CAMERA_HAUTEUR||avion9.getY()<-100){
                    directionavion9=0;
                }
                if (avion10.getX()>CAMERA_LARGEUR||avion10.getX()<-100||avion10.getY()>CAMERA_HAUTEUR||avion10.getY()<-100){
                    directionavion10=0;
                }
            }
        });

        // One-shot timer: planes start moving only 2.5 s after the scene starts, giving the player
        // a short start with an empty sky.
        scene.registerUpdateHandler(new TimerHandler(2.5f, false, new ITimerCallback() { 
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                scene.registerUpdateHandler(mouvement_avion);
            }
        }));

        // Cloud y lies in about [-H/5, 0.77H); the first cloud starts three quarters across the
        // screen and the second a quarter across, so they are spread out.
        int y = (int) (Math.random() * CAMERA_HAUTEUR - CAMERA_HAUTEUR / 3 + CAMERA_HAUTEUR / 10);
        nuage1 = new Sprite(CAMERA_LARGEUR - CAMERA_LARGEUR / 4, y, nuage.getWidth(), nuage.getHeight(), nuage, vbom);
        nuage1.setScale(0.8f);
        scene.attachChild(nuage1);

        y = (int) (Math.random() * CAMERA_HAUTEUR - CAMERA_HAUTEUR / 3 + CAMERA_HAUTEUR / 10);
        nuage2 = new Sprite(CAMERA_LARGEUR / 4, y, nuage.getWidth(), nuage.getHeight(), nuage, vbom);
        nuage2.setScale(0.8f);
        scene.attachChild(nuage2);

        // Every 0.05 s each cloud drifts 1 unit right; once past the right edge it wraps to one
        // cloud width left of the screen at a new random height.
        mouvement_nuage1 = new TimerHandler(0.05f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                nuage1.setPosition(nuage1.getX() + 1, nuage1.getY());
                if (nuage1.getX() > CAMERA_LARGEUR) {
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - CAMERA_HAUTEUR / 3 + CAMERA_HAUTEUR / 10);
                    nuage1.setPosition(-nuage.getWidth(), y);
                }
            }
        });

        mouvement_nuage2 = new TimerHandler(0.05f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                nuage2.setPosition(nuage2.getX() + 1, nuage2.getY());
                if (nuage2.getX() > CAMERA_LARGEUR) {
                    int y = (int) (Math.random() * CAMERA_HAUTEUR - CAMERA_HAUTEUR / 3 + CAMERA_HAUTEUR / 10);
                    nuage2.setPosition(-nuage.getWidth(), y);
                }
            }
        });
        scene.registerUpdateHandler(mouvement_nuage1);
        scene.registerUpdateHandler(mouvement_nuage2);


        // Each 0.001 s tick adds 1 to temps, and affichagetemps reads temps as milliseconds.
        chrono = new TimerHandler(0.001f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                temps++;


                // A new Text is built each tick instead of changing the old one, so the length of
                // the shown string is not limited by the string the Text was built with.
                scene.detachChild(textchrono);
                textchrono = new Text(CAMERA_LARGEUR - CAMERA_LARGEUR / 3, CAMERA_HAUTEUR / 20, fontchrono, affichagetemps(temps), vbom);
                scene.attachChild(textchrono);
            }
        });

        // Placeholder text shown until the first tick replaces it.
        textchrono = new Text(CAMERA_LARGEUR - CAMERA_LARGEUR / 3, CAMERA_HAUTEUR / 20, fontchrono, "00 : 00", vbom);
        scene.attachChild(textchrono);
        scene.registerUpdateHandler(chrono);



        // The stick sits near the bottom-right corner; its listener runs every 0.01 s, and 0 is
        // passed as the time limit for a click.
        this.analogOnScreenControl = new AnalogOnScreenControl(CAMERA_LARGEUR- this.mOnScreenControlBaseTextureRegion.getWidth() * 2.5f, CAMERA_HAUTEUR - this.mOnScreenControlBaseTextureRegion.getHeight() * 1.5f, this.camera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.01f, 0, this.vbom, new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
            @Override
            public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {

                // After a collision the listener keeps running, but does nothing until the replay
                // button sets vivant back to true.
                if(vivant) {
        /* Direction of the analog stick, in quarter turns. */
                    final double dirDouble = Math.atan2(pValueX, pValueY) / (Math.PI / 2) + 2;
        /* Convert the double to an int, so the direction is one of the four directions. */
                    directionpiaf = ((int) Math.round(dirDouble)) % 4;



                    // piaf moves by 3 times the stick value only while it is strictly inside the
                    // margins (1 unit from the top and left, W/28 from the right, H/17 from the
                    // bottom); the move can carry it past a margin.
                    if (piaf.getX() < CAMERA_LARGEUR - CAMERA_LARGEUR / 28 && piaf.getY() < CAMERA_HAUTEUR - CAMERA_HAUTEUR / 17 && piaf.getX() > 1 && piaf.getY() > 1) {
                        piaf.setPosition(piaf.getX() + 3 * pValueX, piaf.getY() + 3 * pValueY);
                    }
                    // Once past a margin, the free move above is skipped and piaf is nudged back 1
                    // unit per update until it is inside again, so the player cannot steer it off
                    // the screen.
                    if (piaf.getX() >= CAMERA_LARGEUR - CAMERA_LARGEUR / 28) {
                        piaf.setPosition(piaf.getX() - 1, piaf.getY());
                    }
                    if (piaf.getY() >= CAMERA_HAUTEUR - CAMERA_HAUTEUR / 17) {
                        piaf.setPosition(piaf.getX(), piaf.getY() - 1);
                    }
                    if (piaf.getX() <= 1) {
                        piaf.setPosition(piaf.getX() + 1, piaf.getY());
                    }
                    if (piaf.getY() <= 1) {
                        piaf.setPosition(piaf.getX(), piaf.getY() + 1);
                    }

                    // Maps the quarter-turn direction to one of the four stacked frames of the
                    // tiled texture.
                    if (directionpiaf == 0) {
                        piaf.setCurrentTileIndex(3);
                    }
                    if (directionpiaf == 1) {
                        piaf.setCurrentTileIndex(2);
                    }
                    if (directionpiaf == 2) {
                        piaf.setCurrentTileIndex(0);
                    }
                    if (directionpiaf == 3) {
                        piaf.setCurrentTileIndex(1);
                    }
                    // Collisions are tested only here, when the stick listener fires, and only
                    // while vivant is true, so the game ends at most once per run.
                    if (piaf.collidesWith(avion1) || piaf.collidesWith(avion2) || piaf.collidesWith(avion3) || piaf.collidesWith(avion4) || piaf.collidesWith(avion5) || piaf.collidesWith(avion6) || piaf.collidesWith(avion7) || piaf.collidesWith(avion8) || piaf.collidesWith(avion9) || piaf.collidesWith(avion10)) {

                        // Turning piaf upside down and clearing vivant at once stops further
                        // steering and collision tests on the next updates.
                        piaf.setRotation(180);
                        vivant=false;


                        // Every 0.05 s the fall moves piaf down 20 units; once it is below the
                        // screen it is detached, the buttons are unlocked by clearing deja_lancer,
                        // and the handler stops repeating.
                        chute = new TimerHandler(0.05f, true, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                piaf.setPosition(piaf.getX(), piaf.getY() + 20);

                                if (piaf.getY()>CAMERA_HAUTEUR){
                                    deja_lancer =false;
                                    scene.detachChild(piaf);
                                    chute.setAutoReset(false);


                                }

                            }
                        });
                        scene.registerUpdateHandler(chute);

                        // GAME OVER is placed a little up and left of the centre of the screen.
                        gameover = new Text(CAMERA_LARGEUR / 2 - CAMERA_LARGEUR / 10, CAMERA_HAUTEUR / 2 - CAMERA_HAUTEUR / 10, font, perdu, vbom);
                        scene.attachChild(gameover);

                        // Stops the counter, so temps keeps the time survived; the best-score
                        // check below reads it.
                        chrono.setAutoReset(false);

                     // Back button: it uses the back-button texture, but takes its width (four
                     // fifths) and height from the play-button region so both buttons have close
                     // sizes.
                     quitter = new Sprite(CAMERA_LARGEUR / 5, CAMERA_HAUTEUR / 3, bouton_rejouer.getWidth()-bouton_rejouer.getWidth()/5, bouton_rejouer.getHeight(), boutonback, vbom) {
            
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Does nothing until the fall has finished; setting deja_lancer first makes a
                // second touch do nothing. It opens Actualiser and closes this activity.
                if (!deja_lancer) {
                    deja_lancer = true;
                    Intent intent = new Intent(Jeu.this, Actualiser.class);
                    Jeu.this.startActivity(intent);
                    finish();


                }
                // Returning true marks the touch as handled in either case.
                return true;

            }
        };
        // With binding on action-down, the move and up events of a touch go to the area that got
        // the down event.
        scene.registerTouchArea(quitter);
        scene.setTouchAreaBindingOnActionDownEnabled(true);
        scene.attachChild(quitter);


        // Replay button at three quarters of the width, at the same height as the back button.
        rejouer = new Sprite(CAMERA_LARGEUR - CAMERA_LARGEUR / 4, CAMERA_HAUTEUR / 3, bouton_rejouer, vbom) {
            
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Resets the run in place rather than restarting the activity; it also waits for
                // the fall to finish.
                if (!deja_lancer) {

                    vivant=true;

                    deja_lancer = true;
                    // Removes the game-over entities and unregisters both buttons, since the next
                    // collision creates and registers new ones.
                    scene.detachChild(rejouer);
                    scene.detachChild(quitter);
                    scene.unregisterTouchArea(rejouer);
                    scene.unregisterTouchArea(quitter);
                    scene.detachChild(best1);
                    scene.detachChild(bestscore);
                    scene.detachChild(gameover);
                    piaf.setPosition(CAMERA_LARGEUR / 2, CAMERA_HAUTEUR / 3);

                    // Parking the planes at -500 is enough to restart them: their directions are
                    // not cleared, but -500 is out of bounds, so the next tick sets each direction
                    // to 0 and re-spawns the plane at a random edge.
                    avion1.setPosition(-500,-500);
                    avion2.setPosition(-500,-500);
                    avion3.setPosition(-500,-500);
                    avion4.setPosition(-500,-500);
                    avion5.setPosition(-500,-500);
                    avion6.setPosition(-500,-500);
                    avion7.setPosition(-500,-500);
                    avion8.setPosition(-500,-500);
                    avion9.setPosition(-500,-500);
                    avion10.setPosition(-500,-500);

                    // temps is cleared before chrono resumes, so the counter restarts from zero.
                    temps = 0;
                    piaf.setRotation(0);

                    scene.attachChild(piaf);
                    // Detaching and re-attaching the clouds after piaf puts them later in the
                    // child list, so they are drawn over piaf and over the planes.
                    scene.detachChild(nuage1);
                    scene.detachChild(nuage2);
                    scene.attachChild(nuage1);
                    scene.attachChild(nuage2);


                    // The counter resumes at once, while plane movement is paused and only resumes
                    // through the one-shot 2.5 s timer below, as at the first start.
                    chrono.setAutoReset(true);
                    mouvement_avion.setAutoReset(false);
                    scene.registerUpdateHandler(new TimerHandler(2.5f, false, new ITimerCallback() { 
                        @Override
                        public void onTimePassed(final TimerHandler pTimerHandler) {

                            mouvement_avion.setAutoReset(true);
                        }
                    }));
                }
                return true;

            }

        };
        scene.registerTouchArea(rejouer);
        scene.attachChild(rejouer);

        // The label image for the best time is placed at a third of the width, near the bottom of
        // the screen.
        best1 = new Sprite(CAMERA_LARGEUR / 3, CAMERA_HAUTEUR - CAMERA_HAUTEUR / 5, best.getWidth() * 1.1f,  best.getHeight() * 1f, best,vbom);
        scene.attachChild(best1);

        // The best time is stored as a long under the key best in the default shared preferences;
        // 0 is used when no best time has been saved.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long scoreb= preferences.getLong("best",0);

        String b = affichagetemps(scoreb);
        String textbest="BEST : " + b ;
        // A new record replaces the shown value and is saved; commit writes the change before
        // returning. An equal time is not saved again.
        if (temps>scoreb){
            b=affichagetemps(temps);
            textbest= "BEST : " + b;
            SharedPreferences.Editor editor= preferences.edit();
            editor.putLong("best",temps);
            editor.commit();
        }

        // The best time is drawn in black just right of and below the top of the label image.
        bestscore = new Text(CAMERA_LARGEUR / 3+CAMERA_LARGEUR/23, CAMERA_HAUTEUR - CAMERA_HAUTEUR/6, font2, textbest, vbom);
        scene.attachChild(bestscore);

    }
}
}

// Clicks on the stick are ignored; only its position is used.
@Override
public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {

    }
    });


// The control base is drawn semi-transparent with standard alpha blending so the game stays
// visible under it.
this.analogOnScreenControl.getControlBase().setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
this.analogOnScreenControl.getControlBase().setAlpha(0.3f);
// Scaling by 2 about the point (0, 128) rather than about the centre makes the base grow away from
// that corner of its texture.
this.analogOnScreenControl.getControlBase().setScaleCenter(0, 128);
this.analogOnScreenControl.getControlBase().setScale(2f);
this.analogOnScreenControl.getControlKnob().setScale(2f);
this.analogOnScreenControl.getControlKnob().setAlpha(0.2f);
// Re-centres the knob on the base after the scale change above.
this.analogOnScreenControl.refreshControlKnobPosition();
        
// The control is set as a child scene so it is drawn over the game scene and handles touches on
// it.
scene.setChildScene(this.analogOnScreenControl);

        return scene;
        }

/**
 * Returns to MainActivity and finishes this activity, so it is not left on the back stack.
 */
public void onBackKeyPressed(){

    Intent intent = new Intent(Jeu.this, MainActivity.class);
    startActivity(intent);
    finish();

}

@Override
public void onBackPressed(){
    // The system back key takes the same path as onBackKeyPressed.
    onBackKeyPressed();
}

    /**
     * Formats a count of milliseconds as "s : ms" under one minute, or "m : s : ms" from one
     * minute on, without zero padding. Examples: 500 gives "0 : 500", 12345 gives "12 : 345",
     * 12005 gives "12 : 5", and 75250 gives "1 : 15 : 250".
     */
    public String affichagetemps(long temps){


        String temps2;

        // The (int) cast applies to temps before the division, so the long is narrowed to int
        // first; values above Integer.MAX_VALUE are truncated.
        int minute = (int) temps/1000/60;

        if (minute == 0) {
            int seconde = (int) temps/1000;
            if (seconde == 0) {
                temps2 = "0 : " + temps;
            } else {
                int milliseconde = (int) temps-seconde*1000;
                temps2 = seconde + " : " + milliseconde;
            }
        } else {
            // Seconds and milliseconds are the remainders after whole minutes and whole seconds
            // are removed: 75250 gives 75 − 60 = 15 s and 75250 − 15000 − 60000 = 250 ms.
            int seconde = ((int) temps/1000) - minute*60;
            int milliseconde = ((int) temps-seconde*1000 - minute*60*1000);
            temps2 = minute + " : " + seconde + " : " + milliseconde;
        }
        return temps2;
    }


    /**
     * Builds the view tree by hand so the engine surface and a banner can share one
     * RelativeLayout.
     */
    @Override
    public void onSetContentView() { 
        final RelativeLayout relativeLayout = new RelativeLayout(this);

        final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine drives rendering, and the activity receives the surface callbacks.
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        // The surface is added first and the banner after it, so the banner is drawn on top of the
        // game; with no layout rules it sits at the top-left corner.
        relativeLayout.addView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());

        AdView mAdView;
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdView.setAdSize(AdSize.BANNER);

        // A default ad request, built and loaded as soon as the view exists.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ViewGroup.LayoutParams adViewParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        relativeLayout.addView(mAdView,adViewParams);

        this.setContentView(relativeLayout, relativeLayoutParams);
    }
}
