/*
 * Shows recent search strings and passes user actions on them to a SearchHistoryEvents listener.
 * The adapter works directly on the list given to its constructor, which must support add and
 * remove. addItem puts a new string at the top and removeItem deletes by position, and both send
 * change notices for the single row involved. Tapping a row passes its string back to the
 * listener, and tapping the close icon asks the listener to remove that position, so deletion from
 * the UI goes through the listener rather than straight into the list.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.SearchHistoryEvents;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {

    private Context context;
    private List<String> items;
    private SearchHistoryEvents searchHistoryEvents;

    public SearchHistoryAdapter(Context context, List<String> items, SearchHistoryEvents searchHistoryEvents) {
        this.context = context;
        this.items = items;
        this.searchHistoryEvents = searchHistoryEvents;
    }

    @Override
    public SearchHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_history_item, parent, false);
        FontHelper.regularAr(context, itemView);
        return new SearchHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchHistoryAdapter.MyViewHolder viewHolder, int position) {
        // Styles are applied on every bind, so a reused holder gets them again for its new row.
        isNightMode(context, viewHolder);
        viewHolder.titleTextView.setText(items.get(position));
    }

    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.constraintLayout, context.getResources().getDrawable(R.drawable.rounded_button_white), context.getResources().getDrawable(R.drawable.rounded_button_dark));
        NightModeHelper.setImageSrcGeneric(context, holder.imgClose, R.drawable.close_not_night_mode, R.drawable.close_night_mode);
        NightModeHelper.setTextColorGeneric(context, holder.titleTextView, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(String value) {
        // Duplicates are caught by exact, case-sensitive String equality, so "News" and "news" are
        // both kept, and an exact repeat is ignored rather than moved to the top.
        if (!items.contains(value)) {
            // history is capped at five entries; drop the oldest first
            if (items.size() == 5) {
                // With five entries, the listener is asked to remove index 4, the bottom row,
                // before the new string goes in at index 0.
                searchHistoryEvents.removeItem(items.size() - 1);
            }
            items.add(0, value);
            notifyItemInserted(0);
        }
    }

    /**
     * pos must be a valid index; notifyItemRemoved refreshes only that row.
     */
    public void removeItem(int pos) {
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;
        ImageView imgClose;
        ConstraintLayout constraintLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            imgClose = itemView.findViewById(R.id.imgClose);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);

            itemView.setOnClickListener(v -> {
                // The position is read again at click time and checked against NO_POSITION, since
                // a row can be clicked while it is being removed or before it is laid out.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    searchHistoryEvents.passSearchValue(items.get(getAdapterPosition()));
                }
            });

            imgClose.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    searchHistoryEvents.removeItem(getAdapterPosition());
                }
            });
        }
    }

}
