// Stand-in for AndEngine's Scene: it holds children, a background, update handlers, touch areas
// and a child scene. An update runs its handlers, then the child scene's. A touch goes to the child
// scene first, then to the touch areas under it, the last registered first, until one takes it.
package org.andengine.entity.scene;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<TimerHandler> updateHandlers = new ArrayList<>();
	private final List<Sprite> touchAreas = new ArrayList<>();
	private SpriteBackground background;
	private Scene childScene;
	private boolean touchAreaBindingOnActionDown;
	private Sprite boundTouchArea;

	public Scene() {
		super(0, 0);
	}

	/**
	 * Only stored: this stub draws nothing, while AndEngine's Scene draws its background on every
	 * frame.
	 */
	public void setBackground(SpriteBackground background) {
		this.background = background;
	}

	public void registerUpdateHandler(TimerHandler handler) {
		updateHandlers.add(handler);
	}

	public void registerTouchArea(Sprite area) {
		touchAreas.add(area);
	}

	public void unregisterTouchArea(Sprite area) {
		touchAreas.remove(area);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		this.touchAreaBindingOnActionDown = enabled;
	}

	public void setChildScene(Scene childScene) {
		this.childScene = childScene;
	}

	/**
	 * Runs only the timer handlers and the child scene; AndEngine's Scene also updates its
	 * attached children, which the Entity stub does not keep.
	 */
	public void onUpdate(float secondsElapsed) {
		for (TimerHandler handler : new ArrayList<>(updateHandlers)) {
			handler.onUpdate(secondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(secondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		if (childScene != null && childScene.onSceneTouchEvent(event)) {
			return true;
		}
		int action = event.getAction();
		Sprite bound = boundTouchArea;
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			boundTouchArea = null;
		}
		if (bound != null && action != MotionEvent.ACTION_DOWN) {
			return touch(bound, event);
		}
		List<Sprite> areas = new ArrayList<>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			if (areas.get(i).contains(event.getX(), event.getY()) && touch(areas.get(i), event)) {
				if (touchAreaBindingOnActionDown && action == MotionEvent.ACTION_DOWN) {
					boundTouchArea = areas.get(i);
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(Sprite area, TouchEvent event) {
		return area.onAreaTouched(event, event.getX() - area.getX(), event.getY() - area.getY());
	}
}
