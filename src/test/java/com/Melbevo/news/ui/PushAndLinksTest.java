/*
 * Drives the app's push and incoming-link handling under Robolectric, from a data message reaching
 * the messaging service to the screen and badge a user would see. push delivers a data message to
 * the app's messaging service on its own thread and returns the system notification it posted. tap
 * replays that notification's saved intent, either into the HomeActivity already on top or as a
 * fresh start. The tests then check the first listed fragment and the notifications tab badge. A
 * second AppHost can stand for the app after it was closed, and links are resolved through the
 * package manager so the manifest's intent filter picks the activity.
 */
package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.SplashActivity;
import com.Melbevo.news.ui.fragments.article.ArticleParentFragment;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.ui.fragments.general.HomeFragment;
import com.Melbevo.news.ui.fragments.general.PollsFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaResultRegistrationFragment;
import com.Melbevo.news.ui.fragments.radio.RadioFragment;
import com.Melbevo.news.ui.fragments.registration.TopicsSourcesNewFragment;
import com.Melbevo.news.ui.fragments.settings.NotificationSettingsFragment;
import com.Melbevo.news.utils.notifications.MyFirebaseMessagingService;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes arriving through the app's messaging service, tapping their notifications, and incoming links. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest {

    /**
     * The link test opens article 101 and looks for this text with no push involved, so it must
     * match what the backend serves as that article's text.
     */
    private static final String ARTICLE_101 = "Parliament approves new budget after long debate";

    /**
     * Does Firebase's part: hands the app's messaging service a data message on a worker thread, as
     * FCM does, and returns the system notification it posted.
     */
    private static Notification push(AppHost host, String... keysAndValues) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read back with get(0) at the end, so clearing the tray first makes
        // it the one posted for this message and not one left by an earlier push.
        manager.cancelAll();
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments are read in pairs, key then value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        RemoteMessage message = builder.build();
        // A fresh service is built for each push, and create() runs its onCreate before any
        // message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // join blocks until onMessageReceived returns, so the notification and anything it queued
        // exist before the host settles.
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        delivery.join();
        host.settle();
        // If the service posted nothing, get(0) throws IndexOutOfBoundsException and the calling
        // test fails.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * Taps a notification as Android does: its intent goes to the running HomeActivity (singleTop,
     * so pause, onNewIntent, resume) or starts the activity it names.
     */
    private static void tap(AppHost host, Notification notification) {
        // getSavedIntent reads the intent the PendingIntent was built from without sending it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        Activity top = host.top();
        // The intent is delivered in place only when both the top activity and the intent's target
        // are HomeActivity. A SplashActivity target, or any other activity on top, goes through
        // host.start. The intent must name a component or this line throws.
        if (top instanceof HomeActivity && intent.getComponent().getClassName().equals(HomeActivity.class.getName())) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Pause, new intent, then resume, in that order, so onResume runs after the new intent
            // has arrived.
            instrumentation.callActivityOnPause(top);
            instrumentation.callActivityOnNewIntent(top, intent);
            instrumentation.callActivityOnResume(top);
        } else {
            host.start(intent);
        }
    }

    /**
     * The tests read the first fragment host.fragments() lists as the screen being shown.
     */
    private static Fragment shown(AppHost host) {
        return host.fragments().get(0);
    }

    private static BadgeDrawable tabBadge(AppHost host) {
        // getBadge returns null when the item has no badge, and getNumber would then throw.
        return ((BottomNavigationView) host.top().findViewById(R.id.bottom_navigation)).getBadge(R.id.notifications);
    }

    @Test
    public void pushShowsNotificationAndTapOpensIt() throws Exception {
        AppHost host = new AppHost();
        // Before sign-up, a tap on the notification is aimed at SplashActivity, not HomeActivity.
        Notification beforeSignUp = push(host, "title", "Welcome", "body", "Hello");
        assertEquals(SplashActivity.class.getName(),
                shadowOf(beforeSignUp.contentIntent).getSavedIntent().getComponent().getClassName());

        FirstRunTest.firstRun(host);
        // title and body fill the notification text, badge adds to the tab badge, and ArticleId
        // names the article the tap opens.
        Notification notification = push(host, "title", "Budget passed", "body", ARTICLE_101, "badge", "2", "ArticleId", "101");
        assertEquals("Budget passed", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(ARTICLE_101, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("FCM_CHANNEL", notification.getChannelId());
        // The welcome message's 1 and this message's 2.
        assertEquals(3, tabBadge(host).getNumber());

        // Tapped after the app was closed: a new HomeActivity opens the article.
        AppHost later = new AppHost();
        // No HomeActivity is on top in the new host, so tap takes the host.start branch.
        tap(later, notification);
        // Prints the host's description to standard output for reading; no assertion depends on
        // it.
        System.out.print(later.describe());
        assertTrue(shown(later) instanceof ArticleParentFragment);
        assertTrue(later.texts().contains(ARTICLE_101));
        // The new host shows 1, not 3: the 2 this message carried is taken off once its article
        // opens.
        assertEquals(1, tabBadge(later).getNumber());
    }

    @Test
    public void eachKindOpensItsScreen() throws Exception {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        // Each row pairs the fragment class expected first with the push data meant to lead there.
        // The rows cover pageid pushes with a page code in Link, a poll, a webview with a
        // publisher and link, and an isSanawya flag with no ClicksType at all.
        Object[][] kinds = {
                {TopicsSourcesNewFragment.class, new String[]{"ClicksType", "pageid", "Link", "P3"}},
                {NotificationSettingsFragment.class, new String[]{"ClicksType", "pageid", "Link", "P11"}},
                {SanawyaFragment.class, new String[]{"ClicksType", "pageid", "Link", "P20"}},
                {PollsFragment.class, new String[]{"ClicksType", "poll"}},
                {WebViewFragment.class, new String[]{"ClicksType", "webview", "PublisherName", "Cairo Daily", "Link", AppHost.backend().url()}},
                {SanawyaResultRegistrationFragment.class, new String[]{"isSanawya", "true"}},
        };
        for (Object[] kind : kinds) {
            // The cast is needed because the table holds Objects. Each push clears the tray first,
            // so the tapped notification is always the one just posted.
            tap(host, push(host, (String[]) kind[1]));
            host.settle();
            // Comparing Class objects exactly means a subclass of the expected fragment would
            // fail.
            assertEquals(kind[0], shown(host).getClass());
        }

        // A tray push hands its data to the launcher as it is; one without ClicksType opens its article.
        host.start(new Intent(host.top(), SplashActivity.class).putExtra("ArticleId", "104"));
        // The start intent carries only ArticleId, yet the article screen must open without the
        // messaging service being involved.
        assertTrue(shown(host) instanceof ArticleParentFragment);

        // A store push must leave the app: the check reads the next started activity as a VIEW
        // intent for the link, not a fragment.
        tap(host, push(host, "ClicksType", "store", "Link", "https://store.example/app"));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        host.settle();

        // Two unread messages (2 + 3); opening the second takes its 3 off the tab badge.
        push(host, "badge", "2", "ArticleId", "102");
        Notification second = push(host, "badge", "3", "ArticleId", "103", "Type", "5", "PublisherName", "Cairo Daily");
        assertEquals(5, tabBadge(host).getNumber());
        tap(host, second);
        host.settle();
        assertEquals(2, tabBadge(host).getNumber());
    }

    @Test
    public void incomingLinksOpenArticleOrRadio() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        // The first path segment picks the screen (iframe/news for an article, radio for a
        // station); the trailing number picks the item.
        host.start(link("https://links.example/iframe/news/101"));
        assertTrue(shown(host) instanceof ArticleParentFragment);
        assertTrue(host.texts().contains(ARTICLE_101));

        host.start(link("https://links.example/radio/1"));
        assertTrue(shown(host) instanceof RadioFragment);

        // The link is used once: the next start opens the home feed.
        host.launch();
        // host.launch starts without the link, so seeing the home feed shows the earlier link was
        // not replayed.
        assertTrue(shown(host) instanceof HomeFragment);
    }

    /** An incoming link, routed by the manifest's intent filter as Android does. */
    private static Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity asks the package manager which activity's filter accepts this VIEW URI.
        // Setting it as the component lets host.start open that activity. If no filter matches,
        // the component is null.
        intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        return intent;
    }
}
