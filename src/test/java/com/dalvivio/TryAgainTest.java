/*
 * Ends a round with a score of 100, then uses the try-again button. Pressing it enlarges the
 * button and plays its sound. Releasing it shows an interstitial and starts a new GameScene with
 * its score reset, the HUD shown again, and the clock back at 60.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalvivio.scenes.GameScene;

import org.andengine.entity.Entity;
import org.junit.Test;

public class TryAgainTest extends GameTestBase {

    @Test
    public void pressEnlargesAndReleaseStartsAFreshRound() {
        launchToMenu();
        GameScene round = startRound();
        round.addScore(100);
        Entity tryAgain = playToDialog().getChildByIndex(1);
        CountingSound sound = new CountingSound();
        rm.tryAgain_Sound = sound;
        int interstitials = interstitials();
        // The point is 10 px inside the button's top-left corner, so it stays on the button after
        // the press enlarges it.
        float x = tryAgain.getSceneX() + 10;
        float y = tryAgain.getSceneY() + 10;

        // The press alone scales the button to 1.5 and plays the sound, and the round stays the
        // same.
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertEquals(1.5f, tryAgain.getScaleX(), 0);
        assertEquals(1, sound.played);
        assertSame(round, scene());
        // Releasing at the same point replaces the round with a new one.
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals(interstitials + 1, interstitials());
        assertTrue(scene() instanceof GameScene);
        assertNotSame(round, scene());
        assertEquals("Score : 0", hudText(0));
        assertTrue(rm.camera.getHUD().isVisible());
        advanceUntil(() -> hudText(1).equals("Time : 60"));
        // At 1.5 s past the new Time : 60 the clock shows 59, so the new round's timer restarts
        // from 60.
        advance(1500);
        assertEquals("Time : 59", hudText(1));
    }
}
