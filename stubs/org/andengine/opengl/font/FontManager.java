package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager; with no GPU it holds nothing. */
public class FontManager {
}
