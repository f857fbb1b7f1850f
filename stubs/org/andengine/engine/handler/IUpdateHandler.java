package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called once a tick with the seconds elapsed. */
public interface IUpdateHandler {
    /**
     * AndEngine's also declares reset.
     */
    void onUpdate(float pSecondsElapsed);
}
