/*
 * Hides the Android status and navigation bars while the player is fullscreen, and hides them
 * again four seconds after they reappear. The constructor registers a visibility listener on the
 * given view. setFullscreen stores the mode and applies the flags. The delayed runnable calls
 * hideSystemUi, which acts only while fullscreen is set.
 */
package com.longtailvideo.jwplayer.fullscreen.immersive;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.longtailvideo.jwplayer.core.SystemUiListener;

public final class ImmersiveModeController {
    protected View view;
    SystemUiListener listener;
    Handler handler;
    Runnable hideUiRunnable = new Runnable() {
        @Override
        public final void run() {
            ImmersiveModeController.this.hideSystemUi();
        }
    };
    private Activity activity;
    private View.OnSystemUiVisibilityChangeListener systemUiVisibilityListener;
    private boolean isFullscreen;
    public boolean enabled = true;

    public ImmersiveModeController(Activity activity, SystemUiListener listener, Handler handler, View view) {
        this.activity = activity;
        this.listener = listener;
        this.handler = handler;
        this.view = view;

        this.systemUiVisibilityListener = new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                // A cleared fullscreen flag means the bars became visible, so the listener is told
                // and a re-hide is queued 4000 ms later.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    if (ImmersiveModeController.this.listener != null) {
                        ImmersiveModeController.this.listener.onSystemUiVisible();
                    }
                    ImmersiveModeController.this.handler.postDelayed(ImmersiveModeController.this.hideUiRunnable, 4000);
                }
            }
        };
        this.view.setOnSystemUiVisibilityChangeListener(this.systemUiVisibilityListener);
    }

    public final void setFullscreen(boolean fullscreen) {
        this.isFullscreen = fullscreen;
        // Passing true hides the bars, because inUi is false; passing false clears every flag.
        applySystemUiVisibility(!fullscreen);
    }

    // Shows the system UI when true, otherwise hides it in sticky immersive mode.
    private void applySystemUiVisibility(boolean inUi) {
        // The ORs bind tighter than ?:, so they form only the false branch, while true yields 0.
        int flags = inUi ? 0 : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(flags);
    }

    public final void hideSystemUi() {
        // Delayed runs that arrive after fullscreen was turned off do nothing.
        if (isFullscreen) {
            applySystemUiVisibility(false);
        }
    }
}
