// Stand-in for BaseGameUtils' BaseGameActivity: an activity that listens to its GameHelper, made
// in onCreate and told when the activity starts. No sign-in service is rebuilt.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
	protected GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}
}
