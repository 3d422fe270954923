/*
 * Robolectric tests drive the app through an AppHost to the menu tab and to fresh home-screen
 * launches, then check what each action leaves behind: the notification settings the backend
 * stores, the fragment on screen, or the intent handed to another app. The menu helper opens the
 * tab and returns its view for the tests to search. The started helper catches the intent a click
 * hands on. The rate-us test writes its counter through one host's preferences, then launches new
 * hosts, and at the end sets the store version back.
 */
package com.Melbevo.news.ui;

import static com.Melbevo.news.ui.ProfileSettingsTest.call;
import static com.Melbevo.news.ui.ProfileSettingsTest.registeredRun;
import static com.Melbevo.news.ui.ProfileSettingsTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.BuildConfig;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.ui.fragments.settings.NotificationSettingsFragment;
import com.Melbevo.news.ui.fragments.settings.TextFormFragment;
import com.Melbevo.news.ui.fragments.weather.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The menu tab's jobs (notification switches, weather, contact, share, follow, privacy policy)
 * and the rate-us and update prompts on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MenuJobsTest {

    /**
     * Taps the menu button in the top activity, then takes the first fragment the host lists as
     * the menu, so it must be called while the home screen is on top.
     */
    static View menu(AppHost host) {
        host.tap(host.top().findViewById(R.id.menu));
        return host.fragments().get(0).getView();
    }

    /** The intent the app started last, read without the host starting it. */
    static Intent started(Activity activity, View tapped) {
        // performClick rather than host.tap, so the click runs without the host acting on what it
        // starts.
        tapped.performClick();
        // Runs the work the click posted to the main looper, so the intent exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent off the shadow's queue, so each call returns the next one started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void masterSwitchTurnsAllTopicsOffAndOn() throws Exception {
        AppHost host = new AppHost();
        registeredRun(host);
        // The member ID lets the test read this member's stored settings straight from the
        // backend.
        int member = prefs(host).getMemberID();
        Switch master = menu(host).findViewById(R.id.switch_all_topics);
        // A newly registered member starts with every topic on.
        assertTrue(master.isChecked());
        host.tap(master);
        // Checked by text search: after one tap, no topic in the stored JSON is still selected;
        // the second tap must leave none unselected.
        assertFalse(call("General/GetNotificationSettingByUser/" + member).contains("\"IsSelected\":true"));
        host.tap(master);
        assertFalse(call("General/GetNotificationSettingByUser/" + member).contains("\"IsSelected\":false"));
    }

    @Test
    public void perTopicNotificationsAreSavedOnLeaving() throws Exception {
        AppHost host = new AppHost();
        registeredRun(host);
        int member = prefs(host).getMemberID();
        host.tap(menu(host).findViewById(R.id.show_all_topics));
        assertTrue(host.fragments().get(0) instanceof NotificationSettingsFragment);
        LinearLayout topics = host.top().findViewById(R.id.topicsContainer);
        // Row 0 is "all topics"; switch two topics off, then leave and agree to save.
        host.tap(topics.getChildAt(1));
        host.tap(topics.getChildAt(2));
        // Switching even one topic off unchecks the all-topics row.
        assertFalse(((Switch) topics.getChildAt(0)).isChecked());
        // Leaving with unsaved changes brings up a dialog, and its positive button is what saves.
        host.top().onBackPressed();
        host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        String saved = call("General/GetNotificationSettingByUser/" + member);
        // Splitting on the marker gives one more piece than it has matches, so two switched-off
        // topics give three pieces and a count of 2.
        assertEquals(2, saved.split("\"IsSelected\":false").length - 1);
        // Back on the menu, the master switch shows that only some topics are on.
        assertFalse(((Switch) host.top().findViewById(R.id.switch_all_topics)).isChecked());
    }

    @Test
    public void weatherPrivacyContactShareAndFollow() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        host.tap(menu(host).findViewById(R.id.weather));
        assertTrue(host.fragments().get(0) instanceof WeatherFragment);
        assertTrue(host.texts().containsAll(Arrays.asList("Cairo", "31°", "Sunny", "Dubai", "35°", "Hazy")));
        host.top().onBackPressed();
        host.settle();
        host.tap(host.top().findViewById(R.id.privacy_policy));
        assertTrue(host.fragments().get(0) instanceof TextFormFragment);
        assertTrue(host.texts().contains(home.getString(R.string.privacy_policy_title)));
        host.top().onBackPressed();
        host.settle();
        // After going back, the menu fragment's view is fetched again.
        View menu = host.fragments().get(0).getView();
        // Contact us: an e-mail to the support address, through the installed e-mail app.
        ComponentName mail = new ComponentName("com.mail.example", "com.mail.example.Compose");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Without this filter no installed activity handles ACTION_SENDTO with mailto.
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);
        // The started intent holds the e-mail in EXTRA_INTENT, as a chooser does.
        Intent email = started(home, menu.findViewById(R.id.contact_us)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Share the app.
        Intent share = started(home, menu.findViewById(R.id.share_melbevo)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.newsapp.example/detect.html", share.getStringExtra(Intent.EXTRA_TEXT));
        // Follow: YouTube in the browser; Facebook in the app when installed, else in the web view.
        assertEquals("https://www.youtube.com/channel/UCexamplechannel000000",
                started(home, menu.findViewById(R.id.youtube_menu)).getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(home.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/100000000000001", started(home, menu.findViewById(R.id.facebook_menu)).getDataString());
        // Twitter goes through host.tap and opens in the app's own web view, so no intent is read.
        host.tap(menu.findViewById(R.id.twitter_menu));
        assertTrue(host.fragments().get(0) instanceof WebViewFragment);
    }

    @Test
    public void rateUsShowsAtTheCountedLaunchesAndUpdateOnlyForANewStoreVersion() throws Exception {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        // With the counter at 24, the next launch shows the rate-us dialog. The counter is written
        // through the first host and read by later launches.
        prefs(host).setRateUsCounter(24);
        Activity home = new AppHost().launch();
        assertTrue(home instanceof HomeActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.rateUs) != null);
        dialog.dismiss();
        new AppHost().launch();
        // The launch after that shows no new dialog; the dismissed one is still the latest.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        // At 34 the prompt shows again, as a new dialog.
        prefs(host).setRateUsCounter(34);
        new AppHost().launch();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rateUs) != null);
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
        // The store (same version so far, no prompt) gets a new version: the update prompt opens its page.
        call("store/admin/2.9.0");
        AppHost next = new AppHost();
        Activity again = next.launch();
        // The update check waits for a backend reply, so the test keeps settling until the dialog
        // appears or the tries run out.
        NewsJobsTest.until(next, () -> ShadowDialog.getLatestDialog().findViewById(R.id.update) != null);
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("https://play.google.com/store/apps/details?id=com.Melbevo.news", started(again, update).getDataString());
        // Puts the store back at the installed version, the state the test found it in.
        call("store/admin/" + BuildConfig.VERSION_NAME);
    }
}
