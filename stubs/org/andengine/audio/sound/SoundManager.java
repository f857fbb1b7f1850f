package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager; with no audio output it holds nothing. */
public class SoundManager {
}
