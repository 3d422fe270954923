/*
 * Exercises the radio screens under Robolectric. Each test signs up a member or guest through
 * NewsJobsTest, opens the radio list and waits for the four-row station grid. It then taps rows
 * and the play, tune, favourite and share controls. Results are checked through drawable resource
 * ids, the media session's playback state, the posted notification and, for favourites, the
 * backend's own record. Before each test, streams registers media info so Robolectric's player can
 * prepare every stream, and reroutes the platform media session service. Its proxies wrap the
 * existing binders, so only controller calls are redirected and everything else still reaches
 * Robolectric's own objects.
 */
package com.Melbevo.news.ui;

import static com.Melbevo.news.ui.NewsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.fragments.radio.RadioDetailsFragment;
import com.Melbevo.news.ui.fragments.radio.RadioFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The radio jobs: the station grid, play/pause, the station page and favourites. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class RadioJobsTest {

    /** Lets Robolectric's media player prepare the backend's four station streams and the tuner's static sound. */
    @Before
    public void streams() throws Exception {
        // This must run before any test creates a media session, because only sessions made
        // through createSession after the swap get their controller wrapped.
        routeTransportControls();
        // Ids 1 to 4 match the four stations the grid shows. MediaInfo(60_000, 0) gives each
        // stream a 60 second duration and no preparation delay.
        for (int id = 1; id <= 4; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.backend().url() + "stream/" + id),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.radio_sound_default),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void radioTabListsTheStationsSortedByFrequency() {
        AppHost host = new AppHost();
        // A null email signs up a guest.
        Activity home = NewsJobsTest.newMember(host, null);
        // This test reaches the radio list through the side menu, while radioTab uses the bottom
        // tab.
        host.tap(home.findViewById(R.id.menu));
        host.tap(home.findViewById(R.id.melbevo_radio));
        assertTrue(host.fragments().get(0) instanceof RadioFragment);
        // The grid fills only after the backend answers, so the test waits for four attached rows
        // before reading them.
        NewsJobsTest.until(host, () -> grid(home).getChildCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            rows.add(text(row(home, i), R.id.title) + " " + text(row(home, i), R.id.subTitle));
            TextView title = row(home, i).findViewById(R.id.title);
            // The measured width of the whole name must fit the laid-out view, so no name is cut
            // off. This relies on the native graphics mode and the tall screen set on the class.
            assertTrue(title.getPaint().measureText(title.getText().toString()) <= title.getWidth());
        }
        // The order proves sorting by frequency: 88.7 < 92.7 < 98.2 < 104.2.
        assertEquals(Arrays.asList("Radio Masr 88.7", "Mega FM 92.7", "Quran Radio 98.2", "Nile FM 104.2"), rows);
    }

    @Test
    public void playAndPauseAStation() {
        AppHost host = new AppHost();
        Activity home = radioTab(host, null);
        host.tap(row(home, 0).findViewById(R.id.ic_play));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState(home));
        // The notification string joins the title with the second action's label, so Pause means
        // the player offers pausing, that is, it is playing.
        assertEquals("Radio Masr Pause", notification(home));
        // The back tap returns to the grid before its icons are read.
        host.tap(home.findViewById(R.id.back));
        // Only the playing row shows the pause icon; row 1 keeps its play icon.
        assertEquals(R.drawable.ic_pause, icon(row(home, 0), R.id.ic_play));
        assertEquals(R.drawable.ic_play, icon(row(home, 1), R.id.ic_play));

        // A second tap on the same button pauses the station rather than restarting it, and the
        // notification then offers Play.
        host.tap(row(home, 0).findViewById(R.id.ic_play));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState(home));
        assertEquals(R.drawable.ic_play, icon(row(home, 0), R.id.ic_play));
        assertEquals("Radio Masr Play", notification(home));
    }

    @Test
    public void stationPageTunesAndSkips() {
        AppHost host = new AppHost();
        Activity home = radioTab(host, null);
        // Tapping the row itself, not its play button, opens the station page already playing, as
        // the pause icon on playTrigger shows.
        host.tap(row(home, 1));
        assertTrue(host.fragments().get(0) instanceof RadioDetailsFragment);
        View page = host.fragments().get(0).getView();
        assertEquals("Mega FM 92.7", text(page, R.id.title) + " " + text(page, R.id.subTitle));
        assertEquals(R.drawable.ic_pause, icon(page, R.id.playTrigger));

        // Next and previous step through the stations in grid order: Mega FM to Quran Radio, then
        // back twice to Radio Masr, the first station.
        host.tap(page.findViewById(R.id.ic_next));
        assertEquals("Quran Radio 98.2", text(page, R.id.title) + " " + text(page, R.id.subTitle));
        assertEquals("Quran Radio Pause", notification(home));
        host.tap(page.findViewById(R.id.ic_previous));
        host.tap(page.findViewById(R.id.ic_previous));
        assertEquals("Radio Masr", text(page, R.id.title));
        // At the first station the previous button shows its disabled drawable.
        assertEquals(R.drawable.ic_not_previous, icon(page, R.id.ic_previous));

        // Tune the ruler from 88.7 up to 92.7, passing frequencies with no station.
        View ruler = page.findViewById(R.id.rulerView);
        // One ruler tick is taken as 8 dp in pixels. Dragging left by n ticks raises the frequency
        // by n tenths, so 40 ticks go from 88.7 to 92.7.
        float tick = 8 * ruler.getResources().getDisplayMetrics().density;
        // The drag starts at x 300, y 10. A one-tick move lands on 88.8, where there is no
        // station.
        touch(ruler, MotionEvent.ACTION_DOWN, 300);
        touch(ruler, MotionEvent.ACTION_MOVE, 300 - tick);
        assertEquals(home.getString(R.string.no_station), text(page, R.id.title));
        // The moves go one tick at a time, so every frequency between is passed through the view's
        // move handling.
        for (int step = 2; step <= 40; step++) touch(ruler, MotionEvent.ACTION_MOVE, 300 - step * tick);
        touch(ruler, MotionEvent.ACTION_UP, 300 - 40 * tick);
        // The title is checked only after the release and after the host settles.
        host.settle();
        assertEquals("Mega FM 92.7", text(page, R.id.title) + " " + text(page, R.id.subTitle));
        assertEquals("Mega FM Pause", notification(home));
    }

    @Test
    public void memberFavouritesAndSharesStations() throws Exception {
        AppHost host = new AppHost();
        // A nanoTime-based address means each run signs up a new member on the shared backend.
        Activity home = radioTab(host, "listener" + System.nanoTime() + "@mail.example");
        host.tap(row(home, 0).findViewById(R.id.ic_radio_fav));
        assertEquals(R.drawable.ic_radio_fav_colored, icon(row(home, 0), R.id.ic_radio_fav));
        host.tap(row(home, 2));
        View page = host.fragments().get(0).getView();
        assertTrue(page.findViewById(R.id.ic_radio_fav).isShown());
        host.tap(page.findViewById(R.id.ic_radio_fav));
        assertEquals(R.drawable.fav_bright_mode, icon(page, R.id.ic_radio_fav));
        // Rows 0 and 2 are Radio Masr and Quran Radio. The backend lists them in that order,
        // proving both taps reached it.
        assertEquals(Arrays.asList("Radio Masr", "Quran Radio"), serverFavourites(NewsJobsTest.member(home)));

        // Share the station: the picked app gets the station's link.
        page.findViewById(R.id.ic_share).performClick();
        // The share is started for result as a chooser, whose EXTRA_INTENT carries the SEND intent
        // read next.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent send = pick.getParcelableExtra(Intent.EXTRA_INTENT);
        // Station 3 is Quran Radio, third by frequency, whose page is open.
        assertEquals(AppHost.backend().url() + "radio/3", send.getStringExtra(Intent.EXTRA_TEXT));
        Intent chosen = new Intent(send).setComponent(new ComponentName("com.example.chat", "com.example.chat.Share"));
        // receiveResult returns the chosen component as the chooser's result. The app must then
        // start that component itself.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertEquals(chosen.getComponent(), shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void guestIsAskedToRegisterToFavourite() {
        AppHost host = new AppHost();
        Activity home = radioTab(host, null);
        host.tap(row(home, 0).findViewById(R.id.ic_radio_fav));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A guest's favourite tap shows a register prompt and leaves the heart unfilled.
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.please_registerBTN) != null);
        assertEquals(R.drawable.ic_radio_fav, icon(row(home, 0), R.id.ic_radio_fav));
        dialog.dismiss();

        host.tap(row(home, 0));
        host.tap(host.fragments().get(0).getView().findViewById(R.id.ic_radio_fav));
        // The station page's own favourite button must raise a new prompt, not just leave the
        // dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new member (a guest when email is null) on the radio tab, its grid filled. */
    private static Activity radioTab(AppHost host, String email) {
        Activity home = NewsJobsTest.newMember(host, email);
        host.tap(home.findViewById(R.id.radio));
        // grid(home) is null until the radio view exists, so null is checked before counting rows.
        NewsJobsTest.until(host, () -> grid(home) != null && grid(home).getChildCount() == 4);
        return home;
    }

    private static RecyclerView grid(Activity home) {
        return home.findViewById(R.id.mediaRecyclerView);
    }

    private static View row(Activity home, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out. The tall screen in
        // Config keeps all four rows laid out.
        return grid(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View parent, int id) {
        // Reads the resource id the ImageView's current drawable was made from, so checks compare
        // R.drawable ids and not drawable objects.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int sessionState(Activity home) {
        return MediaControllerCompat.getMediaController(home).getPlaybackState().getState();
    }

    /** The radio notification's station and its play/pause action. */
    private static String notification(Activity home) {
        NotificationManager manager = home.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The title and the label of actions[1], the play/pause action, are joined with a space.
        return shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + shown.actions[1].title;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at (x, 10) with no meta state. The event comes
        // from a pool, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The station names the backend holds as the member's favourites. */
    private static List<String> serverFavourites(int memberId) throws Exception {
        // Take=100 asks for up to 100 stations, enough for all four in one response.
        URL url = new URL(AppHost.backend().url() + "Radio/GetAllRadio?MemberID=" + memberId + "&Take=100");
        List<String> names = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            for (JsonElement radio : JsonParser.parseReader(in).getAsJsonArray()) {
                // A station counts only when IsSelectedFavorite is true; its ChannelName is what
                // the list holds.
                if (radio.getAsJsonObject().get("IsSelectedFavorite").getAsBoolean()) {
                    names.add(radio.getAsJsonObject().get("ChannelName").getAsString());
                }
            }
        }
        return names;
    }

    /**
     * Plays the system media session service's part, which Robolectric leaves out (its session
     * binders ignore every call): a controller's transport controls (play, pause, next, ...) reach
     * the session's callback, as they do on a device.
     */
    private static void routeTransportControls() throws Exception {
        MediaSessionManager manager = RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager.class);
        // Reflection swaps the manager's private mService binder for a proxy. The original binder
        // is kept in system so that every call still reaches it.
        Field service = MediaSessionManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        Object system = service.get(manager);
        service.set(manager, proxy(system, (method, args) -> {
            // Each call runs on the original binder first; only createSession's result is wrapped.
            Object session = method.invoke(system, args);
            if (!method.getName().equals("createSession")) return session;
            // The second argument of createSession is taken as the session's callback.
            Object callback = args[1];
            return proxy(session, (sessionMethod, sessionArgs) -> {
                Object controller = sessionMethod.invoke(session, sessionArgs);
                // Inside the session, only the controller that getController returns is wrapped.
                if (!sessionMethod.getName().equals("getController")) return controller;
                return proxy(controller, (call, callArgs) -> {
                    // A controller method name maps to the callback's by prefixing on and
                    // upper-casing the first letter, so play becomes onPlay and skipToNext becomes
                    // onSkipToNext.
                    String name = "on" + Character.toUpperCase(call.getName().charAt(0)) + call.getName().substring(1);
                    for (Method on : callback.getClass().getMethods()) {
                        // The callback method takes two more arguments: the caller's package stays
                        // first, then pid and uid, then the rest. For play(package), one argument
                        // matches onPlay(package, pid, uid), three.
                        if (on.getName().equals(name) && on.getParameterCount() == callArgs.length + 2) {
                            Object[] onArgs = new Object[callArgs.length + 2];
                            onArgs[0] = callArgs[0];
                            onArgs[1] = Process.myPid();
                            onArgs[2] = Process.myUid();
                            System.arraycopy(callArgs, 1, onArgs, 3, callArgs.length - 1);
                            return on.invoke(callback, onArgs);
                        }
                    }
                    // With no matching callback method, the call goes to the controller binder
                    // unchanged.
                    return call.invoke(controller, callArgs);
                });
            });
        }));
    }

    /**
     * A handler like InvocationHandler, but without the proxy argument and free to throw any
     * Exception.
     */
    private interface Call {
        Object handle(Method method, Object[] args) throws Exception;
    }

    /** A proxy of the binder interface the target implements, answering each call with the handler. */
    private static Object proxy(Object target, Call handler) {
        // Only the first interface the target's class implements is proxied, so that interface
        // must be the binder one.
        Class<?> type = target.getClass().getInterfaces()[0];
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (self, method, args) -> handler.handle(method, args == null ? new Object[0] : args));
    }
}
