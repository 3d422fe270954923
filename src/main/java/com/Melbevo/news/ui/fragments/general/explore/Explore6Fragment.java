/*
 * Shows a four-column grid of recommended news sources and lets the user follow or unfollow them.
 * onCreateView creates a SearchSourcePresenter with this fragment as its callback and requests
 * recommended sources. The presenter answers through getRecommendedSourceResponse, which builds
 * the adapter, and reports failures through showErrorMessage. The adapter calls onChangedSource
 * when a source is toggled; that method marks sources as changed, shows a notice and forwards the
 * change to the presenter.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.SourceNewAdapter;
import com.Melbevo.news.interfaces.events.SourceChange;
import com.Melbevo.news.interfaces.responses.SearchSourceResponseEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.presenters.SearchSourcePresenter;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class Explore6Fragment extends Fragment implements SearchSourceResponseEvents, SourceChange {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SourceNewAdapter sourceNewAdapter;
    private SearchSourcePresenter searchSourcePresenter;

    public static Explore6Fragment newInstance() {
        return new Explore6Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore5, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // The presenter keeps this fragment as its response listener, so results and errors arrive
        // through the callback methods below.
        searchSourcePresenter = new SearchSourcePresenter(this, getActivity());
        searchSourcePresenter.getRecommendedSource(18);

        return view;
    }

    @Override
    public void getRecommendedSourceResponse(List<SourceLocation.SectionBean.NewsBean> newsBeans) {
        // An empty list leaves the recycler view without an adapter or layout manager, so the grid
        // stays blank.
        if (newsBeans.size() != 0) {
            sourceNewAdapter = new SourceNewAdapter(getActivity(), -1, newsBeans, this, true);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.setAdapter(sourceNewAdapter);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMessage(String message) {
        // The callback can arrive after the fragment has left its activity, so the message is
        // dropped when there is no activity or no text.
        if (getActivity() != null && message != null)
            Crouton.showText(getActivity(), message, Style.ALERT);
    }

    @Override
    public void onChangedSource(int id, boolean isFollow) {
        // Both flags are set on every toggle in either direction, marking the home and explore
        // source lists as stale.
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        if (getActivity() != null) {
            if (isFollow)
                Crouton.showText(getActivity(), getString(R.string.source_added), Style.INFO);
            else
                Crouton.showText(getActivity(), getString(R.string.sources_removed), Style.ALERT);
        }
        // The follow request is sent even when there is no activity to show the notice; it relies
        // on searchSourcePresenter having been created in onCreateView.
        searchSourcePresenter.followSource(id, isFollow);
    }

    @Override
    public void checkSourceMain(int id) {

    }

    @Override
    public void onDataChanged(boolean explore) {

    }

    @Override
    public void checkCounterMoreThanOne() {

    }
}
