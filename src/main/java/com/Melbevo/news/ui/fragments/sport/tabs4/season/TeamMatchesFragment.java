/*
 * Shows one team's matches in a single list for the league held in the activity-wide
 * SeasonViewModel. The team id comes from the arguments bundle. onCreateView sets up the list and
 * watches the league LiveData, and each non-null league starts a presenter request. Its results
 * come back through getMatches, while showProgress and hideProgress show and hide the animation. A
 * tap on a match goes to the Navigator, which is the host context cast in onAttach.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.MatchesAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.MatchesEvent;
import com.Melbevo.news.interfaces.responses.MatchesLeaguesResponseEvents;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.viewmodel.SeasonViewModel;
import com.Melbevo.news.presenters.MatchesLeaguesPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class TeamMatchesFragment extends Fragment implements MatchesEvent, MatchesLeaguesResponseEvents {
    /**
     * Bundle key written by newInstance and read back by onCreate, so both must use this same
     * string.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to the presenter as the
     * team id.
     */
    private int teamId;
    private MatchesAdapter matchesAdapter;
    private MatchesLeaguesPresenter matchesLeaguesPresenter;
    private Navigator navigator;

    @BindView(R.id.recyclerViewMatches)
    RecyclerView recyclerViewMatches;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;


    /**
     * Puts the team id in the arguments bundle instead of a constructor, so the value is still
     * there when the system recreates the fragment.
     */
    public static Fragment newInstance(int param1) {
        TeamMatchesFragment fragment = new TeamMatchesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_team_matches, container, false);
        // Must run before any bound view is used, because recyclerViewMatches, linearLayout and
        // lottie stay null until binding.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);

        // The fragment passes itself as the adapter's click listener, so taps on a row arrive in
        // onClick.
        matchesAdapter = new MatchesAdapter(getActivity(), this);
        recyclerViewMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMatches.setAdapter(matchesAdapter);

        if (getActivity() != null) {
            matchesLeaguesPresenter = new MatchesLeaguesPresenter(this, getActivity());

            // Scoped to the activity, so every fragment of that activity shares one league value,
            // which is set somewhere other than here.
            SeasonViewModel seasonViewModel = new ViewModelProvider(getActivity()).get(SeasonViewModel.class);
            // Tied to the view lifecycle, so observing stops when the view is destroyed. A
            // recreated view observes again and receives the current league, so each new view and
            // each league change issues a fresh request.
            seasonViewModel.getLeagueMutableLiveData().observe(getViewLifecycleOwner(), league -> {
                if (league != null) {

                    matchesLeaguesPresenter.getMatches(0L, league.getId(), teamId, 1, 10);

                }
            });
        }

        isNightMode(getActivity());

        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, linearLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));
    }

    @Override
    public void getMatches(@NonNull List<Match> matches) {
        // getActivity returns null once the fragment is detached, so a response that arrives late
        // is dropped and does not touch a screen that is gone.
        if (getActivity() != null && matches != null) {
            matchesAdapter.setMatches(matches);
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
    public void showErrorMessage(String error) {
        if (getActivity() != null && error != null)
            Crouton.showText(getActivity(), error, Style.ALERT);
    }

    @Override
    public void onClick(Match match) {
        // Relies on navigator having been set in onAttach, which runs before any view and so
        // before any click.
        navigator.navigateMatchDetails(match);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement Navigator, so every
        // host activity must implement it.
        this.navigator = (Navigator) context;
    }
}
