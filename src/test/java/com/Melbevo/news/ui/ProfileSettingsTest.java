/*
 * Walks the account and settings flows end to end through Robolectric: sign-up and log-in, the
 * profile hub's history and favourites, profile editing, night mode, language, font size, reset,
 * account deletion and the settings sub-screens. Most tests start from FirstRunTest.firstRun,
 * which leaves a guest, or from registeredRun, which leaves an e-mail member who picked two
 * sources. Each then acts through AppHost taps and checks which fragment or activity is on top,
 * what SharedPreferencesHelper holds, and the backend's state fetched over HTTP by call. signIn,
 * settings and confirm package the repeated steps, article helpers come from NewsPagesJobsTest and
 * the colour checks come from FootballJobsTest.
 */
package com.Melbevo.news.ui;

import static com.Melbevo.news.ui.NewsPagesJobsTest.openArticle;
import static com.Melbevo.news.ui.NewsPagesJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HistoryAdapter;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.OnBoardingActivity;
import com.Melbevo.news.ui.activities.RegisterActivity;
import com.Melbevo.news.ui.fragments.general.PleaseRegisterFragment;
import com.Melbevo.news.ui.fragments.general.PollsFragment;
import com.Melbevo.news.ui.fragments.profile.ProfileFragment;
import com.Melbevo.news.ui.fragments.profile.ProfileSettingsFragment;
import com.Melbevo.news.ui.fragments.registration.SignUpFragment;
import com.Melbevo.news.ui.fragments.registration.TopicsSourcesNewFragment;
import com.Melbevo.news.ui.fragments.settings.SettingsFragment;
import com.Melbevo.news.ui.fragments.settings.SettingsResetFragment;
import com.Melbevo.news.ui.fragments.settings.SettingsServiceFragment;
import com.Melbevo.news.ui.fragments.settings.TextFormFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sign-up and log-in, the profile hub with reading history and favourites, profile editing and
 * the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileSettingsTest {

    /** A new member signed up with an e-mail address (not a guest), on the home feed. */
    static Activity registeredRun(AppHost host) {
        Activity activity = host.launch();
        // The skip button is found by its displayed string, so the onboarding screen must show
        // that text.
        host.tap(host.findByText(activity.getString(R.string.skip)));
        // The nanoTime suffix gives each run a fresh e-mail, so sign-in creates a new account
        // rather than reusing one.
        signIn(host, "member" + System.nanoTime() + "@mail.example");
        RecyclerView sources = host.top().findViewById(R.id.recycler_view);
        // getChildAt counts laid-out children, so these are the first two visible rows of the
        // source list; the tall screen qualifier keeps both on screen.
        host.tap(sources.getChildAt(0));
        host.tap(sources.getChildAt(1));
        // The activity that host.tap returns after the continue button is handed back as the home
        // screen.
        return host.tap(host.top().findViewById(R.id.topics_continue_cons));
    }

    /** Opens the first feed row's article and returns the page on screen. */
    /** Asks the backend replacement directly (GET), to read the state a job changed. */
    static String call(String path) throws Exception {
        // The whole response body is read as UTF-8 from the backend's base URL plus path. An HTTP
        // error status comes back as an IOException from openStream, which is why
        // deleteAccountReturnsToRegistration opens its own connection to read a 404.
        return new String(new URL(AppHost.backend().url() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static boolean shows(AppHost host, Class<?> type) {
        // Every fragment the host reports is checked, subclasses included. Unlike the
        // fragments().get(0) checks elsewhere, the position in the list does not matter.
        for (Object fragment : host.fragments()) {
            if (type.isInstance(fragment)) return true;
        }
        return false;
    }

    static SharedPreferencesHelper prefs(AppHost host) {
        // Each call builds a new helper on whichever activity is on top at that moment.
        return new SharedPreferencesHelper(host.top());
    }

    /** Types the e-mail into the sign-up screen and taps its button. */
    static Activity signIn(AppHost host, String email) {
        ((EditText) host.top().findViewById(R.id.mail_edit_text)).setText(email);
        // The result is whatever host.tap returns, which the tests compare with HomeActivity to
        // tell whether the sign-in succeeded.
        return host.tap(host.top().findViewById(R.id.loginBtn));
    }

    /** Opens the settings screen from the menu tab. */
    static View settings(AppHost host) {
        host.tap(host.top().findViewById(R.id.menu));
        host.tap(host.top().findViewById(R.id.settings));
        // The assertion fails here if the menu route led anywhere else, before later findViewById
        // calls rely on this view.
        assertTrue(host.fragments().get(0) instanceof SettingsFragment);
        return host.fragments().get(0).getView();
    }

    /** Taps the positive button of the last platform alert dialog (log out, delete). */
    static void confirm(AppHost host) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // settle after the click lets the dialog's action, such as a log-out or delete and any
        // activity change it causes, finish before the caller asserts.
        host.settle();
    }

    @Test
    public void guestUpgradesToAnEmailAccountAndLogsInAgain() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        // The guest's member ID is kept so the test can show that the upgrade and the later log-in
        // both keep the same account.
        int guest = prefs(host).getMemberID();
        // A guest's profile icon leads to the "please register" screen, and from there to sign-up.
        host.tap(home.findViewById(R.id.profile_icon));
        assertTrue(host.fragments().get(0) instanceof PleaseRegisterFragment);
        host.tap(host.top().findViewById(R.id.please_registerBTN));
        assertTrue(host.fragments().get(0) instanceof SignUpFragment);
        signIn(host, "");
        // An empty address and the malformed "reader@mail" must each give their own validation
        // message.
        assertTrue(host.texts().contains(home.getString(R.string.validate_input_email)));
        // Messages queue: let the first one go before the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        signIn(host, "reader@mail");
        assertTrue(host.texts().contains(home.getString(R.string.validate_email)));
        String email = "upgraded" + System.nanoTime() + "@mail.example";
        assertTrue(signIn(host, email) instanceof HomeActivity);
        assertEquals(email, prefs(host).getEmail());
        // The upgraded account keeps the guest's member ID; the e-mail is added to the existing
        // member.
        assertEquals(guest, prefs(host).getMemberID());
        // Logged out, the same e-mail logs in to the same account and goes straight home.
        View settings = settings(host);
        host.tap(settings.findViewById(R.id.logOutSection));
        confirm(host);
        // Log-out lands on RegisterActivity, and signing in there with the same address returns
        // home with the same member ID.
        assertTrue(host.top() instanceof RegisterActivity);
        assertTrue(signIn(host, email) instanceof HomeActivity);
        assertEquals(guest, prefs(host).getMemberID());
    }

    @Test
    public void socialButtonsFailPlainly() {
        AppHost host = new AppHost();
        Activity activity = host.launch();
        host.tap(host.findByText(activity.getString(R.string.skip)));
        // Each social card in turn must leave the host on RegisterActivity's sign-up screen. A
        // stored member ID of 0 afterwards shows that none of the three created an account.
        for (int id : new int[]{R.id.fb_card, R.id.google_card, R.id.twitter_card}) {
            host.tap(host.top().findViewById(id));
            assertTrue(host.top() instanceof RegisterActivity);
            assertTrue(host.fragments().get(0) instanceof SignUpFragment);
        }
        assertEquals(0, prefs(host).getMemberID());
    }

    @Test
    public void profileHubShowsNameAndTabs() {
        AppHost host = new AppHost();
        Activity home = registeredRun(host);
        host.tap(home.findViewById(R.id.profile_icon));
        assertTrue(shows(host, ProfileSettingsFragment.class));
        assertTrue(host.texts().contains(home.getString(R.string.historyTab)));
        assertTrue(host.texts().contains(home.getString(R.string.favTab)));
        // The profile picture only has to hold some drawable, whatever image that is.
        assertNotNull(((android.widget.ImageView) host.top().findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void readingHistoryGroupedByDayAndRemoved() throws Exception {
        AppHost host = new AppHost();
        Activity home = registeredRun(host);
        // The pager reads the opened article and the next one.
        openArticle(host);
        // Back returns from the pager to home, and settle lets that finish before the profile icon
        // is tapped.
        host.top().onBackPressed();
        host.settle();
        host.tap(home.findViewById(R.id.profile_icon));
        ((com.google.android.material.tabs.TabLayout) host.top().findViewById(R.id.favorite_tabs)).getTabAt(0).select();
        host.settle();
        RecyclerView history = host.top().findViewById(R.id.searchHistoryRecyclerView);
        HistoryAdapter adapter = (HistoryAdapter) history.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Both were read today: one day header over both.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        // A long press puts the list into a selection state that shows removeBtn. Removing must
        // drop both the adapter and the backend to one entry.
        history.getChildAt(0).performLongClick();
        host.settle();
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.removeBtn).getVisibility());
        host.tap(host.top().findViewById(R.id.removeBtn));
        assertEquals(1, history.getAdapter().getItemCount());
        int member = prefs(host).getMemberID();
        String left = call("News/GetHistoryNewsByUser/" + member + "/20/0");
        // Occurrences are counted by splitting, where the number of parts minus one is the count.
        // For example, a body with one "NewsID" key splits into two parts, which gives 1.
        assertEquals(1, left.split("\"NewsID\"").length - 1);
    }

    @Test
    public void favouritesListAndUnfavourite() throws Exception {
        AppHost host = new AppHost();
        Activity home = registeredRun(host);
        host.tap(openArticle(host).findViewById(R.id.action_fav));
        ((ViewPager) host.top().findViewById(R.id.view_pager)).setCurrentItem(1);
        host.settle();
        host.tap(page(host).findViewById(R.id.action_fav));
        host.top().onBackPressed();
        host.settle();
        host.tap(home.findViewById(R.id.profile_icon));
        RecyclerView favourites = host.top().findViewById(R.id.favoriteRecyclerView);
        // Tapping the fav button on the first row unfavourites it; the backend list is then
        // counted by its "SourceTitle" keys and must hold one.
        assertEquals(2, favourites.getAdapter().getItemCount());
        host.tap(favourites.getChildAt(0).findViewById(R.id.fav));
        int member = prefs(host).getMemberID();
        String left = call("News/GetFavoriteNewsByUser/" + member + "/20/0");
        assertEquals(1, left.split("\"SourceTitle\"").length - 1);
    }

    @Test
    public void editProfileIsSavedOnBack() throws Exception {
        AppHost host = new AppHost();
        Activity home = registeredRun(host);
        String email = prefs(host).getEmail();
        int member = prefs(host).getMemberID();
        host.tap(home.findViewById(R.id.profile_icon));
        host.tap(host.top().findViewById(R.id.settings));
        // The settings button inside the profile hub opens the edit screen, ProfileFragment.
        assertTrue(host.fragments().get(0) instanceof ProfileFragment);
        // An empty name is refused on back; the screen stays.
        host.tap(host.top().findViewById(R.id.user_name_cons));
        // The name dialog is closed empty. Back is then refused: ProfileFragment stays on top and
        // the please_make_sure_all_done message appears.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ending));
        host.top().onBackPressed();
        host.settle();
        assertTrue(host.fragments().get(0) instanceof ProfileFragment);
        assertTrue(host.texts().contains(home.getString(R.string.please_make_sure_all_done)));
        host.tap(host.top().findViewById(R.id.user_name_cons));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("Mona Adel");
        host.tap(dialog.findViewById(R.id.ending));
        host.tap(host.top().findViewById(R.id.gender_cons));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.female));
        host.tap(host.top().findViewById(R.id.birth_date_cons));
        dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(1990, 2, 15);
        host.tap(dialog.findViewById(R.id.ending));
        // A photo from the album.
        host.tap(host.top().findViewById(R.id.pic_profile));
        ShadowDialog.getLatestDialog().findViewById(R.id.from_album).performClick();
        // The album choice must start an ACTION_PICK activity for result. The test answers it
        // itself with a content URI.
        Intent pick = shadowOf(host.top()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×40 PNG is encoded and registered under that URI, so the fragment reads real image
        // bytes from the content resolver when the result arrives.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(host.top().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        host.settle();
        // Back saves the edits and returns to the profile hub. The backend must then hold the
        // name, gender "F" and date, and serve the photo at img/user/<member>.jpg with status 200.
        host.top().onBackPressed();
        host.settle();
        assertTrue(shows(host, ProfileSettingsFragment.class));
        String profile = call("Member/GetMemberByID/" + member);
        assertTrue(profile, profile.contains("\"FullName\":\"Mona Adel\"") && profile.contains("\"Gender\":\"F\"")
                && profile.contains("\"BirthDateFormat\":\"1990-03-15\""));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(AppHost.backend().url() + "img/user/" + member + ".jpg")
                .openConnection()).getResponseCode());
        // The password stays the account's, so the e-mail still logs in after a log-out.
        host.tap(settings(host).findViewById(R.id.logOutSection));
        confirm(host);
        assertTrue(signIn(host, email) instanceof HomeActivity);
        assertEquals(member, prefs(host).getMemberID());
    }

    /** The shown texts in the top activity that do not read on the fill behind them. */
    private static List<String> unreadable(AppHost host) {
        // The text of each TextView the host reports is kept when FootballJobsTest.readable
        // rejects it, so the final assertion message lists every failing text.
        List<String> texts = new ArrayList<>();
        for (TextView view : host.textViews()) {
            if (!FootballJobsTest.readable(view)) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Whether the header icon's centre, which its shape covers, stands out from the fill behind it. */
    private static boolean visible(View icon) {
        // Only the icon's centre pixel is checked against the fill behind it, using
        // FootballJobsTest.centre for the point.
        return FootballJobsTest.readable(icon, FootballJobsTest.centre((ImageView) icon));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightModeRecoloursTheScreens() {
        AppHost host = new AppHost();
        Activity home = registeredRun(host);
        View settings = settings(host);
        // The settings background is read as a ColorDrawable before the toggle, so the test can
        // assert that night mode changed it.
        int bright = ((ColorDrawable) settings.findViewById(R.id.settings_layout).getBackground()).getColor();
        host.tap(settings.findViewById(R.id.night_mode_section));
        assertTrue(prefs(host).getNightMode());
        assertEquals(home.getResources().getColor(R.color.NightModeBack),
                ((ColorDrawable) settings.findViewById(R.id.settings_layout).getBackground()).getColor());
        assertNotEquals(bright, ((ColorDrawable) settings.findViewById(R.id.settings_layout).getBackground()).getColor());
        // Night mode must recolour the home activity's bottom navigation as well as the settings
        // screen.
        assertEquals(home.getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode),
                ((ColorDrawable) home.findViewById(R.id.bottom_navigation).getBackground()).getColor());
        // Each screen whose text turns white in night mode shows it on a dark fill.
        List<String> unreadable = new ArrayList<>();
        // Each step opens a screen and adds its unreadable texts to one list; the single assertion
        // at the end reports every screen's failures together.
        host.tap(home.findViewById(R.id.topNews));
        // widgetMore is asked for 103, which must bring up PollsFragment; the next round asks for
        // 101 and checks that the unselected tabs read.
        FootballJobsTest.widgetMore(host, 103);
        assertTrue(shows(host, PollsFragment.class));
        unreadable.addAll(unreadable(host));
        host.tap(home.findViewById(R.id.topNews));
        FootballJobsTest.widgetMore(host, 101);
        assertTrue(FootballJobsTest.unselectedTabsRead(host));
        host.tap(home.findViewById(R.id.menu));
        unreadable.addAll(unreadable(host));
        host.tap(home.findViewById(R.id.edit_topics_sources));
        unreadable.addAll(unreadable(host));
        host.tap(home.findViewById(R.id.profile_icon));
        unreadable.addAll(unreadable(host));
        host.tap(host.top().findViewById(R.id.settings));
        unreadable.addAll(unreadable(host));
        host.tap(home.findViewById(R.id.menu));
        host.tap(home.findViewById(R.id.melbevo_sport));
        unreadable.addAll(unreadable(host));
        host.tap(home.findViewById(R.id.skip));
        // The second child of toggle_switch is tapped to switch the sports view before its texts
        // are collected.
        host.tap(((ViewGroup) home.findViewById(R.id.toggle_switch)).getChildAt(1));
        unreadable.addAll(unreadable(host));
        host.tap(home.findViewById(R.id.previous));
        host.tap(((RecyclerView) home.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        View match = host.fragments().get(0).getView();
        // The match screen's back and share icons must stand out from the header fill behind them.
        assertTrue(visible(match.findViewById(R.id.back)) && visible(match.findViewById(R.id.share)));
        unreadable.addAll(unreadable(host));
        host.tap(match.findViewById(R.id.linear_team_home));
        unreadable.addAll(unreadable(host));
        host.top().onBackPressed();
        host.settle();
        // Two backs, each settled, undo the team page and then the match page before the
        // favourite-team button is tapped.
        host.top().onBackPressed();
        host.settle();
        host.tap(home.findViewById(R.id.ic_add_fav_team));
        unreadable.addAll(unreadable(host));
        host.top().onBackPressed();
        host.settle();
        // The second row of the leagues list, found through FootballJobsTest.list, opens the last
        // screen checked.
        host.tap(FootballJobsTest.list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(1));
        unreadable.addAll(unreadable(host));
        assertTrue(unreadable.toString(), unreadable.isEmpty());
    }

    @Test
    public void languageSwitchRestartsInEnglishThenArabicRightToLeft() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        // After the first run the window lays out right to left, before any language is chosen.
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.top().getWindow().getDecorView().getLayoutDirection());
        for (String language : new String[]{"en", "ar"}) {
            // Settings is opened again in each round, because the language change restarts the
            // activity and the earlier settings view belongs to the old one.
            host.tap(settings(host).findViewById(R.id.language_section));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById("en".equals(language) ? R.id.english_radio : R.id.arabic_radio).performClick();
            // host.tap returns the restarted activity. Its locale, its translated settings title
            // and its layout direction must all match the chosen language.
            Activity restarted = host.tap(dialog.findViewById(R.id.okayBTN));
            assertTrue(restarted instanceof HomeActivity);
            assertEquals(language, restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("en".equals(language) ? "Settings" : "الإعدادات", restarted.getString(R.string.settings));
            assertEquals("en".equals(language) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL,
                    restarted.getWindow().getDecorView().getLayoutDirection());
        }
        // After the final Arabic round the JVM default locale must be Arabic as well.
        assertEquals(new Locale("ar"), Locale.getDefault());
    }

    @Test
    public void fontSizeIsStored() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        View settings = settings(host);
        host.tap(settings.findViewById(R.id.font_size_section));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.big_font_radio).performClick();
        host.tap(dialog.findViewById(R.id.okayBTN));
        assertEquals(1, prefs(host).getFontSize());
        // The big size must store font size 1 and an article text size equal to the big_size
        // dimension, within 0.01.
        assertEquals(host.top().getResources().getDimension(R.dimen.big_size), prefs(host).getArticleTextFont(), 0.01);
        // A size picked and then cancelled is not what the next OK saves.
        host.tap(settings.findViewById(R.id.font_size_section));
        ShadowDialog.getLatestDialog().findViewById(R.id.small_font).performClick();
        ShadowDialog.getLatestDialog().cancel();
        host.tap(settings.findViewById(R.id.font_size_section));
        // The small size was picked and the dialog cancelled, so the next OK must still save 1,
        // the size from before the cancelled pick.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okayBTN));
        assertEquals(1, prefs(host).getFontSize());
    }

    @Test
    public void resetClearsTheChosenDataOnTheServer() throws Exception {
        AppHost host = new AppHost();
        Activity home = registeredRun(host);
        host.tap(openArticle(host).findViewById(R.id.action_fav));
        host.top().onBackPressed();
        host.settle();
        int member = prefs(host).getMemberID();
        host.tap(settings(host).findViewById(R.id.reset_section));
        assertTrue(host.fragments().get(0) instanceof SettingsResetFragment);
        host.tap(host.top().findViewById(R.id.resetBTN));
        // Reset with no box ticked is refused with please_choose_reset; the looper then runs five
        // seconds so that message is gone before the next one.
        assertTrue(host.texts().contains(home.getString(R.string.please_choose_reset)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.top().findViewById(R.id.delete_favoriteCB).performClick();
        host.tap(host.top().findViewById(R.id.resetBTN));
        assertTrue(host.texts().contains(home.getString(R.string.reset_completed)));
        // With only favourites ticked, the backend favourites become "[]" while the history list
        // stays non-empty.
        assertEquals("[]", call("News/GetFavoriteNewsByUser/" + member + "/20/0"));
        assertFalse(call("News/GetHistoryNewsByUser/" + member + "/20/0").equals("[]"));
        // Temporary data alone: the app's cached files go.
        java.io.File cached = new java.io.File(home.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The favourites box is clicked again before the temporary-data box; as a checkbox click
        // toggles, this leaves temporary data as the only choice, and the cache file must be gone
        // afterwards.
        host.top().findViewById(R.id.delete_favoriteCB).performClick();
        host.top().findViewById(R.id.delete_temporary_dataCB).performClick();
        host.tap(host.top().findViewById(R.id.resetBTN));
        assertFalse(cached.exists());
    }

    @Test
    public void deleteAccountReturnsToRegistration() throws Exception {
        AppHost host = new AppHost();
        registeredRun(host);
        int member = prefs(host).getMemberID();
        host.tap(settings(host).findViewById(R.id.deleteSection));
        confirm(host);
        assertTrue(host.top() instanceof RegisterActivity);
        // After deletion the stored member ID is 0 and the app is back on RegisterActivity.
        assertEquals(0, prefs(host).getMemberID());
        // A raw HttpURLConnection is used here because call would throw on the 404 that a deleted
        // member must now produce.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                AppHost.backend().url() + "Member/GetMemberByID/" + member).openConnection();
        assertEquals(404, connection.getResponseCode());
    }

    @Test
    public void versionTourServicesAndAbout() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        // The prayer-times widget's text is on the home feed here; after the services switch is
        // turned off and topNews is tapped, the same text must be gone.
        assertNotNull(host.findByText("Cairo")); // the prayer-times widget (on by default)
        View settings = settings(host);
        // The version row shows the version label followed by the app's version name.
        assertTrue(host.texts().contains(home.getString(R.string.versionNameApp) + " 2.8.6"));
        // Tapping the version starts an activity whose data is the store listing for the app's
        // package; idling the looper lets that start run first.
        settings.findViewById(R.id.versionName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.Melbevo.news",
                shadowOf(home).getNextStartedActivity().getDataString());
        // The app tour, closed by "skip", returns to the settings.
        Activity tour = host.tap(settings.findViewById(R.id.app_section));
        assertTrue(tour instanceof OnBoardingActivity);
        assertTrue(host.tap(host.findByText(tour.getString(R.string.skip))) instanceof HomeActivity);
        assertTrue(host.fragments().get(0) instanceof SettingsFragment);
        // Services: the prayer-times widget leaves the feed when switched off.
        host.tap(settings.findViewById(R.id.services_section));
        assertTrue(host.fragments().get(0) instanceof SettingsServiceFragment);
        // Each switch tap turns its stored service flag off, checked through
        // SharedPreferencesHelper.
        host.tap(host.top().findViewById(R.id.prayerSwitch));
        host.tap(host.top().findViewById(R.id.matchSwitch));
        assertFalse(prefs(host).getPrayerService());
        assertFalse(prefs(host).getMatchService());
        // About.
        host.top().onBackPressed();
        host.settle();
        host.tap(host.top().findViewById(R.id.about_section));
        assertTrue(host.fragments().get(0) instanceof TextFormFragment);
        assertTrue(host.texts().contains(home.getString(R.string.about_us_title)));
        host.tap(host.top().findViewById(R.id.topNews));
        assertNull(host.findByText("Cairo"));
    }
}
