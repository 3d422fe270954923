// Stand-in for com.longtailvideo.jwplayer.core.SystemUiListener (JW Player SDK, jwplayer-core 3.12.0), which no
// registry serves. Written from the app's own ImmersiveModeController, which calls it.
package com.longtailvideo.jwplayer.core;

/**
 * Told when the system bars become visible again while in immersive mode.
 */
public interface SystemUiListener {

    void onSystemUiVisible();
}
