// Stand-in for AndEngine's AnalogOnScreenControl: a stick made of a base and a knob. Pressing and
// dragging on the base sets its values (-1..1, right and down positive) from the finger against
// the base's centre; lifting sets them back to 0. The listener gets them every interval.
package org.andengine.engine.camera.hud.controls;

import android.view.MotionEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	public interface IAnalogOnScreenControlListener {
		void onControlChange(BaseOnScreenControl control, float valueX, float valueY);

		void onControlClick(AnalogOnScreenControl control);
	}

	private final Sprite controlBase, controlKnob;
	private float valueX, valueY;

	/**
	 * clickMillis is ignored here and onControlClick is never called; the real control reports a
	 * short tap as a click.
	 */
	public AnalogOnScreenControl(float x, float y, Camera camera, TextureRegion baseRegion, TextureRegion knobRegion, float secondsBetweenUpdates, long clickMillis, VertexBufferObjectManager vertexBufferObjectManager, final IAnalogOnScreenControlListener listener) {
		controlBase = new Sprite(x, y, baseRegion, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					valueX = 0;
					valueY = 0;
				} else {
					float[] center = getSceneCenterCoordinates();
					float radius = getWidthScaled() / 2;
					valueX = Math.max(-1, Math.min(1, (event.getX() - center[0]) / radius));
					valueY = Math.max(-1, Math.min(1, (event.getY() - center[1]) / radius));
				}
				refreshControlKnobPosition();
				return true;
			}
		};
		controlKnob = new Sprite(x, y, knobRegion, vertexBufferObjectManager);
		attachChild(controlBase);
		attachChild(controlKnob);
		registerTouchArea(controlBase);
		setTouchAreaBindingOnActionDownEnabled(true);
		registerUpdateHandler(new TimerHandler(secondsBetweenUpdates, true, handler -> listener.onControlChange(this, valueX, valueY)));
	}

	public Sprite getControlBase() {
		return controlBase;
	}

	public Sprite getControlKnob() {
		return controlKnob;
	}

	/** Puts the knob at the base's centre, moved by the values. */
	public void refreshControlKnobPosition() {
		float[] center = controlBase.getSceneCenterCoordinates();
		float radius = controlBase.getWidthScaled() / 2;
		controlKnob.setPosition(center[0] + valueX * radius - controlKnob.getWidth() / 2, center[1] + valueY * radius - controlKnob.getHeight() / 2);
	}
}
