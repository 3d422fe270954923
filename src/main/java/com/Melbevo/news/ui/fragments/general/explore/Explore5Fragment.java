/*
 * Shows a vertical list of browse sections: onCreateView inflates the layout, binds the recycler
 * view through ButterKnife, applies the regular font to the view tree and attaches a
 * BrowseSectionsAdapter with a linear layout manager.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.BrowseSectionsAdapter;
import com.Melbevo.news.utils.FontHelper;

public class Explore5Fragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BrowseSectionsAdapter browseSectionsAdapter;

    public static Explore5Fragment newInstance() {
        return new Explore5Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore5, container, false);
        // Binding has to come before any use of recyclerView, which stays null until ButterKnife
        // fills it from the inflated view.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // This fragment passes the adapter only the activity and no data.
        browseSectionsAdapter = new BrowseSectionsAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(browseSectionsAdapter);
        return view;
    }
}
