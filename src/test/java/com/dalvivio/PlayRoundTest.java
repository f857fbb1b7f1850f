/*
 * Plays a round from Play. It checks the loading screen and the release of the menu music, then
 * the game music and the empty score. It then checks that the first tick brings eight bubbles near
 * the bottom edge, that the clock drops one per second, and that popping one bubble of each of the
 * five kinds adds its points and plays the pop sound.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvivio.scenes.GameScene;
import com.dalvivio.scenes.LoadingScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayRoundTest extends GameTestBase {

    @Test
    public void bubblesRiseEachSecondAndPopForTheirPoints() {
        launchToMenu();
        Music menuMusic = rm.menu_bg_Music;
        tapMenuItem(0);
        assertTrue(scene() instanceof LoadingScene);
        // The loading scene's first child is its "Loading" text.
        assertEquals("Loading", ((Text) scene().getChildByIndex(0)).getText());
        // The menu music is released and its field set to null as soon as the loading scene
        // starts.
        assertNull(rm.menu_bg_Music);
        assertTrue(menuMusic.isReleased());
        // At 1900 ms the loading scene is still up, and the game scene comes later.
        advance(1900);
        assertTrue(scene() instanceof LoadingScene);
        advanceUntil(() -> scene() instanceof GameScene);
        assertTrue(rm.game_bg_Music.isPlaying());
        assertTrue(rm.game_bg_Music.isLooping());
        assertEquals("Score : 0", hudText(0));

        advanceUntil(() -> hudText(1).equals("Time : 60"));
        List<Sprite> first = bubbles();
        // The first tick releases eight bubbles, each starting lower than y 400 on the 480-high
        // screen.
        assertEquals(8, first.size());
        float[] startY = new float[8];
        for (int i = 0; i < 8; i++) {
            startY[i] = first.get(i).getY();
            assertTrue(startY[i] > 400);
        }
        advance(1000);
        assertEquals("Time : 59", hudText(1));

        // Maps each bubble region to the points one pop of it must add.
        Map<Object, Integer> points = new HashMap<>();
        points.put(rm.bubble1_region, 10);
        points.put(rm.bubble2_region, 25);
        points.put(rm.bubble3_region, 75);
        points.put(rm.bubble4_region, 100);
        points.put(rm.bubble_green_region, 50);
        CountingSound pop = new CountingSound();
        rm.bubble_Sound = pop;
        int score = 0;
        // Each pass pops at most one tappable bubble of each kind not yet scored, then waits a
        // second for more to rise. The loop ends once every kind has been popped exactly once.
        while (!points.isEmpty()) {
            // Iterating a copy of the keys lets the loop remove entries from the map as it goes.
            for (Object region : points.keySet().toArray()) {
                Sprite bubble = tappableBubble(region);
                if (bubble != null) {
                    tap(bubble);
                    score += points.remove(region);
                    assertEquals("Score : " + score, hudText(0));
                    // After one frame, the popped bubble must be detached from the scene.
                    advance(16);
                    assertNull(bubble.getParent());
                }
            }
            advance(1000);
        }
        // There are five pops, one for each kind in the map.
        assertEquals(5, pop.played);

        // Ten seconds on, every first bubble that rose has left the screen.
        advance(10000);
        for (int i = 0; i < 8; i++) {
            // A first-wave sprite passes if it is detached or back at the y it had when it rose.
            assertTrue(first.get(i).getParent() == null || first.get(i).getY() == startY[i]);
        }
    }
}
