// Stand-in for AndEngine's FontManager: it records the fonts that are loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> loaded = new ArrayList<>();

	public void loadFont(Font font) {
		// Duplicates are kept here; AndEngine throws on a font already loaded.
		loaded.add(font);
	}
}
