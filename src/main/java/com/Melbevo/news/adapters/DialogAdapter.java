/*
 * Shows a list of DialogItem names as dialog_item rows, one TextView each. The text colour and
 * border are chosen for the current night-mode state on every bind.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.DialogItem;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyViewHolder> {

    private Context context;
    private List<DialogItem> dialogItems;

    /**
     * Keeps the caller's list reference, and the row count follows its size.
     */
    public DialogAdapter(Context context, List<DialogItem> dialogItems) {
        this.context = context;
        this.dialogItems = dialogItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Styling runs on every bind, so a recycled row matches the mode in force when it is
        // shown.
        isNightMode(context, holder);
        DialogItem dialogItem = dialogItems.get(position);
        holder.item.setText(dialogItem.getName());
    }

    /**
     * Returns nothing; it hands NightModeHelper a pair of text colours and a pair of border
     * drawables, from which it picks one of each by the current mode.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setTextColorGeneric(context, holder.item,
                context.getResources().getColor(R.color.dark_grey_blue),
                context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, holder.item,
                context.getResources().getDrawable(R.drawable.button_border_bright),
                context.getResources().getDrawable(R.drawable.button_border_white));
    }

    @Override
    public int getItemCount() {
        return dialogItems.size();
    }

    /**
     * Static, because it needs nothing from the adapter beyond its view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item;

        public MyViewHolder(View view) {
            super(view);

            item = view.findViewById(R.id.item);
        }
    }
}
