/*
 * Follows a round's clock from its first tick to the end-of-round dialog. It then checks that the
 * dialog hides the HUD, shows a zero score, and clears the bubbles, and that nothing responds to
 * taps or time afterwards.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class EndOfRoundTest extends GameTestBase {

    @Test
    public void timeCountsDownSixtyOneTicksThenTheDialogShowsTheScore() {
        launchToMenu();
        startRound();
        // Stepping half a second past the tick that showed 60 puts every later check in
        // mid-second, away from tick boundaries.
        advance(500);
        // The first tick showed 60; each second after it shows one less, down to 0.
        for (int shown = 59; shown >= 1; shown--) {
            assertNull(dialog());
            assertTrue(rm.camera.getHUD().isVisible());
            advance(1000);
            assertEquals("Time : " + shown, hudText(1));
        }
        // After Time : 1 has shown, the dialog must not be up yet. It comes only on the tick after
        // that.
        assertNull(dialog());
        advanceUntil(() -> dialog() != null);
        assertEquals("Time : 0", hudText(1));
        Sprite dialog = dialog();
        // The HUD is hidden as soon as the dialog appears.
        assertFalse(rm.camera.getHUD().isVisible());
        assertEquals("Bubble Tap Score : 0", ((Text) dialog.getChildByIndex(0)).getText());

        // The bubbles still up are removed with the dialog; a tap where one lay pops nothing.
        Entity tryAgain = dialog.getChildByIndex(1);
        // The bubble must have its centre on screen and outside the try-again button, so the later
        // tap cannot start a new round by accident.
        Sprite left = bubbles().stream().filter(b -> {
            float x = b.getX() + b.getWidth() / 2;
            float y = b.getY() + b.getHeight() / 2;
            return x >= 0 && x < 800 && y >= 0 && y < 480 && !tryAgain.contains(x, y);
        }).findFirst().get();
        // A single 16 ms frame is enough for every remaining bubble to leave the scene.
        advance(16);
        assertEquals(0, bubbles().size());
        CountingSound pop = new CountingSound();
        rm.bubble_Sound = pop;
        // The tap aims at the centre read from the detached sprite, which is where it last lay.
        tap(left);
        assertEquals(0, pop.played);
        assertEquals("Score : 0", hudText(0));
        // Three more seconds bring no new bubbles and no further clock ticks.
        advance(3000);
        assertEquals(0, bubbles().size());
        assertEquals("Time : 0", hudText(1));
    }
}
