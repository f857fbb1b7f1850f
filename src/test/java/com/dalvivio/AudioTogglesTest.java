/*
 * With both static audio flags on, checks that neither the menu music nor the game music plays
 * across pause and resume. It also checks that the button, pop and try-again sounds are never
 * requested, while popping a bubble still scores.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalvivio.managers.SceneManager;

import org.junit.Test;

public class AudioTogglesTest extends GameTestBase {

    @Test
    public void withMusicAndSoundOffNoneOfTheGamesMusicOrSoundsPlays() {
        launchToMenu();
        // The flags are set directly on SceneManager. The pause and resume that follow are where
        // the menu music is expected to stay silent.
        SceneManager.isMusicOff = true;
        SceneManager.isSoundOff = true;
        controller.pause().resume();
        assertFalse(rm.menu_bg_Music.isPlaying());

        // Each counting sound is swapped in just before the action that could play it, so its
        // count covers only that action.
        CountingSound button = new CountingSound();
        rm.btn_Sound = button;
        startRound();
        assertFalse(rm.game_bg_Music.isPlaying());
        controller.pause().resume();
        assertFalse(rm.game_bg_Music.isPlaying());
        CountingSound pop = new CountingSound();
        rm.bubble_Sound = pop;
        advanceUntil(() -> tappableBubble(rm.bubble2_region) != null);
        tap(tappableBubble(rm.bubble2_region));
        // A bubble2 pop is worth 25 whether or not sound is on.
        assertEquals("Score : 25", hudText(0));

        CountingSound tryAgainSound = new CountingSound();
        rm.tryAgain_Sound = tryAgainSound;
        // Child 1 of the end-of-round dialog is the try-again button, which would request
        // tryAgain_Sound.
        tap(playToDialog().getChildByIndex(1));
        assertEquals(0, button.played + pop.played + tryAgainSound.played);
    }
}
