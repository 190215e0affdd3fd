package com.calvazo.birdcrush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.entity.sprite.Sprite;
import org.robolectric.RuntimeEnvironment;

/** What a player does in the tests: touch the screen, wait, see which screen comes next. */
final class Joueur
{
	static void toucher(Activity activity, int action, float x, float y)
	{
		// The times are 0 and the meta state is empty; only the action and the point are used.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		// The event goes back to Android's pool, so it must not be used after this line.
		event.recycle();
	}

	/** A tap in the middle of the sprite (the camera and the screen have the same pixels). */
	static void taper(Activity activity, Sprite sprite)
	{
		float[] centre = sprite.getSceneCenterCoordinates();
		toucher(activity, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
		toucher(activity, MotionEvent.ACTION_UP, centre[0], centre[1]);
	}

	static void attendre(long millis)
	{
		// Moves the paused main looper's clock forward and runs every task that falls due, one
		// engine frame every 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The next screen that was started, or null. */
	static Intent ecranSuivant()
	{
		// Removes the intent it returns, so a second call gives the next one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
