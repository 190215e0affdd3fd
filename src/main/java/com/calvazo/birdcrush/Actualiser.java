package com.calvazo.birdcrush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Activity that sends the stored best score to the leaderboard and then opens it. It shows no
 * layout and always finishes once sign-in has succeeded or failed.
 */
public class Actualiser extends BaseGameActivity
{
	GamesClient mGamesClient;
	Context context = this;
	
	@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);

	mGamesClient = mHelper.getGamesClient();
}
	// The games client connects only after onCreate, in onStart, so the score is sent from here.
	@Override
	public void onSignInSucceeded()
{
	if(mGamesClient.isConnected())
	{
		SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Reads the best score kept under "best". It is 0 if no game has stored one yet.
		long scoreb = appPrefs.getLong("best",0);

		mGamesClient.submitScore("LEADERBOARD_ID_PLACEHOLDER", scoreb);

		startActivityForResult(mGamesClient.getLeaderboardIntent("LEADERBOARD_ID_PLACEHOLDER"),0);
		// Finishing right after launching the leaderboard keeps this activity out of the back
		// stack.
		finish();
	}
	
	else
	{
		finish();
	}
}
	@Override
	public void onSignInFailed()
	{
		finish();
	}
}
