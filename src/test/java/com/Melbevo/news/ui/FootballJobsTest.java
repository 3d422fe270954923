package com.Melbevo.news.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The football jobs: today's matches, the sports hub, leagues, matches and teams. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootballJobsTest {

    static int n;

    static void show(AppHost host, String what) {
        n++;
        System.out.println("=== " + n + " " + what + "\n" + host.describe());
        try {
            host.screenshot(new File("target/shot" + n + ".png"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static <T extends Fragment> T page(AppHost host, Class<T> type) {
        for (Fragment f : host.fragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in\n" + host.describe());
    }

    static void step(String name, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            System.out.println("!!! " + name + " failed: " + t);
            t.printStackTrace(System.out);
        }
    }

    static void tab(AppHost host, View root, int id, int index) {
        TabLayout tabs = root.findViewById(id);
        tabs.getTabAt(index).select();
        host.settle();
    }

    @Test
    public void explore() throws Exception {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        step("today", () -> {
            RecyclerView feed = home.findViewById(R.id.newsRecycler);
            View more = null;
            for (int i = 0; i < feed.getChildCount() && more == null; i++) {
                View m = feed.getChildAt(i).findViewById(R.id.widgetMore);
                if (m != null && m.isShown()) more = m;
            }
            System.out.println("more=" + more + " feedcount=" + feed.getChildCount());
            host.tap(more);
            show(host, "today");
            TabLayout tabs = host.top().findViewById(R.id.tabs);
            tabs.getTabAt(2).select();
            host.settle();
            show(host, "yesterday");
            tabs.getTabAt(0).select();
            host.settle();
            show(host, "tomorrow");
        });
        step("hub", () -> {
            host.tap(home.findViewById(R.id.menu));
            host.tap(home.findViewById(R.id.melbevo_sport));
            RecyclerView teams = home.findViewById(R.id.recyclerViewTeams);
            host.tap(teams.getChildAt(0));
            show(host, "select");
            host.tap(home.findViewById(R.id.confirm));
            show(host, "tabs");
        });
        step("matches all", () -> {
            View m = page(host, com.Melbevo.news.ui.fragments.sport.tabs1.MatchesFragment.class).getView();
            View toggle = m.findViewById(R.id.toggle_switch);
            host.tap(((android.view.ViewGroup) toggle).getChildAt(1));
            show(host, "all matches");
            host.tap(m.findViewById(R.id.previous));
            show(host, "all matches yesterday");
        });
        step("leagues", () -> {
            tab(host, host.top().findViewById(R.id.selected_tab), R.id.leagues_tabs, 1);
            show(host, "leagues tab");
            tab(host, host.top().findViewById(R.id.selected_tab), R.id.leagues_tabs, 0);
            show(host, "news tab");
        });
        step("choose teams", () -> {
            View m = page(host, com.Melbevo.news.ui.fragments.sport.tabs1.MatchesFragment.class).getView();
            host.tap(m.findViewById(R.id.ic_add_fav_team));
            show(host, "choose teams");
            host.top().onBackPressed();
            host.settle();
            show(host, "back from choose");
        });
        step("league details", () -> {
            View l = page(host, com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesFragment.class).getView();
            RecyclerView grid = l.findViewById(R.id.recyclerViewLeagues);
            host.tap(grid.getChildAt(0));
            show(host, "league 1");
            View d = page(host, com.Melbevo.news.ui.fragments.sport.tabs2.LeagueDetailsFragment.class).getView();
            for (int i = 0; i < 3; i++) {
                tab(host, d, R.id.tabs_layout, i);
                show(host, "league 1 tab " + i);
            }
        });
        step("match details", () -> {
            View d = page(host, com.Melbevo.news.ui.fragments.sport.tabs2.LeagueDetailsFragment.class).getView();
            tab(host, d, R.id.tabs_layout, 3);
            View ml = page(host, com.Melbevo.news.ui.fragments.sport.tabs2.MatchesLeaguesFragment.class).getView();
            RecyclerView r = ml.findViewById(R.id.recyclerViewMatches);
            show(host, "league matches");
            host.tap(r.getChildAt(0));
            show(host, "match");
            View md = page(host, com.Melbevo.news.ui.fragments.sport.tabs3.MatchDetailsFragment.class).getView();
            for (int i = 0; i < 3; i++) {
                tab(host, md, R.id.tabs_layout, i);
                show(host, "match tab " + i);
            }
            host.tap(md.findViewById(R.id.linear_team_home));
            show(host, "team");
            View td = page(host, com.Melbevo.news.ui.fragments.sport.tabs4.TeamDetailsFragment.class).getView();
            for (int i = 0; i < 3; i++) {
                tab(host, td, R.id.tabs_layout, i);
                show(host, "team tab " + i);
            }
        });
    }
}
