/*
 * Checks that an activity pause stops the music of the current screen and a resume starts it
 * again, first for the menu music and then for the game music during a round.
 */
package com.dalvivio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseResumeTest extends GameTestBase {

    @Test
    public void pausingPausesTheMenuOrGameMusicAndResumingPlaysIt() {
        launchToMenu();
        controller.pause();
        assertFalse(rm.menu_bg_Music.isPlaying());
        controller.resume();
        assertTrue(rm.menu_bg_Music.isPlaying());

        startRound();
        controller.pause();
        assertFalse(rm.game_bg_Music.isPlaying());
        controller.resume();
        assertTrue(rm.game_bg_Music.isPlaying());
    }
}
