package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: how a texture is filtered. */
public enum TextureOptions {
    /**
     * AndEngine has more.
     */
    BILINEAR
}
