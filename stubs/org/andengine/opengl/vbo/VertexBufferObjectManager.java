// Stand-in for AndEngine's VertexBufferObjectManager: nothing draws here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
