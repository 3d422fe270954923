/*
 * Lists goal scorers as ranked rows showing rank, player name, team name and goal count. The
 * player list is null at first and is supplied later through setPlayers, which swaps the reference
 * and redraws every row; until then the adapter reports zero rows. Each row is inflated from
 * scorer_item, passed to FontHelper.regularAr and bound through ButterKnife. On bind, the adapter
 * recolours four text views and fills them from the Player at that position.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class ScorerAdapter extends RecyclerView.Adapter<ScorerAdapter.MyViewHolder> {

    private List<Player> players;
    private Context context;

    public ScorerAdapter(Context context) {
        this.context = context;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
        // A full refresh is used because the new list may differ from the old one in length and
        // content in any way.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scorer_item, parent, false);
        FontHelper.regularAr(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        isNightMode(context, holder);
        Player currentPlayer = players.get(position);
        // The rank comes from the row position, not from the player data, so position 0 shows "1"
        // and the list's order decides the ranking.
        holder.number.setText(String.valueOf(position + 1));
        holder.playerName.setText(currentPlayer.getName());
        // Each Player must carry a team object, since its name is read with no null check.
        holder.team.setText(currentPlayer.getTeamObj().getName());
        holder.goals.setText(String.valueOf(currentPlayer.getGoalCount()));
    }


    /**
     * Looks up ocean_blue and white from resources on each call and gives that pair to
     * NightModeHelper for all four text views.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setTextColorGeneric(context, holder.number, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.goals, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.team, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.playerName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        // The null check covers the time before setPlayers is first called.
        return players == null ? 0 : players.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goals)
        TextView goals;
        @BindView(R.id.team)
        TextView team;
        @BindView(R.id.player_img)
        ImageView playerImg;
        @BindView(R.id.player_name)
        TextView playerName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
