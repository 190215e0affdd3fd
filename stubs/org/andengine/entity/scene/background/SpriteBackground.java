// Stand-in for AndEngine's SpriteBackground: a scene's background made of one sprite.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final Sprite sprite;

	/**
	 * Only kept here; AndEngine draws this sprite as the scene's background.
	 */
	public SpriteBackground(Sprite sprite) {
		this.sprite = sprite;
	}
}
