// Stand-in for AndEngine's FontFactory: it loads a typeface from the assets, under the base path.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static Font createFromAsset(FontManager fontManager, TextureManager textureManager, int width, int height, TextureOptions options, AssetManager assets, String name, float size, boolean antialias, int color) {
		// Texture size, options and antialias are ignored here; AndEngine uses them.
		return new Font(fontManager, Typeface.createFromAsset(assets, assetBasePath + name), size, color);
	}
}
