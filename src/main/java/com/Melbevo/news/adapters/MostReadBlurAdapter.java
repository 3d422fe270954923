/*
 * Lists most-read articles over a blurred, darkened copy of each article's image, with the source
 * name, logo and title on top. setHomeArticles swaps the list and rebinds. onBindViewHolder fills
 * the text and starts two Picasso loads per row. Clicks follow the same order as in
 * MostReadAdapter: stale positions are ignored, offline shows an error, and then the article's
 * type and clicks type choose an action through HomeClickEvents.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import jp.wasabeef.picasso.transformations.BlurTransformation;

import me.grantland.widget.AutofitTextView;

public class MostReadBlurAdapter extends RecyclerView.Adapter<MostReadBlurAdapter.MyViewHolder> {

    private List<HomeArticle> homeArticles;
    private Context context;
    private HomeClickEvents homeClickEvents;

    /**
     * Package-private, so only classes in this package can create the adapter. The list starts
     * empty so getItemCount is 0 before data arrives.
     */
    MostReadBlurAdapter(Context context, HomeClickEvents homeClickEvents) {
        this.context = context;
        homeArticles = new ArrayList<>();
        this.homeClickEvents = homeClickEvents;
    }

    /**
     * Returns the list object the adapter reads, not a copy.
     */
    public List<HomeArticle> getHomeArticles() {
        return homeArticles;
    }

    public void setHomeArticles(List<HomeArticle> homeArticles) {
        this.homeArticles = homeArticles;
        // Repaints all rows because no per-item change information is given.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.most_read_blur_item, parent, false);

        FontHelper.regularAr(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        isNightMode(context, holder);
        HomeArticle homeArticle = homeArticles.get(position);
        holder.sourceName.setText(homeArticle.getSourceTitle());
        holder.title.setText(homeArticle.getTitle());
        // Both images fall back to placeholder_img while loading or on error, so a recycled row
        // does not show the old article's pictures.
        Picasso.get().load(Constants.loadSourceImg(homeArticle.getSourceID())).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(holder.sourceImage);

        // The article image path is appended to a fixed host prefix. BlurTransformation takes
        // radius 1 and sampling 2, so the bitmap is downscaled by 2 before a light blur.
        Picasso.get()
                .load("http://img.newsapp.example/" + homeArticle.getImg())
                .transform(new BlurTransformation(holder.newsImage.getContext(), 1, 2))
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.newsImage);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sourceName;
        AutofitTextView title;
        ImageView sourceImage;
        ImageView newsImage;
        LinearLayout linearLayout;

        public MyViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            sourceName = v.findViewById(R.id.sourceName);
            title = v.findViewById(R.id.title);
            sourceImage = v.findViewById(R.id.sourceImage);

            newsImage = v.findViewById(R.id.newsImage);
            // Set once per holder because the filter stays on the ImageView across rebinds. Black
            // at alpha 100 of 255 with DARKEN dims the blurred image under the text.
            newsImage.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.DARKEN);

            // The same click rules as MostReadAdapter, but applied to this adapter's list.
            v.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Offline clicks stop here with only the error callback.
                    if (!AppManger.isOnline(context)) {
                        homeClickEvents.showErrorMsg();
                    } else {
                        HomeArticle homeArticle = homeArticles.get(getAdapterPosition());
                        // Type 12 blocks every action below. The braceless if covers both the null
                        // check and its else.
                        if (homeArticle.getType() != 12)
                            if (homeArticle.getClicksType() != null) {
                                switch (homeArticle.getClicksType()) {
                                    case "webview":
                                        //open new webview page
                                        homeClickEvents.selectArticleWebView(homeArticle.getSourceNewsURL(), homeArticle.getTitle(), 1);
                                        break;
                                    case "store":
                                        //open URL
                                        AppManger.toOpenURL(context, homeArticle.getSourceNewsURL());
                                        break;
                                    // "none" consumes the click with no action. Unrecognised
                                    // values open the article with the full list for context.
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

    private void isNightMode(Context context, MyViewHolder holder) {
        // Only the container background changes with the mode here. The title's color is left as
        // the layout sets it.
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));
    }

    @Override
    public int getItemCount() {
        return homeArticles.size();
    }
}
