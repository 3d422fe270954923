/*
 * Loads the leagues through LeaguesPresenter and lists them vertically in a LeagueAdapter.
 * onCreateView starts the request, and getLeagueList fills the list when the presenter returns.
 * The adapter gets only the activity, with no tap callback from this fragment. Errors show as an
 * alert Crouton; both progress callbacks do nothing.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LeagueAdapter;
import com.Melbevo.news.interfaces.responses.LeaguesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.LeaguesPresenter;
import com.Melbevo.news.utils.FontHelper;

import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Explore page listing the leagues with their favourite stars in one vertical list.
 */
public class Explore4Fragment extends Fragment implements LeaguesResponseEvents {
    /**
     * Kept from onCreateView so getLeagueList can attach the adapter later.
     */
    private RecyclerView recyclerView;

    public static Explore4Fragment newInstance() {
        return new Explore4Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore5, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        FontHelper.regular(getActivity(), view);
        new LeaguesPresenter(this, getActivity()).getLeagueList(false);
        return view;
    }

    @Override
    public void getLeagueList(List<League> leagueList) {
        // A late result after the fragment has left its activity, or a null list, is dropped. Each
        // call makes a new adapter, so a repeated response replaces the list.
        if (getActivity() == null || leagueList == null)
            return;
        LeagueAdapter leagueAdapter = new LeagueAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(leagueAdapter);
        leagueAdapter.setLeagues(leagueList);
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
