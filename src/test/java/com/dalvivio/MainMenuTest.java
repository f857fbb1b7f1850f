/*
 * Checks the menu: one interstitial on arrival, looping menu music, and three items with IDs 0 to
 * 2, centred and stacked. It also checks that the back key keeps the menu and shows another
 * interstitial, and that Play plays the button sound and opens the loading scene.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvivio.scenes.LoadingScene;
import com.dalvivio.scenes.MainMenuScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;

public class MainMenuTest extends GameTestBase {

    @Test
    public void showsThreeItemsWithMusicAndOpensPlay() {
        launchToMenu();
        assertEquals(1, interstitials());
        assertTrue(rm.menu_bg_Music.isPlaying());
        assertTrue(rm.menu_bg_Music.isLooping());
        MenuScene menu = (MenuScene) scene().getChildScene();
        assertEquals(3, menu.getMenuItemCount());
        for (int i = 0; i < 3; i++) {
            IMenuItem item = menu.getMenuItem(i);
            assertEquals(i, item.getID());
            // Each item's centre must sit at x 400, half the 800-wide camera, within half a pixel.
            assertEquals(400, item.getX() + item.getWidth() / 2, 0.5);
            // Each item's top must be at least the previous item's top plus this item's own
            // height, so the items run downward without overlapping.
            assertTrue(i == 0 || item.getY() >= menu.getMenuItem(i - 1).getY() + item.getHeight());
        }

        // Back on the menu does not leave it, but it does add a second interstitial.
        back();
        assertTrue(scene() instanceof MainMenuScene);
        assertEquals(2, interstitials());

        CountingSound button = new CountingSound();
        rm.btn_Sound = button;
        tapMenuItem(0);
        assertEquals(1, button.played);
        assertTrue(scene() instanceof LoadingScene);
    }
}
