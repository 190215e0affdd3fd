// Stand-in for AndEngine's Entity: a thing of the scene, at a place, attached to a parent or not.
package org.andengine.entity;

public class Entity {
	private float x, y;
	private Entity parent;

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Entity getParent() {
		return parent;
	}

	/**
	 * A child that already has a parent is just moved, unlike AndEngine, which throws.
	 */
	public void attachChild(Entity child) {
		child.parent = this;
	}

	public boolean detachChild(Entity child) {
		if (child.parent != this) {
			return false;
		}
		child.parent = null;
		return true;
	}
}
