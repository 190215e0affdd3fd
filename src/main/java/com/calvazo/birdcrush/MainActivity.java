/*
 * Builds the game's landscape start menu with AndEngine: a full-screen background, two clouds
 * drifting right, a bird picture, and two buttons that start Jeu and Classement. The engine calls
 * onCreateEngineOptions first, which sizes the camera to the display. It then calls
 * onCreateResources, which loads every texture, and then onCreateScene, which lays everything out
 * from those textures and the camera size. onSetContentView puts the render surface and a banner
 * ad in one layout. The deja_lancer flag, shared by both buttons and cleared in onResume, lets
 * only one tap start an activity.
 */
package com.calvazo.birdcrush;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity
{
	/**
	 * Camera width and height in pixels, read from the display metrics in onCreateEngineOptions;
	 * every position in onCreateScene is derived from them.
	 */
	private int CAMERA_LARGEUR;
	private int CAMERA_HAUTEUR;

	protected VertexBufferObjectManager vbom ;

	private Camera camera;

	Scene scene; Font font; 	Sprite jouer, classement, piaf;
	EngineOptions options;
	Engine engine ;
	TimerHandler mouvement_nuage1, mouvement_nuage2;
	Sprite nuage1, nuage2;
	Text chrono;
	Font font2, font3;
	private TextureRegion background, bouton_jouer, bouton_classement, oiseau, nuage;
	Context context = this;
	BitmapTextureAtlas textureImage, textureImage2, textureImage3, textureImage4, textureImage5, textureImage6;

	boolean deja_lancer = false;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// The camera covers the display's pixel size and the ratio policy gets the same width and
		// height, so scene units match display pixels when the surface fills the screen.
		this.CAMERA_LARGEUR = this.getResources().getDisplayMetrics().widthPixels;
		this.CAMERA_HAUTEUR = this.getResources().getDisplayMetrics().heightPixels;


		this.camera = new Camera(0,0,this.CAMERA_LARGEUR,this.CAMERA_HAUTEUR);

		this.options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(this.CAMERA_LARGEUR, this.CAMERA_HAUTEUR), this.camera);
		this.engine = new Engine(options);

		return this.options;
	}

	@Override
	protected void onCreateResources()
	{
		// Each image gets its own atlas and is placed at 0,0, so each atlas side (1024, 512 or
		// 256) must be at least as large as its image. The atlases are loaded here so
		// onCreateScene can build sprites from their regions.
		this.textureImage = new BitmapTextureAtlas(this.getTextureManager(),1024,1024,TextureOptions.BILINEAR);
		this.background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureImage, this.context, "Gfx/background.png", 0,0);
		this.getEngine().getTextureManager().loadTexture(this.textureImage);

		this.textureImage2 = new BitmapTextureAtlas(this.getTextureManager(),512,512,TextureOptions.BILINEAR);
		this.nuage = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureImage2, this.context, "Gfx/nuage.png", 0,0);
		this.getEngine().getTextureManager().loadTexture(this.textureImage2);
		this.textureImage3 = new BitmapTextureAtlas(this.getTextureManager(),512,512,TextureOptions.BILINEAR);
		this.oiseau = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureImage3, this.context, "Gfx/piaf_face.png", 0,0);
		this.getEngine().getTextureManager().loadTexture(this.textureImage3);

		this.textureImage4 = new BitmapTextureAtlas(this.getTextureManager(),256,256,TextureOptions.BILINEAR);
		this.bouton_jouer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureImage4, this.context, "Gfx/bouton_jouer.png",0, 0);
		this.getEngine().getTextureManager().loadTexture(this.textureImage4);

		this.textureImage5 = new BitmapTextureAtlas(this.getTextureManager(),512,512,TextureOptions.BILINEAR);
		this.bouton_classement = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureImage5, this.context, "Gfx/bouton_classement.png",0, 0);
		this.getEngine().getTextureManager().loadTexture(this.textureImage5);
	}

	@Override
	protected Scene onCreateScene()
	{
		this.scene = new Scene();
		this.vbom = this.getVertexBufferObjectManager();

		// Attach background to the scene.
		final Sprite bg = new Sprite(0f, 0f, this.CAMERA_LARGEUR, this.CAMERA_HAUTEUR, this.background, this.vbom);
		this.scene.setBackground(new SpriteBackground(bg));

		// Random cloud height: with a 720 pixel tall camera, random()*720 - 240 + 72 gives a y
		// from -168 up to just under 552, so a cloud can start partly above the top edge.
		int y = (int)(Math.random()*CAMERA_HAUTEUR-CAMERA_HAUTEUR/3+CAMERA_HAUTEUR/10);
		// The clouds start at two thirds and at one third of the width, both from the same texture
		// region, drawn at 80% scale.
		this.nuage1 = new Sprite(this.CAMERA_LARGEUR-this.CAMERA_LARGEUR/3, y, this.nuage.getWidth() , this.nuage.getHeight(), this.nuage, this.vbom);
		this.nuage1.setScale(.8f);
		this.scene.attachChild(this.nuage1);

		y = (int)(Math.random()*CAMERA_HAUTEUR-CAMERA_HAUTEUR/3+CAMERA_HAUTEUR/10);
		this.nuage2 = new Sprite(this.CAMERA_LARGEUR/3, y, this.nuage.getWidth(), this.nuage.getHeight() , this.nuage, this.vbom);
		this.nuage2.setScale(.8f);
		this.scene.attachChild(this.nuage2);

		// Repeats every 0.05 s while the scene updates and moves the cloud 1 unit right each time,
		// about 20 units per second.
		this.mouvement_nuage1 = new TimerHandler(0.05f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
					nuage1.setPosition(nuage1.getX()+1, nuage1.getY());

				// Once off the right edge, bring the cloud back from the left at a random height
				if(nuage1.getX()-nuage.getWidth()>CAMERA_LARGEUR)
				{
					int y = (int)(Math.random()*CAMERA_HAUTEUR-CAMERA_HAUTEUR/3+CAMERA_HAUTEUR/10);
					nuage1.setPosition(-(nuage.getWidth()) , y);
				}
			}
		});

		this.mouvement_nuage2 = new TimerHandler(0.05f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{

					nuage2.setPosition(nuage2.getX()+1, nuage2.getY());

				// Same wrap test as the first cloud: with a 1280 wide camera and a 300 wide cloud
				// texture, the cloud jumps back to x = -300 once x passes 1580.
				if(nuage2.getX()-nuage.getWidth()>CAMERA_LARGEUR)
				{
					int y = (int)(Math.random()*CAMERA_HAUTEUR-CAMERA_HAUTEUR/3+CAMERA_HAUTEUR/10);
					nuage2.setPosition(-(nuage.getWidth()) , y);
				}
			}
		});

		this.scene.registerUpdateHandler(this.mouvement_nuage1);
		this.scene.registerUpdateHandler(this.mouvement_nuage2);

		// The bird's top-left corner sits at the horizontal centre, a third of the way down, and
		// the bird is drawn at a fifth of its texture's size.
		this.piaf = new Sprite((CAMERA_LARGEUR/2), (CAMERA_HAUTEUR/3),this.oiseau.getWidth()/5, this.oiseau.getHeight()/5, this.oiseau, this.vbom);

		this.scene.attachChild(this.piaf);

		// Buttons take their size from their texture regions; on 1280×720 this button's top-left
		// corner is at 320, 540 and the leaderboard button's is at 854, 540.
		this.jouer = new Sprite(CAMERA_LARGEUR/4,(CAMERA_HAUTEUR-(CAMERA_HAUTEUR/4)) ,this.bouton_jouer,this.vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The deja_lancer flag is shared by both buttons. After one tap starts an
				// activity, further taps on either button do nothing until the menu comes back to
				// the front (onResume).
				if(!deja_lancer)
				{
					deja_lancer = true;

					Intent intent = new Intent(MainActivity.this,Jeu.class);
					startActivity(intent);
				}
				return true;
			}
		};
		this.scene.registerTouchArea(this.jouer);
		// Binds each touch to the area it went down on, so that touch's later move and up events
		// go to the same button.
		this.scene.setTouchAreaBindingOnActionDownEnabled(true);
		this.scene.attachChild(this.jouer);

		this.classement = new Sprite(CAMERA_LARGEUR-CAMERA_LARGEUR/3,(CAMERA_HAUTEUR-(CAMERA_HAUTEUR/4)) ,this.bouton_classement,this.vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(!deja_lancer)
				{
					deja_lancer = true;

					Intent intent = new Intent(MainActivity.this,Classement.class);
					startActivity(intent);
				}
				return true;
			}
		};
		this.scene.registerTouchArea(this.classement);
		this.scene.attachChild(this.classement);

		return this.scene;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Back on the menu, both buttons work again.
		deja_lancer = false;
	}

	@Override
	public void onSetContentView()
	{
		// Replaces the default content view so the render surface and the banner ad share one
		// full-screen RelativeLayout.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer is set before the surface view is attached to a window, as a GL surface
		// view requires.
		mRenderSurfaceView.setRenderer(this.mEngine, this);

		relativeLayout.addView(this.mRenderSurfaceView, this.createSurfaceViewLayoutParams());

		AdView adView = new AdView(this);
		adView.setAdUnitId("AD_UNIT_ID_MENU_PLACEHOLDER");
		adView.setAdSize(AdSize.BANNER);

		// Création de la requête
		AdRequest adRequest = new AdRequest.Builder().build();
		// Lancer la requête publicitaire
		adView.loadAd(adRequest);

		ViewGroup.LayoutParams adViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Added after the surface view, the banner is drawn over the game, and with no layout
		// rules it sits at the top-left corner.
		relativeLayout.addView(adView, adViewParams);

		// Application de ce cadre principal en tant que notre vue de contenu.
		this.setContentView(relativeLayout, relativeLayoutParams);
	}
}
