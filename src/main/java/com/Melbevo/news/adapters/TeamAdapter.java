/*
 * Shows a searchable list of teams, each row with a favourite heart. setTeams stores the list and
 * takes a snapshot in teamsCopy, and filter rebuilds the shown list from that snapshot. Tapping
 * the heart flips the team's favourite flag, adds or removes its id in ids, and redraws. Text
 * colour and the empty-heart icon follow night mode on each bind.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.MyViewHolder> {

    private List<League.TeamListBean> teams;
    private List<League.TeamListBean> teamsCopy;
    /**
     * Ids of teams the user has marked as favourite through this adapter. A team that starts as
     * favourite is not listed unless it is toggled off and on. The sorted set holds no duplicates.
     */
    private Set<Integer> ids;
    private Context context;

    public TeamAdapter(Context context) {
        this.context = context;
        teams = new ArrayList<>();
        teamsCopy = new ArrayList<>();
        ids = new ConcurrentSkipListSet<>();
    }

    public void setTeams(List<League.TeamListBean> teams) {
        // Kept by reference, and filter clears and refills this list, so the caller's list changes
        // as well.
        this.teams = teams;
        // The snapshot is taken from the new list, so filter can restore every team whatever was
        // shown before.
        teamsCopy.clear();
        teamsCopy.addAll(this.teams);
        notifyDataSetChanged();
    }

    public List<League.TeamListBean> getTeams() {
        return teams;
    }

    public Set<Integer> getIds() {
        return ids;
    }

    /**
     * text must not be null. For example, with the snapshot Arsenal and Chelsea, "ARS" becomes
     * "ars" and only Arsenal is kept, while an empty string restores both teams.
     */
    public void filter(String text) {
        teams.clear();
        if (text.isEmpty()) {
            teams.addAll(teamsCopy);
        } else {
            text = text.toLowerCase();
            for (League.TeamListBean teamListBean : teamsCopy) {
                if (teamListBean.getName().toLowerCase().contains(text)) {
                    teams.add(teamListBean);
                }
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        isNightMode(context, holder);
        League.TeamListBean teamListBean = teams.get(position);
        holder.teamName.setText(teamListBean.getName());
        Picasso.get().load("http://img.news-images.example/" + teamListBean.getImage()).into(holder.teamImg);
        // A favourite shows the red heart in either mode; otherwise night mode decides which
        // empty-heart icon is used.
        int icon = teamListBean.isIsFavourite() ?  R.drawable.fav_red : NightModeHelper.isNightMode(context) ? R.drawable.unfav_night_mode : R.drawable.unfav_bright;
        holder.icFav.setImageResource(icon);
    }

    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setTextColorGeneric(context, holder.teamName, context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_img)
        ImageView teamImg;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.ic_fav)
        ImageView icFav;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            icFav.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    League.TeamListBean teamListBean = teams.get(getAdapterPosition());
                    // The old flag decides whether the id is removed or added, so the set must be
                    // updated before the flag is flipped below.
                    if (teamListBean.isIsFavourite()) {
                        ids.remove(teamListBean.getId());
                    } else {
                        ids.add(teamListBean.getId());
                    }
                    teamListBean.setIsFavourite(!teamListBean.isIsFavourite());
                    // A full redraw rebinds this row so the heart icon matches the new flag.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
