/*
 * Robolectric tests of the Classement and Actualiser activities, each starting from a best time of
 * 4321 in the default preferences. The GamesClient stub keeps the sign-in and the best score of
 * each leaderboard in its own storage, so calling signIn() before building an activity makes that
 * activity's client connect when it starts. Each test builds the activity, lets the main looper
 * run where needed, and checks that the only screen started is the leaderboard carrying 4321, and
 * that the activity finishes.
 */
package com.calvazo.birdcrush;

import static com.calvazo.birdcrush.Joueur.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.GamesClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassementTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void meilleurTemps()
	{
		// Runs before every test, so each one sees 4321 as the stored best; commit() writes
		// synchronously, so the activity can read the value during setup.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("best", 4321).commit();
	}

	private static void assertClassementOuvert()
	{
		// The leaderboard must be the first screen started, its score must come from the stub's
		// storage as 4321, and no other screen may follow it.
		Intent classement = ecranSuivant();
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, classement.getAction());
		assertEquals(4321, classement.getLongExtra(GamesClient.EXTRA_SCORE, 0));
		assertNull(ecranSuivant());
	}

	@Test
	public void sansConnexionLaConnexionCommencePuisLeScoreEstEnvoye()
	{
		Classement ecran = Robolectric.buildActivity(Classement.class).setup().get();
		LinearLayout pub = ecran.findViewById(R.id.pub);
		assertTrue(pub.getChildAt(0) instanceof AdView);

		// Ten milliseconds of looper time let work posted to the main thread run, such as a
		// sign-in begun through the GameHelper stub, which connects only once the thread is free.
		attendre(10);
		assertTrue(ecran.mGamesClient.isConnected());
		assertClassementOuvert();
		assertTrue(ecran.isFinishing());
	}

	@Test
	public void dejaConnecteLeScoreEstEnvoyeAuDemarrage()
	{
		// Writes the signed-in flag to the stub's storage, so the client that the activity makes
		// connects in onStart without waiting.
		new GamesClient(context).signIn();
		Classement ecran = Robolectric.buildActivity(Classement.class).setup().get();
		attendre(10);
		assertClassementOuvert();
		assertTrue(ecran.isFinishing());
	}

	@Test
	public void actualiserEnvoieLeScoreSiConnecte()
	{
		new GamesClient(context).signIn();
		Actualiser ecran = Robolectric.buildActivity(Actualiser.class).setup().get();
		// No wait is needed here: with the player already signed in, the leaderboard is opened
		// during setup.
		assertClassementOuvert();
		assertTrue(ecran.isFinishing());
	}

	@Test
	public void actualiserSansConnexionFinitSeulement()
	{
		Actualiser ecran = Robolectric.buildActivity(Actualiser.class).setup().get();
		// Even after the looper has run, no sign-in has taken place, so no screen is started.
		attendre(10);
		assertNull(ecranSuivant());
		assertTrue(ecran.isFinishing());
	}
}
