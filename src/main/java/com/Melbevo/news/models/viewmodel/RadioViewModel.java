/*
 * Shares media playback state through a ViewModel as four separate LiveData holders: current
 * metadata, playback state, the chosen media item and a boolean flag. Each setter pushes its value
 * with setValue, which must be called on the main thread and notifies active observers. Each
 * getter returns the same holder typed as read-only LiveData, so outside code can observe it but
 * not write through it.
 */
package com.Melbevo.news.models.viewmodel;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RadioViewModel extends ViewModel {
    private MutableLiveData<MediaMetadataCompat> mediaMetadataCompatMutableLiveData = new MutableLiveData<>();

    public LiveData<MediaMetadataCompat> getMediaMetadataCompatMutableLiveData() {
        return mediaMetadataCompatMutableLiveData;
    }

    public void setMediaMetadataCompatMutableLiveData(MediaMetadataCompat mediaMetadataCompatMutableLiveData) {
        this.mediaMetadataCompatMutableLiveData.setValue(mediaMetadataCompatMutableLiveData);
    }

    private MutableLiveData<PlaybackStateCompat> playbackStateCompatMutableLiveData = new MutableLiveData<>();

    public LiveData<PlaybackStateCompat> getPlaybackStateCompatMutableLiveData() {
        return playbackStateCompatMutableLiveData;
    }

    public void setPlaybackStateCompatMutableLiveData(PlaybackStateCompat playbackStateCompatMutableLiveData) {
        this.playbackStateCompatMutableLiveData.setValue(playbackStateCompatMutableLiveData);
    }

    private MutableLiveData<MediaBrowserCompat.MediaItem> mediaItemMutableLiveData = new MutableLiveData<>();
    public LiveData<MediaBrowserCompat.MediaItem> getMediaItemMutableLiveData() {
        return mediaItemMutableLiveData;
    }

    public void setMediaItemMutableLiveData(MediaBrowserCompat.MediaItem mediaItem) {
        this.mediaItemMutableLiveData.setValue(mediaItem);
    }

    /**
     * Until the first set, this holder's value is null, so unboxing getValue() to boolean before
     * then throws NullPointerException. The setter autoboxes its argument.
     */
    private MutableLiveData<Boolean> mediaPauseLiveData = new MutableLiveData<>();

    public LiveData<Boolean> getMediaPauseLiveData() {
        return mediaPauseLiveData;
    }

    public void setMediaPauseLiveData(boolean isPlay) {
        this.mediaPauseLiveData.setValue(isPlay);
    }
}
