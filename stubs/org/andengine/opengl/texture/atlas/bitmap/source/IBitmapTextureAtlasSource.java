package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource: the source of one region's bitmap. */
public interface IBitmapTextureAtlasSource {
}
