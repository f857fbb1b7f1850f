/*
 * Forces three scores before the round ends and reads the three star tiles on each dialog. Below
 * 5000 gives one star, 5000 to 9999 gives two, and 10000 or more gives three.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;

import com.dalvivio.scenes.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class StarRatingTest extends GameTestBase {

    @Test
    public void oneStarBelow5000TwoFrom5000ThreeFrom10000() {
        launchToMenu();
        // Points added through addScore at the start stand for a whole round's score, since
        // nothing is popped.
        startRound().addScore(4999);
        assertTiles(playToDialog(), 0, 1, 1);
        // Each retry starts from a fresh GameScene, so every score is tested on its own.
        tryAgain().addScore(5000);
        assertTiles(playToDialog(), 0, 0, 1);
        tryAgain().addScore(10000);
        assertTiles(playToDialog(), 0, 0, 0);
    }

    private GameScene tryAgain() {
        // Child 1 of the dialog is the try-again button, and tapping it replaces the scene.
        tap(dialog().getChildByIndex(1));
        return (GameScene) scene();
    }

    private void assertTiles(Sprite dialog, int... tiles) {
        for (int i = 0; i < 3; i++) {
            // The dialog's children 2 to 4 are the stars, and tile 0 counts toward the rating.
            // 4999 gives 0,1,1, 5000 gives 0,0,1, and 10000 gives 0,0,0.
            assertEquals(tiles[i], ((TiledSprite) dialog.getChildByIndex(2 + i)).getCurrentTileIndex());
        }
    }
}
