/*
 * Feeds a RecyclerView with one fixed first cell followed by one logo cell per source, loading
 * each logo with Picasso and greying out the selected one. Taps on either kind of cell report a
 * selection to HomeClickEvents, update selectedPosition and redraw every row, so the grey look
 * moves to the tapped source. selectedPosition holds a source index (adapter position minus one),
 * and -1 matches no source. The most recently bound source holder is kept so that
 * sourceImageOverlay can anchor a popup to its image.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.MyMelbevoEvent;
import com.Melbevo.news.models.responses.Sources;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.popup.PopupWindowActionsHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Row 0 is always the fixed myMelbevo cell. Rows 1..n show sources[0..n-1], so every source lookup
 * subtracts one from the adapter position.
 */
public class SourcesLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType; onCreateViewHolder and onBindViewHolder treat
     * any type other than CELL_ZERO the same as CELL_ONE.
     */
    public static final int CELL_ZERO = 0;
    public static final int CELL_ONE =  1;
    /**
     * An index into sources, not an adapter position, so source 0 sits at adapter position 1. The
     * value -1 matches no index, so no row is greyed. Setting it from outside shows only after a
     * notify call.
     */
    public int selectedPosition = -1;
    private Context context;
    /**
     * Held by reference, so clear() empties the caller's list as well.
     */
    private List<Sources> sources;
    /**
     * Overwritten on every source bind, so it points at whichever source row was bound last, not
     * at the selected row.
     */
    private MyViewHolder myViewHolder;
    private HomeClickEvents homeClickEvents;
    private MyMelbevoEvent myMelbevoEvent;

    public SourcesLogoAdapter(Context context, List<Sources> sources, HomeClickEvents homeClickEvents, MyMelbevoEvent myMelbevoEvent) {
        this.context = context;
        this.sources = sources;
        this.homeClickEvents = homeClickEvents;
        this.myMelbevoEvent = myMelbevoEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case CELL_ZERO:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_melbevo_source_icon, parent, false);
                vh = new CellZeroViewHolder(v1);
                break;
            case CELL_ONE:
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.source_logo, parent, false);
                vh = new MyViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case CELL_ZERO:
                // The myMelbevo cell has nothing that depends on position; its views and click
                // handling are set up in its constructor.
                break;
            case CELL_ONE:
            default:
                // the first cell is the myMelbevo cell, so sources are shifted by one
                position = position-1;
                // For example, adapter position 3 becomes index 2 and reads sources.get(2); the
                // same shifted index is compared with selectedPosition below.
                final Sources source = sources.get(position);
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                this.myViewHolder = myViewHolder;
                Picasso.get().load("http://img.news-images.example/"+source.getImgURl()).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(myViewHolder.source_image);
                // Recycled holders keep any colour filter they had, so the else branch has to
                // clear it or a reused view would stay grey.
                if(selectedPosition == position){
                    // The grey look comes from a colour filter on the image view, so it covers
                    // both the placeholder and the image once it has loaded.
                    final ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0.0f);
                    myViewHolder.source_image.setColorFilter(new ColorMatrixColorFilter(matrix));

                }else {
                    myViewHolder.source_image.clearColorFilter();
                    Picasso.get().load("http://img.news-images.example/"+source.getImgURl()).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(myViewHolder.source_image);
                }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the myMelbevo cell, so an empty source list still shows one item.
        return sources.size() + 1;
    }

    /**
     * After this getItemCount returns 1, so only the fixed first cell remains.
     */
    public void clear() {
        sources.clear();
        notifyDataSetChanged();
    }

    /**
     * Anchors the popup to the image of the last bound source row, so at least one source row must
     * have been bound first or myViewHolder is still null.
     */
    public void sourceImageOverlay(PopupWindowActionsHelper popupWindowActionsHelper){
        popupWindowActionsHelper.viewPopUpWindow(myViewHolder.source_image, context.getString(R.string.mysources), context.getString(R.string.mysourcesDes), R.color.dark_grey_blue, false, Gravity.CENTER, 1, false);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView source_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            source_image = itemView.findViewById(R.id.source_image);
            itemView.setOnClickListener((v -> {
                // Turns the adapter position into a source index. If the holder has no current
                // row, NO_POSITION (-1) gives -2, which the check below rejects.
                int i = getAdapterPosition()-1;
                if(i >= 0){
                    // When offline only the error message is shown; selectedPosition and the
                    // greyed row stay as they were.
                    if(!AppManger.isOnline(context)){
                        homeClickEvents.showErrorMsg();
                    }else {

                        homeClickEvents.selectSource(sources.get(i).getID(), sources.get(i).getImgURl(), sources.get(i).getIsSelected(), sources.get(i).getTitle(), sources.get(i).getDomainURL());
                        // The index is stored before the full redraw, so the old row loses its
                        // grey filter and the tapped row gains it in the same pass.
                        selectedPosition = i;
                        notifyDataSetChanged();
                    }
                }
            }));
        }
    }

    public class CellZeroViewHolder extends RecyclerView.ViewHolder {
        TextView myMelbevoSource;
        CardView myMelbevoCardView;

        public CellZeroViewHolder(View itemView) {
            super(itemView);

            myMelbevoSource = itemView.findViewById(R.id.source_textView);
            myMelbevoCardView = itemView.findViewById(R.id.myMelbevo_cardView);
            myMelbevoCardView.setOnClickListener((v -> {
                // Reports the fixed cell as a selection with id 0, empty image and domain strings
                // and the selected flag set to true.
                homeClickEvents.selectSource(0, "", true, "myMelbevo", "");// this is the logic of myMelbevo open
                // Reset to -1 so the redraw removes the grey filter from every source row.
                selectedPosition = -1;
                notifyDataSetChanged();
            }));
        }

    }

    /**
     * Only position 0 is the myMelbevo cell; every other position is a source.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return CELL_ZERO;
            default:
                return CELL_ONE;
        }
    }
}
