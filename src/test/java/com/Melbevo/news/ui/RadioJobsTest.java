package com.Melbevo.news.ui;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The radio jobs: station grid, playback, station page and favourites. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp")
public class RadioJobsTest {

    @Before
    public void streams() {
        for (int id = 1; id <= 4; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.backend().url() + "stream/" + id),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    @Test
    public void explore() throws Exception {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        host.tap(home.findViewById(R.id.radio));
        System.out.print(host.describe());
        host.screenshot(new File("target/radio1.png"));
        RecyclerView grid = home.findViewById(R.id.mediaRecyclerView);
        host.tap(grid.getChildAt(0).findViewById(R.id.ic_play));
        System.out.print(host.describe());
        host.screenshot(new File("target/radio2.png"));
        android.widget.ImageView play = host.top().findViewById(R.id.playTrigger);
        android.support.v4.media.session.MediaControllerCompat mc = android.support.v4.media.session.MediaControllerCompat.getMediaController(home);
        System.out.println("CONTROLLER " + mc + (mc == null ? "" : " state " + mc.getPlaybackState() + " meta " + mc.getMetadata()));
        System.out.println("play icon pause? " + (org.robolectric.Shadows.shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause));
        android.app.NotificationManager nm = (android.app.NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : org.robolectric.Shadows.shadowOf(nm).getAllNotifications())
            System.out.println("NOTIF " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.actions.length + " " + n.actions[1].title);
        host.tap(host.top().findViewById(R.id.ic_next));
        System.out.print(host.describe());
        for (android.app.Notification n : org.robolectric.Shadows.shadowOf(nm).getAllNotifications())
            System.out.println("NOTIF " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.actions.length + " " + n.actions[1].title);
        host.tap(host.top().findViewById(R.id.back));
        System.out.print(host.describe());
        grid = host.top().findViewById(R.id.mediaRecyclerView);
        for (int i = 0; i < 4; i++) System.out.println("row " + i + " pause? " + (org.robolectric.Shadows.shadowOf(((android.widget.ImageView) grid.getChildAt(i).findViewById(R.id.ic_play)).getDrawable()).getCreatedFromResId() == R.drawable.ic_pause));
        host.tap(grid.getChildAt(1).findViewById(R.id.ic_play));
        System.out.print(host.describe());
        for (int i = 0; i < 4; i++) System.out.println("row " + i + " pause? " + (org.robolectric.Shadows.shadowOf(((android.widget.ImageView) grid.getChildAt(i).findViewById(R.id.ic_play)).getDrawable()).getCreatedFromResId() == R.drawable.ic_pause));
        for (android.app.Notification n : org.robolectric.Shadows.shadowOf(nm).getAllNotifications())
            System.out.println("NOTIF " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.actions.length + " " + n.actions[1].title);
    }
}
