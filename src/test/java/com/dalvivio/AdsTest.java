/*
 * Checks the order of calls that the recording ad stub sees. Reaching the menu gives resume, then
 * one show and a load. After an activity pause and resume are forwarded, a second interstitial
 * repeats the show-then-load pair.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AdsTest extends GameTestBase {

    @Test
    public void interstitialsShowThenLoadAndTheActivitysPauseAndResumeArePassedOn() {
        launchToMenu();
        assertEquals(Arrays.asList("resume", "show", "load"), adCalls);
        controller.pause().resume();
        activity.showInterstitial();
        assertEquals(Arrays.asList("resume", "show", "load", "pause", "resume", "show", "load"), adCalls);
    }
}
