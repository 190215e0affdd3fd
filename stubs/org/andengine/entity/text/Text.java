// Stand-in for AndEngine's Text: an entity holding its text in a font; nothing draws it.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font font;
	/**
	 * Fixed here; AndEngine's Text has setText.
	 */
	private final CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.font = font;
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}
}
