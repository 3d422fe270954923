/*
 * Shows one day's football matches in a list grouped by league under sticky headers, with a row of
 * favourite teams above it and a switch between favourite-team matches and all matches. A Calendar
 * holds the chosen day. The arrows, the date picker and the first view creation each write it into
 * the date label and ask the presenter for both match lists for that day. Each response fills its
 * own list and gets league header ids assigned, and the adapter shows whichever list the switch
 * position selects. Two switches, one per day/night theme, are kept at the same position through a
 * shared field.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.MatchesAdapter;
import com.Melbevo.news.adapters.TeamGridAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.MatchesEvent;
import com.Melbevo.news.interfaces.events.TeamClickEvent;
import com.Melbevo.news.interfaces.responses.MatchesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.presenters.MatchesPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MatchesFragment extends Fragment implements MatchesEvent, MatchesResponseEvents, TeamClickEvent {

    @BindView(R.id.linear_teams)
    LinearLayout linearTeams;
    @BindView(R.id.recyclerViewFavTeams)
    RecyclerView recyclerViewFavTeams;
    @BindView(R.id.ic_add_fav_team)
    ImageView icAddFavTeam;
    @BindView(R.id.ic_calender)
    ImageView icCalender;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.toggle_switch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.toggle_switch_night_mode)
    ToggleSwitch toggleSwitchNightMode;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.recyclerViewMatches)
    RecyclerView recyclerViewMatches;
    @BindView(R.id.cons_date)
    ConstraintLayout consDate;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.relativeLayoutToggleSwitchBrightMode)
    RelativeLayout relativeLayoutToggleSwitchBrightMode;
    @BindView(R.id.relativeLayoutToggleSwitchNightMode)
    RelativeLayout relativeLayoutToggleSwitchNightMode;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    private TeamGridAdapter teamGridAdapter;
    private MatchesAdapter matchesAdapter;
    private MatchesPresenter matchesPresenter;
    private Navigator navigator;

    /**
     * Backing lists for switch position 0 (favourites) and position 1 (all matches). Each response
     * replaces a list's contents, and this same list object is the one handed to the adapter.
     */
    private List<Match> matchesFav = new ArrayList<>();
    private List<Match> matches = new ArrayList<>();
    /**
     * The selected day, starting at the current time; every request sends it as whole seconds.
     */
    private Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * True until the first favourites response has been shown, so that response is displayed
     * whatever the switch position is.
     */
    private boolean isFirst = true;
    /**
     * The switch position shared by both toggles: 0 selects matchesFav and 1 selects matches.
     */
    private int currentPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        teamGridAdapter = new TeamGridAdapter(getActivity(), this);
        // The third argument reverses the horizontal team row when the language is English.
        recyclerViewFavTeams.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, LocalizationHelper.isEnglish(getActivity())));
        recyclerViewFavTeams.setAdapter(teamGridAdapter);

        matchesAdapter = new MatchesAdapter(getActivity(), this);
        recyclerViewMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMatches.setAdapter(matchesAdapter);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(matchesAdapter);
        recyclerViewMatches.addItemDecoration(headersDecor);


        // The decoration caches sticky headers, so a full data change must invalidate them or old
        // league titles stay on screen. Only onChanged is overridden, so item-range notifications
        // do not trigger this.
        matchesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        // Both switches start at the stored position, which is 0 on first creation.
        toggleSwitch.setCheckedPosition(currentPos);
        toggleSwitchNightMode.setCheckedPosition(currentPos);
        // Each listener stores the position, moves the other switch to match and shows that
        // position's list, so the switch hidden by the current theme stays in step.
        toggleSwitch.setOnChangeListener(i -> {
            currentPos = i;
            toggleSwitchNightMode.setCheckedPosition(i);
            matchesAdapter.setMatches(i == 0 ? matchesFav : matches);
        });
        toggleSwitchNightMode.setOnChangeListener(i -> {
            currentPos = i;
            toggleSwitch.setCheckedPosition(i);
            matchesAdapter.setMatches(i == 0 ? matchesFav : matches);
        });
        // A fixed English locale keeps the yyyy-MM-dd label from following the device locale's
        // number formatting.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        txt3.setText(simpleDateFormat.format(calendar.getTime()));
        matchesPresenter = new MatchesPresenter(this, getActivity());
        matchesPresenter.getFavouriteTeams();
        // Dividing milliseconds by 1000 gives whole seconds, so 86,400,500 ms becomes 86,400. The
        // remaining numbers are the same on every call. Each creation sends three requests:
        // favourite teams, favourite matches and all matches.
        matchesPresenter.getFavouriteMatches(calendar.getTimeInMillis() / 1000, 0, 1, 10);
        matchesPresenter.getMatches(calendar.getTimeInMillis() / 1000, 0, 0, 1, 10);
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }

    private void isNightMode(Context context) {
        boolean isNightMode = NightModeHelper.isNightMode(context);
        // Only the switch that matches the current theme is visible; the other one stays bound and
        // synchronised.
        relativeLayoutToggleSwitchBrightMode.setVisibility(isNightMode ? View.GONE : View.VISIBLE);
        relativeLayoutToggleSwitchNightMode.setVisibility(isNightMode ? View.VISIBLE : View.GONE);
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, appBar, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, linearLayoutBottom, getResources().getDrawable(R.drawable.popup_bright), getResources().getDrawable(R.drawable.popup_night_2));
        NightModeHelper.setBackgroundGeneric(context, consDate, getResources().getDrawable(R.drawable.toggle_border_ocean_blue), getResources().getDrawable(R.drawable.toggle_border_white));
        NightModeHelper.setTextColorGeneric(context, txt1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, txt2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, txt3, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTintImageColorGeneric(context, icAddFavTeam, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, next, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, previous, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, icCalender, R.color.ocean_blue, R.color.white);
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        linearLayout.setLayoutDirection(isEnglish ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        // English sets the direction to left-to-right and also mirrors the container with a
        // 180-degree turn about the Y axis.
        linearLayout.setRotationY(isEnglish ? 180f : 0f);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
    }

    @OnClick({R.id.ic_add_fav_team, R.id.ic_calender, R.id.next, R.id.previous})
    public void onViewClicked(View view) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        switch (view.getId()) {
            case R.id.ic_add_fav_team:
                navigator.navigate("choose_teams");
                break;
            case R.id.ic_calender:
                if (getActivity() != null) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, i, i1, i2) -> {
                        // The listener's three numbers are year, zero-based month and day of
                        // month, as DatePickerDialog supplies them. Calendar.set takes the same
                        // zero-based month, so no adjustment is needed, and the time of day is
                        // kept from the earlier value.
                        calendar.set(i, i1, i2);
                        txt3.setText(simpleDateFormat.format(calendar.getTime()));
                        matchesPresenter.getFavouriteMatches(calendar.getTimeInMillis() / 1000, 0, 1, 10);
                        matchesPresenter.getMatches(calendar.getTimeInMillis() / 1000, 0, 0, 1, 10);
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                }
                break;
            case R.id.next:
                // Calendar.add carries into month and year, so stepping past the last day of a
                // month lands on the first day of the next.
                calendar.add(Calendar.DAY_OF_MONTH, +1);
                txt3.setText(simpleDateFormat.format(calendar.getTime()));
                matchesPresenter.getFavouriteMatches(calendar.getTimeInMillis() / 1000, 0, 1, 10);
                matchesPresenter.getMatches(calendar.getTimeInMillis() / 1000, 0, 0, 1, 10);
                break;
            case R.id.previous:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                txt3.setText(simpleDateFormat.format(calendar.getTime()));
                matchesPresenter.getFavouriteMatches(calendar.getTimeInMillis() / 1000, 0, 1, 10);
                matchesPresenter.getMatches(calendar.getTimeInMillis() / 1000, 0, 0, 1, 10);
                break;
        }
    }

    @Override
    public void onClick(Match match) {
        navigator.navigateMatchDetails(match);
    }

    /**
     * Ignored after detach or on a null list; otherwise it reveals the main container and fills
     * the team row.
     */
    @Override
    public void getFavouriteTeams(List<League.TeamListBean> teamListBeans) {
        if (getActivity() != null && teamListBeans != null) {
            linearLayout.setVisibility(View.VISIBLE);
            teamGridAdapter.setTeamListBeans(teamListBeans);
        }
    }

    @Override
    public void getFavouriteMatches(List<Match> matches) {
        // Ignored after detach or on a null list. An empty list still clears the old favourites.
        if (getActivity() != null && matches != null) {
            matchesFav.clear();
            matchesFav.addAll(matches);
            // filterList reads the first element, so it runs only on a non-empty list.
            if (matchesFav.size() > 0)
                filterList(matchesFav);
            // The adapter is updated while favourites are selected, and also on the very first
            // response, which sets the initial display.
            if (isFirst || currentPos == 0) {
                matchesAdapter.setMatches(matchesFav);
                isFirst = false;
            }
        }
    }

    @Override
    public void getMatches(List<Match> matches) {
        if (getActivity() != null && matches != null) {
            this.matches.clear();
            this.matches.addAll(matches);
            if (this.matches.size() > 0)
                filterList(this.matches);
            // All matches go to the adapter only while position 1 is selected; otherwise they wait
            // in the list until the switch moves.
            if (currentPos == 1)
                matchesAdapter.setMatches(this.matches);
        }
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
    public void showErrorMessage(String errorMessage) {
        if (getActivity() != null && errorMessage != null) {
            Crouton.showText(getActivity(), errorMessage, Style.ALERT);
        }
    }


    /**
     * Gives each match a header id that counts league changes along the list, so consecutive
     * matches of one league share a sticky header. For example, leagues A, A, B, A get ids 0, 0,
     * 1, 2, so a league that reappears later gets a new id. It needs at least one element and a
     * non-null first league name, because that name is compared with equals.
     */
    private void filterList(List<Match> matches) {
        long id = 0;
        String comp = matches.get(0).getLeagueName();
        for (Match match : matches) {
            if (!comp.equals(match.getLeagueName())) {
                id++;
                comp = match.getLeagueName();
            }
            match.setHeaderId(id);
        }
    }

    @Override
    public void clickTeam(int pos) {
        // pos indexes the adapter's current team list, so it must come from that same list.
        navigator.navigateTeam(teamGridAdapter.getTeamListBeans().get(pos));
    }
}
