package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class EndOfRoundTest extends GameTestBase {

    @Test
    public void timeCountsDownSixtyOneTicksThenTheDialogShowsTheScore() {
        launchToMenu();
        startRound();
        advance(500);
        // The first tick showed 60; each second after it shows one less, down to 0.
        for (int shown = 59; shown >= 0; shown--) {
            assertNull(dialog());
            assertTrue(rm.camera.getHUD().isVisible());
            advance(1000);
            assertEquals("Time : " + shown, hudText(1));
        }
        Sprite dialog = dialog();
        assertNotNull(dialog);
        assertFalse(rm.camera.getHUD().isVisible());
        assertEquals("Bubble Tap Score : 0", ((Text) dialog.getChildByIndex(0)).getText());

        advance(16);
        assertEquals(0, bubbles().size());
        advance(3000);
        assertEquals(0, bubbles().size());
        assertEquals("Time : 0", hudText(1));
    }
}
