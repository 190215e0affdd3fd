// Stand-in for AndEngine's TiledTextureRegion: an image split into tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(float tileWidth, float tileHeight) {
		super(tileWidth, tileHeight);
	}
}
