/*
 * Shows a match line-up for one team at a time, as rows of player cards with the substitutes in a
 * grid below, and a switch that flips between the away and home sides. onCreateView reads the
 * Match from the fragment arguments, asks MatchLineUpPresenter for the line-up, and gives each row
 * its own adapter. The presenter answers through the MatchLineUpResponseEvents callbacks.
 * getMatchLineup sorts the players into per-team, per-position lists held in fields and shows the
 * away team. buildPlanTeam later points every adapter at the side the switch selects. Night mode
 * and language change colours, which switch is visible, and layout direction.
 */
package com.Melbevo.news.ui.fragments.sport.tabs3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.PlanAdapter;
import com.Melbevo.news.adapters.PlanCrewAdapter;
import com.Melbevo.news.interfaces.responses.MatchLineUpResponseEvents;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.presenters.MatchLineUpPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PlanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class PlanFragment extends Fragment implements MatchLineUpResponseEvents {
    /////////////////////////////////////Butter knife ///////////////////////////////////////////////
    @BindView(R.id.plan0)
    RecyclerView plan0;
    /**
     * The five horizontal rows are wired in onCreateView: plan0 goalkeeper, plan1 defence, plan2
     * midfield, plan3 attack, plan4 high attack.
     */
    @BindView(R.id.plan1)
    RecyclerView plan1;
    @BindView(R.id.plan2)
    RecyclerView plan2;
    @BindView(R.id.plan3)
    RecyclerView plan3;
    @BindView(R.id.plan4)
    RecyclerView plan4;
    @BindView(R.id.alternative_name)
    TextView alternativeName;
    @BindView(R.id.alternative_polygon)
    ImageView alternativePolygon;
    @BindView(R.id.alternative_linear)
    LinearLayout alternativeLinear;
    @BindView(R.id.alternative_recycler_view)
    RecyclerView alternativeRecyclerView;
    /**
     * There are two switches, one per theme, and isNightMode shows only one of them; their
     * listeners copy the checked position onto each other so the hidden one never falls out of
     * step.
     */
    @BindView(R.id.toggle_switch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.relativeLayoutToggleSwitchBrightMode)
    RelativeLayout relativeLayoutToggleSwitchBrightMode;
    @BindView(R.id.toggle_switch_night_mode)
    ToggleSwitch toggleSwitchNightMode;
    @BindView(R.id.relativeLayoutToggleSwitchNightMode)
    RelativeLayout relativeLayoutToggleSwitchNightMode;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.plan_txt)
    TextView planTxt;
    /**
     * Made visible by showProgress and hidden by hideProgress while the presenter loads the
     * line-up.
     */
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private static final String ARG_PARAM1 = "match";
    /**
     * Set only from the arguments in onCreate, yet onCreateView and getMatchLineup dereference it,
     * so the fragment must be built through newInstance with a non-null match.
     */
    private Match match;
    /**
     * One adapter per row; buildPlanTeam and getMatchLineup both feed them, so all of them must
     * exist before either runs.
     */
    private PlanAdapter goalKeeperPlanAdapter;
    private PlanAdapter defensePlanAdapter;
    private PlanAdapter middlePlanAdapter;
    private PlanAdapter attackPlanAdapter;
    private PlanAdapter highAttackPlanAdapter;
    private PlanCrewAdapter planCrewAdapter;
    /**
     * Filled only by getMatchLineup and read by buildPlanTeam, so switching teams needs no new
     * request; before a response arrives they are empty and the rows show nothing.
     */
    private List<Player> homeGoalKeeper = new ArrayList<>();
    private List<Player> awayGoalKeeper = new ArrayList<>();
    private List<Player> homeDefense = new ArrayList<>();
    private List<Player> awayDefense = new ArrayList<>();
    private List<Player> homeMiddle = new ArrayList<>();
    private List<Player> awayMiddle = new ArrayList<>();
    private List<Player> homeAttack = new ArrayList<>();
    private List<Player> awayAttack = new ArrayList<>();
    private List<Player> homeHighAttack = new ArrayList<>();
    private List<Player> awayHighAttack = new ArrayList<>();
    private List<Player> homeAlternative = new ArrayList<>();
    private List<Player> awayAlternative = new ArrayList<>();

    /**
     * Stores the match as a Parcelable under ARG_PARAM1 so onCreate can restore it, including when
     * the system recreates the fragment.
     */
    public static Fragment newInstance(Match matchParam) {
        PlanFragment fragment = new PlanFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, matchParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match = (Match) getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);

        MatchLineUpPresenter matchLineUpPresenter = new MatchLineUpPresenter(this, getActivity());
        // The request is sent on every view creation, and the result comes back through
        // getMatchLineup or showErrorMessage.
        matchLineUpPresenter.getMatchLineup(match.getMatchID());

        // Position 0 is the away team, position 1 the home team
        List<String> entries = new ArrayList<>();
        entries.add(match.getAwayTeam());
        entries.add(match.getHomeTeam());
        // Both switches get the same entries so that a position means the same team on either of
        // them.
        toggleSwitch.setEntries(entries);
        toggleSwitchNightMode.setEntries(entries);

        goalKeeperPlanAdapter = new PlanAdapter(getActivity());
        plan0.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        plan0.setAdapter(goalKeeperPlanAdapter);

        defensePlanAdapter = new PlanAdapter(getActivity());
        plan1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        plan1.setAdapter(defensePlanAdapter);

        middlePlanAdapter = new PlanAdapter(getActivity());
        plan2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        plan2.setAdapter(middlePlanAdapter);

        attackPlanAdapter = new PlanAdapter(getActivity());
        plan3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        plan3.setAdapter(attackPlanAdapter);

        highAttackPlanAdapter = new PlanAdapter(getActivity());
        plan4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        plan4.setAdapter(highAttackPlanAdapter);

        planCrewAdapter = new PlanCrewAdapter(getActivity());
        // Substitutes are laid out three to a row, unlike the single horizontal row used for each
        // starting position.
        alternativeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        alternativeRecyclerView.setAdapter(planCrewAdapter);

        // Position 0 is the away team, which matches the lists getMatchLineup hands to the
        // adapters once the response arrives.
        toggleSwitch.setCheckedPosition(0);
        toggleSwitchNightMode.setCheckedPosition(0);
        toggleSwitch.setOnChangeListener(position -> {
            toggleSwitchNightMode.setCheckedPosition(position);
            buildPlanTeam(position);
        });

        toggleSwitchNightMode.setOnChangeListener(position -> {
            toggleSwitch.setCheckedPosition(position);
            buildPlanTeam(position);
        });

        isNightMode(getActivity());
        buildLocalization(getActivity());

        return view;
    }

    private void buildPlanTeam(int position) {
        List<Player> goalKeepers;
        List<Player> defense;
        List<Player> middle;
        List<Player> attack;
        List<Player> highAttack;
        List<Player> alternative;

        // Any position other than 0 selects the home team, so a switch with only two entries maps
        // 0 to away and 1 to home.
        if (position == 0) {
            goalKeepers = awayGoalKeeper;
            defense = awayDefense;
            middle = awayMiddle;
            attack = awayAttack;
            highAttack = awayHighAttack;
            alternative = awayAlternative;
        } else {
            goalKeepers = homeGoalKeeper;
            defense = homeDefense;
            middle = homeMiddle;
            attack = homeAttack;
            highAttack = homeHighAttack;
            alternative = homeAlternative;
        }

        goalKeeperPlanAdapter.setPlayers(goalKeepers);
        defensePlanAdapter.setPlayers(defense);
        middlePlanAdapter.setPlayers(middle);
        attackPlanAdapter.setPlayers(attack);
        highAttackPlanAdapter.setPlayers(highAttack);
        planCrewAdapter.setPlayers(alternative);
    }

    /**
     * Despite the name, this returns nothing; it applies the current theme by showing one switch
     * and colouring the scroll view, the heading and the substitutes bar.
     */
    private void isNightMode(Context context) {
        boolean result = NightModeHelper.isNightMode(context);

        relativeLayoutToggleSwitchBrightMode.setVisibility(result ? View.GONE : View.VISIBLE);
        relativeLayoutToggleSwitchNightMode.setVisibility(!result ? View.GONE : View.VISIBLE);
        NightModeHelper.setBackgroundGeneric(context, scrollView, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, planTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, alternativeLinear, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeSeparator));
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        linearLayout.setLayoutDirection(!isEnglish ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // In English the line-up container is mirrored around its vertical axis with setRotationY
        // while kept left-to-right; otherwise it is laid out right-to-left with no rotation.
        linearLayout.setRotationY(isEnglish ? 180f : 0f);
        // The substitutes bar takes the opposite direction to the container, and its polygon is
        // flipped only in English.
        alternativeLinear.setLayoutDirection(isEnglish ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        alternativePolygon.setRotationY(!isEnglish ? 0f : 180f);
    }

    @Override
    public void getMatchLineup(List<Player> players) {
        // The fragment may be detached before the response arrives, and a null list is ignored,
        // leaving the previous line-up on screen.
        if (getActivity() == null || players == null) return;
        // All lists are emptied first so that a repeated response replaces the earlier players
        // instead of appending to them.
        homeGoalKeeper.clear();
        awayGoalKeeper.clear();
        homeDefense.clear();
        awayDefense.clear();
        homeMiddle.clear();
        awayMiddle.clear();
        homeAttack.clear();
        awayAttack.clear();
        homeHighAttack.clear();
        awayHighAttack.clear();
        homeAlternative.clear();
        awayAlternative.clear();
        // Status 1: starting line-up, capped per position; status 2: substitutes
        for (Player player : players) {
            // Only status 1 (starters) and status 2 (substitutes) are used; players with any other
            // status are dropped.
            if (player.getMatchStatusId() == 1) {
                // A player whose team id is not the home team id is filed as away.
                if (player.getTeamObj().getId() == match.getHomeTeamID()) {
                    if (player.getPositionId() == 1) {
                        // Position 1 fills the high-attack row first, with one player, then the
                        // attack row, with two, and any more are dropped. For example, with four
                        // position-1 starters, the first goes to high attack, the next two to
                        // attack, and the fourth is skipped.
                        if (homeHighAttack.size() == 1) {
                            if (homeAttack.size() == 2) continue;
                            homeAttack.add(player);
                        } else
                            homeHighAttack.add(player);
                    } else if (player.getPositionId() == 2) {
                        // The caps per row are one goalkeeper (position 2), four defenders
                        // (position 3) and three midfielders (position 4). Extra starters and any
                        // other position id are ignored, so the order of the list decides who is
                        // shown.
                        if (homeGoalKeeper.size() != 1)
                            homeGoalKeeper.add(player);
                    } else if (player.getPositionId() == 3) {
                        if (homeDefense.size() != 4)
                            homeDefense.add(player);
                    } else if (player.getPositionId() == 4) {
                        if (homeMiddle.size() == 3) continue;
                        homeMiddle.add(player);
                    }
                } else {
                    if (player.getPositionId() == 1) {
                        if (awayHighAttack.size() == 1) {
                            if (awayAttack.size() == 2) continue;
                            awayAttack.add(player);
                        } else {
                            awayHighAttack.add(player);
                        }
                    } else if (player.getPositionId() == 2) {
                        if (awayGoalKeeper.size() == 1) continue;
                        awayGoalKeeper.add(player);
                    } else if (player.getPositionId() == 3) {
                        if (awayDefense.size() == 4) continue;
                        awayDefense.add(player);
                    } else if (player.getPositionId() == 4) {
                        if (awayMiddle.size() == 3) continue;
                        awayMiddle.add(player);
                    }
                }
            } else if (player.getMatchStatusId() == 2) {
                if (player.getTeamObj().getId() == match.getHomeTeamID()) {
                    // Substitutes have no cap and no position sorting; they all go to the grid for
                    // their side.
                    homeAlternative.add(player);
                } else {
                    awayAlternative.add(player);
                }
            }
        }

        // The away lists are shown because the switches start at position 0 in onCreateView.
        goalKeeperPlanAdapter.setPlayers(awayGoalKeeper);
        defensePlanAdapter.setPlayers(awayDefense);
        middlePlanAdapter.setPlayers(awayMiddle);
        attackPlanAdapter.setPlayers(awayAttack);
        highAttackPlanAdapter.setPlayers(awayHighAttack);
        planCrewAdapter.setPlayers(awayAlternative);
    }

    @Override
    public void showProgress() {
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String  message) {
        // Skipped when the fragment is detached, because Crouton needs an Activity, and when there
        // is no message text.
        if (getActivity() == null || message == null) return;
        Crouton.showText(getActivity(), message, Style.ALERT);
    }
}
