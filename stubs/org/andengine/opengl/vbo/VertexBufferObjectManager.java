// Stand-in for AndEngine's VertexBufferObjectManager: the engine has one, and its sprites are made
// with it. Nothing draws here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
