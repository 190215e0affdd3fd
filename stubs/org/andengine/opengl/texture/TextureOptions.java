// Stand-in for AndEngine's TextureOptions: the filtering a texture asks for, kept by name.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR");
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

	private final String name;

	private TextureOptions(String name) {
		this.name = name;
	}
}
