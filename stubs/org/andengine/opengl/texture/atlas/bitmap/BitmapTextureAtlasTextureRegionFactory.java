package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens the image at the asset
 * base path plus its name and sizes the region as the image. Nothing is uploaded.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
                                                final Context pContext, final String pAssetPath,
                                                final int pTextureX, final int pTextureY) {
        // The position is dropped; AndEngine places the image there in the atlas.
        return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath);
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
                                                final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options size = decodeSize(pContext, pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, size.outWidth, size.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
                                                          final Context pContext, final String pAssetPath,
                                                          final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options size = decodeSize(pContext, pAssetPath);
        return new TiledTextureRegion(pBitmapTextureAtlas, size.outWidth, size.outHeight, pTileColumns,
                pTileRows);
    }

    private static BitmapFactory.Options decodeSize(final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
        }
        return options;
    }
}
