// Stand-in for AndEngine's Sprite: a textured rectangle with its top-left corner at (x, y), scaled
// around its scale centre and turned around its middle. Nothing draws it; it keeps its geometry
// for collisions and touches, and the buffer manager that it was made with.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final float width, height;
	private float scale = 1, scaleCenterX, scaleCenterY, rotation, alpha = 1;
	private int blendSource, blendDestination;
	private final VertexBufferObjectManager vertexBufferObjectManager;

	public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferObjectManager);
	}

	public Sprite(float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.scaleCenterX = width / 2;
		this.scaleCenterY = height / 2;
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getWidthScaled() {
		return width * scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setScaleCenter(float x, float y) {
		this.scaleCenterX = x;
		this.scaleCenterY = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float degrees) {
		this.rotation = degrees;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setBlendFunction(int source, int destination) {
		this.blendSource = source;
		this.blendDestination = destination;
	}

	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	/** The middle of the rectangle that the sprite covers in the scene. */
	public float[] getSceneCenterCoordinates() {
		float[] c = corners();
		return new float[] {(c[0] + c[4]) / 2, (c[1] + c[5]) / 2};
	}

	public boolean contains(float x, float y) {
		return !separated(corners(), new float[] {x, y, x, y, x, y, x, y});
	}

	public boolean collidesWith(Sprite other) {
		float[] a = corners(), b = other.corners();
		return !separated(a, b) && !separated(b, a);
	}

	/** The four corners in the scene, after scale and rotation, as x0, y0 ... x3, y3. */
	private float[] corners() {
		// Only this sprite's own position, scale and rotation are used; AndEngine's scene
		// transform also applies every parent entity's.
		float[] c = {0, 0, width, 0, width, height, 0, height};
		// Rotation is always about the middle here; AndEngine turns around a rotation centre that
		// can be moved.
		double angle = Math.toRadians(rotation), cos = Math.cos(angle), sin = Math.sin(angle);
		for (int i = 0; i < 8; i += 2) {
			float dx = scaleCenterX + (c[i] - scaleCenterX) * scale - width / 2;
			float dy = scaleCenterY + (c[i + 1] - scaleCenterY) * scale - height / 2;
			c[i] = getX() + width / 2 + (float) (dx * cos - dy * sin);
			c[i + 1] = getY() + height / 2 + (float) (dx * sin + dy * cos);
		}
		return c;
	}

	/** Whether one of the edges of quad a has all of quad b on its outer side. */
	private static boolean separated(float[] a, float[] b) {
		for (int i = 0; i < 8; i += 2) {
			float nx = a[(i + 3) % 8] - a[i + 1], ny = a[i] - a[(i + 2) % 8];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int j = 0; j < 8; j += 2) {
				float pa = a[j] * nx + a[j + 1] * ny, pb = b[j] * nx + b[j + 1] * ny;
				minA = Math.min(minA, pa);
				maxA = Math.max(maxA, pa);
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
			}
			if (maxB < minA || minB > maxA) {
				return true;
			}
		}
		return false;
	}
}
