// Stand-in for AndEngine's TouchEvent: a touch at a point of the scene, with MotionEvent's action.
package org.andengine.input.touch;

public class TouchEvent {
	private final float x, y;
	private final int action;

	public TouchEvent(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAction() {
		return action;
	}
}
