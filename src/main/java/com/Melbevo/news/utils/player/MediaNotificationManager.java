/*
 * Each update call with the session's metadata and playback state either removes the notification,
 * posts it as a foreground notification, or posts it as a plain one. build makes the notification,
 * and each of its buttons is a media-button broadcast for the session. The started flag records
 * whether the service has been started since the notification was last removed. It is cleared on
 * every removal, so the next play starts the service again.
 */
package com.Melbevo.news.utils.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.session.MediaButtonReceiver;

import com.Melbevo.news.R;

/**
 * The radio's media-style notification with previous, play/pause and next buttons. While a station
 * plays the notification keeps MusicService in the foreground; when paused it stays but can be
 * swiped away; when playback stops it is removed.
 */
public class MediaNotificationManager {
    /**
     * A fixed channel and notification ID mean each update replaces the same notification instead
     * of adding another.
     */
    private static final String CHANNEL_ID = "RADIO_CHANNEL";
    private static final int NOTIFICATION_ID = 412;

    private final MusicService service;
    private final NotificationManager notificationManager;
    private boolean started;

    public MediaNotificationManager(MusicService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(MusicService.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8 (API 26); low importance keeps the
        // repeated updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, service.getString(R.string.radioTXT),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Shows the notification for the state: foreground while playing, a plain notification while
     * paused, none once stopped (or with no state or media).
     */
    public void update(MediaMetadataCompat metadata, PlaybackStateCompat state, MediaSessionCompat.Token token) {
        // A null state counts as STATE_NONE, so it removes the notification just like stopped or
        // error.
        int playbackState = state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
        if (metadata == null || playbackState == PlaybackStateCompat.STATE_NONE
                || playbackState == PlaybackStateCompat.STATE_STOPPED || playbackState == PlaybackStateCompat.STATE_ERROR) {
            // true also removes the notification tied to the foreground; cancel clears one that
            // was posted while paused.
            service.stopForeground(true);
            started = false;
            if (notificationManager != null)
                notificationManager.cancel(NOTIFICATION_ID);
            return;
        }

        // Only STATE_PLAYING shows the Pause button; paused, buffering and other states show Play
        // and take the non-foreground branch below.
        Notification notification = build(metadata, playbackState == PlaybackStateCompat.STATE_PLAYING, token);
        if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
            // A bound-only service must be started before it may go to the foreground.
            if (!started) {
                ContextCompat.startForegroundService(service, new Intent(service, MusicService.class));
                started = true;
            }
            // Calling startForeground again with the same ID while playing just refreshes the
            // shown notification.
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            // false leaves the notification up while the service leaves the foreground, so a
            // paused station can be swiped away, which fires the delete intent, a stop press.
            service.stopForeground(false);
            if (notificationManager != null)
                notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private Notification build(MediaMetadataCompat metadata, boolean isPlaying, MediaSessionCompat.Token token) {
        MediaDescriptionCompat description = metadata.getDescription();
        // setShowActionsInCompactView(0, 1, 2) refers to the three actions in the order they are
        // added: previous, play/pause, next.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setDeleteIntent(mediaButton(KeyEvent.KEYCODE_MEDIA_STOP))
                .addAction(R.drawable.ic_previous, "Previous", mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play, isPlaying ? "Pause" : "Play",
                        mediaButton(isPlaying ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY))
                .addAction(R.drawable.ic_next, "Next", mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0, 1, 2));
        // Tapping the notification opens the app's launcher activity; if there is none, no content
        // intent is set.
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null)
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }

    /**
     * A media button press for the session, delivered through the manifest's MediaButtonReceiver.
     */
    private PendingIntent mediaButton(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setComponent(new ComponentName(service, MediaButtonReceiver.class));
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The key code doubles as the request code because PendingIntents that differ only in
        // extras are treated as the same one, so with a single code every button would send the
        // same key.
        return PendingIntent.getBroadcast(service, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
