/*
 * Shows the standings table for whichever league is currently selected in the activity-scoped
 * SeasonViewModel. onCreateView binds the header cells and list, installs an OrderTeamAdapter,
 * then observes the view model's league for the view's lifetime. Each non-null league makes
 * OrderTeamsPresenter request that league's standings by id, and the answer returns through
 * getSeasonStanding, which hands the rows to the adapter. Progress and errors arrive through the
 * other OrderTeamsResponseEvents callbacks.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.OrderTeamAdapter;
import com.Melbevo.news.interfaces.responses.OrderTeamsResponseEvents;
import com.Melbevo.news.models.responses.OrderTeam;
import com.Melbevo.news.models.viewmodel.SeasonViewModel;
import com.Melbevo.news.presenters.OrderTeamsPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class TeamLeagueFragment extends Fragment implements OrderTeamsResponseEvents {


    @BindView(R.id.linear_layout_bottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.p)
    TextView played;
    @BindView(R.id.w)
    TextView wins;
    @BindView(R.id.l)
    TextView losses;
    @BindView(R.id.d)
    TextView draws;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.recyclerViewTeams)
    RecyclerView recyclerViewTeams;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    /**
     * Created only when an activity is present; the league observer calls it.
     */
    private OrderTeamsPresenter orderTeamsPresenter;
    private OrderTeamAdapter orderTeamAdapter;

    public TeamLeagueFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because the league comes from the shared view model rather than from a
     * bundle.
     */
    public static Fragment newInstance() {
        return new TeamLeagueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_league, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // The adapter is attached before the observer is registered, so standings arriving from
        // the first request already have somewhere to go.
        orderTeamAdapter = new OrderTeamAdapter(getActivity());
        recyclerViewTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTeams.setAdapter(orderTeamAdapter);
        if (getActivity() != null) {
            orderTeamsPresenter = new OrderTeamsPresenter(this, getActivity());
            // Fetched from the activity, so this is the instance SeasonFragment writes the
            // selected league into.
            SeasonViewModel seasonViewModel = new ViewModelProvider(getActivity()).get(SeasonViewModel.class);
            // Tied to the view lifecycle, so the observer goes away with the view and is added
            // again on the next onCreateView. On registration LiveData delivers any value already
            // set, so returning to this tab requests standings for the current league.
            seasonViewModel.getLeagueMutableLiveData().observe(getViewLifecycleOwner(), league -> {
                // The value is null until SeasonFragment publishes its first league.
                if (league != null) {
                    orderTeamsPresenter.getSeasonStanding(league.getId());
                }
            });
        }
        isNightMode(getActivity());
        return view;
    }


    /**
     * Colours the top bar, the bottom bar and the seven column headings through NightModeHelper,
     * one colour pair per view.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, linearLayout,
                getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, linearLayoutBottom,
                getResources().getColor(R.color.backgroundSecondaryColorNew),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, number,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, team,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, played,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, wins,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, losses,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, draws,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, points,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
    }

    /**
     * A null list is ignored, while an empty list is passed on to the adapter.
     */
    @Override
    public void getSeasonStanding(List<OrderTeam> orderTeams) {
        if (getActivity() != null) {
            if (orderTeams != null) {
                orderTeamAdapter.setOrderTeams(orderTeams);

            }
        }
    }

    @Override
    public void showProgress() {
        // Shows the loading animation while a standings request is in progress.
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Shown as a Crouton alert; a null message shows nothing.
        if (getActivity() != null) {
            if (message != null) {
                Crouton.showText(getActivity(), message, Style.ALERT);
            }
        }
    }

}
