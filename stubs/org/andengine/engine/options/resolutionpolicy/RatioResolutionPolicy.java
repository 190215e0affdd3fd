// Stand-in for AndEngine's RatioResolutionPolicy: it holds the width and height whose ratio the
// view keeps.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float width, height;

	/**
	 * Nothing here sizes the view, unlike AndEngine, whose policy measures the view to this ratio.
	 */
	public RatioResolutionPolicy(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
