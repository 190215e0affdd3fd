/*
 * Robolectric tests of the game activity Jeu, read through its fields: ten planes each with a
 * heading from 1 to 4, the bird piaf, the chrono temps and the flag vivant. Time passes only
 * through attendre, which runs the main looper where the Engine stub ticks the scene every 16 ms;
 * touches go in through toucher and taper at camera pixels. The tests cover the start, the time
 * format, the planes' launch and crossing, the stick, the loss of a game with its best time,
 * replaying, and the two ways out.
 */
package com.calvazo.birdcrush;

import static com.calvazo.birdcrush.Joueur.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JeuTest
{
	/**
	 * The camera size that MainActivityTest checks; the plane spawn edges, the bird's start
	 * position and the right margin below are all derived from it.
	 */
	private static final int LARGEUR = 1280, HAUTEUR = 720;
	// The stick's base: 128 px, scaled twice from its bottom-left corner, placed by Jeu at
	// (W - 2.5 x 128, H - 1.5 x 128); its centre is then 192 px from the right and the bottom.
	private static final float STICK_X = LARGEUR - 192, STICK_Y = HAUTEUR - 192, RAYON = 128;

	/**
	 * Read after a loss to check the best time stored under "best".
	 */
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly set-up Jeu whose
	 * scene updates only while attendre runs the looper.
	 */
	private final Jeu jeu = Robolectric.buildActivity(Jeu.class).setup().get();

	/**
	 * Both arrays list the planes in the same order, so index i pairs a plane with its heading.
	 */
	private Sprite[] avions()
	{
		return new Sprite[] {jeu.avion1, jeu.avion2, jeu.avion3, jeu.avion4, jeu.avion5, jeu.avion6, jeu.avion7, jeu.avion8, jeu.avion9, jeu.avion10};
	}

	private int[] directions()
	{
		return new int[] {jeu.directionavion1, jeu.directionavion2, jeu.directionavion3, jeu.directionavion4, jeu.directionavion5, jeu.directionavion6, jeu.directionavion7, jeu.directionavion8, jeu.directionavion9, jeu.directionavion10};
	}

	private void assertAvionsGares()
	{
		for (Sprite avion : avions())
		{
			// (-500, -500) is where a plane waits off screen before it is launched and after a
			// replay.
			assertEquals(-500, avion.getX(), 0);
			assertEquals(-500, avion.getY(), 0);
		}
	}

	/** A plane put on the bird, then the fall to its end. */
	private void perdre()
	{
		jeu.avion1.setPosition(jeu.piaf.getX(), jeu.piaf.getY());
		// Twenty milliseconds is about one 16 ms tick, enough for the hit to be seen; the 1500 ms
		// that follow let the fall end and the end menu appear.
		attendre(20);
		assertFalse(jeu.vivant);
		attendre(1500);
	}

	@Test
	public void leJeuSOuvre()
	{
		assertSame(jeu.scene, jeu.piaf.getParent());
		assertSame(jeu.getVertexBufferObjectManager(), jeu.piaf.getVertexBufferObjectManager());
		assertAvionsGares();
		assertEquals("00 : 00", jeu.textchrono.getText());
		ViewGroup cadre = (ViewGroup) ((ViewGroup) jeu.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(cadre.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(cadre.getChildAt(1) instanceof AdView);

		float nuage = jeu.nuage1.getX();
		attendre(1000);
		// A tolerance of 20 ms covers one 16 ms frame.
		assertEquals(1000, jeu.temps, 20);
		assertEquals(jeu.affichagetemps(jeu.temps), jeu.textchrono.getText());
		assertSame(jeu.scene, jeu.textchrono.getParent());
		// Clouds drift 20 px a second, so one second moves nuage1 by 20 px, give or take 1.
		assertEquals(nuage + 20, jeu.nuage1.getX(), 1);
	}

	@Test
	public void affichageDuTemps()
	{
		// Worked cases: 532 ms gives "0 : 532", and 5040 gives "5 : 40" with no padding; from 60 s
		// on, minutes are put in front, so 75250 gives "1 : 15 : 250".
		assertEquals("0 : 532", jeu.affichagetemps(532));
		assertEquals("5 : 40", jeu.affichagetemps(5040));
		assertEquals("1 : 15 : 250", jeu.affichagetemps(75250));
	}

	@Test
	public void lesAvionsPartentDesBordsEtTraversent()
	{
		// The planes stay parked at 2450 ms and have left their parking place by 2550 ms, so
		// launch happens in that window.
		attendre(2450);
		assertAvionsGares();
		attendre(100);
		Sprite[] avions = avions();
		int[] directions = directions();
		float[] x = new float[10], y = new float[10];
		for (int i = 0; i < 10; i++)
		{
			x[i] = avions[i].getX();
			y[i] = avions[i].getY();
			switch (directions[i])
			{
				// Heading 1 starts on the bottom edge, 2 left of the screen, 3 above it and 4 on
				// the right edge; the 35 px tolerance covers up to 100 ms of travel.
				case 1: assertEquals(HAUTEUR, y[i], 35); break;
				case 2: assertEquals(-100, x[i], 35); break;
				case 3: assertEquals(-100, y[i], 35); break;
				case 4: assertEquals(LARGEUR, x[i], 35); break;
				default: fail("heading " + directions[i]);
			}
		}
		attendre(100);
		// Row heading - 1 gives the move in 100 ms, that is 300 px a second: heading 1 goes up, 2
		// right, 3 down and 4 left.
		float[][] pas = {{0, -30}, {30, 0}, {0, 30}, {-30, 0}};
		for (int i = 0; i < 10; i++)
		{
			assertEquals(x[i] + pas[directions[i] - 1][0], avions[i].getX(), 5);
			assertEquals(y[i] + pas[directions[i] - 1][1], avions[i].getY(), 5);
		}

		// Out of bounds, a plane spawns again on an edge.
		jeu.avion1.setPosition(LARGEUR + 50, 100);
		attendre(50);
		// Once out of bounds, a plane is sent back in from an edge with a new heading.
		assertTrue(jeu.avion1.getX() <= LARGEUR);
		assertTrue(jeu.directionavion1 >= 1 && jeu.directionavion1 <= 4);
	}

	@Test
	public void leStickDeplaceLOiseau()
	{
		float x = jeu.piaf.getX(), y = jeu.piaf.getY();
		toucher(jeu, MotionEvent.ACTION_DOWN, STICK_X, STICK_Y);
		// One RAYON right of the centre gives valueX = 1 (128 px offset over half the 256 px
		// scaled base); 60 px in 200 ms means 300 px a second, and tile 1 shows while the bird
		// moves right.
		toucher(jeu, MotionEvent.ACTION_MOVE, STICK_X + RAYON, STICK_Y);
		attendre(200);
		assertEquals(x + 60, jeu.piaf.getX(), 7);
		assertEquals(y, jeu.piaf.getY(), 0);
		assertEquals(1, jeu.piaf.getCurrentTileIndex());

		// Two radii up is clamped to valueY = -1, and the finger back on the centre column gives
		// valueX = 0, so the bird rises 30 px in 100 ms with tile 3.
		toucher(jeu, MotionEvent.ACTION_MOVE, STICK_X, STICK_Y - 2 * RAYON);
		attendre(100);
		assertEquals(y - 30, jeu.piaf.getY(), 4);
		assertEquals(3, jeu.piaf.getCurrentTileIndex());

		// At the right margin, the stick no longer pushes the bird past it.
		float marge = LARGEUR - LARGEUR / 28;
		toucher(jeu, MotionEvent.ACTION_MOVE, STICK_X + RAYON, STICK_Y);
		jeu.piaf.setPosition(marge - 10, 300);
		attendre(300);
		assertTrue(jeu.piaf.getX() >= marge - 1 && jeu.piaf.getX() < marge + 3);

		toucher(jeu, MotionEvent.ACTION_UP, STICK_X + RAYON, STICK_Y);
		attendre(100);
		// Once the stick is released the bird rests at marge - 1, that is 1234, with tile 0.
		assertEquals(marge - 1, jeu.piaf.getX(), 0);
		assertEquals(0, jeu.piaf.getCurrentTileIndex());
	}

	@Test
	public void unAvionTermineLaPartie()
	{
		// At 300 ms the planes are still parked, since they launch near 2.5 s, so only avion1 can
		// hit the bird.
		attendre(300);
		jeu.avion1.setPosition(jeu.piaf.getX(), jeu.piaf.getY());
		attendre(20);
		long temps = jeu.temps;
		float y = jeu.piaf.getY();
		// On a hit the bird turns upside down and GAME OVER shows; after that the chrono stays
		// frozen while the bird falls (y grows downward).
		assertEquals(180, jeu.piaf.getRotation(), 0);
		assertEquals("GAME OVER", jeu.gameover.getText());
		assertSame(jeu.scene, jeu.gameover.getParent());
		attendre(200);
		assertEquals(temps, jeu.temps);
		assertTrue(jeu.piaf.getY() > y);
		attendre(1500);
		assertNull(jeu.piaf.getParent());
		assertSame(jeu.scene, jeu.rejouer.getParent());
		assertSame(jeu.scene, jeu.quitter.getParent());
		assertSame(jeu.scene, jeu.best1.getParent());
		// No best was stored yet, so this game's time becomes the best, and the end menu shows it
		// formatted.
		assertEquals(temps, preferences.getLong("best", 0));
		assertEquals("BEST : " + jeu.affichagetemps(temps), jeu.bestscore.getText());

		// A lower time leaves the best as it was.
		preferences.edit().putLong("best", 600000).commit();
		// 600000 ms is formatted as "10 : 0 : 0"; this second Jeu shares the same preferences and
		// loses after about 20 ms, far below that, so the stored best stays.
		Jeu autre = Robolectric.buildActivity(Jeu.class).setup().get();
		autre.avion1.setPosition(autre.piaf.getX(), autre.piaf.getY());
		attendre(20);
		assertEquals(600000, preferences.getLong("best", 0));
		assertEquals("BEST : 10 : 0 : 0", autre.bestscore.getText());
	}

	@Test
	public void rejouerRemetLaPartieAZero()
	{
		perdre();
		taper(jeu, jeu.rejouer);
		assertTrue(jeu.vivant);
		assertSame(jeu.scene, jeu.piaf.getParent());
		assertNull(jeu.gameover.getParent());
		// A replay puts the bird back at (640, 240), half across and a third down, upright, with
		// the time at 0 and the planes parked.
		assertEquals(LARGEUR / 2, jeu.piaf.getX(), 0);
		assertEquals(HAUTEUR / 3, jeu.piaf.getY(), 0);
		assertEquals(0, jeu.piaf.getRotation(), 0);
		assertAvionsGares();
		assertEquals(0, jeu.temps);

		// The launch delay counts again from the replay: the planes are still parked at 2400 ms
		// and have all left by 2600 ms.
		attendre(2400);
		assertAvionsGares();
		assertEquals(2400, jeu.temps, 40);
		attendre(200);
		for (Sprite avion : avions())
		{
			assertNotEquals(-500, avion.getX(), 0);
		}
	}

	@Test
	public void laFlecheRetourMeneAuClassement()
	{
		perdre();
		taper(jeu, jeu.quitter);
		// Leaving the end menu goes through Actualiser, which sends the score, rather than
		// straight back to the menu.
		assertEquals(Actualiser.class.getName(), ecranSuivant().getComponent().getClassName());
		assertTrue(jeu.isFinishing());
	}

	@Test
	public void laToucheRetourRevientAuMenu()
	{
		// Back needs both a down and an up event; the pair leads to MainActivity and finishes the
		// game.
		jeu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		jeu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), ecranSuivant().getComponent().getClassName());
		assertTrue(jeu.isFinishing());
	}
}
