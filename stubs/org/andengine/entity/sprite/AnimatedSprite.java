// Stand-in for AndEngine's AnimatedSprite: a sprite of a tiled region that shows one tile at a time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int currentTileIndex;

	public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, region, vertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	/**
	 * Only the index is stored; AndEngine also switches the tile shown.
	 */
	public void setCurrentTileIndex(int index) {
		this.currentTileIndex = index;
	}
}
