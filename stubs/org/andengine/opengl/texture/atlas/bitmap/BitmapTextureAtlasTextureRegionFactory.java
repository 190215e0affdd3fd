// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: it opens an image asset, reads
// its size into a region, and throws when the asset is missing or the image does not fit its atlas
// at its place.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
		BitmapFactory.Options size = readSize(atlas, context, path, x, y);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readSize(atlas, context, path, x, y);
		return new TiledTextureRegion(size.outWidth / columns, size.outHeight / rows);
	}

	private static BitmapFactory.Options readSize(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// The path is opened as given; AndEngine's factory puts its own asset base path in front.
		try (InputStream in = context.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + path, e);
		}
		if (size.outWidth <= 0 || x + size.outWidth > atlas.getWidth() || y + size.outHeight > atlas.getHeight()) {
			throw new IllegalArgumentException(path + " (" + size.outWidth + "x" + size.outHeight + ") does not fit its atlas at " + x + "," + y);
		}
		return size;
	}
}
