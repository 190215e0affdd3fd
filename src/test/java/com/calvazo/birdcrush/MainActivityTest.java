/*
 * Robolectric tests of the menu activity, built and set up once per test through a controller that
 * is kept so that a test can drive the lifecycle afterwards. Buttons are pressed with taper at
 * their sprite centres, and the screen that follows is read with ecranSuivant. The tests check
 * that the launcher resolves to the menu in fixed landscape with a 1280 x 720 camera, that the
 * sprites sit on the scene and the banner below the render view, that the clouds drift and wrap,
 * and that each button starts its screen once until the menu comes back to the front.
 */
package com.calvazo.birdcrush;

import static com.calvazo.birdcrush.Joueur.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity menu = controller.get();

	@Test
	public void leLanceurOuvreLeMenu()
	{
		Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.calvazo.birdcrush");
		// Resolving through the package manager checks that the manifest declares MainActivity as
		// the launcher entry.
		String activite = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lanceur, 0).activityInfo.name;
		assertEquals(MainActivity.class.getName(), activite);
		MainActivity menu = Robolectric.buildActivity(MainActivity.class, lanceur).setup().get();

		assertEquals(ScreenOrientation.LANDSCAPE_FIXED, menu.options.getScreenOrientation());
		// In the stub, LANDSCAPE_FIXED carries SCREEN_ORIENTATION_LANDSCAPE, so this checks that
		// the activity applied the option.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
		assertEquals(1280, menu.options.getCamera().getWidth(), 0);
		assertEquals(720, menu.options.getCamera().getHeight(), 0);
		// Sizes read from the asset images.
		assertEquals(200, menu.jouer.getWidth(), 0);
		assertEquals(60, menu.piaf.getWidth(), 0);
		for (org.andengine.entity.Entity e : new org.andengine.entity.Entity[] {menu.nuage1, menu.nuage2, menu.piaf, menu.jouer, menu.classement})
		{
			assertSame(menu.scene, e.getParent());
		}
		assertSame(menu.getVertexBufferObjectManager(), menu.jouer.getVertexBufferObjectManager());
		ViewGroup cadre = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(cadre.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(cadre.getChildAt(1) instanceof AdView);
		// The AdView stub measures 320 x 50 dp times the density, so a positive height shows that
		// the banner was laid out.
		assertTrue(cadre.getChildAt(1).getHeight() > 0);
	}

	@Test
	public void lesNuagesDerivent()
	{
		float x = menu.nuage1.getX();
		attendre(1000);
		// The menu's clouds drift 20 px a second, so one second moves nuage1 by 20 px, give or
		// take 1.
		assertEquals(x + 20, menu.nuage1.getX(), 1);

		// Past the right edge, the cloud comes back from the left.
		menu.nuage2.setPosition(1280 + menu.nuage2.getWidth(), 10);
		attendre(50);
		// One tick later the cloud starts one width left of 0, so it comes back fully hidden.
		assertEquals(-menu.nuage2.getWidth(), menu.nuage2.getX(), 1);
	}

	@Test
	public void jouerLanceLeJeuUneSeuleFois()
	{
		// Once the first tap has started Jeu, neither button starts anything more, not even the
		// ranking.
		taper(menu, menu.jouer);
		assertEquals(Jeu.class.getName(), ecranSuivant().getComponent().getClassName());
		taper(menu, menu.classement);
		taper(menu, menu.jouer);
		assertNull(ecranSuivant());
	}

	@Test
	public void classementLanceLeClassement()
	{
		taper(menu, menu.classement);
		assertEquals(Classement.class.getName(), ecranSuivant().getComponent().getClassName());
	}

	@Test
	public void auRetourLesBoutonsMarchentDeNouveau()
	{
		taper(menu, menu.classement);
		ecranSuivant();
		// A full pause-to-resume pass, as when returning from another screen, makes the buttons
		// work again.
		controller.pause().stop().restart().start().resume();
		taper(menu, menu.jouer);
		assertEquals(Jeu.class.getName(), ecranSuivant().getComponent().getClassName());
	}
}
