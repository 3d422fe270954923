/*
 * Walks a new user through the app with AppHost: launch, skip onboarding, sign up as a guest, pick
 * two sources and continue, ending on HomeActivity. firstRun is public and static so that other
 * tests can use it as their starting point. The second test shows that what the first run stored
 * carries over to a fresh AppHost, whose launch goes directly to the home activity.
 */
package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.RegisterActivity;
import com.Melbevo.news.ui.fragments.general.HomeFragment;
import com.Melbevo.news.ui.fragments.registration.TopicsSourcesNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user's first run, from the launcher to the home feed, and the second start. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /** Takes a new user through onboarding, guest sign-up and topic choice to the home feed. */
    public static Activity firstRun(AppHost host) {
        Activity activity = host.launch();
        // Finds the skip control by its shown text in the current language, not by an id.
        host.tap(host.findByText(activity.getString(R.string.skip)));
        assertTrue(host.top() instanceof RegisterActivity);
        host.tap(host.top().findViewById(R.id.guest_user));
        // The first visible fragment must be the topic and source picker.
        assertTrue(host.fragments().get(0) instanceof TopicsSourcesNewFragment);
        // Choose two sources of the open topic, then continue.
        RecyclerView sources = host.top().findViewById(R.id.recycler_view);
        // Taps the first two rows the list has laid out, so at least two rows must be on screen.
        host.tap(sources.getChildAt(0));
        host.tap(sources.getChildAt(1));
        return host.tap(host.top().findViewById(R.id.topics_continue_cons));
    }

    @Test
    public void newUserReachesTheHomeFeed() {
        AppHost host = new AppHost();
        Activity home = firstRun(host);
        assertTrue(home instanceof HomeActivity);
        assertTrue(host.fragments().get(0) instanceof HomeFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_navigation).getVisibility());
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        assertTrue(feed.getAdapter().getItemCount() > 1);
        System.out.print(host.describe());
    }

    @Test
    public void secondStartGoesStraightHome() {
        AppHost host = new AppHost();
        firstRun(host);
        // A second AppHost in the same test launches again, using the data the first run stored.
        assertTrue(new AppHost().launch() instanceof HomeActivity);
    }
}
