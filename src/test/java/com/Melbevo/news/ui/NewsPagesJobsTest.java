/*
 * Drives the app through Robolectric from a feed row into the pages it opens. It checks each page
 * against the feed data it came from, and against the backend's state read back over HTTP.
 * openArticle taps row 0 of the home feed, and page resolves the fragment view that the article
 * ViewPager shows at that moment. The tests start from openArticle and call page again after any
 * page change, because a view fetched earlier belongs to whichever page was current then. Each
 * test builds its own AppHost and borrows the feed helpers (newMember, items, row, text, call,
 * member, until) from NewsJobsTest.
 */
package com.Melbevo.news.ui;

import static com.Melbevo.news.ui.NewsJobsTest.call;
import static com.Melbevo.news.ui.NewsJobsTest.items;
import static com.Melbevo.news.ui.NewsJobsTest.member;
import static com.Melbevo.news.ui.NewsJobsTest.newMember;
import static com.Melbevo.news.ui.NewsJobsTest.row;
import static com.Melbevo.news.ui.NewsJobsTest.text;
import static com.Melbevo.news.ui.NewsJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ViewPagerFragmentsArticlesAdapter;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.ui.fragments.general.SectionFragment;
import com.Melbevo.news.ui.fragments.general.SourceFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The pages a feed row leads to: the article pager (favourite, share, image, font size, read at
 * source), the topic page and the source page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class NewsPagesJobsTest {

    /** Opens feed row 0's article and returns the page on screen. */
    static View openArticle(AppHost host) {
        // The tap targets the articleContent child of row 0 rather than the row view itself; the
        // returned view is whatever page the pager shows once the tap has run.
        host.tap(row(host.top().findViewById(R.id.newsRecycler), 0).findViewById(R.id.articleContent));
        return page(host);
    }

    static View page(AppHost host) {
        // The pager is looked up on host.top() at each call, so the result follows whichever
        // activity is on top at that moment.
        ViewPager pager = host.top().findViewById(R.id.view_pager);
        // The adapter is cast to ViewPagerFragmentsArticlesAdapter, and its fragment at the
        // pager's current index supplies the view, so the same call returns a different page after
        // setCurrentItem.
        return ((ViewPagerFragmentsArticlesAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void articlePagerShowsTheArticleAndItsTools() {
        AppHost host = new AppHost();
        // A null e-mail, as guestFavouriteAsksToRegister also uses, gives an account that the
        // favourite button treats as a guest.
        Activity home = newMember(host, null);
        // The feed is read before the article opens, so that feed rows 0 and 1 can later be
        // compared with pager pages 0 and 1.
        List<HomeArticle> feed = items(home.findViewById(R.id.newsRecycler));
        View page = openArticle(host);
        assertEquals(feed.get(0).getTitle(), text(page, R.id.articleTitle));
        assertEquals(feed.get(0).getSourceTitle(), text(page, R.id.sourceNameTV));
        assertEquals(feed.get(0).getSectionTitle(), text(page, R.id.txtArticleSection));
        // A positive width shows the section label was actually laid out and not only filled with
        // text.
        assertTrue(page.findViewById(R.id.txtArticleSection).getWidth() > 0);
        // The article body must hold exactly three detail rows, while the related-news list below
        // it only has to be non-empty.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.articleDetailsRecycler)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) page.findViewById(R.id.newsRecycler)).getAdapter().getItemCount() > 0);
        // Font size: the panel opens and the larger size is stored.
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(home);
        host.tap(page.findViewById(R.id.letter_font_size));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearLayoutFontSize).getVisibility());
        // The size is read before the tap, so the check is relative. The larger-text button lowers
        // the stored number by one, for example 2 becomes 1, so smaller numbers mean bigger text
        // here.
        int size = prefs.getFontSize();
        host.tap(page.findViewById(R.id.bigTxt));
        assertEquals(size - 1, prefs.getFontSize());
        // The image viewer, then saving the image.
        host.tap(page.findViewById(R.id.articleImage));
        // The image tap opens a dialog whose picture loads asynchronously, so until keeps settling
        // the host until the ImageView holds a drawable.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The viewer's picture comes from the code's image host, which the proxy setting leads to the replacement.
        ViewGroup viewer = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The ImageView is reached by position: the content frame, its first child, then that
        // child's first child. Any change to the dialog's layout moves it.
        ImageView picture = (ImageView) ((ViewGroup) viewer.getChildAt(0)).getChildAt(0);
        until(host, () -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        ShadowDialog.getLatestDialog().dismiss();
        // A long press offers to save the image. The positive button of that platform AlertDialog
        // saves it, and the saved string must be the latest toast.
        page.findViewById(R.id.articleImage).performLongClick();
        host.settle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(home.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // Swiping on shows the next article of the feed.
        ((ViewPager) host.top().findViewById(R.id.view_pager)).setCurrentItem(1);
        host.settle();
        assertEquals(feed.get(1).getTitle(), text(page(host), R.id.articleTitle));
    }

    @Test
    public void favouriteAndShareFromTheArticle() throws Exception {
        AppHost host = new AppHost();
        // System.nanoTime makes each run's e-mail unique, so every run registers a member with no
        // earlier favourites.
        Activity home = newMember(host, "reader" + System.nanoTime() + "@mail.example");
        String id = String.valueOf(items(home.findViewById(R.id.newsRecycler)).get(0).getID());
        View page = openArticle(host);
        host.tap(page.findViewById(R.id.action_fav));
        // The first favourite tap must add the article on the backend and the second must remove
        // it. The trailing comma in the match keeps, for example, id 1 from matching "ID":12.
        assertTrue(call("GET", "News/GetFavoriteNewsByUser/" + member(home) + "/10/0", null).contains("\"ID\":" + id + ","));
        host.tap(page.findViewById(R.id.action_fav));
        assertFalse(call("GET", "News/GetFavoriteNewsByUser/" + member(home) + "/10/0", null).contains("\"ID\":" + id + ","));
        page.findViewById(R.id.share).performClick();
        // Share starts a chooser. Idling the main looper lets the posted start run before the
        // started activity is read, and the wrapped intent's EXTRA_TEXT must begin with a fixed
        // link prefix.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://links.newsapp.example/?link="));
    }

    @Test
    public void guestFavouriteAsksToRegister() {
        AppHost host = new AppHost();
        newMember(host, null);
        View page = openArticle(host);
        host.tap(page.findViewById(R.id.action_fav));
        // For this member the favourite tap must bring up a dialog that carries the register
        // button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.please_registerBTN));
    }

    @Test
    public void topicPageFromAnArticleReadsAndFollows() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        View page = openArticle(host);
        host.tap(page.findViewById(R.id.articleSection));
        // host.fragments().get(0) is taken as the screen on top and must be the SectionFragment.
        View topic = host.fragments().get(0).getView();
        assertTrue(host.fragments().get(0) instanceof SectionFragment);
        // The first article's topic is expected to be section 1, Politics, and every row listed on
        // the topic page must carry section ID 1.
        assertEquals("Politics", text(topic, R.id.section_name));
        for (HomeArticle article : items(topic.findViewById(R.id.sectionNewsRecycler))) assertEquals(1, article.getSectionID());
        // Pulled down, the topic keeps its newest article and every row.
        List<HomeArticle> shown = items(topic.findViewById(R.id.sectionNewsRecycler));
        NewsJobsTest.pullToRefresh(host, host.top());
        List<HomeArticle> refreshed = items(topic.findViewById(R.id.sectionNewsRecycler));
        // A refresh may neither add nor drop rows: the first row keeps its ID and the count stays
        // the same.
        assertEquals(shown.get(0).getID(), refreshed.get(0).getID());
        assertEquals(shown.size(), refreshed.size());
        // The member follows Politics since the first run; the button unfollows, then follows.
        host.tap(topic.findViewById(R.id.follow_section));
        // The backend's section list is checked after each tap: IsSelected false after the first
        // tap, true after the second.
        assertTrue(call("GET", "News/GetAllSection/" + member(home) + "/0", null).contains("\"ID\":1,\"Title\":\"Politics\",\"IsSelected\":false"));
        host.tap(topic.findViewById(R.id.follow_section));
        assertTrue(call("GET", "News/GetAllSection/" + member(home) + "/0", null).contains("\"ID\":1,\"Title\":\"Politics\",\"IsSelected\":true"));
    }

    @Test
    public void sourcePageFromAnArticleReadsAndFollowsOnlyItsOwnSource() throws Exception {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        HomeArticle first = items(home.findViewById(R.id.newsRecycler)).get(0);
        host.tap(openArticle(host).findViewById(R.id.linearSource));
        SourceFragment source = null;
        // The list is scanned in full, so if several SourceFragments are present the last one
        // found is used.
        for (Object fragment : host.fragments()) if (fragment instanceof SourceFragment) source = (SourceFragment) fragment;
        assertEquals(first.getSourceTitle(), text(source.getView(), R.id.sourceName));
        for (HomeArticle article : items(source.getView().findViewById(R.id.sourceNewsRecycler))) assertEquals(first.getSourceID(), article.getSourceID());
        // The button reads "unfollow" at once because the member already follows the first
        // article's source.
        assertEquals(home.getString(R.string.unfollow), text(source.getView(), R.id.txtFollow));
        // A related source's change leaves this page's state alone.
        source.onChangedSource(5, false);
        host.tap(source.getView().findViewById(R.id.follow_unfollow));
        assertEquals(home.getString(R.string.follow), text(source.getView(), R.id.txtFollow));
        assertFalse(call("GET", "News/GetAllSourceByUser/" + member(home) + "/0/all", null).contains("\"ID\":" + first.getSourceID() + ","));
    }

    @Test
    public void readAtSourceOpensTheWebView() {
        AppHost host = new AppHost();
        Activity home = newMember(host, null);
        HomeArticle first = items(home.findViewById(R.id.newsRecycler)).get(0);
        View page = openArticle(host);
        host.tap(page.findViewById(R.id.articleSource));
        assertTrue(host.fragments().get(0) instanceof WebViewFragment);
        // The shadow WebView records the last URL it was asked to load, and that URL must be the
        // article's source URL.
        assertEquals(first.getSourceNewsURL(), shadowOf((WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
