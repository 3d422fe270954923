/*
 * Media browser service that plays the radio stations from MusicLibrary. It owns a
 * MediaSessionCompat whose callback turns play, pause, stop and skip commands into calls on
 * PlaybackManager. Each playback state change is pushed back into the session and the media
 * notification. Skipping first broadcasts a loading signal, then plays the neighbouring media id
 * 100 ms later; play and skip do nothing while offline or before any track has been chosen.
 */
package com.Melbevo.news.utils.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;

import com.Melbevo.news.utils.AppManger;

import java.util.List;

public class MusicService extends MediaBrowserServiceCompat {
    /**
     * Session commands come in here; each play path ends in onPlayFromMediaId.
     */
    final MediaSessionCompat.Callback mCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // The session is activated before metadata and playback so that controllers see it as
            // current.
            mSession.setActive(true);

            MediaMetadataCompat track = MusicLibrary.getMetadata(mediaId);

            mSession.setMetadata(track);

            // Play the item
            mPlayback.play(track);
        }

        @Override
        public void onPlay() {
            // Play restarts the current media id from its metadata instead of resuming, and does
            // nothing while offline or when no media id has been played yet.
            if (AppManger.isOnline(context)) {
                if (mPlayback.getCurrentMediaId() != null)
                    onPlayFromMediaId(mPlayback.getCurrentMediaId(), null);
            }
        }

        @Override
        public void onPause() {
            mPlayback.pause();
        }

        @Override
        public void onStop() {
            mPlayback.stop();
            // Stop also ends the service; onDestroy then stops playback again and releases the
            // session.
            stopSelf();
        }

        @Override
        public void onSkipToNext() {
            if (AppManger.isOnline(context) && mPlayback.getCurrentMediaId() != null) {
                showLoading();
                // new Handler() binds to the calling thread's Looper, so the delayed play runs on
                // the thread that received the skip.
                new Handler().postDelayed(() -> onPlayFromMediaId(MusicLibrary.getNextSong(mPlayback.getCurrentMediaId()), null), 100);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (AppManger.isOnline(context) && mPlayback.getCurrentMediaId() != null) {
                showLoading();
                new Handler().postDelayed(() -> onPlayFromMediaId(MusicLibrary.getPreviousSong(mPlayback.getCurrentMediaId()), null), 100);
            }

        }
    };

    private PlaybackManager mPlayback;
    private MediaSessionCompat mSession;
    /**
     * The service is its own Context, used for the online checks and the local broadcast.
     */
    private Context context = this;

    @Override
    public void onCreate() {
        super.onCreate();

        mSession = new MediaSessionCompat(this, "MusicService");
        mSession.setCallback(mCallback);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Exposing the token lets browser clients connect to this session.
        setSessionToken(mSession.getSessionToken());

        final MediaNotificationManager mediaNotificationManager = new MediaNotificationManager(this);

        // On every state change, the session state is set and the notification is refreshed with
        // the current media and session token.
        mPlayback = new PlaybackManager(this, state -> {
            mSession.setPlaybackState(state);
            mediaNotificationManager.update(mPlayback.getCurrentMedia(), state, getSessionToken());
        });
    }

    @Override
    public void onDestroy() {
        mPlayback.stop();
        mSession.release();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every caller gets the same root, whatever its package or uid.
        return new BrowserRoot(MusicLibrary.getRoot(), null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // parentId is ignored; the full catalogue is always returned.
        result.sendResult(MusicLibrary.getMediaItems());
    }

    /**
     * Sends a "LoadingUpdates" local broadcast with no extras, which reaches receivers in this
     * process only.
     */
    private void showLoading() {
        Intent intent = new Intent("LoadingUpdates");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
