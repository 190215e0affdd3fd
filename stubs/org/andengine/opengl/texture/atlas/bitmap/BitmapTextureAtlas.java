// Stand-in for AndEngine's BitmapTextureAtlas: the size of a texture that images are placed in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int width, height;
	private final TextureOptions options;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
