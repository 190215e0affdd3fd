/*
 * Finds the app's entry activity from its launcher intent, starts it, and runs the main looper for
 * two seconds so that engine ticks and posted work take place. Lifecycle callbacks keep the list
 * of activities that are in front, and each one's view tree is then printed by a recursive walk.
 */
package com.calvazo.birdcrush;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start, run by the README's command and kept out of the test run: Android's launcher intent
 * starts the app under Robolectric, the engine runs two seconds, and what is on screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Lancement
{
	@Test
	public void lancer() throws Exception
	{
		Application context = RuntimeEnvironment.getApplication();
		// Activities are added on resume and removed on pause, so after the run only those still
		// in front remain, in the order they were resumed.
		List<Activity> auPremierPlan = new ArrayList<>();
		context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
		{
			public void onActivityResumed(Activity a) { auPremierPlan.add(a); }
			public void onActivityPaused(Activity a) { auPremierPlan.remove(a); }
			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			public void onActivityDestroyed(Activity a) {}
		});
		Intent lanceur = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded from the resolved component's name, so whichever activity the
		// manifest marks as the launcher is the one built.
		Class<? extends Activity> classe = Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(classe, lanceur).setup();
		// Two seconds of looper time let the Engine stub tick and let any posted sign-in or screen
		// change run before the output is printed.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		for (Activity activite : auPremierPlan)
		{
			System.out.println("Resumed: " + activite.getClass().getName());
			afficher(activite.getWindow().getDecorView(), "  ");
		}
	}

	private static void afficher(View vue, String marge)
	{
		// One line per view: its simple class name, its position within its parent and its size;
		// each level of children is indented two more spaces.
		System.out.println(marge + vue.getClass().getSimpleName() + " at " + vue.getLeft() + "," + vue.getTop() + " " + vue.getWidth() + "x" + vue.getHeight());
		if (vue instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
			{
				afficher(((ViewGroup) vue).getChildAt(i), marge + "  ");
			}
		}
	}
}
