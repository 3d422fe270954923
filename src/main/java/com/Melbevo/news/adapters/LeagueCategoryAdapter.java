/*
 * Shows one row per league category, with the row count taken from the list given to the
 * constructor. Each bind styles the row's border and text for day or night mode through
 * isNightMode.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.LeagueCategory;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class LeagueCategoryAdapter extends RecyclerView.Adapter<LeagueCategoryAdapter.MyViewHolder> {
    private Context context;
    private List<LeagueCategory> leagueCategories;

    public LeagueCategoryAdapter(Context context, List<LeagueCategory> leagueCategories) {
        this.context = context;
        this.leagueCategories = leagueCategories;
    }

    @NonNull
    @Override
    public LeagueCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.league_league_category_item, viewGroup, false);

        // The Arabic font is applied once per inflated row, not again on each bind.
        FontHelper.regularAr(context, itemView);

        return new LeagueCategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueCategoryAdapter.MyViewHolder myViewHolder, int i) {
        isNightMode(context, myViewHolder);
        LeagueCategory lc = leagueCategories.get(i);

    }

    /**
     * Returns nothing; it applies styling. By day it uses the grey border drawable and dark text,
     * and by night the white border and white text, with NightModeHelper choosing between each
     * pair.
     */
    private void isNightMode(Context context, MyViewHolder myViewHolder) {
        NightModeHelper.setBackgroundGeneric(context, myViewHolder.relativeLayout, context.getResources().getDrawable(R.drawable.toggle_border_category_grey), context.getResources().getDrawable(R.drawable.toggle_border_white));
        NightModeHelper.setTextColorGeneric(context, myViewHolder.category, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return leagueCategories.size();
    }

    /**
     * A static holder has no access to adapter state. ButterKnife.bind fills its two fields from
     * the row view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.category)
        TextView category;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
