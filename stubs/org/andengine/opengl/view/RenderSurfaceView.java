// Stand-in for AndEngine's RenderSurfaceView: a plain view (no GL) that hands its touches to the
// engine it is joined to.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setRenderer(Engine engine, SimpleBaseGameActivity rendererListener) {
		// The listener is ignored here; AndEngine calls it when the surface is created.
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine != null) {
			engine.onTouch(this, event);
		}
		return true;
	}
}
