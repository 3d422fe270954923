/*
 * Lists recommended news sources, each with a name, a logo and a follow/unfollow button whose look
 * follows the bean's selected flag. Each row has two click targets. A tap on the row opens the
 * source through HomeClickEvents.selectSource, or calls showErrorMsg when AppManger reports no
 * connection. A tap on the button flips the flag, reports it with onChangedSource and redraws all
 * rows. The adapter starts empty, and setNewsBeans supplies the data.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SourceRecommendedNewsAdapter extends RecyclerView.Adapter<SourceRecommendedNewsAdapter.MyViewHolder> {
    private List<SourceLocation.SectionBean.NewsBean> newsBeans;
    private Context context;
    private HomeClickEvents homeClickEvents;

    public List<SourceLocation.SectionBean.NewsBean> getNewsBeans() {
        return newsBeans;
    }

    /**
     * Swaps in the new list by reference and redraws every row.
     */
    public void setNewsBeans(List<SourceLocation.SectionBean.NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
        notifyDataSetChanged();
    }

    public SourceRecommendedNewsAdapter(Context context, HomeClickEvents homeClickEvents) {
        this.context = context;
        this.homeClickEvents = homeClickEvents;
        // Starts with an empty list, so getItemCount is 0 until setNewsBeans is called.
        this.newsBeans = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_recommended_source_item, parent, false);
        FontHelper.regular(context, mView);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The container and title colours are set on every bind, before the follow-state styling
        // below.
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, holder.sourceName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        holder.sourceName.setText(newsBeans.get(position).getTitle());
        Picasso.get()
                .load("http://img.newsapp.example/" + newsBeans.get(position).getImgURl())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.imgSource);

        // A selected bean shows the unfollow label in white on the dark grey-blue background; an
        // unselected one shows the follow label in color_selected.
        if (newsBeans.get(position).isSelected()) {
            holder.follow_unfollow.setBackground(context.getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
            holder.txtFollow.setText(context.getString(R.string.unfollow));
            holder.txtFollow.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Only the unselected background goes through NightModeHelper, here with a pair of
            // drawables; the selected background is set directly.
            NightModeHelper.setBackgroundGeneric(context, holder.follow_unfollow, context.getResources().getDrawable(R.drawable.button_dark_grey_basic), context.getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
            holder.txtFollow.setText(context.getString(R.string.follow));
            holder.txtFollow.setTextColor(context.getResources().getColor(R.color.color_selected));
        }
    }

    @Override
    public int getItemCount() {
        return newsBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSource;
        LinearLayout linearLayout;
        AutofitTextView sourceName;
        AutofitTextView txtFollow;
        ConstraintLayout follow_unfollow;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            imgSource = itemView.findViewById(R.id.imgSource);

            follow_unfollow = itemView.findViewById(R.id.follow_unfollow);
            sourceName = itemView.findViewById(R.id.sourceName);
            txtFollow = itemView.findViewById(R.id.txtFollow);

            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The connection is checked before the bean is read, so selectSource is never
                    // called while offline.
                    if (!AppManger.isOnline(context)) {
                        homeClickEvents.showErrorMsg();
                    } else {
                        // Passes the ID, image path, current flag, title and domain URL; a row tap
                        // leaves the flag unchanged.
                        homeClickEvents.selectSource(newsBeans.get(getAdapterPosition()).getID(), newsBeans.get(getAdapterPosition()).getImgURl(),
                                newsBeans.get(getAdapterPosition()).isSelected(), newsBeans.get(getAdapterPosition()).getTitle(),
                                newsBeans.get(getAdapterPosition()).getDomainURL());
                    }
                }
            });

            // The button has its own click listener, so a tap on it is handled here and not by the
            // row listener above.
            follow_unfollow.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (newsBeans.get(getAdapterPosition()).isSelected())
                        newsBeans.get(getAdapterPosition()).setSelected(false);
                    else
                        newsBeans.get(getAdapterPosition()).setSelected(true);

                    // Reported after the flip, so the listener sees the new flag. Unlike the row
                    // tap, this path makes no connection check.
                    homeClickEvents.onChangedSource(newsBeans.get(getAdapterPosition()).getID(), newsBeans.get(getAdapterPosition()).isSelected());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
