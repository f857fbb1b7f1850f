package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState: the GL settings a renderer would use. There is no renderer. */
public class GLState {
    /**
     * Does nothing; AndEngine's enables GL dithering.
     */
    public void enableDither() {
    }
}
