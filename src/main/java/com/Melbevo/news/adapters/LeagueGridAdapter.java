/*
 * Shows leagues as grid cells and passes the tapped league to LeagueGridEvent.selectLeague. The
 * list stays null until setLeagues is called, and getItemCount counts null as empty, so the grid
 * can be attached before any data arrives. getLeagues returns the same list that was last set.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.LeagueGridEvent;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class LeagueGridAdapter extends RecyclerView.Adapter<LeagueGridAdapter.MyViewHolder> {
    private List<League> leagues;
    private LeagueGridEvent leagueGridEvent;
    private Context context;

    public LeagueGridAdapter(Context context, LeagueGridEvent leagueGridEvent) {
        this.context = context;
        this.leagueGridEvent = leagueGridEvent;
    }

    public List<League> getLeagues() {
        return leagues;
    }

    /**
     * Replaces the list reference and redraws every cell; passing null empties the grid.
     */
    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeagueGridAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.league_grid_item, viewGroup, false);

        FontHelper.regularAr(context, itemView);

        return new LeagueGridAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueGridAdapter.MyViewHolder myViewHolder, int i) {
        isNightMode(context, myViewHolder);
        League l = leagues.get(i);
        myViewHolder.leagueName.setText(l.getName());
    }

    /**
     * Returns nothing. It sets both the text colour and the background drawable of the league name
     * view, using black by day and white by night.
     */
    private void isNightMode(Context context, MyViewHolder myViewHolder) {
        NightModeHelper.setTextColorGeneric(context, myViewHolder.leagueName, context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, myViewHolder.leagueName, context.getResources().getDrawable(R.drawable.btn_shape_league_bright), context.getResources().getDrawable(R.drawable.btn_shape_league_night));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind runs before setLeagues.
        return leagues == null ? 0 : leagues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_name)
        TextView leagueName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // Taps on rows being removed, at NO_POSITION, are ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The league is looked up in the current list at tap time, so after setLeagues
                    // a tap reports whichever entry is now at that position.
                    leagueGridEvent.selectLeague(leagues.get(getAdapterPosition()));
                }
            });
        }
    }
}
