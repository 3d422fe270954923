/*
 * Builds a RecyclerView list of matches from one day, mixed with two kinds of ad rows.
 * setMatchToDays filters an incoming list by calendar-day distance from now into the adapter's own
 * list. getItemViewType sorts each entry into a match row, an ad row drawn from its HomeArticle, a
 * banner row holding a Google Mobile Ads AdView, or an unbound row. onCreateViewHolder and
 * onBindViewHolder then inflate and fill the matching holder. Day or night colours are reapplied
 * on every bind, and unless fromMore is set only the first three entries are shown.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.MatchToDay;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MatchWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MatchToDay> matchToDays;
    private HomeClickEvents homeClickEvents;
    private VisibleObj visibleObj;
    /**
     * When false, getItemCount caps the list at three rows.
     */
    private boolean fromMore;

    public MatchWidgetAdapter(Context context, boolean fromMore, HomeClickEvents homeClickEvents, VisibleObj visibleObj) {
        this.context = context;
        this.fromMore = fromMore;
        // The adapter owns this list; setMatchToDays refills it rather than keeping the caller's
        // list.
        this.matchToDays = new ArrayList<>();
        this.homeClickEvents = homeClickEvents;
        this.visibleObj = visibleObj;
    }

    /**
     * Whole calendar days between the two dates are compared. For example, a match on the 15th
     * seen on the 14th gives 1.
     */
    private int getBetweenDays(Calendar selectedStartDate, Calendar selectedEndDate) {
        // Clones keep the caller's calendars unchanged while their times are zeroed to midnight.
        Calendar start = (Calendar) selectedStartDate.clone();
        Calendar end = (Calendar) selectedEndDate.clone();
        for (Calendar c : new Calendar[]{start, end}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding absorbs 23- or 25-hour days around daylight-saving changes, e.g. 23 hours is
        // 0.958 days and rounds to 1. The sign is start minus end, so a match the day before today
        // gives -1.
        return (int) Math.round((start.getTimeInMillis() - end.getTimeInMillis()) / 86400000.0);
    }

    /**
     * Returns the live internal list, not a copy; changes made to it need a notify call to show.
     */
    public List<MatchToDay> getMatchToDays() {
        return matchToDays;
    }

    // dayTab: 0 keeps tomorrow's matches, 1 today's, 2 yesterday's
    public void setMatchToDays(List<MatchToDay> matchToDays, int dayTab) {
        // Clearing first means a null or empty input leaves the adapter empty, and that empty
        // state is still pushed to the view below.
        this.matchToDays.clear();
        if (matchToDays != null && matchToDays.size() > 0) {
            Calendar currentDate = Calendar.getInstance();
            for (int i = 0; i < matchToDays.size(); i++) {
                // The pattern has no zone, so dates are read in the device's default time zone. A
                // string that does not start in this shape throws ParseException, and only that
                // entry is dropped.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    Date matchDate = sdf.parse(matchToDays.get(i).getMatchDate());

                    Calendar matchDateCal = Calendar.getInstance();
                    // parse returns a date or throws, so the entry's own time is normally used; if
                    // it were null the calendar would stay at now and count as today.
                    if (matchDate != null) {
                        matchDateCal.setTime(matchDate);
                    }

                    // Any other dayTab value keeps nothing.
                    if (dayTab == 0 && getBetweenDays(matchDateCal, currentDate) == 1) {
                        this.matchToDays.add(matchToDays.get(i));
                    } else if (dayTab == 1 && getBetweenDays(matchDateCal, currentDate) == 0) {
                        this.matchToDays.add(matchToDays.get(i));
                    } else if (dayTab == 2 && getBetweenDays(matchDateCal, currentDate) == -1) {
                        this.matchToDays.add(matchToDays.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 5 and 15 get ad layouts. Both 103 and 1 fall to the match layout, though type 1
        // rows are left unbound.
        switch (viewType) {
            case 5:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ads_news_item, parent, false);
                FontHelper.regularAr(context, v1);
                return new AdsViewHolder(v1);
            case 15:
                View adsView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_container, parent, false);
                return new BannerAdsViewHolder(adsView);
            default:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.match_item, parent, false);
                FontHelper.regularAr(context, v);
                return new MatchViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderView, int position) {
        // The view type picks the branch, so each cast below matches the holder onCreateViewHolder
        // built for that same type.
        int type = getItemViewType(position);
        // Read for every row but used only by the ad branch; having no HomeArticle is one
        // condition for a match row (103).
        HomeArticle homeArticle = matchToDays.get(position).getMelbevoGeneral();

        switch (type) {
            case 103:
                MatchViewHolder holder = (MatchViewHolder) holderView;
                // Colours are set on each bind so a recycled holder always matches the current
                // mode.
                isNightMode(context, holder);
                MatchToDay matchToDay = matchToDays.get(position);
                holder.leagueName.setText(matchToDay.getLeagueName());
                holder.matchStatusName.setText(matchToDay.getMatchStatusName());
                holder.homeTeam.setText(matchToDay.getHomeTeam());
                holder.awayTeam.setText(matchToDay.getAwayTeam());

                Calendar currentDate = Calendar.getInstance();

                Date d = null;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    d = sdf.parse(matchToDay.getMatchDate());
                    Calendar matchDateCal = Calendar.getInstance();
                    if (d != null) {
                        matchDateCal.setTime(d);
                    }
                    // A kickoff already past shows the score, e.g. "2 : 1". A future one shows the
                    // time from DateTimeHelper with an AM or PM suffix taken from the calendar's
                    // AM_PM field.
                    if (matchDateCal.before(currentDate)) {
                        holder.scoreOrTime.setText(matchToDay.getHomeGoals() + " : " + matchToDay.getAwayGoals());
                    } else {
                        String timeLocal;

                        if (matchDateCal.get(Calendar.AM_PM) == Calendar.AM)
                            timeLocal = "AM";
                        else
                            timeLocal = "PM";
                        holder.scoreOrTime.setText(DateTimeHelper.toTimeStr(matchDateCal) + timeLocal);

                    }
                } catch (ParseException e) {
                    // On a parse failure scoreOrTime is not set, so a recycled holder keeps its
                    // earlier text.
                    e.printStackTrace();
                }

                // The team logos load with no placeholder or error drawable set, unlike the
                // article images.
                Picasso
                        .get()
                        .load("http://img.media-host.example/" + matchToDay.getHomeTeamLogo())
                        .into(holder.homeTeamLogo);
                Picasso
                        .get()
                        .load("http://img.media-host.example/" + matchToDay.getAwayTeamLogo())
                        .into(holder.awayTeamLogo);
                break;
            // Type 1 rows, which carry a HomeArticle of some other type, get no binding and show
            // the match layout as inflated.
            case 1:

                break;
            case 5:
                AdsViewHolder adsViewHolder = (AdsViewHolder) holderView;

                // The card, the background of the ads label and the label's text each get a day
                // and a night colour.
                NightModeHelper.setBackgroundGeneric(context, adsViewHolder.linearLayout,
                        context.getResources().getColor(R.color.white),
                        context.getResources().getColor(R.color.NightModeCells));

                NightModeHelper.setBackgroundGeneric(context, adsViewHolder.adsTxt,
                        context.getResources().getColor(R.color.separator),
                        context.getResources().getColor(R.color.NightModeSeparator));

                NightModeHelper.setTextColorGeneric(context, adsViewHolder.adsTxt,
                        context.getResources().getColor(R.color.dark_grey_blue),
                        context.getResources().getColor(R.color.white));

                // Title, source name and image come from the entry's HomeArticle, which
                // getItemViewType guarantees is non-null for type 5.
                setTitleHolder(adsViewHolder.title, homeArticle);
                adsViewHolder.sourceNameAds.setText(homeArticle.getSourceTitle());
                setImageHolder(adsViewHolder.image, homeArticle);
                break;
            case 15:
                BannerAdsViewHolder bannerAdsViewHolder = (BannerAdsViewHolder) holderView;

                NightModeHelper.setBackgroundGeneric(context, bannerAdsViewHolder.linearLayout,
                        context.getResources().getColor(R.color.white),
                        context.getResources().getColor(R.color.NightModeCells));

                // The row keeps its AdView while it shows the same unit. Otherwise the old one is
                // destroyed and the container emptied, so the row holds only one ad.
                String unitID = matchToDays.get(position).getUnitID();
                ViewGroup adCardView = bannerAdsViewHolder.linearAdMob;
                if (unitID != null && adCardView.getChildCount() == 1 && adCardView.getChildAt(0) instanceof AdView
                        && unitID.equals(((AdView) adCardView.getChildAt(0)).getAdUnitId())) {
                    break;
                }
                // Each AdView found is destroyed before the container is emptied, so the old ad is
                // released before a new one takes its place.
                if (adCardView.getChildCount() > 0) {
                    for (int i = 0; i < adCardView.getChildCount(); i++) {
                        if (adCardView.getChildAt(i) instanceof AdView) {
                            ((AdView) adCardView.getChildAt(i)).destroy();
                        }
                    }
                    adCardView.removeAllViews();
                }
                // The new AdView starts loading as soon as it is made. The parent check detaches
                // it if it is attached anywhere, because addView throws for a view that already
                // has a parent.
                AdView adView = addBannerAdsMid(context, unitID);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
                break;
        }
    }

    /**
     * Applies the article's own styling: a custom colour by day only, a size in sp when one is
     * set, and alignment from a one-letter code.
     */
    private void setTitleHolder(TextView title, HomeArticle news) {
        title.setText(news.getTitle());

        // A custom colour applies only outside night mode; at night, or when none is set, the
        // default day/night pair is used. Color.parseColor throws IllegalArgumentException for a
        // string it cannot read.
        if (news.getTitleColor() != null && !NightModeHelper.isNightMode(context)) {
            title.setTextColor(Color.parseColor(news.getTitleColor()));
        } else {
            NightModeHelper.setTextColorGeneric(context, title,
                    context.getResources().getColor(R.color.dark_grey_blue),
                    context.getResources().getColor(R.color.white));
        }

        // A non-zero size is taken as sp, e.g. 18 gives 18sp. Zero falls back to the medium_size
        // dimension, which getDimension already returns in pixels, hence the PX unit.
        if (news.getTitleFontSize() != 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, news.getTitleFontSize());
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.medium_size));
        }

        // "C" centres the title and "L" left-aligns it; any other code, or none, aligns it right.
        if (news.getTitleAlign() != null) {
            switch (news.getTitleAlign()) {
                case "C":
                    title.setGravity(Gravity.CENTER);
                    break;
                case "L":
                    title.setGravity(Gravity.LEFT);
                    break;
                default:
                    title.setGravity(Gravity.RIGHT);
                    break;
            }
        } else {
            title.setGravity(Gravity.RIGHT);
        }
    }

    private void setImageHolder(ImageView imageNews, HomeArticle news) {
        // The image is shown only for a ratio other than null, empty, "1.55" or "0"; otherwise the
        // ImageView is hidden. Excluding "0" also keeps the division below from giving an infinite
        // height.
        if (news.getRatio() != null && !news.getRatio().equals("") && !news.getRatio().equals("1.55") && !news.getRatio().equals("0")) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = null;
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            }

            DisplayMetrics metrics = new DisplayMetrics();
            if (display != null) {
                display.getMetrics(metrics);
            }

            // Height is the screen width divided by the width-to-height ratio: a 1080 px screen
            // and ratio "2" give 540 px. If no display was found, widthPixels stays 0 and so does
            // the height. A non-numeric ratio throws NumberFormatException.
            int width = metrics.widthPixels;
            double height = width / Double.parseDouble(news.getRatio());

            imageNews.setVisibility(View.VISIBLE);
            // The layout params are changed in place before the load, so the size takes effect on
            // the next layout pass.
            imageNews.getLayoutParams().width = width;
            imageNews.getLayoutParams().height = (int) height;
            Picasso
                    .get()
                    .load("http://img.media-host.example/" + news.getImg())
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(imageNews);
        } else {
            imageNews.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A HomeArticle takes precedence over a unit ID: article types 5 and 15 keep their numbers
        // and any other article type becomes 1. With no article, a unit ID makes a banner row
        // (15), and an entry with neither is a match (103).
        HomeArticle homeArticle = matchToDays.get(position).getMelbevoGeneral();

        if (homeArticle != null) {
            if (homeArticle.getType() == 5) {
                return 5;
            } else if (homeArticle.getType() == 15) {
                return 15;
            } else {
                return 1;
            }
        } else if (matchToDays.get(position).getUnitID() != null) {
            return 15;
        } else {
            return 103;
        }
    }

    private AdView addBannerAdsMid(Context context, String unitID) {
        // Each call makes and loads a new medium-rectangle banner. Its listener only reports
        // through AnalyticsHelper when a tap on the ad leaves the app.
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(unitID);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                AnalyticsHelper.sendAnalyticsGoogleAdLeaveApp(context);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return mAdView;
    }


    private void isNightMode(Context context, MatchViewHolder holder) {
        // The card, team names, status, score cell, score-cell drawable and separator line each
        // get a day and a night look, so every part of a recycled row is reset.
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout,
                context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setTextColorGeneric(context, holder.homeTeam,
                context.getResources().getColor(R.color.dark_grey_blue),
                context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.awayTeam,
                context.getResources().getColor(R.color.dark_grey_blue),
                context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.matchStatusName,
                context.getResources().getColor(R.color.dark_grey_blue),
                context.getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, holder.scoreOrTime,
                context.getResources().getColor(R.color.dark_grey_blue),
                context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, holder.scoreOrTime,
                context.getResources().getDrawable(R.drawable.button_pale_grey_basic),
                context.getResources().getDrawable(R.drawable.button_dark_grey_night_mode));

        NightModeHelper.setBackgroundGeneric(context, holder.line,
                context.getResources().getColor(R.color.separator),
                context.getResources().getColor(R.color.NightModeSeparator));
    }

    @Override
    public int getItemCount() {
        // Example: five filtered entries with fromMore false give three rows, and with fromMore
        // true all five. Three or fewer entries always show in full.
        if (matchToDays.size() > 3 && !fromMore) {
            return 3;
        } else {
            return matchToDays.size();
        }
    }

    private void showInterstitial(String interstitialUnitId) {
        // The ad is shown from onAdLoaded, only once loading has finished, and the isLoaded check
        // guards that show call.
        final InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(interstitialUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void getVibrationEffect() {
        // Vibrates for 50 ms: a one-shot effect from API 26 on, and the older duration call below
        // that level.
        if (context != null) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    v.vibrate(50);
                }
            }
        }
    }

    /**
     * Static holder for a match row: team names, logos, league, status, the score-or-time cell and
     * a separator line.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        AutofitTextView homeTeam,
                awayTeam,
                leagueName;
        ImageView homeTeamLogo, awayTeamLogo;
        TextView matchStatusName, scoreOrTime;
        View line;

        MatchViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            homeTeam = v.findViewById(R.id.homeTeam);
            awayTeam = v.findViewById(R.id.awayTeam);
            homeTeamLogo = v.findViewById(R.id.homeTeamLogo);
            awayTeamLogo = v.findViewById(R.id.awayTeamLogo);
            leagueName = v.findViewById(R.id.leagueName);
            matchStatusName = v.findViewById(R.id.matchStatusName);
            scoreOrTime = v.findViewById(R.id.scoreOrTime);
            line = v.findViewById(R.id.line);
        }
    }

    /**
     * An inner class, unlike the other holders, so its click handler can reach the adapter's
     * context, list and HomeClickEvents.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        TextView title, sourceNameAds, adsTxt;
        ImageView image;
        LinearLayout linearLayout;

        AdsViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            title = v.findViewById(R.id.newsWords);
            image = v.findViewById(R.id.newsImage);

            sourceNameAds = v.findViewById(R.id.sourceNameAds);
            adsTxt = v.findViewById(R.id.adsTxt);
            v.setOnClickListener(view -> {
                // NO_POSITION means the row was removed or is mid-update, so the tap is ignored.
                int selectedPosition = getAdapterPosition();
                if (selectedPosition != RecyclerView.NO_POSITION) {

                    // An offline tap only shows an error. An online tap first logs the source
                    // title, then routes by clicksType: "none" stops there, "webview" opens the
                    // article URL in a web view, "store" passes it to AppManger.toOpenURL, and any
                    // other value or null opens the article.
                    if (!AppManger.isOnline(context)) {
                        homeClickEvents.showErrorMsg();
                    } else {
                        HomeArticle homeArticle = matchToDays.get(getAdapterPosition()).getMelbevoGeneral();
                        AnalyticsHelper.sendAnalyticsClicks(context, homeArticle.getSourceTitle());
                        if (homeArticle.getClicksType() != null) {
                            switch (homeArticle.getClicksType()) {
                                case "none":
                                    break;
                                case "webview":
                                    homeClickEvents.selectArticleWebView(homeArticle.getSourceNewsURL(), homeArticle.getTitle(), 0);
                                    break;
                                case "store":
                                    AppManger.toOpenURL(context, homeArticle.getSourceNewsURL());
                                    break;
                                default:
                                    homeClickEvents.selectArticle(homeArticle, null);
                                    break;
                            }
                        } else {
                            homeClickEvents.selectArticle(homeArticle, null);
                        }
                    }

                }
            });
        }
    }

    /**
     * Holds the outer card and the linearAdMob container, into which onBindViewHolder places the
     * AdView.
     */
    public static class BannerAdsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout, linearAdMob;

        BannerAdsViewHolder(View v) {
            super(v);
            linearLayout = v.findViewById(R.id.linearLayout);
            linearAdMob = v.findViewById(R.id.linearAdMob);
        }
    }
}
