/*
 * Drives a RecyclerView feed in which each list element becomes one row. getItemViewType picks the
 * row's layout from the HomeArticle's fields in a fixed priority order, and non-article elements
 * and switched-off widgets become zero-height rows. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder sends each type to its own bind method; widget rows host a
 * nested RecyclerView whose sub-adapter is rebuilt on each bind. Taps find their item at click
 * time through itemAt and go to HomeClickEvents, while swipe-panel buttons go to SwipeClickEvents
 * by adapter position. setSwipeClickEvents must be called before the adapter is attached, because
 * the swipe handler is only built on attach.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.QuestionEvent;
import com.Melbevo.news.interfaces.events.SwipeClickEvents;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.Prayer;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The news feed behind the home, topic, source, favourite, search, Thanaweya, related-article and
 * sports-news lists. Each item of the list is shown by its kind: article rows (HomeArticle.Type 1,
 * 3, 12 inert, 16–19, or a video), sponsored rows (5, impression counted once), AdMob banners (15),
 * and the widgets an item carries: picks, today's matches, prayer times, polls, recommended or
 * matched sources (−3) and the Jubna / Postquare ads. Rows map 1:1 to the list, so the adapter
 * position handed to SwipeClickEvents is the item's index in the caller's list.
 */
public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. 1, 5, 15 and −3 compare against
     * HomeArticle.getType values, and 1 is also the fallback for every article type not matched
     * earlier, such as 12. 0 and 100–104 are only produced by getItemViewType from other fields of
     * the item.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ARTICLE = 1;
    private static final int TYPE_SPONSORED = 5;
    private static final int TYPE_BANNER = 15;
    private static final int TYPE_SOURCES = -3;
    private static final int TYPE_PICKS = 100;
    private static final int TYPE_MATCHES = 101;
    private static final int TYPE_PRAYER = 102;
    private static final int TYPE_POLLS = 103;
    private static final int TYPE_EXTERNAL = 104;

    /**
     * Used for inflating views, reading resources, the preferences helper and the online checks.
     */
    private Context context;
    /**
     * Depending on the setter, this is either the caller's own list or a copy owned here. Changes
     * the caller makes reach the screen only in the first case, and only after a notify call.
     */
    private List<Object> newsItems;
    private HomeClickEvents homeClickEvents;
    private SwipeClickEvents swipeClickEvents;
    /**
     * Flags of the screen showing the feed; the constructor makes sure this is never null.
     */
    private VisibleObj visibleObj;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private List<ExternalAdsModel> jubnaAdsList = new ArrayList<>();
    private List<ExternalAdsModel> recsBeans = new ArrayList<>();
    /**
     * The two lists above, merged and sorted by mergeExternalAds. getItemViewType shows
     * external-ads rows only while this list is non-empty.
     */
    private List<ExternalAdsModel> externalAds = new ArrayList<>();
    // Id of the article whose swipe panel (hide / follow source / follow topic) is open, or -1.
    private int openedSwipeId = -1;
    // The swipe handler on the list while this adapter shows it; one handler per list.
    private ItemTouchHelper itemTouchHelper;

    /**
     * Shows the caller's list itself (not a copy), so positions reported back match its indices.
     */
    @SuppressWarnings("unchecked")
    public HomeNewsAdapter(Context context, List<?> newsItems, HomeClickEvents homeClickEvents, VisibleObj visibleObj) {
        this.context = context;
        this.newsItems = (List<Object>) newsItems;
        this.homeClickEvents = homeClickEvents;
        // A null VisibleObj is replaced by a new one, so the flag checks in the bind and click
        // code need no null test.
        this.visibleObj = visibleObj != null ? visibleObj : new VisibleObj();
        this.sharedPreferencesHelper = new SharedPreferencesHelper(context);
        // Reads the external ad keys of the initial items. homeClickEvents must be non-null
        // whenever an item carries External_Native_Ads.
        updateExternalFields();
    }

    /**
     * Starts from an empty list owned by the adapter, to be filled later through one of the
     * setters.
     */
    public HomeNewsAdapter(Context context, HomeClickEvents homeClickEvents, VisibleObj visibleObj) {
        this(context, new ArrayList<>(), homeClickEvents, visibleObj);
    }

    /**
     * Set this before the adapter is put on a RecyclerView. onAttachedToRecyclerView only builds
     * the swipe handler when it is non-null. Without it, rows never show their swipe panel and the
     * panel buttons do nothing.
     */
    public void setSwipeClickEvents(SwipeClickEvents swipeClickEvents) {
        this.swipeClickEvents = swipeClickEvents;
    }

    /**
     * Shows the caller's list itself and redraws every row.
     */
    public void refreshList(List<Object> newsItems) {
        this.newsItems = newsItems;
        // Unlike the setNewsItems variants, this re-reads the external ad keys of the new items
        // and passes them to the fragment.
        updateExternalFields();
        notifyDataSetChanged();
    }

    /**
     * Shows a copy of every item.
     */
    public void setNewsItems(List<Object> newsItems) {
        // Later changes to the caller's list do not reach the adapter. External ad keys are not
        // re-read here.
        this.newsItems = new ArrayList<>(newsItems);
        notifyDataSetChanged();
    }

    /**
     * Shows the articles of the given topic and source (0 = any), without the matched-sources row.
     */
    public void setNewsItems(List<Object> newsItems, int sectionId, int sourceId) {
        // Every item must be a HomeArticle because of the cast below. Example: sectionId 4 with
        // sourceId 0 keeps every non-sources article of section 4 from any source; sectionId 0
        // with sourceId 9 keeps all articles of source 9.
        List<Object> filtered = new ArrayList<>();
        for (Object item : newsItems) {
            HomeArticle article = (HomeArticle) item;
            if (article.getType() != TYPE_SOURCES && (sectionId == 0 || article.getSectionID() == sectionId)
                    && (sourceId == 0 || article.getSourceID() == sourceId))
                filtered.add(item);
        }
        this.newsItems = filtered;
        notifyDataSetChanged();
    }

    /**
     * Shows only the matched-sources row (type −3) of the list.
     */
    public void setNewsItemsSources(List<Object> newsItems) {
        // Matches on Type −3 only. An article that getItemViewType would show as a sources row
        // only because it carries recommended sources is left out. All items must be HomeArticle.
        List<Object> sources = new ArrayList<>();
        for (Object item : newsItems) {
            if (((HomeArticle) item).getType() == TYPE_SOURCES)
                sources.add(item);
        }
        this.newsItems = sources;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits by the caller change what is shown once the adapter is
     * notified.
     */
    public List<Object> getNewsItems() {
        return newsItems;
    }

    /**
     * Jubna ads carry even sortedField values; they are interleaved with the Postquare ones.
     */
    public void setJubnaAdsList(List<ExternalAdsModel> jubnaAdsList) {
        // Each call replaces the previous list rather than adding to it. A null list counts as
        // empty in the merge.
        this.jubnaAdsList = jubnaAdsList;
        mergeExternalAds();
    }

    /**
     * Postquare recommendations carry odd sortedField values.
     */
    public void setRecsBeans(List<ExternalAdsModel> recsBeans) {
        // Same rules as the other ad list: replaced on each call, and null counts as empty.
        this.recsBeans = recsBeans;
        mergeExternalAds();
    }

    /**
     * Marks a recommended source, and the articles of that source, as followed or not after the
     * source page changed it.
     */
    public void setSelectSourceForRecommended(int sourceId, boolean isSelected) {
        // One pass updates two kinds of match. Articles from that source get the followed flag
        // read by their follow-source label. Entries with that id inside any recommended-sources
        // widget get their selected flag. The full redraw then shows both changes.
        for (Object item : newsItems) {
            if (!(item instanceof HomeArticle)) continue;
            HomeArticle article = (HomeArticle) item;
            if (article.getSourceID() == sourceId)
                article.setIsSelectedSource(isSelected);
            if (article.getRecommendedSource() != null) {
                for (SourceLocation.SectionBean.NewsBean newsBean : article.getRecommendedSource()) {
                    if (newsBean.getID() == sourceId)
                        newsBean.setSelected(isSelected);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list, so a list the caller passed in keeps its items.
     */
    public void clear() {
        newsItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds externalAds from scratch, so calling a setter twice never duplicates ads; the sort
     * uses ExternalAdsModel's own ordering. The full redraw is what turns ad rows from zero-height
     * into widgets. With no ads, such a row is TYPE_EMPTY; once a setter supplies three ads,
     * externalAds holds three entries and the same row becomes TYPE_EXTERNAL.
     */
    private void mergeExternalAds() {
        List<ExternalAdsModel> merged = new ArrayList<>();
        if (jubnaAdsList != null) merged.addAll(jubnaAdsList);
        if (recsBeans != null) merged.addAll(recsBeans);
        Collections.sort(merged);
        externalAds = merged;
        notifyDataSetChanged();
    }

    /**
     * An item carrying External_Native_Ads names the Jubna or Postquare widget to ask for; the keys
     * are handed to the fragment, which stores them before it requests the ads.
     */
    private void updateExternalFields() {
        for (Object item : newsItems) {
            if (!(item instanceof HomeArticle) || ((HomeArticle) item).getExternal_Native_Ads() == null)
                continue;
            HomeArticle.ExternalNativeAdsBean ads = ((HomeArticle) item).getExternal_Native_Ads();
            // The company name is compared case-insensitively. A null name becomes "", which
            // matches neither branch, so that item passes no keys. A name containing both words
            // only takes the first branch.
            String company = ads.getCompany_Name() != null ? ads.getCompany_Name().toLowerCase() : "";
            if (company.contains("jubna"))
                homeClickEvents.updateJubnaFields(ads.getKey(), ads.getWidgetID());
            else if (company.contains("postquare"))
                homeClickEvents.updatePostquareFields(ads.getKey(), ads.getWebid(), ads.getWidgetID());
        }
    }

    /**
     * Null and empty both count as empty, so a widget field holding a null list falls through to
     * the next check in getItemViewType.
     */
    private static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks below run in priority order and the first match wins. An article with both
        // picks and polls becomes a picks row, and any article with recommended sources becomes a
        // sources row whatever its Type.
        Object item = newsItems.get(position);
        if (!(item instanceof HomeArticle))
            return TYPE_EMPTY;
        HomeArticle article = (HomeArticle) item;
        if (article.getType() == TYPE_SOURCES || notEmpty(article.getRecommendedSource()))
            return TYPE_SOURCES;
        if (article.getExternal_Native_Ads() != null)
            return externalAds.isEmpty() ? TYPE_EMPTY : TYPE_EXTERNAL;
        if (notEmpty(article.getPikes()))
            return TYPE_PICKS;
        // The matches and prayer widgets follow the switches of the "Service" settings screen.
        if (notEmpty(article.getMatchToDay()))
            return sharedPreferencesHelper.getMatchService() ? TYPE_MATCHES : TYPE_EMPTY;
        if (article.getPrayer() != null)
            return sharedPreferencesHelper.getPrayerService() ? TYPE_PRAYER : TYPE_EMPTY;
        if (notEmpty(article.getPolls()))
            return TYPE_POLLS;
        if (article.getType() == TYPE_BANNER)
            return article.getUnitID() != null ? TYPE_BANNER : TYPE_EMPTY;
        if (article.getType() == TYPE_SPONSORED)
            return TYPE_SPONSORED;
        // Every remaining article shares the plain article row, including Type 12 and
        // sponsored-looking types not listed above.
        return TYPE_ARTICLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_ARTICLE:
                view = inflater.inflate(R.layout.home_news_item, parent, false);
                // The font is applied once per inflated view; the bind methods never apply it
                // again, and recycled rows keep it.
                FontHelper.regularAr(context, view);
                return new ArticleViewHolder(view);
            case TYPE_SPONSORED:
                view = inflater.inflate(R.layout.ads_news_item, parent, false);
                FontHelper.regularAr(context, view);
                return new SponsoredViewHolder(view);
            case TYPE_BANNER:
                // The banner container needs no font, because its content is replaced with a new
                // AdView on every bind.
                return new BannerViewHolder(inflater.inflate(R.layout.banner_ad_container, parent, false));
            case TYPE_PRAYER:
                view = inflater.inflate(R.layout.prayer_times_item, parent, false);
                FontHelper.regularAr(context, view);
                return new PrayerViewHolder(view);
            case TYPE_EMPTY:
                // Switched-off or empty widgets take no room.
                view = new View(context);
                // Full width with zero height keeps the position in the list while showing
                // nothing, so adapter positions still equal list indices.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(view) {
                };
            default:
                // Picks, matches, polls, sources and external ads all share this layout;
                // bindWidget fills it according to the type.
                view = inflater.inflate(R.layout.home_widget_item, parent, false);
                FontHelper.regularAr(context, view);
                return new WidgetViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Non-article items are always TYPE_EMPTY and have nothing to bind.
        if (!(newsItems.get(position) instanceof HomeArticle))
            return;
        HomeArticle article = (HomeArticle) newsItems.get(position);
        // This is the same type the holder was created for, so the casts below always match the
        // holder class.
        switch (getItemViewType(position)) {
            case TYPE_ARTICLE:
                bindArticle((ArticleViewHolder) holder, article);
                break;
            case TYPE_SPONSORED:
                bindSponsored((SponsoredViewHolder) holder, article);
                break;
            case TYPE_BANNER:
                bindBanner((BannerViewHolder) holder, article);
                break;
            case TYPE_PRAYER:
                bindPrayer((PrayerViewHolder) holder, article.getPrayer());
                break;
            case TYPE_EMPTY:
                break;
            default:
                // Passes the type on so bindWidget can choose the title, buttons, orientation and
                // sub-adapter.
                bindWidget((WidgetViewHolder) holder, article, getItemViewType(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per item, zero-height rows included, which keeps every position equal to its
        // index in newsItems.
        return newsItems.size();
    }

    /**
     * A swipe on an article row opens or closes its action panel; the row itself stays. The
     * handler leaves the list with this adapter, so a new adapter on the same list brings its own.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without swipe events no handler is built and the feed cannot be swiped. Calling
        // setSwipeClickEvents only after attaching has the same effect.
        if (swipeClickEvents == null)
            return;
        // Drag flags of 0 turn reordering off; both horizontal swipe directions are allowed.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                // Only article rows swipe. Widgets, ads, empty rows and holders that are not yet
                // bound to a position get 0 directions.
                if (!(vh instanceof ArticleViewHolder) || position == RecyclerView.NO_POSITION)
                    return 0;
                HomeArticle article = (HomeArticle) newsItems.get(position);
                // A hidden article, shown as its undo bar, cannot be swiped.
                return AppManger.HideListSet.Home.containsKey(article.getID()) ? 0 : super.getSwipeDirs(rv, vh);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {
                int position = vh.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                int id = ((HomeArticle) newsItems.get(position)).getID();
                // Only one id is held, so swiping another article moves the panel to that article,
                // and swiping the same one again closes it. Example: with -1 stored, a swipe on id
                // 42 stores 42; a second swipe on 42 stores -1 again.
                openedSwipeId = openedSwipeId == id ? -1 : id;
                // Redrawing the row brings it back from the swipe with the panel toggled.
                notifyItemChanged(position);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Takes the handler off the list, so a replaced adapter's callback no longer reacts to
        // swipes there.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(null);
    }

    private void bindArticle(ArticleViewHolder holder, HomeArticle article) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setTextColorGeneric(context, holder.brief, context.getResources().getColor(R.color.textSecondaryColorNew), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.sourceName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setImageSrcGeneric(context, holder.share, R.drawable.share_bright_mode, R.drawable.share_night_mode);

        // A hidden article waits as an undo bar until the fragment drops it from the list.
        boolean hidden = AppManger.HideListSet.Home.containsKey(article.getID());
        // A hidden row shows only its undo bar, never its content.
        holder.articleContent.setVisibility(hidden ? View.GONE : View.VISIBLE);
        holder.hiddenLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);
        // The panel shows only for the article stored in openedSwipeId, never for a hidden one,
        // and never when no swipe events were set.
        holder.swipeActions.setVisibility(!hidden && swipeClickEvents != null && openedSwipeId == article.getID() ? View.VISIBLE : View.GONE);

        setTitle(holder.title, article);
        // A brief of only whitespace counts as missing, so the row collapses instead of showing a
        // blank line.
        if (article.getBreif() != null && !article.getBreif().trim().isEmpty()) {
            holder.brief.setVisibility(View.VISIBLE);
            holder.brief.setText(article.getBreif());
        } else {
            holder.brief.setVisibility(View.GONE);
        }
        setImage(holder.image, article.getImg());
        holder.sourceName.setText(article.getSourceTitle());
        holder.sectionName.setText(article.getSectionTitle());
        holder.date.setText(article.getFormatedDate());
        // The source logo is loaded by source id; the placeholder also stands in when the load
        // fails.
        Picasso.get().load(Constants.loadSourceImg(article.getSourceID()))
                .placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(holder.sourceImage);

        // Only the home, favourites and explore screens act on the favourite button.
        boolean favShown = visibleObj.isHomePage() || visibleObj.isFavPage() || visibleObj.isExplorePage();
        // Type 12 rows never show the button, in line with openItem ignoring taps on them.
        holder.fav.setVisibility(favShown && article.getType() != 12 ? View.VISIBLE : View.GONE);
        NightModeHelper.favoriteColor(context, article.isIsSelectedFavorite(), holder.fav);

        // The "follow" or "unfollow" word comes from the current flag, followed by the name. It
        // changes after setSelectSourceForRecommended updates the flag and redraws.
        holder.followSource.setText(context.getString(article.isIsSelectedSource() ? R.string.unfollow : R.string.follow) + " " + article.getSourceTitle());
        holder.followSection.setText(context.getString(article.isIsSelectedSection() ? R.string.unfollow : R.string.follow) + " " + article.getSectionTitle());
    }

    private void bindSponsored(SponsoredViewHolder holder, HomeArticle article) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setTextColorGeneric(context, holder.adsTxt, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        setTitle(holder.title, article);
        holder.sourceNameAds.setText(article.getSourceTitle());
        setImage(holder.image, article.getImg());
        // A sponsored row is counted once per item, however often it is redrawn.
        if (!article.isImpression()) {
            // The flag is stored on the item object and set before reporting, so rebinding or
            // recycling this row never reports it again.
            article.setImpression(true);
            homeClickEvents.getCountImpression(article.getID(), article.getSourceTitle());
        }
    }

    private void bindBanner(BannerViewHolder holder, HomeArticle article) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeCells));
        // Holders are recycled, so the container may still hold the AdView of an earlier banner.
        // That view is destroyed and removed before a new one is added, or several ads would pile
        // up in one row.
        for (int i = 0; i < holder.linearAdMob.getChildCount(); i++)
            if (holder.linearAdMob.getChildAt(i) instanceof AdView)
                ((AdView) holder.linearAdMob.getChildAt(i)).destroy();
        holder.linearAdMob.removeAllViews();
        AdView adView = new AdView(context);
        // MEDIUM_RECTANGLE is the fixed 300×250 dp banner size.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(article.getUnitID());
        // Each bind builds and loads a fresh ad, even when the same item is bound again.
        adView.loadAd(new AdRequest.Builder().build());
        holder.linearAdMob.addView(adView);
    }

    private void bindPrayer(PrayerViewHolder holder, Prayer prayer) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setTextColorGeneric(context, holder.city, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.times, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        // prayer is non-null here, since TYPE_PRAYER is only chosen when getPrayer() returns a
        // value.
        holder.city.setText(prayer.getCityName());
        holder.date.setText(prayer.getDate());
        // Builds six lines in order from fajr to isha, each as the label, two spaces, then the
        // time.
        holder.times.setText(context.getString(R.string.prayer_fajr) + "  " + prayer.getFajr()
                + "\n" + context.getString(R.string.prayer_sunrise) + "  " + prayer.getSunrise()
                + "\n" + context.getString(R.string.prayer_dhuhr) + "  " + prayer.getDhuhr()
                + "\n" + context.getString(R.string.prayer_asr) + "  " + prayer.getAsr()
                + "\n" + context.getString(R.string.prayer_maghrib) + "  " + prayer.getMaghrib()
                + "\n" + context.getString(R.string.prayer_isha) + "  " + prayer.getIsha());
    }

    /**
     * Fills a widget row with the sub-adapter of its kind.
     */
    private void bindWidget(WidgetViewHolder holder, HomeArticle article, int type) {
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, holder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        // The settings link shows only on the matches widget; "more" shows on matches and polls.
        holder.settings.setVisibility(type == TYPE_MATCHES ? View.VISIBLE : View.GONE);
        holder.more.setVisibility(type == TYPE_MATCHES || type == TYPE_POLLS ? View.VISIBLE : View.GONE);
        // Picks, sources and external ads scroll sideways, while matches and polls stack
        // vertically. A new layout manager is set on every bind.
        boolean horizontal = type == TYPE_PICKS || type == TYPE_SOURCES || type == TYPE_EXTERNAL;
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        // Each case builds a fresh sub-adapter and sets it on the nested list before filling it.
        switch (type) {
            case TYPE_PICKS:
                holder.title.setText(article.getPicksTitle());
                setPicks(holder.recyclerView, article);
                break;
            case TYPE_MATCHES:
                holder.title.setText(R.string.matchTXT);
                MatchWidgetAdapter matchWidgetAdapter = new MatchWidgetAdapter(context, false, homeClickEvents, visibleObj);
                holder.recyclerView.setAdapter(matchWidgetAdapter);
                // 1 keeps today's matches.
                matchWidgetAdapter.setMatchToDays(article.getMatchToDay(), 1);
                break;
            case TYPE_POLLS:
                holder.title.setText(R.string.polls);
                // The poll adapter reports through QuestionEvent, and both calls are passed on to
                // homeClickEvents unchanged.
                PollQuestionsAdapter pollQuestionsAdapter = new PollQuestionsAdapter(context, new QuestionEvent() {
                    @Override
                    public void send(int pollId, int answerId) {
                        homeClickEvents.sendAnswerId(pollId, answerId);
                    }

                    @Override
                    public void update(int pollId, PollModel.AnswerListBean answer, PollModel.AnswerListBean selectedAnswer) {
                        homeClickEvents.updateAnswerId(pollId, answer, selectedAnswer);
                    }
                });
                holder.recyclerView.setAdapter(pollQuestionsAdapter);
                pollQuestionsAdapter.setPollModels(article.getPolls());
                break;
            case TYPE_SOURCES:
                holder.title.setText(R.string.recommended_sources);
                SourceRecommendedNewsAdapter sourcesAdapter = new SourceRecommendedNewsAdapter(context, homeClickEvents);
                holder.recyclerView.setAdapter(sourcesAdapter);
                // A null recommended list is replaced by an empty one. This case is also reached
                // for Type −3 items that carry no such list.
                sourcesAdapter.setNewsBeans(article.getRecommendedSource() != null ? article.getRecommendedSource() : new ArrayList<>());
                break;
            // Only TYPE_EXTERNAL reaches this default.
            default:
                holder.title.setText(R.string.external_ads_title);
                ExternalAdsAdapter externalAdsAdapter = new ExternalAdsAdapter(context, homeClickEvents);
                holder.recyclerView.setAdapter(externalAdsAdapter);
                // Passes the shared merged list, so every external-ads row in the feed shows the
                // same ads.
                externalAdsAdapter.setExternalAdsModels(externalAds);
                break;
        }
    }

    /**
     * PicksDesign picks the look: 1 cards with pictures, 2 blurred pictures, 3 most-read list,
     * anything else the plain picks cards.
     */
    private void setPicks(RecyclerView recyclerView, HomeArticle article) {
        // getPikes() is non-empty here, since TYPE_PICKS requires it.
        switch (article.getPicksDesign()) {
            case 1:
                Picks2Adapter picks2Adapter = new Picks2Adapter(context, homeClickEvents);
                recyclerView.setAdapter(picks2Adapter);
                picks2Adapter.setHomeArticles(article.getPikes());
                break;
            case 2:
                MostReadBlurAdapter mostReadBlurAdapter = new MostReadBlurAdapter(context, homeClickEvents);
                recyclerView.setAdapter(mostReadBlurAdapter);
                mostReadBlurAdapter.setHomeArticles(article.getPikes());
                break;
            case 3:
                MostReadAdapter mostReadAdapter = new MostReadAdapter(context, homeClickEvents);
                recyclerView.setAdapter(mostReadAdapter);
                mostReadAdapter.setHomeArticles(article.getPikes());
                break;
            default:
                SearchPicksAdapter searchPicksAdapter = new SearchPicksAdapter(context, homeClickEvents);
                recyclerView.setAdapter(searchPicksAdapter);
                searchPicksAdapter.setHomeArticles(article.getPikes());
                break;
        }
    }

    /**
     * Server title colour (day mode only), size (0 = default) and alignment ("C", "L", else right).
     */
    private void setTitle(TextView title, HomeArticle article) {
        title.setText(article.getTitle());
        // The server colour is ignored in night mode, and the helper's colours apply instead.
        if (article.getTitleColor() != null && !NightModeHelper.isNightMode(context)) {
            try {
                // Color.parseColor reads forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything it cannot read, which triggers the
                // fallback. Example: "#1A2B3C" is applied, while "1A2B3C" without the # falls back
                // to dark_grey_blue.
                title.setTextColor(Color.parseColor(article.getTitleColor()));
            } catch (IllegalArgumentException e) {
                title.setTextColor(context.getResources().getColor(R.color.dark_grey_blue));
            }
        } else {
            NightModeHelper.setTextColorGeneric(context, title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        }
        // Server sizes are in sp, so 18 gives 18sp. The default comes from getDimension, which is
        // already in pixels; COMPLEX_UNIT_PX keeps it from being scaled a second time.
        if (article.getTitleFontSize() != 0)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, article.getTitleFontSize());
        else
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.medium_size));
        // A null or unknown value right-aligns. LEFT and RIGHT are absolute gravities, so they do
        // not flip with layout direction.
        if ("C".equals(article.getTitleAlign()))
            title.setGravity(android.view.Gravity.CENTER);
        else if ("L".equals(article.getTitleAlign()))
            title.setGravity(android.view.Gravity.LEFT);
        else
            title.setGravity(android.view.Gravity.RIGHT);
    }

    private void setImage(ImageView image, String img) {
        // A null or empty name hides the image so the row collapses around it.
        if (img == null || img.isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // The relative name is joined to the backend path, so "a.jpg" loads from backendUrl()
            // + "img/a.jpg".
            Picasso.get().load(Constants.backendUrl() + "img/" + img)
                    .placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(image);
        }
    }

    /**
     * Routes a tap on an article or sponsored row by its ClicksType: "none" does nothing, "store"
     * opens the link outside, "webview" opens it in-app, "poll" opens the polls, anything else the
     * article. Type 12 rows are inert; a video opens its page.
     */
    private void openItem(HomeArticle article) {
        // The offline check runs first, so even "none" clicks and Type 12 rows show the error
        // while offline.
        if (!AppManger.isOnline(context)) {
            homeClickEvents.showErrorMsg();
            return;
        }
        if (article.getType() == 12)
            return;
        // A non-empty video link takes precedence over ClicksType and opens in the in-app web
        // view.
        if (article.getVideo() != null && !article.getVideo().isEmpty()) {
            homeClickEvents.selectArticleWebView(article.getVideo(), article.getTitle(), 0);
            return;
        }
        // A null ClicksType becomes "" and, like any unknown value, opens the article.
        String clicksType = article.getClicksType() != null ? article.getClicksType() : "";
        switch (clicksType) {
            case "none":
                break;
            case "store":
                AppManger.toOpenURL(context, article.getSourceNewsURL());
                break;
            case "webview":
                homeClickEvents.selectArticleWebView(article.getSourceNewsURL(), article.getTitle(), 0);
                break;
            case "poll":
                homeClickEvents.selectPolls(article.getPolls());
                break;
            default:
                // Search, favourites and the Thanaweya lists open single articles; the feeds page
                // through their own feed.
                if (visibleObj.isSearchPage() || visibleObj.isFavPage() || visibleObj.isThanawyaPage())
                    homeClickEvents.selectArticle(article, null);
                else
                    homeClickEvents.selectArticle(article);
                break;
        }
    }

    private HomeArticle itemAt(RecyclerView.ViewHolder holder) {
        // The position is read at click time rather than bind time, so clicks after insertions or
        // removals reach the current item. NO_POSITION during a pending update, or a non-article
        // item, yields null.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(newsItems.get(position) instanceof HomeArticle))
            return null;
        return (HomeArticle) newsItems.get(position);
    }

    /**
     * Listeners are set once per holder and find their item at click time through itemAt, so a
     * recycled row never acts on the item it showed before.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout, articleContent, swipeActions, hiddenLayout;
        TextView title, brief, sourceName, sectionName, date, copyLink, hideArticle, followSource, followSection, undo;
        ImageView image, sourceImage, share, fav;

        ArticleViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            articleContent = v.findViewById(R.id.articleContent);
            swipeActions = v.findViewById(R.id.swipeActions);
            hiddenLayout = v.findViewById(R.id.hiddenLayout);
            title = v.findViewById(R.id.newsWords);
            brief = v.findViewById(R.id.newsBrief);
            image = v.findViewById(R.id.newsImage);
            sourceImage = v.findViewById(R.id.sourceImage);
            sourceName = v.findViewById(R.id.sourceName);
            sectionName = v.findViewById(R.id.sectionName);
            date = v.findViewById(R.id.newsDate);
            copyLink = v.findViewById(R.id.copyLink);
            share = v.findViewById(R.id.share);
            fav = v.findViewById(R.id.fav);
            hideArticle = v.findViewById(R.id.hideArticle);
            followSource = v.findViewById(R.id.followSource);
            followSection = v.findViewById(R.id.followSection);
            undo = v.findViewById(R.id.undo);

            articleContent.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article != null)
                    openItem(article);
            });
            sourceName.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                // On the source page a tap on the source name is ignored, and online state is
                // checked only after that.
                if (article == null || visibleObj.isSourcePage())
                    return;
                if (!AppManger.isOnline(context))
                    homeClickEvents.showErrorMsg();
                else
                    homeClickEvents.selectSource(article.getSourceID(), "img/source/" + article.getSourceID() + ".jpg",
                            article.isIsSelectedSource(), article.getSourceTitle(), article.getSourceNewsURL());
            });
            sectionName.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                // On the topic page a tap on the section name is ignored.
                if (article == null || visibleObj.isTopicPage())
                    return;
                if (!AppManger.isOnline(context))
                    homeClickEvents.showErrorMsg();
                else
                    homeClickEvents.selectSection(article.getSectionID(), article.getSectionTitle(), article.isIsSelectedSection());
            });
            share.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article == null)
                    return;
                if (!AppManger.isOnline(context))
                    homeClickEvents.showErrorMsg();
                else
                    homeClickEvents.shareArticle(article.getTitle(), article.getSourceNewsURL(), article.getImg());
            });
            // Copying the link needs no network, so there is no online check.
            copyLink.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article != null)
                    homeClickEvents.copyLink(article.getSourceNewsURL());
            });
            fav.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article == null)
                    return;
                if (!AppManger.isOnline(context)) {
                    homeClickEvents.showErrorMsg();
                    return;
                }
                // The fragment gets the current state and sends its opposite.
                homeClickEvents.favoriteNews(article.getID(), article.isIsSelectedFavorite());
                // The local flag is flipped and the row redrawn right away, so the icon changes at
                // once. Offline taps returned earlier and leave the flag as it was.
                article.setIsSelectedFavorite(!article.isIsSelectedFavorite());
                notifyItemChanged(getAdapterPosition());
            });
            hideArticle.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION && swipeClickEvents != null) {
                    // Clearing the open id first means the row comes back without its panel after
                    // an undo.
                    openedSwipeId = -1;
                    swipeClickEvents.hideArticle(getAdapterPosition());
                }
            });
            followSource.setOnClickListener(view -> {
                // The follow buttons pass only the position; the receiver reads the item from the
                // caller's list at that index.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && swipeClickEvents != null)
                    swipeClickEvents.followSource(getAdapterPosition());
            });
            followSection.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION && swipeClickEvents != null)
                    swipeClickEvents.followSection(getAdapterPosition());
            });
            undo.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article != null) {
                    // Taking the id out of the hide set and redrawing brings the content back and
                    // allows swiping again.
                    AppManger.HideListSet.Home.remove(article.getID());
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    class SponsoredViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView title, sourceNameAds, adsTxt;
        ImageView image;

        SponsoredViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            title = v.findViewById(R.id.newsWords);
            image = v.findViewById(R.id.newsImage);
            sourceNameAds = v.findViewById(R.id.sourceNameAds);
            adsTxt = v.findViewById(R.id.adsTxt);
            // The whole sponsored row is one tap target.
            v.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article == null)
                    return;
                if (AppManger.isOnline(context))
                    AnalyticsHelper.sendAnalyticsClicks(context, article.getSourceTitle());
                openItem(article);
            });
        }
    }

    /**
     * Static, because it uses nothing from the adapter.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout, linearAdMob;

        BannerViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            linearAdMob = v.findViewById(R.id.linearAdMob);
        }
    }

    class PrayerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView city, date, times, settings;

        PrayerViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            city = v.findViewById(R.id.prayerCity);
            date = v.findViewById(R.id.prayerDate);
            times = v.findViewById(R.id.prayerTimes);
            settings = v.findViewById(R.id.prayerSettings);
            // Opens the settings screen, where the prayer service switch lives.
            settings.setOnClickListener(view -> homeClickEvents.goToSettings());
        }
    }

    class WidgetViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView title, settings, more;
        RecyclerView recyclerView;

        WidgetViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            title = v.findViewById(R.id.widgetTitle);
            settings = v.findViewById(R.id.widgetSettings);
            more = v.findViewById(R.id.widgetMore);
            recyclerView = v.findViewById(R.id.widgetRecycler);
            // Shown only on the matches widget, and opens the settings screen.
            settings.setOnClickListener(view -> homeClickEvents.goToSettings());
            more.setOnClickListener(view -> {
                HomeArticle article = itemAt(this);
                if (article == null)
                    return;
                // Polls open the polls screen with the item's polls. Otherwise the row is the
                // matches widget, the only other type that shows this button, and it asks for more
                // matches with 1. getItemViewType here is the holder's current view type.
                if (!AppManger.isOnline(context))
                    homeClickEvents.showErrorMsg();
                else if (getItemViewType() == TYPE_POLLS)
                    homeClickEvents.selectPolls(article.getPolls());
                else
                    homeClickEvents.moreMatches(1);
            });
        }
    }
}
