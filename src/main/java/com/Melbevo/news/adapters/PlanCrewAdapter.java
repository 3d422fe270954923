/*
 * Lists crew members by name using the plan_crew_item layout, and sets the day or night colour of
 * each name on every bind. setPlayers swaps in a new list and redraws all rows. Until it is called
 * the list is null, and the adapter shows nothing.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class PlanCrewAdapter extends RecyclerView.Adapter<PlanCrewAdapter.MyViewHolder> {

    private Context context;
    private List<Player> players;

    public PlanCrewAdapter(Context context) {
        this.context = context;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_crew_item, parent, false);

        // Applies the regular font once per inflated row, so rows that are recycled later keep it.
        FontHelper.regularAr(context, view);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Runs before the name is set, so a recycled row takes the colour that fits the current
        // mode.
        isNightMode(context, holder);

        Player player = players.get(position);

        holder.playerName.setText(player.getName());

    }

    /**
     * Passes two colours, ocean blue and then white, and NightModeHelper chooses which one the
     * name gets.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setTextColorGeneric(context, holder.playerName,
                context.getResources().getColor(R.color.ocean_blue),
                context.getResources().getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from being called before
        // setPlayers.
        return players != null ? players.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView playerName;

        public MyViewHolder(View itemView) {
            super(itemView);

            playerName = itemView.findViewById(R.id.player_name);
        }
    }
}
