/*
 * Loads the league list through LeaguesPresenter and shows it as a three-column grid whose taps go
 * to the host activity's Navigator. onAttach keeps the activity as Navigator if it implements it,
 * and onCreateView starts the request. getLeagueList builds the grid when the list arrives. Errors
 * show as an alert Crouton; both progress callbacks do nothing.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LeagueGridAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.responses.LeaguesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.LeaguesPresenter;
import com.Melbevo.news.utils.FontHelper;

import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Explore page of the leagues in a three-column grid; a tap opens the league's details.
 */
public class Explore2Fragment extends Fragment implements LeaguesResponseEvents {
    private RecyclerView recyclerView;
    /**
     * Null when the host activity does not implement Navigator; taps are then ignored rather than
     * failing.
     */
    private Navigator navigator;

    public static Explore2Fragment newInstance() {
        return new Explore2Fragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Navigator)
            navigator = (Navigator) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore5, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        FontHelper.regular(getActivity(), view);
        // The presenter is not kept in a field; the result comes back only through getLeagueList
        // on this fragment.
        new LeaguesPresenter(this, getActivity()).getLeagueList(false);
        return view;
    }

    @Override
    public void getLeagueList(List<League> leagueList) {
        // A result that arrives after the fragment has left its activity, or a null list, is
        // skipped. Each call builds a fresh adapter, so a later response replaces the grid.
        if (getActivity() == null || leagueList == null)
            return;
        LeagueGridAdapter leagueGridAdapter = new LeagueGridAdapter(getActivity(), league -> {
            if (navigator != null)
                navigator.navigateLeagues(league);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(leagueGridAdapter);
        leagueGridAdapter.setLeagues(leagueList);
    }

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null && message != null)
            Crouton.showText(getActivity(), message, Style.ALERT);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
