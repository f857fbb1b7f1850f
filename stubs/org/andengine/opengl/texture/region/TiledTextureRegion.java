package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion: an image cut into columns by rows tiles. */
public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns,
                              final int pTileRows) {
        super(pWidth / pTileColumns, pHeight / pTileRows);
    }
}
