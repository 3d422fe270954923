/*
 * Shows article picks as cards with a source name, a title and an image, and turns a tap on a card
 * into an action on a HomeClickEvents listener. The article list starts empty and is replaced as a
 * whole by setHomeArticles, which refreshes every row. Binding recolours the card, sets the texts
 * and starts an image load. The click handler is set once per holder and reads the article at the
 * holder's current position, so it acts on whatever list is in place at click time.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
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
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SearchPicksAdapter extends RecyclerView.Adapter<SearchPicksAdapter.MyViewHolder> {

    private Context context;
    private HomeClickEvents homeClickEvents;
    private List<HomeArticle> homeArticles;

    public SearchPicksAdapter(Context context, HomeClickEvents homeClickEvents) {
        this.context = context;
        this.homeClickEvents = homeClickEvents;
        this.homeArticles = new ArrayList<>();
    }

    public List<HomeArticle> getHomeArticles() {
        return homeArticles;
    }

    /**
     * The reference is stored as given, and getItemCount reads its size, so the list must not be
     * null.
     */
    public void setHomeArticles(List<HomeArticle> homeArticles) {
        this.homeArticles = homeArticles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picks_item, parent, false);
        FontHelper.regularAr(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        isNightMode(context, holder);
        HomeArticle homeArticle = homeArticles.get(position);
        holder.sourceName.setText(homeArticle.getSourceTitle());
        holder.title.setText(homeArticle.getTitle());
        // The image address is the fixed host prefix plus the article's img value; the placeholder
        // shows while the image loads and again if the load fails.
        Picasso.get()
                .load("http://img.newsapp.example/" + homeArticle.getImg()).placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.newsImage);
    }


    /**
     * Gives NightModeHelper a drawable pair for the card background and a colour pair for each of
     * the two text views.
     */
    private void isNightMode(Context context, MyViewHolder myViewHolder) {
        NightModeHelper.setBackgroundGeneric(context, myViewHolder.linearLayout, context.getResources().getDrawable(R.drawable.rounded_source), context.getResources().getDrawable(R.drawable.rounded_white_night_mode));
        NightModeHelper.setTextColorGeneric(context, myViewHolder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, myViewHolder.sourceName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return homeArticles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sourceName;
        AutofitTextView title;
        ImageView newsImage;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.linearLayout);
            sourceName = view.findViewById(R.id.sourceName);
            title = view.findViewById(R.id.title);
            newsImage = view.findViewById(R.id.newsImage);
            view.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // With no connection, the listener is told to show an error and the tap does
                // nothing else.
                if (!AppManger.isOnline(context)) {
                    homeClickEvents.showErrorMsg();
                    return;
                }

                HomeArticle homeArticle = homeArticles.get(getAdapterPosition());
                // Type 12 articles ignore taps entirely; type 5 first records an analytics event
                // with the source title and then goes on to the normal handling below.
                if (homeArticle.getType() == 12) return;
                if (homeArticle.getType() == 5)
                    AnalyticsHelper.sendAnalyticsClicksChosen(context, homeArticle.getSourceTitle());
                // clicksType picks the action: "store" opens the source URL through AppManger,
                // "webview" opens it in the listener's web view with the title and flag 1, and
                // "none" does nothing. Any other value, or null, selects the article and passes
                // along the whole list.
                if (homeArticle.getClicksType() != null) {
                    switch (homeArticle.getClicksType()) {
                        case "store":
                            AppManger.toOpenURL(context, homeArticle.getSourceNewsURL());
                            break;
                        case "webview":
                            homeClickEvents.selectArticleWebView(homeArticle.getSourceNewsURL(), homeArticle.getTitle(), 1);
                            break;
                        case "none":
                            break;
                        default:
                            homeClickEvents.selectArticle(homeArticle, homeArticles);
                            break;
                    }
                } else {
                    homeClickEvents.selectArticle(homeArticle, homeArticles);
                }
            });
        }
    }
}
