package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's Font: glyphs on a texture. No glyph is drawn. */
public class Font {
    private final ITexture mTexture;

    public Font(final ITexture pTexture) {
        mTexture = pTexture;
    }

    public void load() {
        mTexture.load();
    }
}
