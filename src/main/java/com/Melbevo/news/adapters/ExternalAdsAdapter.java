/*
 * Lists ad entries as picks_item rows showing a source name, a title and an image loaded with
 * Picasso, restyled for night mode on each bind. The list starts empty and is replaced through
 * setExternalAdsModels. Taps are handled in the view holder: offline it reports an error through
 * HomeClickEvents, and online it opens the entry in a web view with a URL, label and code chosen
 * from the entry's fields.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ExternalAdsAdapter extends RecyclerView.Adapter<ExternalAdsAdapter.MyViewHolder> {

    private Context context;
    private List<ExternalAdsModel> externalAdsModels;
    private HomeClickEvents homeClickEvents;

    public ExternalAdsAdapter(Context context, HomeClickEvents homeClickEvents) {
        this.context = context;
        this.homeClickEvents = homeClickEvents;
        // Starts empty so that getItemCount and binding work before any data arrives.
        this.externalAdsModels = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void setExternalAdsModels(List<ExternalAdsModel> externalAdsModels) {
        this.externalAdsModels = externalAdsModels;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picks_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        isNightMode(context, holder);
        ExternalAdsModel externalAdsModel = externalAdsModels.get(position);
        holder.sourceName.setText(externalAdsModel.getSourceName());
        holder.title.setText(externalAdsModel.getTitle());
        Picasso.get().load(externalAdsModel.getImageUrl()).placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img).into(holder.newsImage);
    }

    /**
     * Passes NightModeHelper pairs for the card background and both text colours, and it picks one
     * of each by the current mode.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout,
                context.getResources().getDrawable(R.drawable.rounded_source),
                context.getResources().getDrawable(R.drawable.rounded_white_night_mode));
        NightModeHelper.setTextColorGeneric(context, holder.title,
                context.getResources().getColor(R.color.dark_grey_blue),
                context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.sourceName,
                context.getResources().getColor(R.color.ocean_blue),
                context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return externalAdsModels.size();
    }

    /**
     * Inner rather than static so that the click listener can read context, the list and
     * homeClickEvents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        TextView sourceName;
        AutofitTextView title;
        ImageView newsImage;

        public MyViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linearLayout);
            sourceName = view.findViewById(R.id.sourceName);
            title = view.findViewById(R.id.title);
            newsImage = view.findViewById(R.id.newsImage);

            // Set once per holder, the listener looks up the entry by getAdapterPosition at tap
            // time, so it matches the row's current item. NO_POSITION is skipped, because
            // RecyclerView reports it when the holder has no current position.
            view.setOnClickListener(view1 -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (!AppManger.isOnline(context)) {
                        homeClickEvents.showErrorMsg();
                    } else {
                        ExternalAdsModel externalAd = externalAdsModels.get(getAdapterPosition());
                        // An even sortedField opens url with the first literal prefix plus the
                        // source name and code 2. An odd one opens clickUrl labelled with the
                        // second prefix plus the name and code 3 when a name is present, otherwise
                        // url with the bare prefix and code 3. For example, 4 takes the first
                        // branch, while -3 gives -3 % 2 = -1 and is treated as odd.
                        if (externalAd.getSortedField() % 2 == 0) {
                            homeClickEvents.selectArticleWebView(externalAd.getUrl(), "Jubna" + externalAd.getSourceName(), 2);
                        } else if (externalAd.getSourceName() != null && !externalAd.getSourceName().equals("")) {
                            homeClickEvents.selectArticleWebView(externalAd.getClickUrl(), "postquare" + externalAd.getSourceName(), 3);
                        } else {
                            homeClickEvents.selectArticleWebView(externalAd.getUrl(), "postquare", 3);
                        }
                    }
                }
            });
        }
    }
}
