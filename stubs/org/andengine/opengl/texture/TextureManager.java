package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager; with no GPU it holds nothing. */
public class TextureManager {
}
