package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: playing it outputs no audio. */
public class Sound {
    /**
     * Silent, unlike AndEngine.
     */
    public void play() {
    }
}
