// Stand-in for BaseGameUtils' GameHelper: no sign-in service is rebuilt. On start, the client
// connects a player who signed in before, and the listener hears that sign-in succeeded or failed.
// A sign-in begun by the player succeeds (in place of the account picker) once the main thread is
// free, unless the client is connected by then.
package com.google.example.games.basegameutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GamesClient gamesClient;
	private final GameHelperListener listener;

	public GameHelper(Context context, GameHelperListener listener) {
		this.gamesClient = new GamesClient(context);
		this.listener = listener;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public void onStart() {
		if (gamesClient.connect()) {
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}

	public void beginUserInitiatedSignIn() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!gamesClient.isConnected()) {
				gamesClient.signIn();
				listener.onSignInSucceeded();
			}
		});
	}
}
