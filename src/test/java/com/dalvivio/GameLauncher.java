/*
 * Asserts nothing. It launches the game once and prints the current scene's entity tree twice,
 * right after startup and after three seconds of looper time, so the splash and menu layouts can
 * be read from standard output.
 */
package com.dalvivio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvivio.base.GameActivity;
import com.dalvivio.managers.SceneManager;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as Android does, with Robolectric as the host: builds GameActivity on a landscape
 * 800x480 display, then lets the engine's clock run through the splash into the main menu, printing
 * the scene shown at each step. The activity is not destroyed, as that ends the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameLauncher {

    @Test
    public void launch() {
        // setup() runs create, start, postCreate, resume and visible in one call, so the splash is
        // showing when the first dump runs.
        Robolectric.buildActivity(GameActivity.class).setup();
        print("Started");
        // Three seconds of idle main-looper time are more than the splash's two-second hold, so
        // the second dump shows the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print("After 3 s");
    }

    private static void print(String step) {
        // The entity children are dumped first. A child scene is held apart from the entity
        // children that describe walks, so a MenuScene's items are listed separately, with their
        // IDs and positions.
        Scene scene = SceneManager.getInstance().getCurrentScene();
        System.out.println(step + ": " + scene.getClass().getSimpleName());
        describe(scene, "  ");
        if (scene.getChildScene() instanceof MenuScene) {
            MenuScene menu = (MenuScene) scene.getChildScene();
            for (int i = 0; i < menu.getMenuItemCount(); i++) {
                System.out.println("  menu item " + menu.getMenuItem(i).getID() + " at "
                        + menu.getMenuItem(i).getX() + "," + menu.getMenuItem(i).getY());
            }
        }
    }

    /**
     * Walks depth-first and prints one line per child, with its position relative to its parent.
     * Texts show their content, sprites their size, and anything else its class name. Each level
     * is indented two more spaces.
     */
    private static void describe(Entity entity, String indent) {
        for (int i = 0; i < entity.getChildCount(); i++) {
            Entity child = entity.getChildByIndex(i);
            String what = child instanceof Text ? "text \"" + ((Text) child).getText() + "\""
                    : child instanceof Sprite ? "sprite " + child.getWidth() + "x" + child.getHeight()
                    : child.getClass().getSimpleName();
            System.out.println(indent + what + " at " + child.getX() + "," + child.getY());
            describe(child, indent + "  ");
        }
    }
}
