/*
 * Lists leagues with a star that marks favourites, and collects the ids of leagues starred here in
 * a set the caller reads through getIds. A tap on the star updates the set to match the league's
 * flag, flips the flag, and redraws so the icon follows it. The set starts empty and setLeagues
 * leaves it untouched, so ids from an earlier list remain until those leagues are unstarred.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.MyViewHolder> {
    private Context context;
    private List<League> leagues;
    private Set<Integer> ids;

    public LeagueAdapter(Context context) {
        this.context = context;
        leagues = new ArrayList<>();
        // A ConcurrentSkipListSet keeps the ids sorted and unique, so adding the same id twice
        // leaves a single entry.
        ids = new ConcurrentSkipListSet<>();
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
        notifyDataSetChanged();
    }

    public List<League> getLeagues() {
        return leagues;
    }

    /**
     * Returns the live set rather than a copy, so the caller sees taps made after this call.
     */
    public Set<Integer> getIds() {
        return ids;
    }

    @NonNull
    @Override
    public LeagueAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.league_item, viewGroup, false);

        FontHelper.regularAr(context, itemView);

        return new LeagueAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueAdapter.MyViewHolder myViewHolder, int i) {
        League l = leagues.get(i);
        myViewHolder.name.setText(l.getName());
        NightModeHelper.setTextColorGeneric(context, myViewHolder.name, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        // The star drawable follows the league's current favourite flag on each bind.
        myViewHolder.icStar.setImageResource(l.isIsFavourite() ? R.drawable.star_league : R.drawable.unstar_league);
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ic_star)
        ImageView icStar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            icStar.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    League l = leagues.get(getAdapterPosition());
                    // The set is updated from the flag before the flag flips. For example, a tap
                    // on non-favourite league 7 adds 7 and sets the flag true; a second tap
                    // removes 7 and sets it false.
                    if (!l.isIsFavourite())
                        ids.add(l.getId());
                    else
                        ids.remove(l.getId());
                    l.setIsFavourite(!l.isIsFavourite());
                    // Every row is redrawn, although only this row's star has changed.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
