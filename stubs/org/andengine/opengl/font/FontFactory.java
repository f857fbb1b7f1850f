package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's FontFactory: makes a Font from the typeface at the asset base path. */
public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture,
                                             final AssetManager pAssetManager, final String pAssetPath,
                                             final float pSize, final boolean pAntiAlias, final int pColor,
                                             final float pStrokeWidth, final int pStrokeColor) {
        // The typeface is read as on a device, so a missing or broken font file fails here.
        Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
        // Size, colours and stroke are dropped; AndEngine builds a StrokeFont from them.
        return new Font(pTexture);
    }
}
