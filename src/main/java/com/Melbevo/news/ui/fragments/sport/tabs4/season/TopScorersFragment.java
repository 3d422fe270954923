/*
 * Shows two player lists, top scorers and top assisters, for a team in the league held by the
 * activity-wide SeasonViewModel. The team id comes from the arguments bundle. onCreateView builds
 * a separate PlayerAdapter for each list, and each non-null league then starts two independent
 * presenter requests. Their answers arrive through getTopScorers and getTopAssisters. Both
 * requests share one progress animation, and isNightMode sets the backgrounds and header text
 * colours to match the current mode.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.PlayerAdapter;
import com.Melbevo.news.interfaces.responses.TopScorersResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.models.viewmodel.SeasonViewModel;
import com.Melbevo.news.presenters.TopScorersPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class TopScorersFragment extends Fragment implements TopScorersResponseEvents {

    /**
     * Key written by newInstance and read by onCreate, so both must agree on it.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then passed to both presenter
     * calls.
     */
    private int teamId;
    private TopScorersPresenter topScorersPresenter;
    /**
     * One adapter per RecyclerView, so the scorer list and the assister list never replace each
     * other's data.
     */
    private PlayerAdapter scorersAdapter;
    private PlayerAdapter assistersAdapter;

    @BindView(R.id.scorers)
    TextView scorers;
    @BindView(R.id.scorers_polygon)
    ImageView scorersPolygon;
    @BindView(R.id.scorers_linear)
    LinearLayout scorersLinear;
    @BindView(R.id.scorers_recycler_view)
    RecyclerView scorersRecyclerView;
    @BindView(R.id.assisters)
    TextView assisters;
    @BindView(R.id.assisters_polygon)
    ImageView assistersPolygon;
    @BindView(R.id.assisters_linear)
    LinearLayout assistersLinear;
    @BindView(R.id.assisters_recycler_view)
    RecyclerView assistersRecyclerView;
    @BindView(R.id.goals)
    TextView goals;
    @BindView(R.id.maker)
    TextView maker;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    public static Fragment newInstance(int param1) {
        TopScorersFragment fragment = new TopScorersFragment();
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

        View view = inflater.inflate(R.layout.fragment_top_scorers, container, false);
        // Binding must come before the adapter setup and night-mode styling below, because both
        // use the bound views.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);

        scorersAdapter = new PlayerAdapter(getActivity());
        scorersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        scorersRecyclerView.setAdapter(scorersAdapter);

        assistersAdapter = new PlayerAdapter(getActivity());
        assistersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        assistersRecyclerView.setAdapter(assistersAdapter);

        if (getActivity() != null) {
            topScorersPresenter = new TopScorersPresenter(this, getActivity());

            // Activity scope means this is the same SeasonViewModel instance that other fragments
            // of the activity read and write.
            SeasonViewModel seasonViewModel = new ViewModelProvider(getActivity()).get(SeasonViewModel.class);
            // Bound to the view lifecycle, so a recreated view receives the current league again
            // and both lists are requested again.
            seasonViewModel.getLeagueMutableLiveData().observe(getViewLifecycleOwner(), league -> {
                if (league != null) {
                    // Two separate calls with separate callbacks, so the two lists can fill in
                    // either order and one can succeed while the other fails.
                    topScorersPresenter.getTopScorers(league.getId(), teamId);
                    topScorersPresenter.getTopAssisters(league.getId(), teamId);
                }
            });
        }

        isNightMode(getActivity());

        return view;
    }

    /**
     * Each call pairs a colour named for bright mode with one named for night mode. The two header
     * strips and the goals and maker texts use ocean blue on the bright side.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, nestedScrollView, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, scorersLinear, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, assistersLinear, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, goals, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, maker, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
    }

    @Override
    public void getTopScorers(@NonNull List<Player> topScorersModels) {
        // Skipped when the fragment is detached or the list is null, so a late response leaves the
        // adapter unchanged.
        if (getActivity() != null && topScorersModels != null) {
            scorersAdapter.setPlayers(topScorersModels);
        }
    }

    @Override
    public void getTopAssisters(@NonNull List<Player> topAssistersModels) {
        // Same guard as for scorers, and only the assister adapter is updated here.
        if (getActivity() != null && topAssistersModels != null) {
            assistersAdapter.setPlayers(topAssistersModels);
        }
    }

    @Override
    public void showProgress() {
        // The single animation view is shared by the scorer and the assister requests.
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        // The alert is shown only while the fragment is attached and only when there is a message,
        // since Crouton needs the activity.
        if (getActivity() != null && error != null)
            Crouton.showText(getActivity(), error, Style.ALERT);
    }
}
