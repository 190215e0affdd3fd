/*
 * A plain AnimatedSprite subtype whose constructor passes position, size, tiled texture region and
 * buffer manager straight through, adding no behaviour.
 */
package com.calvazo.birdcrush;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class perso extends AnimatedSprite
{
	public perso(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion mPlayerTextureRegion, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pWidth, pHeight, mPlayerTextureRegion, vbom);
	}
}
