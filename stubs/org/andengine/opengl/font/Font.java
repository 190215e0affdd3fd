// Stand-in for AndEngine's Font: a typeface at a size and colour, handed to its font manager on load.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final FontManager fontManager;
	private final Typeface typeface;
	private final float size;
	private final int color;

	public Font(FontManager fontManager, Typeface typeface, float size, int color) {
		this.fontManager = fontManager;
		this.typeface = typeface;
		this.size = size;
		this.color = color;
	}

	public void load() {
		// AndEngine also loads the font's texture here.
		fontManager.loadFont(this);
	}
}
