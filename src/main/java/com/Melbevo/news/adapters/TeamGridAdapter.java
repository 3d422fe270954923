/*
 * Shows teams as image-only grid cells whose border follows night mode. A cell tap passes the
 * tapped adapter position, not the team, to TeamClickEvent.clickTeam, and the receiver can look
 * the team up through getTeamListBeans. The list stays null until setTeamListBeans is called, so
 * the grid is empty until then.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.TeamClickEvent;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamGridAdapter extends RecyclerView.Adapter<TeamGridAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference; the position passed on a click indexes this same list.
     */
    private List<League.TeamListBean> teamListBeans;
    private TeamClickEvent teamClickEvent;

    public TeamGridAdapter(Context context, TeamClickEvent teamClickEvent) {
        this.context = context;
        this.teamClickEvent = teamClickEvent;
    }

    public List<League.TeamListBean> getTeamListBeans() {
        return teamListBeans;
    }

    public void setTeamListBeans(List<League.TeamListBean> teamListBeans) {
        this.teamListBeans = teamListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_grid_item, parent, false);
        FontHelper.regularAr(context,view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        isNightMode(context, holder);
        // No placeholder is set, so a recycled cell may show the previous team's image until the
        // new one loads.
        Picasso.get().load("http://img.news-images.example/"+teamListBeans.get(position).getImage()).into(holder.teamImg);
    }

    private void isNightMode(Context context, MyViewHolder holder) {
        // Runs on every bind, so recycled cells follow a change of mode.
        NightModeHelper.setBackgroundGeneric(context, holder.constraintLayout,
                context.getResources().getDrawable(R.drawable.toggle_border_ocean_blue),
                context.getResources().getDrawable(R.drawable.toggle_border_white));
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setTeamListBeans is called.
        return teamListBeans == null ? 0 : teamListBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;
        @BindView(R.id.team_img)
        ImageView teamImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(l -> {
                // NO_POSITION means the holder has no current row, so the tap is ignored rather
                // than passed on as -1.
                if(getAdapterPosition() != RecyclerView.NO_POSITION){
                    teamClickEvent.clickTeam(getAdapterPosition());
                }
            });
        }
    }
}
