// Stand-in for AndEngine's ScreenOrientation: each value names the Android orientation it asks for.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	public final int activityInfoOrientation;

	ScreenOrientation(int activityInfoOrientation) {
		this.activityInfoOrientation = activityInfoOrientation;
	}
}
