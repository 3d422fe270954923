/*
 * Shows one football match passed in as a Parcelable argument: league, level, both teams with
 * logos, the score, goal scorers split by team, and a tab pager with plan, statistics and order
 * pages. onAttach must run first, because it casts the host to HeaderEvents and Navigator, which
 * onCreateView and the click handler use later. onCreate then reads the match, and onCreateView
 * renders it. The view is inflated and filled once and kept in a field, so later onCreateView
 * calls reuse it and only reapply night-mode colors, layout direction and header hiding. While the
 * match start is still ahead of the current time, the score, goals and tabs are hidden and a date,
 * time and counter are shown instead.
 */
package com.Melbevo.news.ui.fragments.sport.tabs3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.GoalAdapter;
import com.Melbevo.news.adapters.ViewPagerAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.models.ViewPagerItem;
import com.Melbevo.news.models.responses.GoalItem;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.OrderTeamsFragment;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.timer.Counter;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MatchDetailsFragment extends Fragment {

    private static final String TAG = "MatchDetailsFragment";
    /**
     * Bundle key shared by newInstance, which writes the match, and onCreate, which reads it back.
     */
    private static final String ARG_PARAM1 = "match";
    private View view;
    private Match match;
    /**
     * Filled from the match's goal scorers only while the view is first built, so the lists are
     * not filled again when the cached view is reused.
     */
    private List<GoalItem> teamHome = new ArrayList<>();
    private List<GoalItem> teamAway = new ArrayList<>();
    private Navigator navigate;


    /**
     * Putting the match in the arguments rather than a field lets it survive fragment recreation,
     * since onCreate reads it from there.
     */
    public static Fragment newInstance(Match match) {
        MatchDetailsFragment matchDetailsFragment = new MatchDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, match);
        matchDetailsFragment.setArguments(args);
        return matchDetailsFragment;
    }

    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.linear_team_away)
    LinearLayout linearTeamAway;
    @BindView(R.id.linear_team_home)
    LinearLayout linearTeamHome;
    @BindView(R.id.linear_before)
    LinearLayout linearBefore;
    @BindView(R.id.linear_after)
    LinearLayout linearAfter;
    @BindView(R.id.tabs_layout)
    TabLayout tabsLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.league_name)
    TextView leagueName;
    @BindView(R.id.level)
    TextView level;

    @BindView(R.id.team_img_away)
    ImageView teamImgAway;
    @BindView(R.id.team_name_away)
    TextView teamNameAway;
    @BindView(R.id.team_img_home)
    ImageView teamImgHome;
    @BindView(R.id.team_name_home)
    TextView teamNameHome;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.recycler_view_team_home)
    RecyclerView recyclerViewTeamHome;
    @BindView(R.id.recycler_view_team_away)
    RecyclerView recyclerViewTeamAway;
    @BindView(R.id.goals_linear)
    LinearLayout goalsLinear;
    @BindView(R.id.counter)
    Counter counter;
    @BindView(R.id.date)
    TextView dateTxt;
    @BindView(R.id.time)
    TextView time;

    private HeaderEvents headerEvents;

    public MatchDetailsFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.match = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so binding, text, images, pager and goal lists
        // are set up only on the first call for this instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_match_details, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            leagueName.setText(match.getLeagueName());
            level.setText(match.getMatchLevelName());
            // With home goals 2 and away goals 1 this shows "2     -     1", five spaces either
            // side of the dash.
            score.setText(match.getHomeGoals() + "     -     " + match.getAwayGoals());
            teamNameHome.setText(match.getHomeTeam());
            Picasso.get()
                    .load("http://img.newsapp.example/" + match.getHomeTeamLogo())
                    .into(teamImgHome);
            teamNameAway.setText(match.getAwayTeam());
            Picasso.get()
                    .load("http://img.newsapp.example/" + match.getAwayTeamLogo())
                    .into(teamImgAway);
            // Takes the first ten characters, the yyyy-MM-dd part of the yyyy-MM-dd'T'HH:mm:ss
            // value parsed below; a string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            dateTxt.setText(match.getMatchDate().substring(0, 10));
            try {
                // The pattern has no zone, so the time is read in the device's default zone; on a
                // ParseException the visibilities are left as the layout defines them.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(match.getMatchDate());
                if (date != null) {
                    // True when now is earlier than the start time, meaning the match has not
                    // begun yet.
                    boolean isAfter = System.currentTimeMillis() < date.getTime();
                    // isAfter applies the visibilities for both cases and returns the flag, so the
                    // counter and time text are only filled in for upcoming matches.
                    if (isAfter(isAfter)) {
                        counter.setDate(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String newTime;
                        String amPm;
                        amPm = calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
                        // Appends the AM or PM marker from the calendar directly to whatever
                        // DateTimeHelper.toTimeStr returns, with no space between them.
                        newTime = DateTimeHelper.toTimeStr(calendar) + amPm;
                        time.setText(newTime);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (getActivity() != null) {
                List<ViewPagerItem> list = new ArrayList<>();
                list.add(new ViewPagerItem(getString(R.string.plan), PlanFragment.newInstance(match)));
                list.add(new ViewPagerItem(getString(R.string.statistics), StatisticsFragment.newInstance(match.getMatchID())));
                list.add(new ViewPagerItem(getString(R.string.order), OrderTeamsFragment.newInstance(match.getLeagueID())));

                ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), list);
                // The limit equals the page count of three, so all pages stay alive and keep their
                // state while the user swipes.
                viewPager.setOffscreenPageLimit(list.size());
                viewPager.setAdapter(adapter);
                tabsLayout.setupWithViewPager(viewPager);
                // Opens on the last page, index 2, the order tab.
                viewPager.setCurrentItem(list.size() - 1);
            }
            if (match.getGoalScorers() != null) {
                for (Player player : match.getGoalScorers()) {
                    // Scorers whose team id matches neither the home nor the away id are dropped.
                    if (player.getTeamObj().getId() == match.getHomeTeamID()) {
                        teamHome.add(new GoalItem(player.getName(), player.getGoalTime()));
                    } else if (player.getTeamObj().getId() == match.getAwayTeamID()) {
                        teamAway.add(new GoalItem(player.getName(), player.getGoalTime()));
                    }
                }
                // Adapters are attached only when the scorer list is non-null; otherwise both
                // recycler views stay without an adapter.
                GoalAdapter goalAdapterHome = new GoalAdapter(getActivity(), teamHome);
                recyclerViewTeamHome.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerViewTeamHome.setAdapter(goalAdapterHome);

                GoalAdapter goalAdapterAway = new GoalAdapter(getActivity(), teamAway);
                recyclerViewTeamAway.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerViewTeamAway.setAdapter(goalAdapterAway);
            }
        }
        // These three calls sit outside the view == null block, so they run on every onCreateView,
        // including when the cached view is reused.
        isNightMode(getActivity());
        buildLocalization(getActivity());
        headerEvents.removeAppBarAndBottomNav();
        return view;
    }

    /**
     * A true flag hides the score, goals, tabs and pager and shows the date, time and counter;
     * false does the reverse. The argument is returned unchanged so the call can serve as a
     * condition.
     */
    private boolean isAfter(boolean isAfter) {
        score.setVisibility(isAfter ? View.GONE : View.VISIBLE);
        goalsLinear.setVisibility(isAfter ? View.GONE : View.VISIBLE);
        tabsLayout.setVisibility(isAfter ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(isAfter ? View.GONE : View.VISIBLE);
        dateTxt.setVisibility(isAfter ? View.VISIBLE : View.GONE);
        time.setVisibility(isAfter ? View.VISIBLE : View.GONE);
        counter.setVisibility(isAfter ? View.VISIBLE : View.GONE);
        return isAfter;
    }

    /**
     * NightModeHelper picks between the day and night colors given for each background. The tab
     * indicator and selected text are white at night and ocean blue by day, and unselected text
     * uses color_selected at night or textSecondaryColorNew by day.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(getActivity(), header, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(getActivity(), tabsLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        tabsLayout.setSelectedTabIndicatorColor(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.ocean_blue));
        tabsLayout.setTabTextColors(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.color_selected : R.color.textSecondaryColorNew),
                getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.ocean_blue));
    }

    private void buildLocalization(Context context) {
        boolean language = LocalizationHelper.isEnglish(context);
        // When LocalizationHelper.isEnglish returns true, the tabs are laid out right to left and
        // the pager is mirrored by rotating it 180 degrees around the Y axis; otherwise the
        // direction is left to right with no rotation.
        tabsLayout.setLayoutDirection(language ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        viewPager.setRotationY(language ? 180 : 0);
    }

    @OnClick({R.id.back, R.id.share, R.id.linear_team_away, R.id.linear_team_home})
    public void onViewClicked(View view) {
        // Back pops through the Navigator. Each team row opens that team's screen with its id,
        // name, logo and favorite flag taken from the match.
        switch (view.getId()) {
            case R.id.back:
                navigate.back();
                break;
            case R.id.linear_team_away:
                navigate.navigateTeam(match.getAwayTeamID(), match.getAwayTeam(), match.getAwayTeamLogo(), match.isAwayTeamFav());
                break;
            case R.id.linear_team_home:
                navigate.navigateTeam(match.getHomeTeamID(), match.getHomeTeam(), match.getHomeTeamLogo(), match.isHomeTeamFav());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement both HeaderEvents and
        // Navigator.
        headerEvents = (HeaderEvents) context;
        navigate = (Navigator) context;
    }

}
