/*
 * Shows sections as RecyclerView rows, each holding the section title, with colours reapplied
 * through NightModeHelper on every bind. Taps go to the SectionClickEvents listener given at
 * construction. When AppManger reports no connection the listener gets showErrorMsg; otherwise it
 * gets selectSection with the tapped section's ID, title and stored selection flag. The adapter
 * reads the list it was handed by position, so that list must not change size without the adapter
 * being told.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.SectionClickEvents;
import com.Melbevo.news.models.responses.Sections;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class SectionsMenuAdapter extends RecyclerView.Adapter<SectionsMenuAdapter.MyViewHolder> {


    /**
     * Held by reference; getItemCount, binding and the click handler all read this same list.
     */
    private List<Sections> topics;
    private SectionClickEvents sectionClickEvents;
    private Context context;

    public SectionsMenuAdapter(Context context, List<Sections> topics, SectionClickEvents sectionClickEvents) {
        this.context = context;
        this.topics = topics;
        this.sectionClickEvents = sectionClickEvents;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section_item, parent, false);
        // The regular font is applied once, when the row is inflated, so recycled rows keep it.
        FontHelper.regular(context, mView);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Colours are set again on each bind because a recycled holder still carries whatever an
        // earlier bind gave it.
        isNightMode(holder);
        holder.title.setText(topics.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout section_item;
        TextView title;
        View line1;


        public MyViewHolder(View itemView) {
            super(itemView);
            section_item = itemView.findViewById(R.id.section_item);
            title = itemView.findViewById(R.id.section_item_TV);
            line1 = itemView.findViewById(R.id.line1);

            itemView.setOnClickListener(v -> {
                // getAdapterPosition gives NO_POSITION (-1) while a row is being removed or not
                // yet laid out, and topics.get(-1) would throw.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (!AppManger.isOnline(context)) {
                        sectionClickEvents.showErrorMsg();
                    } else {
                        // The selection flag is passed on as stored; this adapter never toggles
                        // it.
                        sectionClickEvents.selectSection(topics.get(getAdapterPosition()).getID(),
                                topics.get(getAdapterPosition()).getTitle(),
                                topics.get(getAdapterPosition()).isIsSelected());
                    }
                }
            });

        }
    }

    /**
     * Gives three views a pair of colours each: the row background, the title text and the
     * separator line.
     */
    private void isNightMode(SectionsMenuAdapter.MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.section_item, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, holder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, holder.line1, context.getResources().getColor(R.color.separator), context.getResources().getColor(R.color.NightModeSeparator));

    }
}
