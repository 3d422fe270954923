/*
 * Covers search, topic and source choice, the notifications inbox and polls under Robolectric.
 * Each test checks both the screen and the backend's own state, read back with plain HTTP GETs.
 * Tests start either from FirstRunTest.firstRun or from the launch screen as a guest. Helpers type
 * a search, fire the window's scroll listeners and bring a list row into view before a tap. Follow
 * and vote changes are proven by comparing backend responses taken before and after the tap.
 */
package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.adapters.NotificationsAdapter;
import com.Melbevo.news.adapters.TopicsFilterAdapter;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.RegisterActivity;
import com.Melbevo.news.ui.fragments.article.ArticleParentFragment;
import com.Melbevo.news.ui.fragments.general.PollsFragment;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.ui.fragments.registration.SearchSourcesFragment;
import com.Melbevo.news.ui.fragments.registration.TopicsSourcesNewFragment;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Searching news, choosing topics and sources, searching among sources, the notifications inbox and polls. */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicsInboxTest {

    /** Answers a GET on the backend replacement (to read its state). */
    private static String backend(String path) throws Exception {
        // The whole response is read as UTF-8, and the stream is closed whether or not the read
        // throws.
        try (InputStream in = new URL(AppHost.backend().url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String followed(Activity activity) throws Exception {
        // The followed-sources answer for the stored member id is returned as raw text, so callers
        // test it with contains on a source name.
        return backend("News/GetAllSourceByUser/" + new SharedPreferencesHelper(activity).getMemberID() + "/0/all");
    }

    /** Types into the app bar's search field and presses the keyboard's search key. */
    private static void search(AppHost host, String text) {
        EditText field = host.top().findViewById(R.id.searchText);
        field.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH delivers the keyboard's search action to
        // the field's listener.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** Tells the window's scroll listeners that a view scrolled, as Android does on its next frame. */
    private static void scrolled(View view) throws Exception {
        // The method is not public API, hence getDeclaredMethod and setAccessible.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(view.getViewTreeObserver());
    }

    /** The row at a position, scrolled into view (again if a reload replaced the rows meanwhile). */
    private static View row(AppHost host, RecyclerView list, int position) {
        // There are at most three scroll-and-settle rounds. If the holder is still missing, the
        // return line throws a NullPointerException and the test fails.
        for (int attempt = 0; list.findViewHolderForAdapterPosition(position) == null && attempt < 3; attempt++) {
            list.scrollToPosition(position);
            host.settle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchNewsWithHistoryPagingFiltersAndFollow() throws Exception {
        AppHost host = new AppHost();
        HomeActivity home = (HomeActivity) FirstRunTest.firstRun(host);
        host.tap(home.findViewById(R.id.search));
        // Before a search: picks and recommended sources; an empty search changes nothing.
        assertTrue(((RecyclerView) home.findViewById(R.id.picksRecycler)).getAdapter().getItemCount() > 1);
        // More than one item in each list shows both were filled before any search.
        assertTrue(((RecyclerView) home.findViewById(R.id.recycler_view_sources)).getAdapter().getItemCount() > 1);
        search(host, "");
        assertEquals(View.VISIBLE, home.findViewById(R.id.nestedScrollView).getVisibility());

        search(host, "our");
        RecyclerView results = home.findViewById(R.id.searchResultRecycler);
        // The first page for "our" has 20 results. Scrolling to the bottom and notifying the
        // listeners loads 10 more, for 30.
        assertEquals(20, results.getAdapter().getItemCount());
        NestedScrollView scroll = home.findViewById(R.id.nestedScrollViewSecond);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        scrolled(scroll);
        host.settle();
        assertEquals(30, results.getAdapter().getItemCount());

        // The topic filter narrows the shown results to that topic.
        Spinner topics = home.findViewById(R.id.spinnerTopics);
        // The loop finds the Sports position by title. If there is no Sports topic, it runs past
        // the end and throws.
        List<SourceLocation.SectionBean> sections = ((TopicsFilterAdapter) topics.getAdapter()).getSectionBeans();
        int sports = 0;
        while (!sections.get(sports).getTitle().equals("Sports")) sports++;
        topics.setSelection(sports);
        host.settle();
        HomeNewsAdapter shown = (HomeNewsAdapter) results.getAdapter();
        assertTrue(shown.getItemCount() > 0 && shown.getItemCount() < 30);
        // Every result left must carry section id 2, the id the test expects for Sports.
        for (Object item : shown.getNewsItems()) assertEquals(2, ((HomeArticle) item).getSectionID());
        topics.setSelection(0);
        host.settle();

        // History keeps the search; a source named in the query is offered and followed from the results.
        search(host, "Review");
        ViewGroup toggle = home.findViewById(R.id.toggle_switch);
        // The toggle's third child is the sources option; its label is checked before it is
        // tapped.
        assertEquals(home.getString(R.string.search_toggle_sources), ((android.widget.TextView) toggle.getChildAt(2)).getText().toString());
        host.tap(toggle.getChildAt(2));
        // The first result row holds a nested widget list, whose first child is the offered
        // source.
        View sourceRow = ((RecyclerView) row(host, results, 0).findViewById(R.id.widgetRecycler)).getChildAt(0);
        // The backend's followed list must change only after the follow tap.
        assertFalse(followed(home).contains("Global Review"));
        host.tap(sourceRow.findViewById(R.id.follow_unfollow));
        assertTrue(followed(home).contains("Global Review"));

        search(host, "");
        RecyclerView history = home.findViewById(R.id.recycler_view_search_history);
        // Two entries for "our" and "Review": the empty queries, run twice, are not kept.
        assertEquals(2, history.getAdapter().getItemCount());
        host.tap(history.getChildAt(0).findViewById(R.id.imgClose));
        assertEquals(1, history.getAdapter().getItemCount());
        // Removing a row also removes it from the stored history, which drops from 2 to 1.
        assertEquals(1, new SharedPreferencesHelper(home).getSearchHistory().size());
    }

    @Test
    public void skipFollowsEverythingAndEditingSavesTheChoice() throws Exception {
        AppHost host = new AppHost();
        Activity activity = host.launch();
        host.tap(host.findByText(activity.getString(R.string.skip)));
        host.tap(host.top().findViewById(R.id.guest_user));
        // The topic screen can appear late, so up to three settles are allowed before its button
        // is read.
        for (int wait = 0; host.top().findViewById(R.id.topics_continue_txt) == null && wait < 3; wait++) host.settle();
        // Nothing chosen: the button reads "skip" and follows every source.
        assertEquals(host.top().getString(R.string.skip),
                ((android.widget.TextView) host.top().findViewById(R.id.topics_continue_txt)).getText().toString());
        // host.tap returns the activity on top after the tap, here HomeActivity.
        HomeActivity home = (HomeActivity) host.tap(host.top().findViewById(R.id.topics_continue_cons));
        // With nothing chosen, all six backend sources must be followed. The source name is the
        // failure message.
        for (String source : new String[]{"Cairo Daily", "Nile Times", "Gulf Herald", "Desert Post", "World Wire", "Global Review"}) {
            assertTrue(source, followed(home).contains(source));
        }

        host.tap(home.findViewById(R.id.menu));
        host.tap(home.findViewById(R.id.edit_topics_sources));
        assertTrue(host.fragments().get(0) instanceof TopicsSourcesNewFragment);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Seven pages: six topics plus All.
        assertEquals(7, pager.getAdapter().getCount());
        // A tap on a topic's tab opens its page; the tab of the page open before brings it back.
        RecyclerView tabs = home.findViewById(R.id.recycler_tab_layout);
        // The open page is remembered so its tab can be tapped again after the jump to page 0. Its
        // tab is scrolled into view first because its holder may not be laid out.
        int open = pager.getCurrentItem();
        host.tap(tabs.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(0, pager.getCurrentItem());
        tabs.scrollToPosition(open);
        host.settle();
        host.tap(tabs.findViewHolderForAdapterPosition(open).itemView);
        assertEquals(open, pager.getCurrentItem());
        // Unchoose the first source of the open page, then save.
        RecyclerView sources = home.findViewById(R.id.recycler_view);
        String before = followed(home);
        // Tapping a source row toggles its choice.
        host.tap(sources.getChildAt(0));
        host.tap(home.findViewById(R.id.topics_continue_cons));
        // Any difference in the raw followed text proves the save reached the backend.
        assertFalse(before.equals(followed(home)));
    }

    @Test
    public void searchAmongSourcesKeepsEveryTopic() throws Exception {
        AppHost host = new AppHost();
        Activity activity = host.launch();
        host.tap(host.findByText(activity.getString(R.string.skip)));
        host.tap(host.top().findViewById(R.id.guest_user));
        RegisterActivity register = (RegisterActivity) host.top();
        host.tap(register.findViewById(R.id.search_img));
        assertTrue(host.fragments().get(0) instanceof SearchSourcesFragment);
        // Arabic (the default) builds the topic list with "All" last: every topic must survive.
        Spinner topics = register.findViewById(R.id.spinnerTopics);
        List<String> titles = new ArrayList<>();
        for (SourceLocation.SectionBean section : ((TopicsFilterAdapter) topics.getAdapter()).getSectionBeans()) {
            // Section id 0 is written as All whatever its title, so the check does not depend on
            // the localized word.
            titles.add(section.getID() == 0 ? "All" : section.getTitle());
        }
        // The spinner lists All first even though the topic screen puts it last, and all six
        // topics must be present.
        assertEquals(List.of("All", "Politics", "Sports", "Economy", "Technology", "Health", "Culture"), titles);

        // Text filter, then follow the found source.
        EditText text = register.findViewById(R.id.searchText);
        text.setText("nile");
        host.settle();
        RecyclerView found = register.findViewById(R.id.searchSources);
        // The lowercase "nile" matches only Nile Times, so the text filter ignores case.
        assertEquals(1, found.getAdapter().getItemCount());
        host.tap(found.getChildAt(0).findViewById(R.id.consSelected));
        assertTrue(followed(register).contains("Nile Times"));
        // Clearing the text removes that filter before the location filter is tried.
        text.setText("");
        host.settle();

        // Location filter: only topics with a source there; a source-in-topic follow.
        Spinner locations = register.findViewById(R.id.spinnerLocations);
        // Location 2 and then topic 1 are picked. Only a non-empty list is required, since its
        // contents depend on backend data.
        locations.setSelection(2);
        host.settle();
        topics.setSelection(1);
        host.settle();
        RecyclerView topicSources = register.findViewById(R.id.searchSources);
        assertTrue(topicSources.getAdapter().getItemCount() > 0);
        // Recommended sources: follow one.
        RecyclerView recommended = register.findViewById(R.id.recycler_view_sources);
        assertTrue(recommended.getAdapter().getItemCount() > 0);
        host.tap(recommended.getChildAt(0));

        // Back on the topic screen every topic is still a tab, with "All" last.
        register.onBackPressed();
        host.settle();
        ViewPager pager = register.findViewById(R.id.view_pager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(register.getString(R.string.selectAll), pager.getAdapter().getPageTitle(6));
    }

    @Test
    public void notificationsInboxPagesGroupsByDayAndOpensRows() {
        AppHost host = new AppHost();
        HomeActivity home = (HomeActivity) FirstRunTest.firstRun(host);
        new SharedPreferencesHelper(home).setBadgeIcon(3);
        // A stored badge of 3 is only shown once getNotificationResult runs.
        home.getNotificationResult();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        assertEquals(3, navigation.getBadge(R.id.notifications).getNumber());

        host.tap(home.findViewById(R.id.notifications));
        // Opening the tab removes the badge entirely, so getBadge returns null.
        assertNull(navigation.getBadge(R.id.notifications));
        RecyclerView list = home.findViewById(R.id.notificationsRecycler);
        NotificationsAdapter adapter = (NotificationsAdapter) list.getAdapter();
        // The first page has 10 rows. Headers group rows by day, and a later row has a higher
        // header id than the first.
        assertEquals(10, adapter.getItemCount());
        assertTrue(adapter.getHeaderId(9) > adapter.getHeaderId(0));
        // Bringing row 9, the last one loaded, into view loads 5 more, for 15.
        row(host, list, 9);
        assertEquals(15, adapter.getItemCount());

        // Rows 0, 4 and 9 lead to an article, a poll and a web page. Back and settle return to the
        // list between taps.
        host.tap(row(host, list, 0));
        assertTrue(host.fragments().get(0) instanceof ArticleParentFragment);
        home.onBackPressed();
        host.settle();
        host.tap(row(host, list, 4));
        assertTrue(host.fragments().get(0) instanceof PollsFragment);
        home.onBackPressed();
        host.settle();
        host.tap(row(host, list, 9));
        assertTrue(host.fragments().get(0) instanceof WebViewFragment);
    }

    private static PollModel.AnswerListBean[] answers(String member) throws Exception {
        // The active poll is the first element of the array the backend returns for this member.
        PollModel poll = new Gson().fromJson(backend("poll/GetActivePoll/" + member + "/0"), PollModel[].class)[0];
        return poll.getAnswerList().toArray(new PollModel.AnswerListBean[0]);
    }

    @Test
    public void pollFromTheFeedAnswerAndChange() throws Exception {
        AppHost host = new AppHost();
        HomeActivity home = (HomeActivity) FirstRunTest.firstRun(host);
        // Row 3 of the feed is the poll widget, scrolled into view by row before its question is
        // looked for.
        View widget = row(host, home.findViewById(R.id.newsRecycler), 3);
        assertTrue(host.texts().contains("Which news section do you read most?"));
        host.tap(widget.findViewById(R.id.widgetMore));
        assertTrue(host.fragments().get(0) instanceof PollsFragment);

        // The outer pollsRecycler's first child holds an inner list with the same id, the answers
        // list.
        RecyclerView answers = ((RecyclerView) home.findViewById(R.id.pollsRecycler)).getChildAt(0).findViewById(R.id.pollsRecycler);
        String member = String.valueOf(new SharedPreferencesHelper(home).getMemberID());
        // A quick second tap, before the rows are laid out again, is let go.
        answers.getChildAt(0).performClick();
        answers.getChildAt(1).performClick();
        host.settle();
        PollModel.AnswerListBean[] after = answers(member);
        assertEquals(member, after[0].getMemberId());
        // The total sums three answers, and the screen must show answer 0's share computed the
        // same way as calculatePollPercentage.
        int total = after[0].getAnswerCount() + after[1].getAnswerCount() + after[2].getAnswerCount();
        assertTrue(host.texts().contains(Constants.calculatePollPercentage(after[0].getAnswerCount(), total) + "%"));

        // Changing the answer asks first, then moves the vote on the backend and on screen.
        host.tap(answers.getChildAt(1));
        // A change of answer first asks for confirmation; the positive button accepts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        PollModel.AnswerListBean[] changed = answers(member);
        assertEquals(member, changed[1].getMemberId());
        // The vote moves from answer 0, which loses one, and the total stays the same, so both new
        // percentages use the old total.
        assertEquals(after[0].getAnswerCount() - 1, changed[0].getAnswerCount());
        assertTrue(host.texts().contains(Constants.calculatePollPercentage(changed[1].getAnswerCount(), total) + "%"));
        assertTrue(host.texts().contains(Constants.calculatePollPercentage(changed[0].getAnswerCount(), total) + "%"));
    }
}
