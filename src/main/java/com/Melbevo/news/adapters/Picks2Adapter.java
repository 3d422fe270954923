/*
 * Shows home articles as cards with a source name, a title, a source logo and a news image, and
 * passes taps to a HomeClickEvents listener. The list starts empty. setHomeArticles replaces the
 * whole list and redraws every row. The click handler reads the same list at the tapped position,
 * so the list must not change between a bind and a tap unless the adapter is notified. A tap first
 * checks that the device is online, then picks an action from the article's clicks type: open the
 * link outside the app, open it in a web view, do nothing, or hand the article and the full list
 * to the listener.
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
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class Picks2Adapter extends RecyclerView.Adapter<Picks2Adapter.MyViewHolder> {


    private Context context;
    /**
     * The list is held by reference, not copied. getHomeArticles returns this same object, and the
     * click handler indexes into it.
     */
    private List<HomeArticle> homeArticles;
    private HomeClickEvents homeClickEvents;


    /**
     * Package-private, so only code in this package can create it. The list starts empty, so
     * getItemCount returns 0 until data arrives.
     */
    Picks2Adapter(Context context, HomeClickEvents homeClickEvents) {
        this.context = context;
        this.homeArticles = new ArrayList<>();
        this.homeClickEvents = homeClickEvents;
    }

    public List<HomeArticle> getHomeArticles() {
        return homeArticles;
    }



    /**
     * Stores the caller's list as is. notifyDataSetChanged then rebinds every visible row instead
     * of animating single changes.
     */
    public void setHomeArticles(List<HomeArticle> homeArticles) {
        this.homeArticles = homeArticles;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picks2_item, parent, false);
        // The regular font is applied once, when the row is inflated. Recycled rows keep it, so
        // binding does not repeat the call.
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Runs on every bind so a recycled row gets its background and title colours again. Each
        // call passes two colours, and NightModeHelper chooses between them.
        isNightMode(context,holder);
        HomeArticle article = homeArticles.get(position);
        holder.sourceName.setText(article.getSourceTitle());
        holder.title.setText(article.getTitle());

        // Constants.loadSourceImg builds the logo address from the source ID. The placeholder
        // shows while the image loads and also when loading fails.
        Picasso.get().load(Constants.loadSourceImg(article.getSourceID()))
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.sourceImage);

        // The article's image path is appended to a fixed host prefix exactly as given; no
        // separator is added.
        Picasso.get().load("http://img.newsportal.example/"+article.getImg())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.newsImage);
    }

    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));

        NightModeHelper.setTextColorGeneric(context, holder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        return homeArticles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AutofitTextView title;
        TextView sourceName;
        LinearLayout linearLayout;

        ImageView sourceImage, newsImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.linearLayout);
            sourceName = itemView.findViewById(R.id.sourceName);
            title = itemView.findViewById(R.id.title);
            sourceImage = itemView.findViewById(R.id.sourceImage);
            newsImage = itemView.findViewById(R.id.newsImage);


            itemView.setOnClickListener(v -> {

                // getAdapterPosition returns NO_POSITION while the row is being removed or the
                // data is being refreshed, and such taps are ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // When the device is offline, nothing is opened and the listener shows its
                    // error message instead.
                    if (!AppManger.isOnline(context)) {
                        homeClickEvents.showErrorMsg();
                    } else {
                        HomeArticle article = homeArticles.get(getAdapterPosition());
                        // Articles whose type is 12 ignore taps completely.
                        if (article.getType() != 12) {
                            // A null clicks type is handled like any unrecognised value: both call
                            // selectArticle with the whole list. For example, "webview" opens the
                            // source URL with the title and the flag 1, "store" passes the URL to
                            // AppManger.toOpenURL, and "none" does nothing.
                            if (article.getClicksType() != null) {
                                switch (article.getClicksType()) {
                                    case "none":
                                        break;

                                    case "store":
                                        AppManger.toOpenURL(context, article.getSourceNewsURL());
                                        break;

                                    case "webview":
                                        homeClickEvents.selectArticleWebView(article.getSourceNewsURL(), article.getTitle(), 1);
                                        break;

                                    default:
                                        homeClickEvents.selectArticle(article, homeArticles);
                                        break;
                                }
                            } else {
                                homeClickEvents.selectArticle(article, homeArticles);

                            }


                        }
                    }
                }
            });
        }

    }
}
