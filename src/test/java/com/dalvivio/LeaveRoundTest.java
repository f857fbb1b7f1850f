/*
 * Leaves a round with the back key at three points: before the first timer tick, one frame after a
 * bubble leaves the top edge, and on the end-of-round dialog. Each exit must take the same path
 * through a loading scene back to the menu.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvivio.scenes.GameScene;
import com.dalvivio.scenes.LoadingScene;
import com.dalvivio.scenes.MainMenuScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class LeaveRoundTest extends GameTestBase {

    @Test
    public void backKeyInTheFirstSecondMidRoundOrOnTheDialogReturnsToTheMenu() {
        launchToMenu();

        // In the first second, before the timer's first tick.
        tapMenuItem(0);
        advanceUntil(() -> scene() instanceof GameScene);
        // At 500 ms into the game scene, the timer has not ticked yet.
        advance(500);
        leaveRound();

        // Just after a bubble that left the screen queued its removal.
        startRound();
        Sprite bubble = bubbles().get(0);
        // At y = -60 the bubble is above the top edge. One frame later it has queued its removal,
        // and the exit must cope with that pending step.
        bubble.setPosition(bubble.getX(), -60);
        advance(16);
        leaveRound();

        // On the dialog.
        startRound();
        playToDialog();
        leaveRound();
    }

    /**
     * Each exit costs one interstitial and stops, releases and nulls the game music. The loading
     * scene ignores a second back pressed one second in, the menu appears 2.1 s after the first
     * back, and it is still there two seconds later.
     */
    private void leaveRound() {
        // The reference is taken before back, because back sets the field to null.
        Music music = rm.game_bg_Music;
        int interstitials = interstitials();
        back();
        assertEquals(interstitials + 1, interstitials());
        assertTrue(scene() instanceof LoadingScene);
        assertFalse(music.isPlaying());
        assertTrue(music.isReleased());
        assertNull(rm.game_bg_Music);
        advance(1000);
        back();
        assertTrue(scene() instanceof LoadingScene);
        advance(1100);
        assertTrue(scene() instanceof MainMenuScene);
        advance(2000);
        assertTrue(scene() instanceof MainMenuScene);
    }
}
