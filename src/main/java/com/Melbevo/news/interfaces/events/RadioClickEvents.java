/*
 * Radio list callbacks: play an item, play it with its index, or set a favourite flag by position.
 * The position in setFav is an int index, not the MediaItem itself.
 */
package com.Melbevo.news.interfaces.events;

import android.support.v4.media.MediaBrowserCompat;

public interface RadioClickEvents {
    void play(MediaBrowserCompat.MediaItem item);
    void playWithDetails(MediaBrowserCompat.MediaItem item,int index);
    void setFav(int position, boolean b);
}
