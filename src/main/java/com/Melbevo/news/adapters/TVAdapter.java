/*
 * Shows each TVModel's name as a text row and passes the tapped item's id and name to
 * TVClickEvents. The list is held by reference, so changes to it appear only after its owner calls
 * a notify method.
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
import com.Melbevo.news.interfaces.events.TVClickEvents;
import com.Melbevo.news.models.responses.TVModel;
import com.Melbevo.news.utils.FontHelper;

import java.util.ArrayList;

public class TVAdapter extends RecyclerView.Adapter<TVAdapter.MyViewHolder> {

    private ArrayList<TVModel> tvModels;
    private Context context;
    private TVClickEvents tvClickEvents;
    public TVAdapter(Context context, ArrayList<TVModel> tvModels, TVClickEvents tvClickEvents) {
        this.tvModels = tvModels;
        this.context = context;
        this.tvClickEvents = tvClickEvents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.textview, parent, false);
        // The font is applied once when the row is inflated, not on each bind; recycled rows keep
        // it.
        FontHelper.regular(context,view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the name is bound; the id is read from the list at click time using the holder's
        // current position.
        holder.textView.setText(tvModels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return tvModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener((v)->{
                // NO_POSITION is returned while the holder has no current row
                // (for example during a pending layout), so there is nothing to read.
                if(getAdapterPosition() != RecyclerView.NO_POSITION){
                    tvClickEvents.selectTV(tvModels.get(getAdapterPosition()).getId(),tvModels.get(getAdapterPosition()).getName());
                }
            });
        }
    }
}
