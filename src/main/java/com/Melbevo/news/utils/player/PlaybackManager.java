/*
 * Plays one media item at a time through a single MediaPlayer, handles audio focus, and reports
 * each state change to a Callback as a PlaybackStateCompat. play() builds or resets the player and
 * sets the new source, then returns in STATE_BUFFERING until the prepared listener calls play()
 * again. Playback then starts only once audio focus is granted; otherwise it waits for
 * onAudioFocusChange. mState, mPrepared and mPlayOnFocusGain are shared by play, pause, the focus
 * listener and the prepared listener. stop(), completion and a failed setDataSource all release
 * the player, so the next play() creates a new one.
 */
package com.Melbevo.news.utils.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.IOException;

public class PlaybackManager implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener {
    private final Context mContext;
    private final Callback mCallback;
    private final AudioManager mAudioManager;
    private MediaPlayer mMediaPlayer;

    /**
     * The item whose source was last set on the player; play() compares its media id with the
     * requested one to decide whether to reload.
     */
    private volatile MediaMetadataCompat mCurrentMedia;
    /**
     * One of the PlaybackStateCompat STATE_ constants; updatePlaybackState reports it, and the
     * prepared and focus listeners read it to decide whether to start or pause.
     */
    private int mState;
    /**
     * Set when play() was asked to start but focus was not granted; onAudioFocusChange starts the
     * player when focus arrives, and isPlaying counts this waiting state as playing.
     */
    private boolean mPlayOnFocusGain;
    /**
     * True only after the prepared listener ran for the current source; cleared before each
     * prepareAsync.
     */
    private boolean mPrepared;

    public PlaybackManager(Context context, Callback callback) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mCallback = callback;
    }

    public boolean isPlaying() {
        return mPlayOnFocusGain || (mMediaPlayer != null && mMediaPlayer.isPlaying());
    }

    public MediaMetadataCompat getCurrentMedia() {
        return mCurrentMedia;
    }

    public String getCurrentMediaId() {
        return mCurrentMedia == null
                ? null
                : mCurrentMedia.getDescription().getMediaId();
    }

    public int getCurrentStreamPosition() {
        return mMediaPlayer != null
                ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void play(MediaMetadataCompat item) {
        // item must be non-null, and so must its media id when the id is compared with the current
        // one.
        String mediaId = item.getDescription().getMediaId();
        // Playing the same media id again resumes the existing player without reloading its
        // source. With no player (after stop, completion or an error) the source is set again.
        boolean mediaChanged = (mMediaPlayer == null || mCurrentMedia == null || !getCurrentMediaId().equals(mediaId));

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setWakeMode(mContext.getApplicationContext(),
                    PowerManager.PARTIAL_WAKE_LOCK);
            mMediaPlayer.setOnCompletionListener(this);
            // Once the source is ready, play() runs again for the current item, unless a pause
            // came while it was preparing. A source that fails to prepare ends in onCompletion.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                if (mState == PlaybackStateCompat.STATE_BUFFERING) play(mCurrentMedia);
            });
        } else {
            if (mediaChanged) {
                mMediaPlayer.reset();
            }
        }

        if (mediaChanged) {
            mCurrentMedia = item;
            try {
                mMediaPlayer.setDataSource(mContext.getApplicationContext(), Uri.parse(MusicLibrary.getSongUri(mediaId)));
                // prepareAsync() returns at once, so a network stream never blocks the calling
                // thread.
                mPrepared = false;
                mMediaPlayer.prepareAsync();
            } catch (IOException ex) {
                mPlayOnFocusGain = false;
                releaseMediaPlayer();
                mState = PlaybackStateCompat.STATE_ERROR;
                updatePlaybackState();
                return;
            }
        }
        // This early return happens before any callback, so STATE_BUFFERING is stored but not
        // reported.
        if (!mPrepared) {
            mState = PlaybackStateCompat.STATE_BUFFERING;
            return;
        }

        if (tryToGetAudioFocus()) {
            mPlayOnFocusGain = false;
            mMediaPlayer.start();
            mState = PlaybackStateCompat.STATE_PLAYING;
            updatePlaybackState();
        } else {
            // No state change is reported here; onAudioFocusChange reports STATE_PLAYING when it
            // starts the player.
            mPlayOnFocusGain = true;
        }
    }

    /**
     * STATE_PAUSED is always stored and reported, even when nothing was playing. During buffering
     * this also stops the prepared listener from starting playback.
     */
    public void pause() {
        if (isPlaying()) {
            mPlayOnFocusGain = false;
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mAudioManager.abandonAudioFocus(this);
        }
        mState = PlaybackStateCompat.STATE_PAUSED;
        updatePlaybackState();
    }

    /**
     * The state is reported before the player is released, so getCurrentStreamPosition can still
     * read the position.
     */
    public void stop() {
        mState = PlaybackStateCompat.STATE_STOPPED;
        updatePlaybackState();
        mAudioManager.abandonAudioFocus(this);
        releaseMediaPlayer();
    }

    private boolean tryToGetAudioFocus() {
        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        boolean canDuck = false;
        boolean gotFullFocus = false;

        // Any other focus value leaves both flags false and falls into the loss branch below.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                gotFullFocus = true;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
                break;
        }

        if (gotFullFocus || canDuck) {
            if (mMediaPlayer != null) {
                if (mPlayOnFocusGain) {
                    mPlayOnFocusGain = false;

                    mMediaPlayer.start();
                    mState = PlaybackStateCompat.STATE_PLAYING;
                    updatePlaybackState();
                }
                // Lower the volume while ducking, restore it otherwise
                float newVolume = canDuck ? 0.2f : 1.0f;
                mMediaPlayer.setVolume(newVolume, newVolume);
            }
        } else {
            // mPlayOnFocusGain is not set here, so a later focus gain restores the volume but does
            // not restart playback.
            if (mState == PlaybackStateCompat.STATE_PLAYING) {
                mMediaPlayer.pause();
                mState = PlaybackStateCompat.STATE_PAUSED;
                updatePlaybackState();
            }
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion releases the player, so replaying even the same id reloads its source.
        stop();
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            // The player is reset before release, and the field is nulled so isPlaying and
            // getCurrentStreamPosition treat it as absent.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private long getAvailableActions() {
        long actions =
                PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                        PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

        // isPlaying includes waiting for focus, so pause is offered then too.
        if (isPlaying()) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        }
        return actions;
    }

    private void updatePlaybackState() {
        // Without a callback the state is still tracked but never reported.
        if (mCallback == null) {
            return;
        }
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions());

        // A speed of 1.0 with the elapsedRealtime timestamp lets readers advance the position from
        // this snapshot.
        stateBuilder.setState(mState, getCurrentStreamPosition(), 1.0f, SystemClock.elapsedRealtime());
        mCallback.onPlaybackStatusChanged(stateBuilder.build());
    }

    public interface Callback {
        /**
         * on Playback status changed
         * Implementations can use this callback to update
         * playback state on the media sessions.
         */
        void onPlaybackStatusChanged(PlaybackStateCompat playbackStateCompat);
    }

}
