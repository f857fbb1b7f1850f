package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder; with no GPU it places nothing. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
    /**
     * The spacing and padding arguments are ignored here.
     */
    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing,
                                        final int pTextureAtlasSourceSpacing,
                                        final int pTextureAtlasSourcePadding) {
    }
}
