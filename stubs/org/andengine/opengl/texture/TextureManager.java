// Stand-in for AndEngine's TextureManager: it records which atlases are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final Set<BitmapTextureAtlas> loaded = new HashSet<>();

	public boolean loadTexture(BitmapTextureAtlas atlas) {
		return loaded.add(atlas);
	}
}
