/*
 * Shows a ranked list of league teams in a RecyclerView, each row with a number, name, logo and
 * favourite heart. The adapter reads rows straight from the caller's list on each bind. A tap on
 * the heart flips that team's favourite flag in the same list, hands the team to the
 * TeamGrid2Event listener and redraws every row. Text colours and the unfavourite icon are chosen
 * at bind time from NightModeHelper.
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
import com.Melbevo.news.interfaces.events.TeamGrid2Event;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamLeagueAdapter extends RecyclerView.Adapter<TeamLeagueAdapter.MyViewHolder> {
    private List<League.TeamListBean> teamListBeans;
    private Context context;
    private TeamGrid2Event teamGrid2Event;

    public TeamLeagueAdapter(Context context, List<League.TeamListBean> teamListBeans, TeamGrid2Event teamGrid2Event) {
        this.context = context;
        this.teamListBeans = teamListBeans;
        this.teamGrid2Event = teamGrid2Event;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; fonts are applied once
        // per created row, not on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_league_item, parent, false);
        FontHelper.regularAr(context,view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Colours are set on every bind, so a recycled row also picks up the current night-mode
        // setting.
        isNightMode(context,holder);
        League.TeamListBean teamBean = teamListBeans.get(position);
        // The rank is the list position plus one, so the team at index 0 shows 1.
        holder.number.setText(String.valueOf(position + 1));
        holder.teamName.setText(teamBean.getName());
        Picasso.get().load("http://img.newsapp.example/" + teamBean.getImage())
                .into(holder.teamImg);
        // A favourite always gets the red icon; for other teams the unfavourite icon is picked by
        // the current night-mode state.
        holder.icFav.setImageResource(teamBean.isIsFavourite() ? R.drawable.fav_red : (NightModeHelper.isNightMode(context) ? R.drawable.unfav_night_mode : R.drawable.unfav_bright));

    }

    /**
     * Sets the text colours of the rank and the name, handing NightModeHelper an ocean-blue and a
     * white colour to choose between.
     */
    private void isNightMode(Context context, MyViewHolder myViewHolder) {
        NightModeHelper.setTextColorGeneric(context, myViewHolder.number, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, myViewHolder.teamName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        return teamListBeans.size();
    }

    /**
     * Non-static so the click listener can reach the adapter's list, its listener and
     * notifyDataSetChanged.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_fav)
        ImageView icFav;
        @BindView(R.id.team_img)
        ImageView teamImg;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            icFav.setOnClickListener(v -> {
                // While a holder is being removed or is not yet laid out, its position is
                // NO_POSITION, so the tap is ignored rather than indexing the list with -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    League.TeamListBean teamListBean = teamListBeans.get(getAdapterPosition());
                    teamListBean.setIsFavourite(!teamListBean.isIsFavourite());
                    teamGrid2Event.setFav(teamListBean);
                    // All rows are rebound, so this row's heart is redrawn from the flipped flag
                    // by onBindViewHolder.
                    notifyDataSetChanged();
                }

            });

        }
    }
}
