/*
 * Lists team players in team_player_item rows that show a running number, a name, a position ID
 * and a round picture with a frame for day or night mode. ButterKnife attaches the row views when
 * the holder is created. setPlayers replaces the list and redraws everything, and a null list
 * shows no rows.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.MyViewHolder> {


    private Context context;
    private List<Player> players;



    /**
     * players stays null until setPlayers is called, so getPlayers can return null before then.
     */
    public PlayerAdapter(Context context ) {
        this.context = context;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Styling runs on every bind, so a recycled row takes the current mode's frame and text
        // colours.
        isNightMode(context, holder);

        Player player = players.get(position);
        // The number shown is the row index plus one, not a player field. For example, the third
        // row shows 3.
        holder.number.setText(String.valueOf(position + 1));
        holder.playerName.setText(player.getName());
        // Shows the raw position ID as text; nothing here turns it into a position name.
        holder.position.setText(String.valueOf(player.getPositionId()));

    }

    /**
     * The frame around the player picture switches between two stroke drawables. The number and
     * the name each get ocean blue or white.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.playerImg,
                context.getResources().getDrawable(R.drawable.stroke_pic_profile)
                , context.getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));

        NightModeHelper.setTextColorGeneric(context,holder.number, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context,holder.playerName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return players == null ? 0 : players.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_img)
        CircleImageView playerImg;
        @BindView(R.id.player_name)
        TextView playerName;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.number)
        TextView number;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
