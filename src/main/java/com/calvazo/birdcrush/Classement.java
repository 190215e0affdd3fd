/*
 * Shows the accueil layout with a banner ad placed in its pub container. Once Play Games sign-in
 * succeeds, it sends the best score saved under "best" in the default preferences (0 if none) to
 * the leaderboard, opens the leaderboard screen and finishes.
 */
package com.calvazo.birdcrush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.BaseGameActivity;

public class Classement extends BaseGameActivity
{
	GamesClient mGamesClient;
	Context context = this;

	@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
    mGamesClient = mHelper.getGamesClient();

	setContentView(R.layout.accueil);

	AdView adView = new AdView(this);
	adView.setAdUnitId("AD_UNIT_ID_LEADERBOARD_PLACEHOLDER");
	adView.setAdSize(AdSize.BANNER);

	LinearLayout layout = findViewById(R.id.pub);
	layout.addView(adView);

	AdRequest adRequest = new AdRequest.Builder().build();

	// Lancer la requête publicitaire
	adView.loadAd(adRequest);

	// Sign-in is started only when the client taken in onCreate is not yet connected. A failed
	// sign-in leaves this activity open on the ad layout.
	if(!mGamesClient.isConnected())
	{
		beginUserInitiatedSignIn();
	}
}
	@Override
	public void onSignInFailed()
	{
	}

	@Override
	public void onSignInSucceeded()
	{
		SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		long scoreb = appPrefs.getLong("best",0);

		mGamesClient.submitScore("LEADERBOARD_ID_PLACEHOLDER", scoreb);

		// Request code 0 opens the leaderboard screen, and finish() then closes this activity
		// behind it.
		startActivityForResult(mGamesClient.getLeaderboardIntent("LEADERBOARD_ID_PLACEHOLDER"),0);
		finish();
	}
}
