package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions: the camera and the resolution policy are kept; the
 * fullscreen, orientation, wake lock and audio wishes are taken and left to the manifest.
 */
public class EngineOptions {
    private final IResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
                         final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mResolutionPolicy = pResolutionPolicy;
        mCamera = pCamera;
    }

    public IResolutionPolicy getResolutionPolicy() {
        return mResolutionPolicy;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        return this;
    }

    /** Whether the game uses music and sounds; the stand-in plays both either way. */
    public static class AudioOptions {
        /**
         * Ignored here; in AndEngine, without it the MusicManager is unavailable and asking for it
         * throws.
         */
        public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
            return this;
        }

        public AudioOptions setNeedsSound(final boolean pNeedsSound) {
            return this;
        }
    }
}
