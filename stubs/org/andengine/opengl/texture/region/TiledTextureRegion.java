package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: an image cut into columns by rows tiles. */
public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight,
                              final int pTileColumns, final int pTileRows) {
        // Keeps one tile's size, with no current-tile index.
        super(pTexture, pWidth / pTileColumns, pHeight / pTileRows);
    }
}
