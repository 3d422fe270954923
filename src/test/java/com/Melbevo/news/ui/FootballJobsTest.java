/*
 * Exercises the football screens end to end through AppHost. Each flow starts from
 * FirstRunTest.firstRun and moves on by taps, back presses and settles. Helpers find the newest
 * visible fragment of a class and its lists, and they check two visual rules. The first rule is
 * that a score's home and away goals sit on the same sides as their teams' names. The second is
 * that text reaches 3:1 contrast with the colour behind it, which fill works out by walking up
 * through the view's parents. Several tests save a choice and then launch a second AppHost to
 * check that the next start shows it.
 */
package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.adapters.MatchWidgetAdapter;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.MatchToDay;
import com.Melbevo.news.ui.fragments.general.MenuFragment;
import com.Melbevo.news.ui.fragments.general.MoreMatchesFragment;
import com.Melbevo.news.ui.fragments.sport.ChooseTeamsFragment;
import com.Melbevo.news.ui.fragments.sport.SelectTeamsLeaguesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesTabsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.MatchesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.SportsNewsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.MatchesLeaguesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.GroupsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.KnockoutFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.OrderTeamsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs3.MatchDetailsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.TeamDetailsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.TeamFocusedFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.season.SeasonFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.season.TeamMatchesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.season.TopScorersFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The football jobs through the app's screens: today's matches (feed widget "more"), the sports hub
 * (Menu → sport: favourites choice for a member not set up, else the leagues tabs), leagues tabs,
 * league details, match details and team details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootballJobsTest {

    /** Menu → sport. */
    private static void openSport(AppHost host) {
        // Each tap settles, so the menu is open before the sport entry is looked up in the
        // activity that is then on top.
        host.tap(host.top().findViewById(R.id.menu));
        host.tap(host.top().findViewById(R.id.melbevo_sport));
    }

    /** A new member who skips the favourites choice, on the leagues tabs. */
    private static AppHost hub() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        openSport(host);
        // Skip passes over the favourites picker that a new member is shown first.
        host.tap(host.top().findViewById(R.id.skip));
        return host;
    }

    /** The newest shown fragment of the given class, or null. */
    private static <T extends Fragment> T shown(AppHost host, Class<T> type) {
        // Overwrites on each match while walking fragments in the order fragments() lists them:
        // each parent before its children, each manager in getFragments order. The last match
        // wins.
        T found = null;
        for (Fragment fragment : host.fragments()) {
            if (type.isInstance(fragment)) found = type.cast(fragment);
        }
        return found;
    }

    static RecyclerView list(AppHost host, Class<? extends Fragment> type, int id) {
        // Throws NullPointerException when no such fragment is shown, which fails the test at that
        // point.
        return shown(host, type).getView().findViewById(id);
    }

    /** MatchesFragment's "all matches" toggle position. */
    private static void allMatches(AppHost host) {
        // Picks child 1 of the toggle group; for a member without favourites the matches list is
        // empty until this position is chosen.
        host.tap(((ViewGroup) shown(host, MatchesFragment.class).getView().findViewById(R.id.toggle_switch)).getChildAt(1));
    }

    /**
     * Fails unless the list's row of the given home team draws each side's goals (which differ) on
     * that side's team, as laid out in the current language.
     */
    private static void assertScoreBesideItsTeam(RecyclerView list, int homeId, int awayId, int scoreId,
                                                 String home, int homeGoals, int awayGoals) {
        // Searches only the rows currently laid out, so a row scrolled off screen counts as not
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!home.contentEquals(((TextView) row.findViewById(homeId)).getText())) continue;
            TextView score = row.findViewById(scoreId);
            String text = score.getText().toString();
            // getPrimaryHorizontal gives each digit's x within the laid-out text, so the order
            // holds for right-to-left text too. indexOf finds the first occurrence, which is why
            // the two goal counts must differ. For "2 - 0" laid out left to right, 2 sits left of
            // 0, so homeGoalsLeft is true.
            boolean homeGoalsLeft = score.getLayout().getPrimaryHorizontal(text.indexOf(String.valueOf(homeGoals)))
                    < score.getLayout().getPrimaryHorizontal(text.indexOf(String.valueOf(awayGoals)));
            // The home name being left of the away name on screen must agree with the home goals
            // being left; in a mirrored layout both sides must flip together.
            assertEquals(text, x(row.findViewById(homeId)) < x(row.findViewById(awayId)), homeGoalsLeft);
            return;
        }
        throw new AssertionError(home + " not shown");
    }

    /**
     * getLocationOnScreen gives the left edge in screen pixels, so views under different parents
     * in the same row can be compared.
     */
    private static int x(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    private static void assertReadable(TextView text) {
        assertTrue(text.getText() + " unreadable", readable(text));
    }

    /** Whether the text has a contrast of 3:1 or more with the fills behind it. */
    static boolean readable(TextView text) {
        return readable(text, text.getCurrentTextColor());
    }

    /** Whether the colour drawn by the view has a contrast of 3:1 or more with the fill behind it. */
    static boolean readable(View shown, int drawn) {
        // contrast divides the larger value by the smaller, so it does not matter which colour is
        // lighter.
        return contrast(drawn, fill(shown)) >= 3;
    }

    /** The colour behind the view: the fills behind it, see-through ones laid over the first solid one. */
    static int fill(View shown) {
        // White is the result when no opaque fill or image is found up to the root.
        int back = Color.WHITE;
        List<Integer> over = new ArrayList<>();
        // Climbs from the view itself through each parent that is a View; the root's parent is not
        // one, which ends the loop.
        for (View view = shown; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            Drawable fill = view.getBackground();
            // Only four kinds of background give a colour: a CardView's card colour, a
            // ColorDrawable, a GradientDrawable with a colour set, and a MaterialShapeDrawable's
            // fill. Anything else counts as 0, fully transparent, so it adds nothing and the climb
            // goes on.
            int color = view instanceof CardView ? ((CardView) view).getCardBackgroundColor().getDefaultColor()
                    : fill instanceof ColorDrawable ? ((ColorDrawable) fill).getColor()
                    : fill instanceof GradientDrawable && ((GradientDrawable) fill).getColor() != null
                    ? ((GradientDrawable) fill).getColor().getDefaultColor()
                    : fill instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) fill).getFillColor().getDefaultColor() : 0;
            // An opaque fill hides everything behind it, so it becomes the base and the search
            // stops.
            if (Color.alpha(color) == 255) {
                back = color;
                break;
            }
            // Inserting at the front keeps the list ordered from the outermost see-through fill to
            // the innermost, which is the order the compositing below needs.
            over.add(0, color);
            // An image drawn earlier by the parent can also lie behind the view; its centre pixel
            // becomes the base only when it is opaque.
            int image = imageUnder(view);
            if (Color.alpha(image) == 255) {
                back = image;
                break;
            }
        }
        // Lays each see-through fill over the result so far, from back to front. For example,
        // white at half alpha over a black base gives a mid grey.
        for (int color : over) back = ColorUtils.compositeColors(color, back);
        return back;
    }

    /** The centre colour of an image that the view's parent draws before the view, under all its box; 0 if none. */
    private static int imageUnder(View view) {
        if (!(view.getParent() instanceof ViewGroup)) return 0;
        ViewGroup parent = (ViewGroup) view.getParent();
        // Only siblings before the view in child order are drawn before it, so only they can lie
        // under it.
        for (int i = 0; i < parent.indexOfChild(view); i++) {
            View below = parent.getChildAt(i);
            // The image must be shown, hold a bitmap, and cover the view's whole box in the
            // parent's coordinates.
            if (below.isShown() && below instanceof ImageView && ((ImageView) below).getDrawable() instanceof BitmapDrawable
                    && below.getLeft() <= view.getLeft() && below.getTop() <= view.getTop()
                    && below.getRight() >= view.getRight() && below.getBottom() >= view.getBottom()) {
                return centre((ImageView) below);
            }
        }
        return 0;
    }

    /** The colour at the centre of the image's bitmap. */
    static int centre(ImageView image) {
        Bitmap shape = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Integer halving picks the centre pixel; a bitmap 5 wide and 4 high gives pixel (2, 2).
        return shape.getPixel(shape.getWidth() / 2, shape.getHeight() / 2);
    }

    static float contrast(int drawn, int back) {
        // Uses relative luminance plus 0.05, and the larger value divided by the smaller gives a
        // ratio from 1 to 21. Black on white gives 1.05 / 0.05 = 21.
        float front = Color.luminance(drawn) + 0.05f;
        float behind = Color.luminance(back) + 0.05f;
        return Math.max(front, behind) / Math.min(front, behind);
    }

    /** Whether today's matches' unselected tabs read on their bar: no colour reaches 3:1 on both its day and night fills; 2.9:1 does. */
    static boolean unselectedTabsRead(AppHost host) {
        TextView tomorrow = (TextView) host.findByText(host.top().getString(R.string.tomorrow));
        // The tomorrow tab stands for the unselected tabs; if its text is not shown, findByText
        // returns null and the call on it throws.
        return contrast(tomorrow.getCurrentTextColor(), fill(tomorrow)) > 2.9;
    }

    /** Taps "more" on the feed's first widget of the given view type (101 matches, 103 polls). */
    static void widgetMore(AppHost host, int type) {
        RecyclerView feed = host.top().findViewById(R.id.newsRecycler);
        // Stays -1 until a widget of the type is found, and the loop condition stops at the first
        // one.
        int widget = -1;
        for (int i = 0; i < feed.getAdapter().getItemCount() && widget < 0; i++) {
            if (feed.getAdapter().getItemViewType(i) == type) widget = i;
        }
        // Scrolling and then settling lays the widget's row out, because
        // findViewHolderForAdapterPosition finds only rows with a bound view holder.
        feed.scrollToPosition(widget);
        host.settle();
        host.tap(feed.findViewHolderForAdapterPosition(widget).itemView.findViewById(R.id.widgetMore));
    }

    /** The feed widget's "more": today's matches (yesterday, today, tomorrow tabs). */
    private static RecyclerView moreMatches(AppHost host) {
        widgetMore(host, 101);
        assertTrue(shown(host, MoreMatchesFragment.class) != null);
        return host.top().findViewById(R.id.matchToDayRecycler);
    }

    private static void yesterday(AppHost host) {
        ((TabLayout) host.top().findViewById(R.id.tabs)).getTabAt(2).select();
        host.settle();
    }

    @Test
    public void todaysMatchesFromTheFeedWidget() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        RecyclerView matches = moreMatches(host);
        // Checked while the default tab is still selected, before yesterday's tab is chosen.
        assertTrue(unselectedTabsRead(host));
        // Seed: three matches today, four yesterday, two tomorrow.
        assertEquals(3, matches.getAdapter().getItemCount());
        yesterday(host);
        assertEquals(4, matches.getAdapter().getItemCount());
        assertTrue(host.texts().contains("Aswan Falcons"));
        // Alexandria Port 2–0 Giza Pharaohs: each score beside its own team, in Arabic and in English.
        assertScoreBesideItsTeam(matches, R.id.homeTeam, R.id.awayTeam, R.id.scoreOrTime, "Alexandria Port", 2, 0);
        // Switches the app to English through the settings screen's language dialog: the English
        // option, then OK.
        host.tap(ProfileSettingsTest.settings(host).findViewById(R.id.language_section));
        ShadowDialog.getLatestDialog().findViewById(R.id.english_radio).performClick();
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okayBTN));
        // The English checks run on a fresh launch in a second AppHost.
        AppHost english = new AppHost();
        english.launch();
        matches = moreMatches(english);
        yesterday(english);
        assertScoreBesideItsTeam(matches, R.id.homeTeam, R.id.awayTeam, R.id.scoreOrTime, "Alexandria Port", 2, 0);
        // A match on this date a year ago is not one of today's.
        MatchWidgetAdapter adapter = (MatchWidgetAdapter) matches.getAdapter();
        // Works on a copy of the rows, with the first row's date moved back a year.
        List<MatchToDay> rows = new ArrayList<>(adapter.getMatchToDays());
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        rows.get(0).setMatchDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(lastYear.getTime()));
        // The adapter gets only that row and is expected to leave it out, leaving no items.
        adapter.setMatchToDays(rows.subList(0, 1), 1);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void sportsHubAsksForFavouritesOnceThenOpensTheLeaguesTabs() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        openSport(host);
        assertTrue(shown(host, SelectTeamsLeaguesFragment.class) != null);
        RecyclerView teams = host.top().findViewById(R.id.recyclerViewTeams);
        // Favourites the first team in the picker, so that the next start has one favourite to
        // show.
        host.tap(teams.getChildAt(0).findViewById(R.id.ic_fav));
        assertReadable(host.top().findViewById(R.id.confirm));
        host.tap(host.top().findViewById(R.id.confirm));
        assertTrue(shown(host, LeaguesTabsFragment.class) != null);
        // Back leaves sport for the menu, where it was opened; the picker is done with.
        host.top().onBackPressed();
        host.settle();
        assertTrue(shown(host, MenuFragment.class) != null && shown(host, SelectTeamsLeaguesFragment.class) == null);
        // The next start reads the setup from Kora/CheckMemberSetup and shows the saved favourite.
        AppHost again = new AppHost();
        again.launch();
        openSport(again);
        assertTrue(shown(again, SelectTeamsLeaguesFragment.class) == null);
        // The single team favourited in the picker, listed in MatchesFragment's favourites list.
        assertEquals(1, list(again, MatchesFragment.class, R.id.recyclerViewFavTeams).getAdapter().getItemCount());
        assertTrue(again.texts().contains("Cairo Stars"));
    }

    @Test
    public void leaguesTabsShowNewsLeaguesMatchesAndChooseTeams() {
        AppHost host = hub();
        // Seed: sports news, three leagues, and matches that stay hidden until the all-matches
        // position is chosen.
        assertTrue(list(host, SportsNewsFragment.class, R.id.sectionNewsRecycler).getAdapter().getItemCount() > 0);
        assertEquals(3, list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getAdapter().getItemCount());
        RecyclerView matches = list(host, MatchesFragment.class, R.id.recyclerViewMatches);
        // This member skipped favourites, so the default position lists no matches.
        assertEquals(0, matches.getAdapter().getItemCount());
        allMatches(host);
        assertEquals(3, matches.getAdapter().getItemCount());
        assertReadable(matches.getChildAt(0).findViewById(R.id.score));
        // The add-team button opens ChooseTeamsFragment, whose team and league lists are then
        // checked for contrast.
        host.tap(shown(host, MatchesFragment.class).getView().findViewById(R.id.ic_add_fav_team));
        RecyclerView teams = list(host, ChooseTeamsFragment.class, R.id.recycler_view_teams);
        assertReadable(teams.getChildAt(1).findViewById(R.id.team_name));
        assertReadable((TextView) list(host, ChooseTeamsFragment.class, R.id.recycler_view_leagues).getChildAt(1));
        // Likes the second team, which the next start should list under the favourites.
        host.tap(teams.getChildAt(1).findViewById(R.id.ic_like));
        // The next start shows the chosen team under "My teams".
        AppHost again = new AppHost();
        again.launch();
        openSport(again);
        assertEquals(1, list(again, MatchesFragment.class, R.id.recyclerViewFavTeams).getAdapter().getItemCount());
        assertTrue(again.texts().contains("Alexandria Port"));
    }

    @Test
    public void leagueDetailsShowTeamsScorersStandingsGroupsKnockoutAndMatches() {
        AppHost host = hub();
        // The three seeded leagues show three formats, each checked in turn below: the first has
        // groups, the second a knockout, and the third a plain table of four teams.
        host.tap(list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(0));
        // Teams, top scorers, the groups standings and the league's matches of the day.
        assertTrue(host.texts().containsAll(Arrays.asList("Premier League", "Suez Mariners", "Ibrahim Nabil", "Group A", "Giza Pharaohs")));
        assertTrue(shown(host, GroupsFragment.class) != null);
        // The group standings' column titles each fit on one line.
        ViewGroup titles = (ViewGroup) list(host, GroupsFragment.class, R.id.groupsRecycler).getChildAt(1);
        for (int i = 0; i < titles.getChildCount(); i++) {
            if (titles.getChildAt(i) instanceof TextView) assertEquals(1, ((TextView) titles.getChildAt(i)).getLineCount());
        }
        // Today's Cairo Stars 1–0 Giza Pharaohs, then the match and back: the standings keep their rows.
        RecyclerView matches = list(host, MatchesLeaguesFragment.class, R.id.recyclerViewMatches);
        assertScoreBesideItsTeam(matches, R.id.team_name_home, R.id.team_name_away, R.id.score, "Cairo Stars", 1, 0);
        // Opens the league's first match and goes back; the standings must still list Group A.
        host.tap(matches.getChildAt(0));
        host.top().onBackPressed();
        host.settle();
        assertTrue(host.texts().contains("Group A"));
        // Taps the league's star, then goes back to the leagues list.
        host.tap(host.top().findViewById(R.id.star_league));
        host.top().onBackPressed();
        host.settle();
        host.tap(list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(1));
        assertTrue(shown(host, KnockoutFragment.class) != null);
        assertTrue(host.texts().contains(host.top().getString(R.string.quarter_finals)));
        // The knockout screen shows no "Home" text.
        assertFalse(host.texts().contains("Home"));
        host.top().onBackPressed();
        host.settle();
        host.tap(list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(2));
        // The third league has no groups screen; its table lists four teams.
        assertTrue(shown(host, GroupsFragment.class) == null);
        assertEquals(4, list(host, OrderTeamsFragment.class, R.id.recyclerViewTeams).getAdapter().getItemCount());
        assertTrue(host.texts().contains("Delta United"));
    }

    @Test
    public void matchDetailsShowCountdownScoreGoalsLineupAndStatistics() {
        AppHost host = hub();
        allMatches(host);
        View matchesPage = shown(host, MatchesFragment.class).getView();
        // After next, the first match has not been played, so the detail screen shows the
        // countdown and hides the score.
        host.tap(matchesPage.findViewById(R.id.next));
        host.tap(((RecyclerView) matchesPage.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        assertTrue(host.top().findViewById(R.id.counter).isShown());
        assertFalse(host.top().findViewById(R.id.score).isShown());
        // The countdown text is four numbers joined by " : ".
        assertTrue(((TextView) host.top().findViewById(R.id.counter)).getText().toString().matches("\\d+ : \\d+ : \\d+ : \\d+"));
        host.top().onBackPressed();
        host.settle();
        // Two taps on previous from the next page land one page before the starting one, where the
        // first match has been played.
        host.tap(matchesPage.findViewById(R.id.previous));
        host.tap(matchesPage.findViewById(R.id.previous));
        host.tap(((RecyclerView) matchesPage.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        // A played match: score, goals, line-up and statistics.
        assertTrue(host.top().findViewById(R.id.score).isShown());
        // The line-up's "substitutes" bar and the standings' selected "groups".
        assertReadable(host.top().findViewById(R.id.alternative_name));
        assertReadable(shown(host, OrderTeamsFragment.class).getView().findViewById(R.id.text1));
        // The spaces in "2     -     2" are part of the shown text and must match exactly.
        assertTrue(host.texts().containsAll(Arrays.asList("2     -     2", host.top().getString(R.string.plan), host.top().getString(R.string.shots_on_target))));
        assertTrue(((RecyclerView) host.top().findViewById(R.id.recycler_view_team_home)).getAdapter().getItemCount()
                + ((RecyclerView) host.top().findViewById(R.id.recycler_view_team_away)).getAdapter().getItemCount() > 0);
        // Written out with the screen's saved state, the match keeps its scorers.
        Bundle arguments = shown(host, MatchDetailsFragment.class).getArguments();
        // Writes the arguments to a Parcel and reads them back, which stands in for saving and
        // restoring them; Match's class loader lets getParcelable rebuild the Match.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(arguments);
        parcel.setDataPosition(0);
        // The arguments are read through the first key they iterate, so the Match must be stored
        // under that key.
        String key = arguments.keySet().iterator().next();
        Match saved = parcel.readBundle(Match.class.getClassLoader()).getParcelable(key);
        // All four scorers of the 2–2 match survive the round trip.
        assertEquals(4, saved.getGoalScorers().size());
    }

    @Test
    public void teamDetailsShowNewsPlayersSeasonAndFavourite() {
        AppHost host = hub();
        allMatches(host);
        View matchesPage = shown(host, MatchesFragment.class).getView();
        host.tap(matchesPage.findViewById(R.id.previous));
        host.tap(((RecyclerView) matchesPage.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        // Tapping the home side of the match opens that team's details.
        host.tap(host.top().findViewById(R.id.linear_team_home));
        assertTrue(shown(host, TeamDetailsFragment.class) != null);
        assertTrue(list(host, TeamFocusedFragment.class, R.id.players_recycler_view).getAdapter().getItemCount() > 5);
        assertReadable(list(host, TeamFocusedFragment.class, R.id.players_recycler_view).getChildAt(0).findViewById(R.id.shirt_no));
        assertTrue(host.texts().containsAll(Arrays.asList(host.top().getString(R.string.scorer), host.top().getString(R.string.top_assists))));
        assertTrue(list(host, SportsNewsFragment.class, R.id.sectionNewsRecycler).getAdapter().getItemCount() > 0);
        View scorers = shown(host, TopScorersFragment.class).getView();
        assertReadable(scorers.findViewById(R.id.scorers));
        assertReadable(scorers.findViewById(R.id.goals));
        // The season's matches, one of them, its other team and back twice: the season keeps its rows.
        host.tap(shown(host, SeasonFragment.class).getView().findViewById(R.id.linear3));
        host.tap(list(host, TeamMatchesFragment.class, R.id.recyclerViewMatches).getChildAt(0));
        host.tap(host.top().findViewById(R.id.linear_team_away));
        for (int i = 0; i < 2; i++) {
            host.top().onBackPressed();
            host.settle();
        }
        TeamMatchesFragment season = shown(host, TeamMatchesFragment.class);
        assertTrue(season != null && ((RecyclerView) season.getView().findViewById(R.id.recyclerViewMatches)).getChildCount() > 0);
        // Read before favouriting, so the next launch can look for this name on the sport screen.
        String team = ((TextView) host.top().findViewById(R.id.team_name)).getText().toString();
        host.tap(host.top().findViewById(R.id.fav_team));
        AppHost again = new AppHost();
        again.launch();
        openSport(again);
        assertTrue(again.texts().contains(team));
    }
}
