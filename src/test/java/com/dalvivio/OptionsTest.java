/*
 * Opens options from menu item 1 and flips both toggles, pressing the music one by hand and
 * tapping the sound one. It then checks the static flags, the tile shown, the scaling on press,
 * the texture being unloaded once the menu replaces the options, and that a later visit shows the
 * saved state and can switch it back.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalvivio.managers.SceneManager;
import com.dalvivio.scenes.MainMenuScene;
import com.dalvivio.scenes.OptionsScene;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

public class OptionsTest extends GameTestBase {

    @Test
    public void togglesTurnMusicAndSoundOffAndShowItOnTheNextVisit() {
        launchToMenu();
        tapMenuItem(1);
        assertTrue(scene() instanceof OptionsScene);
        assertEquals(2, interstitials());
        TiledSprite music = toggle(0);
        TiledSprite sound = toggle(1);
        assertEquals(0, music.getCurrentTileIndex());
        assertEquals(0, sound.getCurrentTileIndex());

        // (510, 230) lies on the music toggle. Pressing enlarges it to 1.2 but changes nothing,
        // and releasing restores scale 1, shows tile 1 and sets isMusicOff.
        touch(MotionEvent.ACTION_DOWN, 510, 230);
        assertEquals(1.2f, music.getScaleX(), 0);
        assertFalse(SceneManager.isMusicOff);
        touch(MotionEvent.ACTION_UP, 510, 230);
        assertEquals(1f, music.getScaleX(), 0);
        assertEquals(1, music.getCurrentTileIndex());
        assertTrue(SceneManager.isMusicOff);
        tap(sound);
        assertEquals(1, sound.getCurrentTileIndex());
        assertTrue(SceneManager.isSoundOff);

        // The texture is kept so that it can be checked after the scene is gone.
        ITexture texture = music.getTextureRegion().getTexture();
        back();
        assertEquals(3, interstitials());
        // At 50 ms after back the options are still shown and loaded. By 150 ms the menu has
        // replaced them and the texture has left the hardware.
        advance(50);
        // The options stay on screen, still loaded, until the menu replaces them.
        assertTrue(scene() instanceof OptionsScene);
        assertTrue(texture.isLoadedToHardware());
        advance(100);
        assertTrue(scene() instanceof MainMenuScene);
        assertFalse(texture.isLoadedToHardware());
        // With music off, the menu music does not start again on return.
        assertFalse(rm.menu_bg_Music.isPlaying());

        CountingSound button = new CountingSound();
        rm.btn_Sound = button;
        tapMenuItem(1);
        // With sound off, opening options plays no button sound.
        assertEquals(0, button.played);
        // The new options scene reads the static flags, so both toggles open on tile 1.
        assertEquals(1, toggle(0).getCurrentTileIndex());
        assertEquals(1, toggle(1).getCurrentTileIndex());
        tap(toggle(0));
        assertFalse(SceneManager.isMusicOff);
        // Switching music back on clears the flag, and the toggle shows tile 0 again.
        assertEquals(0, toggle(0).getCurrentTileIndex());
    }

    /** The options' toggles: 0 music, 1 sound. */
    private TiledSprite toggle(int index) {
        // Uses the scene's direct TiledSprite children in attach order. An index past their count
        // throws ArrayIndexOutOfBoundsException.
        return (TiledSprite) children(scene()).stream().filter(e -> e instanceof TiledSprite)
                .toArray()[index];
    }
}
