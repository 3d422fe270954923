/*
 * Feeds a RecyclerView with rows inflated from the browse_section_item layout, each styled by
 * FontHelper.regularAr when its holder is created. Callers pass a list through setBrowseSections,
 * which redraws every row, and binding leaves the inflated layout as it is.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.BrowseSection;
import com.Melbevo.news.utils.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class BrowseSectionsAdapter extends RecyclerView.Adapter<BrowseSectionsAdapter.MyViewHolder> {

    /**
     * Used only to style newly created rows.
     */
    private Context context;
    private List<BrowseSection> browseSections;

    public BrowseSectionsAdapter(Context context) {
        this.context = context;
        this.browseSections = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference rather than a copy, then calls notifyDataSetChanged so
     * every visible row is rebound.
     */
    public void setBrowseSections(List<BrowseSection> browseSections) {
        this.browseSections = browseSections;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.browse_section_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 5;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);

        }
    }
}
