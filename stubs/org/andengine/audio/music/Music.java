package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps its playing and released state; no audio is output. */
public class Music {
    private boolean mPlaying;
    private boolean mLooping;
    private boolean mReleased;

    public void play() {
        // Only sets a flag; AndEngine's Music starts MediaPlayer playback.
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
    }

    public void release() {
        mPlaying = false;
        mReleased = true;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }
}
