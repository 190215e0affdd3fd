// Stand-in for Play games services' GamesClient: no games service is rebuilt. The sign-in and the
// best score of each leaderboard are kept in the app's own storage, under this stand-in's name. A
// client is not connected when it is made: connect() connects a player who signed in before.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	public static final String EXTRA_SCORE = "score";
	private static final String SIGNED_IN = "signed_in";

	private final SharedPreferences storage;
	private boolean connected;

	public GamesClient(Context context) {
		storage = context.getSharedPreferences("games_services_stand_in", Context.MODE_PRIVATE);
	}

	/** Connects if the player has signed in on this device before; says whether it did. */
	public boolean connect() {
		// This answers at once. The real connect() returns nothing and reports the result later,
		// through connection callbacks.
		connected = storage.getBoolean(SIGNED_IN, false);
		return connected;
	}

	/** Signs the player in on this device and connects. */
	public void signIn() {
		storage.edit().putBoolean(SIGNED_IN, true).commit();
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	public void submitScore(String leaderboardId, long score) {
		if (!storage.contains(leaderboardId) || score > storage.getLong(leaderboardId, 0)) {
			storage.edit().putLong(leaderboardId, score).commit();
		}
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId).putExtra(EXTRA_SCORE, storage.getLong(leaderboardId, 0));
	}
}
