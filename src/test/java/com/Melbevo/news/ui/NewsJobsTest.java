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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home feed's jobs: the feed with its strips and the new-news check, filters, swipe actions,
 * favourite and share from a row, and rows that open the publisher's page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class NewsJobsTest {

    /**
     * Publishes an article in Culture, a topic new members do not follow, so it stays out of
     * their home feeds; returns the backend's reply.
     */
    static String publish(String title, String clicksType) throws IOException {
        return call("POST", "admin/publish", "{\"SourceID\": 1, \"SectionID\": 6, \"Language\": \"en\", \"Title\": \""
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

    static int member(Activity activity) {
        return new SharedPreferencesHelper(activity).getMemberID();
    }

    /** The articles a feed shows, in order. */
    static List<HomeArticle> items(RecyclerView feed) {
        List<HomeArticle> items = new ArrayList<>();
        for (Object item : ((HomeNewsAdapter) feed.getAdapter()).getNewsItems()) items.add((HomeArticle) item);
        return items;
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
        Activity home = FirstRunTest.firstRun(host);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.homeSourcesRecycler)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.homeSectionRecycler)).getAdapter().getItemCount());
        assertEquals(4, ((Spinner) home.findViewById(R.id.spinnerLocation)).getCount());
        host.tap(host.findByText("Culture"));
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        int before = feed.getAdapter().getItemCount();
        publish("Museum night draws record crowds", "article");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.settle();
        // The check shows the bar and keeps the feed as it was until the bar is tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.constraintLayoutNewNews).getVisibility());
        assertEquals(before, feed.getAdapter().getItemCount());
        host.tap(home.findViewById(R.id.linearLoadMore));
        assertEquals(before + 1, feed.getAdapter().getItemCount());
        assertEquals("Museum night draws record crowds", items(feed).get(0).getTitle());
        assertEquals(View.GONE, home.findViewById(R.id.constraintLayoutNewNews).getVisibility());
    }

    @Test
    public void feedFiltersBySourceTopicAndLocation() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        RecyclerView sources = home.findViewById(R.id.homeSourcesRecycler);
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        host.tap(row(sources, 2));
        feed = home.findViewById(R.id.newsRecycler);
        int source = items(feed).get(0).getSourceID();
        for (HomeArticle article : items(feed)) assertEquals(source, article.getSourceID());
        host.tap(sources.findViewById(R.id.myMelbevo_cardView));
        host.tap(host.findByText("Sports"));
        feed = home.findViewById(R.id.newsRecycler);
        assertTrue(items(feed).size() > 1);
        for (HomeArticle article : items(feed)) assertEquals(2, article.getSectionID());
        // Gulf (index 2 after "all") keeps only the followed Gulf source beside "my sources".
        ((Spinner) home.findViewById(R.id.spinnerLocation)).setSelection(2);
        host.settle();
        assertEquals(2, sources.getAdapter().getItemCount());
    }

    @Test
    public void swipeHidesAndFollowsSourceAndTopic() throws Exception {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        host.tap(host.findByText("Health"));
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        HomeArticle first = items(feed).get(0);
        assertFalse(first.isIsSelectedSource());
        swipe(host, feed, row(feed, 0));
        View actions = row(feed, 0).findViewById(R.id.swipeActions);
        assertEquals(View.VISIBLE, actions.getVisibility());
        host.tap(row(feed, 0).findViewById(R.id.followSource));
        host.tap(row(feed, 0).findViewById(R.id.followSection));
        // The backend now counts the source and topic as followed: a new load shows it.
        assertTrue(call("GET", "News/GetAllSourceByUser/" + member(home) + "/0/all", null).contains("\"ID\":" + first.getSourceID() + ","));
        host.tap(host.findByText("Health"));
        feed = home.findViewById(R.id.newsRecycler);
        assertTrue(items(feed).get(0).isIsSelectedSource());
        assertTrue(items(feed).get(0).isIsSelectedSection());
        host.tap(row(feed, 0).findViewById(R.id.hideArticle));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.hiddenLayout).getVisibility());
        host.tap(row(feed, 0).findViewById(R.id.undo));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.articleContent).getVisibility());
    }

    @Test
    public void favouriteAndShareFromAFeedRow() throws Exception {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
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
        Activity home = FirstRunTest.firstRun(host);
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
