package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.OnBoardingActivity;
import com.Melbevo.news.ui.activities.RegisterActivity;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home feed's jobs: the feed with its strips and the new-news check, filters, swipe actions,
 * favourite and share from a row, and rows that open the publisher's page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * Publishes a Culture article of Nile Times, a source new members follow; the backend lives
     * for this class's JVM only, so other classes never see it.
     */
    static String publish(String title, String clicksType) throws IOException {
        return call("POST", "admin/publish", "{\"SourceID\": 2, \"SectionID\": 6, \"Language\": \"en\", \"Title\": \""
                + title + "\", \"Breif\": \"" + title + ".\", \"Img\": \"news/131.jpg\", \"ClicksType\": \"" + clicksType + "\"}");
    }

    /** Asks the backend replacement directly, to read the state a job changed. */
    static String call(String method, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.backend().url() + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the host until the condition holds (replies may be slow on a busy machine). */
    static void until(AppHost host, BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) host.settle();
    }

    static Activity waitFor(AppHost host, Class<?> type) {
        until(host, () -> type.isInstance(host.top()));
        return host.top();
    }

    /**
     * A new member's first run as FirstRunTest.firstRun takes it (guest "skip" when email is
     * null, else an e-mail sign-up), waiting for each screen; returns HomeActivity.
     */
    static Activity newMember(AppHost host, String email) {
        Activity activity = host.launch();
        waitFor(host, OnBoardingActivity.class);
        host.tap(host.findByText(activity.getString(R.string.skip)));
        waitFor(host, RegisterActivity.class);
        if (email == null) {
            host.tap(host.top().findViewById(R.id.guest_user));
        } else {
            ((EditText) host.top().findViewById(R.id.mail_edit_text)).setText(email);
            host.tap(host.top().findViewById(R.id.loginBtn));
        }
        until(host, () -> host.top().findViewById(R.id.recycler_view) != null
                && ((RecyclerView) host.top().findViewById(R.id.recycler_view)).getChildCount() >= 2);
        RecyclerView sources = host.top().findViewById(R.id.recycler_view);
        host.tap(sources.getChildAt(0));
        host.tap(sources.getChildAt(1));
        host.tap(host.top().findViewById(R.id.topics_continue_cons));
        Activity home = waitFor(host, HomeActivity.class);
        until(host, () -> ((RecyclerView) home.findViewById(R.id.newsRecycler)).getAdapter() != null);
        return home;
    }

    static int member(Activity activity) {
        return new SharedPreferencesHelper(activity).getMemberID();
    }

    /** The articles a feed shows, in order. */
    static List<HomeArticle> items(RecyclerView feed) {
        List<HomeArticle> items = new ArrayList<>();
        for (Object item : ((HomeNewsAdapter) feed.getAdapter()).getNewsItems()) items.add((HomeArticle) item);
        return items;
    }

    /** The IDs a feed shows, widget rows (ID 0) included, in order. */
    static List<Integer> ids(RecyclerView feed) {
        List<Integer> ids = new ArrayList<>();
        for (HomeArticle article : items(feed)) ids.add(article.getID());
        return ids;
    }

    /** The IDs of the backend's first page of the member's feed for a source and topic (0 = any). */
    static List<Integer> page(Activity activity, int source, int section, int take) throws IOException {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement article : JsonParser.parseString(call("GET", "News/GetNewsHomeByUser/" + member(activity) + "/"
                + source + "/" + section + "/" + take + "/0", null)).getAsJsonArray()) {
            ids.add(article.getAsJsonObject().get("ID").getAsInt());
        }
        return ids;
    }

    /** Scrolls the feed to its last row until a page comes back empty. */
    static void pageToEnd(AppHost host, RecyclerView feed) {
        for (int count = -1; count != feed.getAdapter().getItemCount(); ) {
            count = feed.getAdapter().getItemCount();
            feed.scrollToPosition(count - 1);
            host.settle();
        }
    }

    /** Pulls the feed down to refresh, as the gesture's end calls the listener. */
    static void pullToRefresh(AppHost host, Activity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipRefresh))).onRefresh();
        host.settle();
    }

    static View row(RecyclerView feed, int position) {
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Drags a row to the left with the finger, as a user swipes it. */
    static void swipe(AppHost host, RecyclerView feed, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = feed.getWidth() * 0.9f;
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            feed.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * feed.getWidth() * 0.08f, y, 0));
        }
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - feed.getWidth() * 0.8f, y, 0));
        host.settle();
    }

    @Test
    public void homeFeedShowsStripsAndMergesNewNewsAfterAMinute() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        // Paged to its end (an empty page), then refreshed: the backend's first page, whole and once.
        pageToEnd(host, home.findViewById(R.id.newsRecycler));
        pullToRefresh(host, home);
        assertEquals(page(home, 0, 0, 20), ids(home.findViewById(R.id.newsRecycler)));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.homeSourcesRecycler)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.homeSectionRecycler)).getAdapter().getItemCount());
        assertEquals(4, ((Spinner) home.findViewById(R.id.spinnerLocation)).getCount());
        host.tap(host.findByText("Culture"));
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        int before = feed.getAdapter().getItemCount();
        publish("Museum night draws record crowds", "article");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        until(host, () -> home.findViewById(R.id.constraintLayoutNewNews).getVisibility() == View.VISIBLE);
        // The check shows the bar and keeps the feed as it was until the bar is tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.constraintLayoutNewNews).getVisibility());
        assertEquals(before, feed.getAdapter().getItemCount());
        host.tap(home.findViewById(R.id.linearLoadMore));
        assertEquals(before + 1, feed.getAdapter().getItemCount());
        assertEquals("Museum night draws record crowds", items(feed).get(0).getTitle());
        assertEquals(View.GONE, home.findViewById(R.id.constraintLayoutNewNews).getVisibility());
        // Turning the phone rebuilds the screen, which shows the feed again.
        home.recreate();
        Activity turned = host.settle();
        until(host, () -> ((RecyclerView) turned.findViewById(R.id.newsRecycler)).getChildCount() > 0);
        assertEquals(4, ((Spinner) turned.findViewById(R.id.spinnerLocation)).getCount());
    }

    @Test
    public void feedFiltersBySourceTopicAndLocation() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        RecyclerView sources = home.findViewById(R.id.homeSourcesRecycler);
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        // Each filter, tapped after paging, shows the backend's page for it from the newest.
        pageToEnd(host, feed);
        host.tap(row(sources, 2));
        int source = items(feed).get(0).getSourceID();
        assertEquals(page(home, source, 0, 10), ids(feed));
        host.tap(sources.findViewById(R.id.myMelbevo_cardView));
        assertEquals(page(home, 0, 0, 10), ids(feed));
        host.tap(host.findByText("Sports"));
        assertTrue(items(feed).size() > 1);
        assertEquals(page(home, 0, 2, 10), ids(feed));
        // Gulf (index 2 after "all") keeps only the followed Gulf source beside "my sources".
        ((Spinner) home.findViewById(R.id.spinnerLocation)).setSelection(2);
        host.settle();
        assertEquals(2, sources.getAdapter().getItemCount());
    }

    @Test
    public void swipeHidesThenUnfollowsTheRowsSource() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        // Each refresh brings a new adapter; the swipe still opens the panel after two.
        pullToRefresh(host, home);
        pullToRefresh(host, home);
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        HomeArticle first = items(feed).get(0);
        host.tap(row(feed, 0).findViewById(R.id.hideArticle));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.hiddenLayout).getVisibility());
        host.tap(row(feed, 0).findViewById(R.id.undo));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.articleContent).getVisibility());
        swipe(host, feed, row(feed, 0));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.swipeActions).getVisibility());
        // Unfollowing the topic and taking it back sends nothing: the followed sources stay.
        String sources = "News/GetAllSourceByUser/" + member(home) + "/0/all";
        String followed = call("GET", sources, null);
        host.tap(row(feed, 0).findViewById(R.id.followSection));
        host.tap(row(feed, 0).findViewById(R.id.followSection));
        assertEquals(followed, call("GET", sources, null));
        host.tap(row(feed, 0).findViewById(R.id.followSource));
        assertTrue(text(row(feed, 0), R.id.followSource).startsWith(home.getString(R.string.follow)));
        // The unfollow is sent once the reader has scrolled three rows on; its articles leave the feed.
        ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        host.settle();
        assertFalse(call("GET", sources, null).contains("\"ID\":" + first.getSourceID() + ","));
        for (HomeArticle article : items(feed)) assertTrue(article.getSourceID() != first.getSourceID());
    }

    @Test
    public void favouriteAndShareFromAFeedRow() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        HomeArticle first = items(feed).get(0);
        host.tap(row(feed, 0).findViewById(R.id.fav));
        assertTrue(call("GET", "News/GetFavoriteNewsByUser/" + member(home) + "/10/0", null).contains("\"ID\":" + first.getID() + ","));
        // The share chooser is read before the host would drop it.
        row(feed, 0).findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("https://links.newsapp.example/?link=" + android.net.Uri.encode(first.getSourceNewsURL())));
    }

    @Test
    public void webviewRowOpensThePublisherPage() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        publish("Opera house reopens after restoration", "webview");
        host.tap(host.findByText("Culture"));
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        HomeArticle first = items(feed).get(0);
        assertEquals("webview", first.getClicksType());
        host.tap(row(feed, 0).findViewById(R.id.articleContent));
        assertTrue(host.fragments().get(0) instanceof WebViewFragment);
        assertEquals(first.getSourceNewsURL(), shadowOf((android.webkit.WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
