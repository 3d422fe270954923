/*
 * Shows football leagues in a three-column grid and opens a league when one is picked.
 * onCreateView binds the views, builds the adapter, starts a league request through a presenter,
 * and then applies night-mode and language styling. The presenter reports back through the
 * progress, data and error callbacks below. Grid taps come back through selectLeague and are
 * passed to the host activity's Navigator, which is captured in onAttach.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LeagueGridAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.LeagueGridEvent;
import com.Melbevo.news.interfaces.responses.LeaguesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.LeaguesPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class LeaguesFragment extends Fragment implements LeagueGridEvent, LeaguesResponseEvents {

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.recyclerViewLeagues)
    RecyclerView recyclerViewLeagues;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    /**
     * Created anew on each onCreateView, with this fragment as the LeagueGridEvent listener that
     * receives cell taps.
     */
    private LeagueGridAdapter leagueGridAdapter;
    /**
     * The host activity cast in onAttach; the cast throws ClassCastException if the host does not
     * implement Navigator.
     */
    private Navigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leagues, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        leagueGridAdapter = new LeagueGridAdapter(getActivity(), this);
        recyclerViewLeagues.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewLeagues.setAdapter(leagueGridAdapter);
        // The presenter is not kept in a field, so its results reach this fragment only through
        // the LeaguesResponseEvents callbacks. The boolean is passed as is.
        new LeaguesPresenter(this, getActivity()).getLeagueList(true);
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }

    private void isNightMode(Context context) {
        // NightModeHelper picks either the bright-mode colour or the night-mode colour for the
        // root layout.
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // A 180-degree turn about the Y axis mirrors the container horizontally. English gets the
        // mirrored form and other languages get none.
        linearLayout.setRotationY(isEnglish ? 180f : 0f);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
    }

    @Override
    public void selectLeague(League league) {
        navigator.navigateLeagues(league);
    }

    @Override
    public void getLeagueList(List<League> leagues) {
        // getActivity() is null once the fragment is detached, so a late response is dropped
        // instead of touching views. A null list is ignored the same way, and the container is
        // made visible only when real data arrives.
        if (getActivity() != null && leagues != null) {
            linearLayout.setVisibility(View.VISIBLE);
            leagueGridAdapter.setLeagues(leagues);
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
        // Same guard as the list callback, so a late or null error shows no Crouton.
        if (getActivity() != null && errorMessage != null) {
            Crouton.showText(getActivity(), errorMessage, Style.ALERT);
        }
    }
}
