package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.fragments.general.MoreMatchesFragment;
import com.Melbevo.news.ui.fragments.sport.ChooseTeamsFragment;
import com.Melbevo.news.ui.fragments.sport.SelectTeamsLeaguesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesTabsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.MatchesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.SportsNewsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.GroupsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.KnockoutFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.OrderTeamsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.TeamDetailsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.TeamFocusedFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The football jobs through the app's screens: today's matches (feed widget "more"), the sports hub
 * (Menu → sport: favourites choice for a member not set up, else the leagues tabs), leagues tabs,
 * league details, match details and team details.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballJobsTest {

    /** Menu → sport. */
    private static void openSport(AppHost host) {
        host.tap(host.top().findViewById(R.id.menu));
        host.tap(host.top().findViewById(R.id.melbevo_sport));
    }

    /** A new member who skips the favourites choice, on the leagues tabs. */
    private static AppHost hub() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        openSport(host);
        host.tap(host.top().findViewById(R.id.skip));
        return host;
    }

    /** The newest shown fragment of the given class, or null. */
    private static <T extends Fragment> T shown(AppHost host, Class<T> type) {
        T found = null;
        for (Fragment fragment : host.fragments()) {
            if (type.isInstance(fragment)) found = type.cast(fragment);
        }
        return found;
    }

    private static RecyclerView list(AppHost host, Class<? extends Fragment> type, int id) {
        return shown(host, type).getView().findViewById(id);
    }

    /** MatchesFragment's "all matches" toggle position. */
    private static void allMatches(AppHost host) {
        host.tap(((ViewGroup) shown(host, MatchesFragment.class).getView().findViewById(R.id.toggle_switch)).getChildAt(1));
    }

    @Test
    public void todaysMatchesFromTheFeedWidget() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        RecyclerView feed = home.findViewById(R.id.newsRecycler);
        int widget = -1;
        for (int i = 0; i < feed.getAdapter().getItemCount() && widget < 0; i++) {
            if (feed.getAdapter().getItemViewType(i) == 101) widget = i;
        }
        feed.scrollToPosition(widget);
        host.settle();
        host.tap(feed.findViewHolderForAdapterPosition(widget).itemView.findViewById(R.id.widgetMore));
        assertTrue(shown(host, MoreMatchesFragment.class) != null);
        RecyclerView matches = home.findViewById(R.id.matchToDayRecycler);
        // Seed: three matches today, four yesterday, two tomorrow.
        assertEquals(3, matches.getAdapter().getItemCount());
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        host.settle();
        assertEquals(4, matches.getAdapter().getItemCount());
        assertTrue(host.texts().contains("Aswan Falcons"));
    }

    @Test
    public void sportsHubAsksForFavouritesOnceThenOpensTheLeaguesTabs() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        openSport(host);
        assertTrue(shown(host, SelectTeamsLeaguesFragment.class) != null);
        RecyclerView teams = host.top().findViewById(R.id.recyclerViewTeams);
        host.tap(teams.getChildAt(0).findViewById(R.id.ic_fav));
        host.tap(host.top().findViewById(R.id.confirm));
        assertTrue(shown(host, LeaguesTabsFragment.class) != null);
        // The next start reads the setup from Kora/CheckMemberSetup and shows the saved favourite.
        AppHost again = new AppHost();
        again.launch();
        openSport(again);
        assertTrue(shown(again, SelectTeamsLeaguesFragment.class) == null);
        assertEquals(1, list(again, MatchesFragment.class, R.id.recyclerViewFavTeams).getAdapter().getItemCount());
        assertTrue(again.texts().contains("Cairo Stars"));
    }

    @Test
    public void leaguesTabsShowNewsLeaguesMatchesAndChooseTeams() {
        AppHost host = hub();
        assertTrue(list(host, SportsNewsFragment.class, R.id.sectionNewsRecycler).getAdapter().getItemCount() > 0);
        assertEquals(3, list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getAdapter().getItemCount());
        RecyclerView matches = list(host, MatchesFragment.class, R.id.recyclerViewMatches);
        assertEquals(0, matches.getAdapter().getItemCount());
        allMatches(host);
        assertEquals(3, matches.getAdapter().getItemCount());
        host.tap(shown(host, MatchesFragment.class).getView().findViewById(R.id.ic_add_fav_team));
        RecyclerView teams = list(host, ChooseTeamsFragment.class, R.id.recycler_view_teams);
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
        host.tap(list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(0));
        // Teams, top scorers, the groups standings and the league's matches of the day.
        assertTrue(host.texts().containsAll(Arrays.asList("Premier League", "Suez Mariners", "Ibrahim Nabil", "Group A", "Giza Pharaohs")));
        assertTrue(shown(host, GroupsFragment.class) != null);
        host.tap(host.top().findViewById(R.id.star_league));
        host.top().onBackPressed();
        host.settle();
        host.tap(list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(1));
        assertTrue(shown(host, KnockoutFragment.class) != null);
        assertTrue(host.texts().contains(host.top().getString(R.string.quarter_finals)));
        host.top().onBackPressed();
        host.settle();
        host.tap(list(host, LeaguesFragment.class, R.id.recyclerViewLeagues).getChildAt(2));
        assertTrue(shown(host, GroupsFragment.class) == null);
        assertEquals(4, list(host, OrderTeamsFragment.class, R.id.recyclerViewTeams).getAdapter().getItemCount());
        assertTrue(host.texts().contains("Delta United"));
    }

    @Test
    public void matchDetailsShowCountdownScoreGoalsLineupAndStatistics() {
        AppHost host = hub();
        allMatches(host);
        View matchesPage = shown(host, MatchesFragment.class).getView();
        host.tap(matchesPage.findViewById(R.id.next));
        host.tap(((RecyclerView) matchesPage.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        assertTrue(host.top().findViewById(R.id.counter).isShown());
        assertFalse(host.top().findViewById(R.id.score).isShown());
        assertTrue(((TextView) host.top().findViewById(R.id.counter)).getText().toString().matches("\\d+ : \\d+ : \\d+ : \\d+"));
        host.top().onBackPressed();
        host.settle();
        host.tap(matchesPage.findViewById(R.id.previous));
        host.tap(matchesPage.findViewById(R.id.previous));
        host.tap(((RecyclerView) matchesPage.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        // A played match: score, goals, line-up and statistics.
        assertTrue(host.top().findViewById(R.id.score).isShown());
        assertTrue(host.texts().containsAll(Arrays.asList("2     -     2", host.top().getString(R.string.plan), host.top().getString(R.string.shots_on_target))));
        assertTrue(((RecyclerView) host.top().findViewById(R.id.recycler_view_team_home)).getAdapter().getItemCount()
                + ((RecyclerView) host.top().findViewById(R.id.recycler_view_team_away)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void teamDetailsShowNewsPlayersSeasonAndFavourite() {
        AppHost host = hub();
        allMatches(host);
        View matchesPage = shown(host, MatchesFragment.class).getView();
        host.tap(matchesPage.findViewById(R.id.previous));
        host.tap(((RecyclerView) matchesPage.findViewById(R.id.recyclerViewMatches)).getChildAt(0));
        host.tap(host.top().findViewById(R.id.linear_team_home));
        assertTrue(shown(host, TeamDetailsFragment.class) != null);
        assertTrue(list(host, TeamFocusedFragment.class, R.id.players_recycler_view).getAdapter().getItemCount() > 5);
        assertTrue(host.texts().containsAll(Arrays.asList(host.top().getString(R.string.scorer), host.top().getString(R.string.top_assists))));
        assertTrue(list(host, SportsNewsFragment.class, R.id.sectionNewsRecycler).getAdapter().getItemCount() > 0);
        String team = ((TextView) host.top().findViewById(R.id.team_name)).getText().toString();
        host.tap(host.top().findViewById(R.id.fav_team));
        AppHost again = new AppHost();
        again.launch();
        openSport(again);
        assertTrue(again.texts().contains(team));
    }
}
