/*
 * Lists most-read articles, each row showing the source name, source logo and title.
 * setHomeArticles replaces the list and rebinds. onBindViewHolder fills the rows and reapplies
 * mode styling. Each row's click listener picks an action from the article's type and clicks type
 * and reports through the HomeClickEvents given at construction. The list starts empty, so
 * getItemCount is 0 before the first set.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MostReadAdapter extends RecyclerView.Adapter<MostReadAdapter.MyViewHolder> {

    private List<HomeArticle> homeArticles;
    private Context context;
    private HomeClickEvents homeClickEvents;

    public MostReadAdapter(Context context, HomeClickEvents homeClickEvents) {
        this.context = context;
        this.homeClickEvents = homeClickEvents;
        // Starts with an empty list so getItemCount and binds work before data arrives. Passing
        // null to setHomeArticles would make getItemCount throw NullPointerException.
        homeArticles = new ArrayList<>();
    }

    public void setHomeArticles(List<HomeArticle> homeArticles) {
        this.homeArticles = homeArticles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.most_read_item, parent, false);

        FontHelper.regularAr(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        isNightMode(context, holder);
        HomeArticle homeArticle = homeArticles.get(position);
        holder.sourceName.setText(homeArticle.getSourceTitle());
        holder.title.setText(homeArticle.getTitle());
        // The logo URL comes from Constants.loadSourceImg. placeholder_img shows while loading and
        // stays if the load fails.
        Picasso.get().load(Constants.loadSourceImg(homeArticle.getSourceID())).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(holder.sourceImage);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sourceName;
        AutofitTextView title;
        ImageView sourceImage;
        ConstraintLayout constraintLayout;

        public MyViewHolder(View v) {
            super(v);
            constraintLayout = v.findViewById(R.id.constraintLayout);
            sourceName = v.findViewById(R.id.sourceName);
            title = v.findViewById(R.id.title);
            sourceImage = v.findViewById(R.id.sourceImage);

            // Checks run in order: stale positions are dropped, then the connection is checked,
            // and only then is the article read.
            v.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // When offline, only showErrorMsg is called, whatever the article is.
                    if (!AppManger.isOnline(context)) {
                        homeClickEvents.showErrorMsg();
                    } else {
                        HomeArticle homeArticle = homeArticles.get(getAdapterPosition());
                        // Type 12 articles do nothing on click. This braceless if governs the
                        // whole null check below, including its else branch.
                        if (homeArticle.getType() != 12)
                            if (homeArticle.getClicksType() != null) {
                                switch (homeArticle.getClicksType()) {
                                    // "webview" opens the source URL in a web view page with the
                                    // title and flag 1. "store" hands the URL to AppManger, "none"
                                    // does nothing, and any other value falls to selectArticle.
                                    case "webview":
                                        //open new webview page
                                        homeClickEvents.selectArticleWebView(homeArticle.getSourceNewsURL(), homeArticle.getTitle(), 1);
                                        break;
                                    case "store":
                                        //open URL
                                        AppManger.toOpenURL(context, homeArticle.getSourceNewsURL());
                                        break;
                                    case "none":
                                        break;
                                    default:
                                        //open article
                                        homeClickEvents.selectArticle(homeArticle, homeArticles);
                                        break;
                                }
                            } else {
                                //open article
                                homeClickEvents.selectArticle(homeArticle, homeArticles);
                            }
                    }
                }
            });
        }
    }

    /**
     * Resets the row background and title color on each bind, since recycled rows keep old
     * styling. NightModeHelper chooses one value from each pair.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.constraintLayout, context.getResources().getDrawable(R.drawable.rounded_source), context.getResources().getDrawable(R.drawable.rounded_white_night_mode));
        NightModeHelper.setTextColorGeneric(context, holder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return homeArticles.size();
    }
}
