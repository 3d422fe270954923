/*
 * Handles each incoming Firebase data message by raising two stored badge counters, then either
 * telling the running app through EventBus or setting the launcher badge. It then builds an Intent
 * from the message fields, choosing the home or splash screen by the stored auth flag, and wraps
 * it in a PendingIntent. A notification is built on the "FCM_CHANNEL" channel, optionally with a
 * downloaded image, and posted under an id taken from the current second. New tokens are only
 * logged.
 */
package com.Melbevo.news.utils.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.Melbevo.news.R;
import com.Melbevo.news.models.eventbus.NotificationEventBus;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.SplashActivity;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.concurrent.ExecutionException;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A missing "badge" key counts as 1; a non-numeric value throws NumberFormatException, so
        // nothing after this line runs.
        int badge = remoteMessage.getData().get("badge") == null ? 1 : Integer.parseInt(String.valueOf(remoteMessage.getData().get("badge")));


        // notification counter badge
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Both branches leave badge and badgeIcon each raised by the incoming count, since a
        // stored 0 plus badge equals badge; for example, stored badge 0 and icon 2 with incoming 3
        // give badge 3 and icon 5.
        if (sharedPreferencesHelper.getBadge() == 0) {
            sharedPreferencesHelper.setBadge(badge);
            if (sharedPreferencesHelper.getBadgeIcon() == 0)
                sharedPreferencesHelper.setBadgeIcon(badge);
            else
                sharedPreferencesHelper.setBadgeIcon(sharedPreferencesHelper.getBadgeIcon() + badge);
        } else {
            sharedPreferencesHelper.setBadge(sharedPreferencesHelper.getBadge() + badge);
            sharedPreferencesHelper.setBadgeIcon(sharedPreferencesHelper.getBadgeIcon() + badge);
        }

        // While the app is running, the UI is told through EventBus; otherwise the launcher badge
        // is set to the stored badge counter, not to badgeIcon.
        if (AppManger.CheckChanged.isRunningApp) {
            EventBus.getDefault().post(new NotificationEventBus());
        } else {
            ShortcutBadger.applyCount(this, sharedPreferencesHelper.getBadge());
        }


        // choose which activity the notification opens
        Intent intent;
        // A signed-in user opens HomeActivity directly; anyone else goes through SplashActivity.
        if (sharedPreferencesHelper.getAuth())
            intent = new Intent(this, HomeActivity.class);
        else
            intent = new Intent(this, SplashActivity.class);

        // If the target activity is already in the task, the activities above it are cleared so it
        // handles the extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each string extra is the message value, or "" when that key is missing or empty, so
        // receivers never get null for these four keys.
        intent.putExtra("ClicksType", remoteMessage.getData().get("ClicksType") != null && !(remoteMessage.getData().get("ClicksType")).equals("") ? remoteMessage.getData().get("ClicksType") : "");
        intent.putExtra("ArticleId", remoteMessage.getData().get("ArticleId") != null && !(remoteMessage.getData().get("ArticleId")).equals("") ? remoteMessage.getData().get("ArticleId") : "");
        intent.putExtra("Link", remoteMessage.getData().get("Link") != null && !(remoteMessage.getData().get("Link")).equals("") ? remoteMessage.getData().get("Link") : "");
        intent.putExtra("PublisherName", remoteMessage.getData().get("PublisherName") != null && !(remoteMessage.getData().get("PublisherName")).equals("") ? remoteMessage.getData().get("PublisherName") : "");
        // Type defaults to 1 when missing or empty; a non-numeric value throws
        // NumberFormatException.
        intent.putExtra("Type", remoteMessage.getData().get("Type") != null && !(remoteMessage.getData().get("Type")).equals("") ? Integer.parseInt(String.valueOf(remoteMessage.getData().get("Type"))) : 1);
        intent.putExtra("badgeCounter", badge);
        // Unlike the extras above, isSanawya is passed as is and is null when the key is missing.
        intent.putExtra("isSanawya", remoteMessage.getData().get("isSanawya"));

        // notification id from the current time in seconds
        Date date = new Date();
        // Seconds since the epoch modulo Integer.MAX_VALUE always fit in an int; for example,
        // 1,000,500 ms gives id 1000. Two messages within the same second share an id, so the
        // later notification replaces the earlier one.
        int id = (int) ((date.getTime() / 1000L) % Integer.MAX_VALUE);

        // The id is also the request code, so with FLAG_UPDATE_CURRENT a matching PendingIntent
        // from the same second gets the new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this /* Context */, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The title is the message "title" when it is non-empty, otherwise the app name; the body
        // fills both the collapsed text and the expanded BigTextStyle text.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "FCM_CHANNEL")
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentTitle(remoteMessage.getData().get("title") != null && !(remoteMessage.getData().get("title")).equals("") ? String.valueOf(remoteMessage.getData().get("title")) : getString(R.string.app_name))
                        .setContentText(remoteMessage.getData().get("body"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("body")))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);


        String imageURL = remoteMessage.getData().get("imageURL");
        if (imageURL != null && !imageURL.equals("")) {
            Bitmap bigPicture = null;
            try {
                // Future.get blocks until Glide has loaded the bitmap; on failure the trace is
                // printed and bigPicture stays null, so no large icon is shown.
                bigPicture = Glide.with(this).asBitmap().load(imageURL).submit().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            notificationBuilder.setLargeIcon(bigPicture);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the one given to the builder; creating a channel that already
            // exists does not reset the user's settings for it.
            NotificationChannel channel = new NotificationChannel("FCM_CHANNEL",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        if (notificationManager != null) notificationManager.notify(id, notificationBuilder.build());
        // Marks the analytics content source as a remote notification in AnalyticsHelper's static
        // field.
        AnalyticsHelper.AnalyticsCONTENT = "Remote Notification";
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("FirebaseService", "onNewToken: " + token);
    }
}
