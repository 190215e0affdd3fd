// Stand-in for BaseGameUtils' GameHelper: no sign-in service is rebuilt. A sign-in begun by the
// player succeeds (in place of the account picker) once the main thread is free; on start, a
// player who signed in before is connected again. Either way the listener hears of it.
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
		if (gamesClient.isConnected()) {
			listener.onSignInSucceeded();
		}
	}

	public void beginUserInitiatedSignIn() {
		new Handler(Looper.getMainLooper()).post(() -> {
			gamesClient.connect();
			listener.onSignInSucceeded();
		});
	}
}
