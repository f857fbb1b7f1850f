/*
 * Base for all scenes: its fields copy the engine, camera, activity and vertex buffer manager from
 * the ResourceManager singleton, so ResourceManager must be prepared before any scene is built.
 */
package com.dalvivio.base;

import com.dalvivio.managers.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    protected ResourceManager resourceManager = ResourceManager.getInstance();
    protected Engine engine = resourceManager.engine;
    protected Camera camera = resourceManager.camera;
    protected GameActivity gameActivity = resourceManager. gameActivity;
    protected VertexBufferObjectManager vbom =  resourceManager.vbom;

    /**
     * createScene runs after these fields are set but before any subclass field initializers, so
     * subclass fields read inside createScene still hold their default values.
     */
    public BaseScene() {
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract void disposeScene();
}
