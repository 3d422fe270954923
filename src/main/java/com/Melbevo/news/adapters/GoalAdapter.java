/*
 * Shows each goal as one text row made of its goal time, a space and its name. The adapter keeps a
 * reference to the caller's list and reads it on every bind and count. Edits to that list
 * therefore appear only after the RecyclerView is told to redraw.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.GoalItem;
import com.Melbevo.news.utils.FontHelper;

import java.util.List;

public class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.MyViewHolder> {
    private Context context;
    private List<GoalItem> goalItems;

    public GoalAdapter(Context context, List<GoalItem> goalItems) {
        this.context = context;
        this.goalItems = goalItems;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
        }
    }

    @NonNull
    @Override
    public GoalAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.goal_item, viewGroup, false);

        // The font is applied once, when the row is inflated, so a recycled row keeps it without
        // repeating this work on bind.
        FontHelper.regularAr(context, itemView);

        return new GoalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalAdapter.MyViewHolder holder, int position) {

        GoalItem gi = goalItems.get(position);

        // For example, a goal time of 12 and a name of X give the text "12 X".
        holder.item.setText(gi.getGoalTime() + " " + gi.getName());

    }

    @Override
    public int getItemCount() {
        return goalItems.size();
    }
}
