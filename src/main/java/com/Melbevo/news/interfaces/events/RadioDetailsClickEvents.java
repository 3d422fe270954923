/*
 * Single callback to play a MediaBrowserCompat media item.
 */
package com.Melbevo.news.interfaces.events;

import android.support.v4.media.MediaBrowserCompat;

public interface RadioDetailsClickEvents {
    void play(MediaBrowserCompat.MediaItem item);
}
