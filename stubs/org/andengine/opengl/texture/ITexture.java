package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: a texture that is loaded to and unloaded from the GPU. */
public interface ITexture {
    void load();

    void unload();

    boolean isLoadedToHardware();
}
