package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's HUD: a scene fixed to the camera, shown over the engine's scene. */
public class HUD extends Scene {
}
