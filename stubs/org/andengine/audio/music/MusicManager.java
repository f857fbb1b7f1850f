package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager; with no audio output it holds nothing. */
public class MusicManager {
}
