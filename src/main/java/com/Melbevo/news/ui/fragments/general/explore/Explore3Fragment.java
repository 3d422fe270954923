/*
 * Fills a two-column grid with BrowseSectionsAdapter's items as soon as the view is made, with no
 * request and no callbacks.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.BrowseSectionsAdapter;
import com.Melbevo.news.utils.FontHelper;

/**
 * Explore page of browsable sections in a two-column grid (the grid form of Explore5Fragment).
 */
public class Explore3Fragment extends Fragment {

    public static Explore3Fragment newInstance() {
        return new Explore3Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // It reuses the layout of the other explore pages; only the recycler_view inside it is
        // used.
        View view = inflater.inflate(R.layout.fragment_explore5, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        FontHelper.regular(getActivity(), view);
        // 2 is the column count, so items fill the grid two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new BrowseSectionsAdapter(getActivity()));
        return view;
    }
}
