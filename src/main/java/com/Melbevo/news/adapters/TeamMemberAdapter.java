/*
 * Lists a team's players in a RecyclerView, one row per Player with name, position id and shirt
 * number. The list is not set at construction and arrives through setPlayers, which swaps the
 * reference and redraws every row. Until then the adapter reports zero items, so no bind reads the
 * null list.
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
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.utils.FontHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.MyViewHolder> {
    private List<Player> players;
    private Context context;
    public TeamMemberAdapter(Context context) {
        this.context = context;
    }


    public List<Player> getPlayers() {
        return players;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show only after another notify
     * call.
     */
    public void setPlayers(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_member_item, parent, false);
        FontHelper.regularAr(context,view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Player player = players.get(position);
        holder.playerName.setText(player.getName());
        // Shows the numeric position id as text, for example 4 becomes "4".
        holder.position.setText(String.valueOf(player.getPositionId()));
        holder.playerName.setText(player.getName());
        holder.shirtNo.setText(String.valueOf(player.getShirtNo()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the RecyclerView be attached before setPlayers
        // runs.
        return players != null ? players.size() : 0;
    }

    /**
     * Static because the holder uses nothing from the adapter; its rows have no click handling.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_img)
        CircleImageView playerImg;
        @BindView(R.id.player_name)
        TextView playerName;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.t_shirt_img)
        ImageView tShirtImg;
        @BindView(R.id.shirt_no)
        TextView shirtNo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
