/*
 * Shows teams as grid cells with an image, a name and a like icon that toggles the team's
 * favourite flag. The list stays null until setTeamListBeans is called, and until then the grid
 * has no cells. A like tap flips the flag on the model, passes that model to
 * TeamGrid2Event.setFav, and redraws. Border, icon tint and text colour are set for night or day
 * mode on each bind.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class TeamGrid2Adapter extends RecyclerView.Adapter<TeamGrid2Adapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so the like toggle changes the caller's model objects directly.
     */
    private List<League.TeamListBean> teamListBeans;
    private TeamGrid2Event teamGrid2Event;

    public TeamGrid2Adapter(Context context, TeamGrid2Event teamGrid2Event) {
        this.context = context;
        this.teamGrid2Event = teamGrid2Event;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_grid_item_2, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Runs on every bind, so a recycled cell picks up the current mode instead of the one it
        // was created in.
        isNightMode(context, holder);
        League.TeamListBean teamListBean = teamListBeans.get(position);
        holder.teamName.setText(teamListBean.getName());
        // The icon comes only from the favourite flag; night mode changes its tint, not the
        // drawable.
        @DrawableRes int drawableResLike = teamListBean.isIsFavourite() ? R.drawable.like_team : R.drawable.unlike_team;
        holder.ic_like.setImageResource(drawableResLike);
        Picasso.get().load("http://img.news-images.example/" + teamListBean.getImage()).into(holder.teamImg);
    }

    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.constraintLayout,
                context.getResources().getDrawable(R.drawable.toggle_border_ocean_blue),
                context.getResources().getDrawable(R.drawable.toggle_border_white));
        // This tint overrides the icon's colours, so both like and unlike drawables show in the
        // tint colour.
        NightModeHelper.setTintImageColorGeneric(context, holder.ic_like, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTextColorGeneric(context, holder.teamName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setTeamListBeans has been called, so the grid can be attached before
        // data arrives.
        return teamListBeans == null ? 0 : teamListBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_like)
        ImageView ic_like;
        @BindView(R.id.team_img)
        ImageView teamImg;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ic_like.setOnClickListener((v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    League.TeamListBean teamListBean = teamListBeans.get(getAdapterPosition());
                    // The flag is flipped first, so setFav receives the model with its new state.
                    teamListBean.setIsFavourite(!teamListBean.isIsFavourite());
                    teamGrid2Event.setFav(teamListBean);
                    // A full redraw rebinds the tapped cell so its like icon matches the new flag.
                    notifyDataSetChanged();
                }
            }));
        }
    }
}
