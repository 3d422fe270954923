/*
 * Shows a list of players whose rows hold only each player's shirt number, using the plan_item
 * layout.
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

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.MyViewHolder> {


    private Context context;
    /**
     * Stays null until setPlayers is called. getItemCount treats null as an empty list, so no rows
     * are shown before then.
     */
    private List<Player> players;



    public PlanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setPlayers(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Player player = players.get(position);
        // String.valueOf turns the number into text. An int passed straight to setText would be
        // read as a string resource ID.
        holder.num.setText(String.valueOf(player.getShirtNo()));
    }

    @Override
    public int getItemCount() {
        return players != null ? players.size() : 0;
    }



    /**
     * Static, so the holder keeps no reference to the adapter. It only caches the view that shows
     * the number.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView num;

        public MyViewHolder(View itemView) {
            super(itemView);

            num = itemView.findViewById(R.id.num);

        }
    }
}
