/*
 * Lists history entries under sticky date headers and lets the user select several of them. Rows
 * and headers are bound from the same list, and getHeaderId decides which rows share a header.
 * Each entry's check flag holds its selection state, and selection mode lasts while any flag is
 * set, which checkVisibility finds by scanning the list. Inside the mode a tap toggles the row's
 * flag; outside it a tap opens the article through HistoryEvents, and a long press starts the
 * mode. After every selection change, removeSelectionHistory is told whether any row is still
 * selected.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HistoryEvents;
import com.Melbevo.news.models.responses.HistoryModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> implements StickyRecyclerHeadersAdapter<HistoryAdapter.HeaderViewHolder> {

    private Context context;
    private List<HistoryModel> historyModels;
    private HistoryEvents historyEvents;

    public HistoryAdapter(Context context, List<HistoryModel> historyModels, HistoryEvents historyEvents) {
        this.context = context;
        this.historyModels = historyModels;
        this.historyEvents = historyEvents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.history_item, viewGroup, false);

        FontHelper.regularAr(context, itemView);

        return new MyViewHolder(itemView);

    }

    /**
     * Replaces the list reference and redraws every row and header. The selection flags are then
     * read from and written to the new list.
     */
    public void setHistoryModels(List<HistoryModel> historyModels) {
        this.historyModels = historyModels;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Colours are set on every bind, choosing between the day and night pair passed to
        // NightModeHelper, so a recycled row is restyled each time it is shown.
        NightModeHelper.setBackgroundGeneric(context, myViewHolder.constraintLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));

        NightModeHelper.setTextColorGeneric(context, myViewHolder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));

        myViewHolder.dateTime.setText(historyModels.get(i).getTime());
        myViewHolder.title.setText(historyModels.get(i).getTitle());

        // A selected row shows the follow_active marker instead of its source image. The pending
        // Picasso request for this view is cancelled first, so a late image cannot overwrite the
        // marker on a recycled row.
        if (historyModels.get(i).isCheck()) {

            Picasso.get().cancelRequest(myViewHolder.newsImg);
            myViewHolder.newsImg.setImageResource(R.drawable.follow_active);

        } else {
            // An unselected row loads its source's image by source id. The placeholder is shown
            // while the image loads and stays in place if loading fails.
            Picasso.get()
                    .load(Constants.loadSourceImg(historyModels.get(i).getSourceID()))
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(myViewHolder.newsImg);
        }


    }

    /**
     * The sticky-headers library puts consecutive rows that return the same id under one shared
     * header.
     */
    @Override
    public long getHeaderId(int position) {
        return historyModels.get(position).getHeaderId();
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_item, parent, false);

        FontHelper.regularAr(context, itemView);

        return new HistoryAdapter.HeaderViewHolder(itemView);
    }

    /**
     * The header text comes from the date of the row at position i, with its digits converted to
     * English.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int i) {


        NightModeHelper.setBackgroundGeneric(context, headerViewHolder.headerText, context.getResources().getColor(R.color.backgroundColorNew), context.getResources().getColor(R.color.NightModeBack));

        headerViewHolder.headerText.setText(DateTimeHelper.convertToEnglishDigits(historyModels.get(i).getDate()));
    }

    @Override
    public int getItemCount() {
        return historyModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView newsImg;
        TextView dateTime, title;
        ConstraintLayout constraintLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            newsImg = itemView.findViewById(R.id.newsImg);
            dateTime = itemView.findViewById(R.id.dateTime);
            title = itemView.findViewById(R.id.title);
            // In selection mode a tap toggles this row's flag. Outside the mode it opens the entry
            // as a HomeArticle, passing null as the second argument.
            itemView.setOnClickListener(view -> {

                // NO_POSITION means the row is being removed or the data has just changed, so the
                // tap is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                    if (checkVisibility()) {

                        if (historyModels.get(getAdapterPosition()).isCheck())
                            historyModels.get(getAdapterPosition()).setCheck(false);
                        else historyModels.get(getAdapterPosition()).setCheck(true);


                        // The selection is checked again after the toggle, because clearing the
                        // only checked row ends selection mode and reports false.
                        if (checkVisibility())
                            historyEvents.removeSelectionHistory(true);
                        else
                            historyEvents.removeSelectionHistory(false);

                        // Only this row is redrawn, which swaps its image between the selection
                        // marker and the source image.
                        notifyItemChanged(getAdapterPosition());


                    } else {
                        historyEvents.selectArticle(new HomeArticle(historyModels.get(getAdapterPosition())), null);
                    }


                }

            });


            // A long press outside selection mode checks this row, enters the mode and consumes
            // the event. During the mode it returns false, which leaves the event unconsumed.
            itemView.setOnLongClickListener(view -> {


                if (getAdapterPosition() != RecyclerView.NO_POSITION) {


                    if (!checkVisibility()) {
                        historyModels.get(getAdapterPosition()).setCheck(true);
                        historyEvents.removeSelectionHistory(true);
                        notifyItemChanged(getAdapterPosition());
                        return true;
                    }


                }


                return false;
            });

        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        HeaderViewHolder(View itemView) {
            super(itemView);

            headerText = itemView.findViewById(R.id.headerText);
        }
    }

    // True while at least one item is selected (selection mode).
    private boolean checkVisibility() {
        // The scan stops at the first checked entry; an empty list gives false.
        for (int i = 0; i < historyModels.size(); i++) {
            if (historyModels.get(i).isCheck()) {
                return true;
            }
        }
        return false;
    }


}
