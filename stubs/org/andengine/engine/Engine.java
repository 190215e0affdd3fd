// Stand-in for AndEngine's Engine: it draws nothing, but ticks the scene on the main thread while
// started, with the seconds measured on the clock, and hands it the render view's touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements Runnable {
	private static final long FRAME_MILLIS = 16;

	private final Camera camera;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private long lastTick = -1;

	public Engine(EngineOptions options) {
		this.camera = options.getCamera();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void start() {
		if (lastTick < 0) {
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	}

	public void stop() {
		handler.removeCallbacks(this);
		lastTick = -1;
	}

	@Override
	public void run() {
		handler.postDelayed(this, FRAME_MILLIS);
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastTick) / 1000f;
		lastTick = now;
		if (scene != null) {
			scene.onUpdate(seconds);
		}
	}

	/** Hands the scene a touch at the same point of the camera, scaled from the view's size. */
	public void onTouch(View view, MotionEvent event) {
		if (scene != null && view.getWidth() > 0 && view.getHeight() > 0) {
			float x = event.getX() * camera.getWidth() / view.getWidth();
			float y = event.getY() * camera.getHeight() / view.getHeight();
			scene.onSceneTouchEvent(new TouchEvent(x, y, event.getActionMasked()));
		}
	}
}
