/*
 * Opens help from menu item 2 and checks that it costs one interstitial. It then checks that
 * pressing the back button only enlarges it, that releasing it returns to the menu, and that the
 * back key does the same.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalvivio.scenes.HelpScene;
import com.dalvivio.scenes.MainMenuScene;

import org.andengine.entity.Entity;
import org.junit.Test;

public class HelpTest extends GameTestBase {

    @Test
    public void backButtonOrBackKeyReturnsToTheMenu() {
        launchToMenu();
        tapMenuItem(2);
        assertTrue(scene() instanceof HelpScene);
        // The first interstitial is the one shown on reaching the menu, so opening help brings the
        // total to 2.
        assertEquals(2, interstitials());
        Entity backButton = scene().getChildByIndex(1);
        // The point (20, 110) lies on the back button, which is child 1 of the help scene.
        touch(MotionEvent.ACTION_DOWN, 20, 110);
        assertEquals(1.2f, backButton.getScaleX(), 0);
        assertTrue(scene() instanceof HelpScene);
        touch(MotionEvent.ACTION_UP, 20, 110);
        assertTrue(scene() instanceof MainMenuScene);

        tapMenuItem(2);
        assertTrue(scene() instanceof HelpScene);
        // The back key takes the same way out as the button.
        back();
        assertTrue(scene() instanceof MainMenuScene);
    }
}
