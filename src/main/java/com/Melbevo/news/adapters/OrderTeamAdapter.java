/*
 * Shows a list of OrderTeam standings in a RecyclerView. It starts empty until setOrderTeams hands
 * over a list, which it keeps by reference. Each bind recolours the row for night mode and writes
 * the numeric columns as text. It loads the team logo through Picasso and falls back to a
 * placeholder image when the team object is missing.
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

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.OrderTeam;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * League standings table: one row per team with its position, logo, name, played, won, drawn,
 * lost and points. The rows use the same layout as the group-stage children of ExpandableAdapter.
 */
public class OrderTeamAdapter extends RecyclerView.Adapter<OrderTeamAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives instead of failing
     * on null.
     */
    private List<OrderTeam> orderTeams;

    public OrderTeamAdapter(Context context) {
        this.context = context;
        this.orderTeams = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setOrderTeams(List<OrderTeam> orderTeams) {
        this.orderTeams = orderTeams;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.standings_row, parent, false);
        // Fonts are applied once per created view; binds change only colours and text.
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderTeam orderTeam = orderTeams.get(position);
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeCells));
        // All seven text columns get the same day and night colours; the array saves seven
        // repeated calls.
        for (TextView textView : new TextView[]{holder.number, holder.teamName, holder.p, holder.w, holder.d, holder.l, holder.points}) {
            NightModeHelper.setTextColorGeneric(context, textView, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        }
        // The server ranks the flat table in list order, so the row position is the standing.
        holder.number.setText(String.valueOf(orderTeam.getNumber() != 0 ? orderTeam.getNumber() : position + 1));
        holder.p.setText(String.valueOf(orderTeam.getPlayed()));
        holder.w.setText(String.valueOf(orderTeam.getWon()));
        holder.d.setText(String.valueOf(orderTeam.getDraw()));
        holder.l.setText(String.valueOf(orderTeam.getLost()));
        holder.points.setText(String.valueOf(orderTeam.getPoints()));
        // Without a team object the name and logo are reset explicitly, because a recycled holder
        // would otherwise keep the previous team's name and image.
        if (orderTeam.getTeamObj() != null) {
            holder.teamName.setText(orderTeam.getTeamObj().getName());
            // The placeholder shows while loading and also on error, so a bad image path still
            // leaves a filled cell.
            Picasso.get().load("http://img.newsapp.example/" + orderTeam.getTeamObj().getImage())
                    .placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(holder.teamImg);
        } else {
            holder.teamName.setText("");
            holder.teamImg.setImageResource(R.drawable.placeholder_img);
        }
    }

    @Override
    public int getItemCount() {
        return orderTeams.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView points, d, l, w, p, number, teamName;
        ImageView teamImg;
        LinearLayout linearLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            points = itemView.findViewById(R.id.points);
            d = itemView.findViewById(R.id.d);
            l = itemView.findViewById(R.id.l);
            w = itemView.findViewById(R.id.w);
            p = itemView.findViewById(R.id.p);
            teamImg = itemView.findViewById(R.id.team_img);
            number = itemView.findViewById(R.id.number);
            teamName = itemView.findViewById(R.id.team_name);
            linearLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
