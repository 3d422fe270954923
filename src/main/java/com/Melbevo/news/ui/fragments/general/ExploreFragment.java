/*
 * Runs the Explore screen: a horizontal row of source logos above a vertical news feed that mixes
 * articles, ads and poll rows. On resume, callAPIs asks the presenter for sources;
 * getSourcesByUserResponse fills the logo row and then calls swipeRefresh, which loads the first
 * 20 news items into getNewsResponse. Scrolling near the end calls loadMore, which uses the last
 * item's timestamp as a cursor. exploreTimeStamp and isLoadMore decide whether a response replaces
 * or extends homeArticles. A one-minute timer polls for items newer than the first one and shows a
 * banner, and adapter taps come back through the click callbacks and go to the hosting activity's
 * Navigator.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.adapters.SourcesLogoAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.MyMelbevoEvent;
import com.Melbevo.news.interfaces.responses.HomeExploreResponseEvents;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.Sources;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.HomeExplorePresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ExploreFragment extends Fragment implements HomeExploreResponseEvents, HomeClickEvents, InternetConnectivityListener, Scrollable, MyMelbevoEvent {
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.linearNoInternet)
    LinearLayout linearNoInternet;
    @BindView(R.id.exploreSourcesRecycler)
    RecyclerView sourcesRecycler;
    @BindView(R.id.newsRecycler)
    RecyclerView newsRecycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.noInternetTxt)
    TextView noInternetTxt;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.constraintLayoutNewNews)
    ConstraintLayout constraintLayoutNewNews;
    private static final String TAG = "ExploreFragment";
    /**
     * Host activity cast in onAttach; every navigation call in this class goes through it.
     */
    private Navigator navigator;
    /**
     * Items newer than the current top item, held from the last poll until the banner is tapped;
     * null until the first poll returns items.
     */
    private List<HomeArticle> newHomeArticles;
    /**
     * Feed backing the news adapter. Typed as Object, but the shown code only adds HomeArticle
     * items, which the casts throughout rely on.
     */
    private List<Object> homeArticles;
    private HomeExplorePresenter homeExplorePresenter;
    private HomeNewsAdapter homeNewsAdapter;
    private SourcesLogoAdapter sourcesLogoAdapter;
    /**
     * isFirst becomes true when the connection drops, so that only the next reconnect reloads. The
     * widget and night-mode flags remember the settings at the last check, so that onCreateView
     * can notice a change.
     */
    private boolean isFirst = false, isPrayerTimesWidget, isMatchWidget,
            isNightModeOperation = false, isLoadMore = false;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private List<Sources> sources;
    private InternetAvailabilityChecker mInternetAvailabilityChecker;
    private CountDownTimer countDownTimer;
    private HeaderEvents headerEvents;
    /**
     * Paging cursor: 0 means the next news response is a fresh first page; otherwise it holds the
     * timestamp of the last item loadMore asked after.
     */
    private long exploreTimeStamp;
    private VisibleObj visibleObj;
    /**
     * Inflated once and kept across view re-creation, so scroll state, adapters and bindings
     * survive; onDestroyView detaches it from its parent.
     */
    private View view;
    /**
     * Short link from the last successful share, read again in onActivityResult after the share
     * chooser returns.
     */
    private String shareURL;
    /**
     * Static, so it is shared by all instances. It holds the last-visible position that last
     * triggered loadMore, which stops one position from triggering twice; swipeRefresh resets it
     * to -1.
     */
    private static int oldPositionOnScroll = -1;

    private static int FirstVisibleItemPositionOnScroll;
    private static int LastVisibleItemPositionOnScroll;


    public ExploreFragment() {
        // 60 s one-shot poll, with the 1 s tick unused. It is started from onCreateView() after
        // homeArticles exists, cancelled in onPause() and started again in onResume(). Afterwards
        // it is restarted only when no newer items are waiting: the banner was dismissed, its
        // items were merged, or the poll came back empty.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The newest item's timestamp is the reference for "new". Nothing is polled while
                // the list is empty; the timer waits another minute instead.
                if (homeArticles.size() > 0)
                    homeExplorePresenter.getNewsLoadNewNews(((HomeArticle) homeArticles.get(0)).getTimeStamp());
                else
                    start();
            }
        };
        // Shared with the news adapter; it tells the adapter which page and mode it is drawing
        // for.
        visibleObj = new VisibleObj();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first inflation. Later calls return the cached view and only
        // re-check settings, listeners and the profile picture.
        if (view == null) {

            view = inflater.inflate(R.layout.explore, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);

            visibleObj.setExplorePage(true);

            // first run perform some operations
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            }

            // Kept so that a change made on the settings screen can be detected when the view is
            // shown again.
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
            isMatchWidget = sharedPreferencesHelper.getMatchService();
            isNightModeOperation = sharedPreferencesHelper.getNightMode();

            isNightMode(getActivity());

            sources = new ArrayList<>();
            homeArticles = new ArrayList<>();
            homeExplorePresenter = new HomeExplorePresenter(this, getActivity());

            // Reverse layout is on for English, which flips the logo row's direction compared with
            // other languages.
            sourcesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, LocalizationHelper.isEnglish(getActivity())));

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            newsRecycler.setLayoutManager(linearLayoutManager);

            newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);


                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (recyclerView.getLayoutManager() != null) {
                        FirstVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        LastVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        // Load more when the last visible row is 10 from the end or is the very
                        // last row. Example: with 20 items, reaching position 10 calls loadMore
                        // and stores 10. Further scroll events that still end at 10 do nothing,
                        // and reaching 19 calls again as a fallback.
                        if ((homeArticles.size() - 10 == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll) ||
                                (homeArticles.size() - 1 == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll)) {

                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);

                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                            loadMore();
                        }

                        // Items of type 5 are counted once when they become the first visible row;
                        // isImpression marks them, so scrolling back does not count them again.
                        if (homeArticles.size() > 0 && (homeArticles.size() > FirstVisibleItemPositionOnScroll) && (homeArticles.get(FirstVisibleItemPositionOnScroll) instanceof HomeArticle) &&
                                ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getType() == 5 &&
                                !((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).isImpression()) {

                            // send impression and execute api of impression as first view
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).setImpression(true);
                            homeExplorePresenter.getCountImpression(((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getID(), 0, 0, 0, 0);

                        }


                        // Same one-time impression count as above, for the last visible row, which
                        // catches type 5 items entering from the bottom.
                        if (homeArticles.size() > 0 && (homeArticles.size() > LastVisibleItemPositionOnScroll) && (homeArticles.get(LastVisibleItemPositionOnScroll) instanceof HomeArticle) &&
                                ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getType() == 5 &&
                                !((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).isImpression()) {

                            // send impression and execute api of impression as last view
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).setImpression(true);
                            homeExplorePresenter.getCountImpression(((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getID(), 0, 0, 0, 0);

                        }

                    }
                }
            });

            // First start of the poll timer. It needs homeArticles and the presenter, which are
            // created just above.
            countDownTimer.start();

        }

        // A prayer-times or match widget setting changed while this view was away, so the feed is
        // redrawn to add or drop those rows before the stored flags are updated below.
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService() || isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            if (homeNewsAdapter != null)
                homeNewsAdapter.notifyDataSetChanged();

        }

        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService())
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();

        if (isMatchWidget != sharedPreferencesHelper.getMatchService())
            isMatchWidget = sharedPreferencesHelper.getMatchService();

        // Check if Night mode operation has been changed
        if (isNightModeOperation != sharedPreferencesHelper.getNightMode()) {
            isNightMode(getActivity());
            isNightModeOperation = sharedPreferencesHelper.getNightMode();
        }

        // Pull-to-refresh merges waiting items if the banner is showing. Otherwise it refreshes
        // using the current top item's timestamp, or with no timestamp when the feed is empty. The
        // spinner is cleared right away, and the progress bar reports loading instead.
        swipeContainer.setOnRefreshListener(() -> {
            if (homeArticles.size() > 0) {

                if (constraintLayoutNewNews.getVisibility() == View.VISIBLE)
                    linearLoadMore();
                else
                    swipeRefresh(true, ((HomeArticle) homeArticles.get(0)).getTimeStamp());

            } else
                swipeRefresh(false, 0);

            swipeContainer.setRefreshing(false);
        });


        // The profile picture is loaded on a background thread because Glide's submit().get()
        // blocks. The bitmap is cached in the static AppManger.profilePic, so later views reuse it
        // without a download.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                final FragmentActivity activity = getActivity();
                if (activity != null) {

                    if (AppManger.profilePic == null) {

                        try {
                            AppManger.profilePic = Glide.with(activity.getApplicationContext())
                                    .asBitmap()
                                    .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                    .placeholder(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                    .error(!NightModeHelper.isNightMode(activity) ? R.drawable.pic_night : R.drawable.pic_bright)
                                    .submit()
                                    .get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // Views may only be touched on the main thread, so the result is
                            // posted back to it.
                            activity.runOnUiThread(() -> {
                                    if (AppManger.profilePic != null)
                                        profileIcon.setImageBitmap(AppManger.profilePic);
                                    else
                                        profileIcon.setImageResource(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night);
                                });
                        }
                    } else {
                        activity.runOnUiThread(() -> profileIcon.setImageBitmap(AppManger.profilePic));
                    }

                    // Records whether a picture is now cached, for other screens reading
                    // AppManger.isLoaded.
                    AppManger.isLoaded = !(AppManger.profilePic == null);

                }
            }
        });


        // Hides the activity's shared app bar, since this layout has its own header; headerEvents
        // must have been set in onAttach.
        headerEvents.removeAppBar();

        AnalyticsHelper.AnalyticsNAME = "Explore Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }

    /**
     * Handles the new-items banner and the refresh gesture while it is visible. It is only
     * reachable while the banner shows, and getNewsResponseNew sets newHomeArticles before showing
     * it. The waiting items are put in front of the feed, the list scrolls to the top, and polling
     * starts again.
     */
    @OnClick(R.id.linearLoadMore)
    void linearLoadMore() {

        // removeDuplicates drops only items whose ID equals the current top item, so an overlap of
        // one item at the edge is skipped.
        homeArticles.addAll(0, removeDuplicates(newHomeArticles));
        homeNewsAdapter.refreshList(homeArticles);

        newsRecycler.smoothScrollToPosition(0);

        constraintLayoutNewNews.setVisibility(View.GONE);

        countDownTimer.start();
    }

    /**
     * Drops waiting new items without merging them and restarts polling. Called before a full
     * refresh, because the refreshed page replaces them anyway; polling keeps running when no
     * banner is showing.
     */
    private void reInitCountDownTimer() {
        if (constraintLayoutNewNews.getVisibility() == View.VISIBLE) {
            constraintLayoutNewNews.setVisibility(View.GONE);
            countDownTimer.start();
        }
    }

    /**
     * Applies day or night colours and images to the header, logo row and no-internet text. Each
     * call passes a pair named for day mode first and night mode second, and NightModeHelper picks
     * one. The adapters are then redrawn so their rows follow the same mode.
     */
    private void isNightMode(Context context) {

        NightModeHelper.setBackgroundGeneric(context, relativeLayout,
                getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, sourcesRecycler,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.NightModeSeparator));

        NightModeHelper.setTextColorGeneric(context, noInternetTxt,
                getResources().getColor(R.color.dark_grey_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, line1,
                getResources().getColor(R.color.separator),
                getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setImageSrcGeneric(context, logo,
                R.drawable.melbevo_logo_not_night_mode,
                R.drawable.melbevo_logo_night_mode);

        NightModeHelper.setBackgroundGeneric(context, constraintLayout,
                getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));

        NightModeHelper.setImageSrcGeneric(context, search,
                R.drawable.search_not_night_mode,
                R.drawable.search_night_mode);

        NightModeHelper.setBackgroundGeneric(context, profileIcon,
                getResources().getDrawable(R.drawable.stroke_pic_profile),
                getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));

        if (sourcesLogoAdapter != null)
            sourcesLogoAdapter.notifyDataSetChanged();

        if (homeNewsAdapter != null)
            homeNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the connectivity listener and the poll while the screen is hidden; onResume registers
     * and starts both again, keeping a single registration.
     */
    @Override
    public void onPause() {
        super.onPause();
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        countDownTimer.cancel();
    }

    /**
     * The host activity must implement both Navigator and HeaderEvents, or these casts throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.navigator = (Navigator) context;
        this.headerEvents = (HeaderEvents) context;

    }

    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    /**
     * Null messages are ignored. If no feed has loaded yet, both lists are hidden, and the
     * no-internet panel is shown only when the device is actually offline.
     */
    @Override
    public void showErrorMessage(String error) {
        if (getActivity() != null && error != null) {

            Crouton.showText(getActivity(), error, Style.ALERT);

            if (homeNewsAdapter == null) {
                if (!AppManger.isOnline(getActivity())) {
                    linearNoInternet.setVisibility(View.VISIBLE);
                }
                sourcesRecycler.setVisibility(View.GONE);
                newsRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces or extends the feed. A fresh page (cursor 0, not loading more) clears the list,
     * builds a new adapter and requests both ad feeds. Any other page is appended and the existing
     * adapter is refreshed. An empty response changes nothing, so loadMore will not ask for the
     * same cursor again.
     */
    @Override
    public void getNewsResponse(List<HomeArticle> homeArticleList) {

        homeArticleList = removeDuplicates(homeArticleList);

        if (getActivity() != null && homeArticleList.size() != 0) {
            // A successful load clears the change flags that onResume checks, so returning to this
            // screen does not reload again.
            AppManger.CheckChanged.ExploreSource = false;
            AppManger.CheckChanged.ExploreTopic = false;

            linearNoInternet.setVisibility(View.GONE);
            newsRecycler.setVisibility(View.VISIBLE);

            if (exploreTimeStamp == 0 && !isLoadMore) {
                homeArticles.clear();
            }

            homeArticles.addAll(homeArticleList);


            if (exploreTimeStamp == 0 && !isLoadMore) {

                visibleObj.setArticleSwipe(true);
                homeNewsAdapter = new HomeNewsAdapter(getActivity(), homeArticles, this, visibleObj);
                newsRecycler.setAdapter(homeNewsAdapter);


                homeExplorePresenter.getJubnaAds();
                homeExplorePresenter.getPostQuareAds();

            } else {

                homeNewsAdapter.refreshList(homeArticles);
            }


            // Reset after every non-empty page, so the next swipeRefresh result is treated as
            // fresh unless loadMore sets it again.
            isLoadMore = false;

        }
    }

    /**
     * Poll result: non-empty results wait behind the banner and polling stays stopped until they
     * are merged or dismissed. An empty result restarts the one-minute wait.
     */
    @Override
    public void getNewsResponseNew(List<HomeArticle> homeArticlesNew) {
        if (homeArticlesNew.size() > 0) {

            newHomeArticles = homeArticlesNew;
            constraintLayoutNewNews.setVisibility(View.VISIBLE);
        } else {
            countDownTimer.start();
        }

    }

    /**
     * Second step of callAPIs: the logo row is rebuilt with the new list, and only then is the
     * first news page requested.
     */
    @Override
    public void getSourcesByUserResponse(List<Sources> sources) {

        if (getActivity() != null) {
            linearNoInternet.setVisibility(View.GONE);
            sourcesRecycler.setVisibility(View.VISIBLE);
            this.sources = sources;
            sourcesLogoAdapter = new SourcesLogoAdapter(getActivity(), sources, this, this);
            sourcesRecycler.setAdapter(sourcesLogoAdapter);

            swipeRefresh(false, 0);
        }
    }

    /**
     * Ads from getJubnaAds get even indexes 0, 2, 4 and so on; for example, three ads get 0, 2 and
     * 4. The adapter receives them only if the feed adapter exists, and it does because the
     * request is made right after it is created.
     */
    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAds) {
        if (jubnaAds != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> externalAdsModels = new ArrayList<>();
            int position = -2;
            for (JubnaAds.JubnaAdsList ads : jubnaAds.data) {
                position = position + 2;
                externalAdsModels.add(new ExternalAdsModel(ads.getBrand(),
                        ads.getHeadline(),
                        ads.getImage(),
                        ads.getUrl(), position));

            }
            homeNewsAdapter.setJubnaAdsList(externalAdsModels);
        }
    }

    /**
     * Ads from getPostQuareAds get odd indexes 1, 3, 5 and so on, so the two ad lists take
     * alternating slots. A null display name becomes an empty string, and the image and click
     * paths are prefixed with "http:".
     */
    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModels) {
        if (postquareModels != null && postquareModels.getRecs() != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> externalAdsModelList = new ArrayList<>();
            int position = -1;
            for (PostquareModel.RecsBean recsBean : postquareModels.getRecs()) {
                position = position + 2;
                ExternalAdsModel externalAdsModel = new ExternalAdsModel(
                        recsBean.getDisplayName() == null ? "" : recsBean.getDisplayName(),
                        recsBean.getTitle(),
                        "http:" + recsBean.getThumbnail_path(),
                        recsBean.getUrl(),
                        "http:" + recsBean.getClickUrl(),
                        position);

                externalAdsModelList.add(externalAdsModel);
            }
            homeNewsAdapter.setRecsBeans(externalAdsModelList);
        }
    }

    /**
     * The cached view is kept for reuse. A View can have only one parent, so it is removed from
     * its container here, which clears every child of that container, before the next onCreateView
     * adds it again.
     */
    @Override
    public void onDestroyView() {

        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null)
                parent.removeAllViews();
        }

        super.onDestroyView();
        Crouton.cancelAllCroutons();
    }

    /**
     * Stores the chosen source's ID, image, selection state, title and domain in shared
     * preferences, each with its own apply(), then opens the Source screen.
     */
    @Override
    public void selectSource(int sourceName, String splashPath, boolean isSelected, String Title, String domainURL) {
        sharedPreferencesHelper.getEditor().putInt("sourceID", sourceName).apply();
        sharedPreferencesHelper.getEditor().putString("sourceImageURI", splashPath).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", isSelected).apply();
        sharedPreferencesHelper.getEditor().putString("sourceTitle", Title).apply();
        sharedPreferencesHelper.getEditor().putString("sourceDomainURL", domainURL).apply();

        AnalyticsHelper.AnalyticsCONTENT = "Explore Page";
        navigator.navigate("Source");
    }

    /**
     * Stores the chosen section's ID, title and selection state in shared preferences, then opens
     * the Section screen.
     */
    @Override
    public void selectSection(int sectionName, String title, boolean isSelected) {
        sharedPreferencesHelper.getEditor().putInt("sectionID", sectionName).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", title).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", isSelected).apply();

        AnalyticsHelper.AnalyticsCONTENT = "Explore Page";
        navigator.navigate("Section");
    }

    /**
     * Hides the soft keyboard, which may still be open from a previous screen such as Search.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);

        // Polling runs only while this screen is in the foreground and no newer items are waiting.
        countDownTimer.cancel();
        if (constraintLayoutNewNews.getVisibility() != View.VISIBLE)
            countDownTimer.start();

        // Online: if sources changed or were never loaded, the whole chain runs from sources. If
        // only topics changed, or the feed was never built, just the news is refreshed. Offline:
        // the no-internet panel replaces the lists only when no feed exists, and a message is
        // shown either way.
        if (getActivity() != null) {
            if (AppManger.isOnline(getActivity())) {

                if (AppManger.CheckChanged.ExploreSource || sourcesLogoAdapter == null)
                    callAPIs();
                else if (AppManger.CheckChanged.ExploreTopic || homeNewsAdapter == null)
                    swipeRefresh(false, 0);

            } else {

                if (homeNewsAdapter == null) {
                    linearNoInternet.setVisibility(View.VISIBLE);
                    sourcesRecycler.setVisibility(View.GONE);
                    newsRecycler.setVisibility(View.GONE);
                }

                Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
            }
        }


    }

    /**
     * A non-null list means the tap came from a widget row, which the analytics label records.
     */
    @Override
    public void selectArticle(HomeArticle homeArticle, List<HomeArticle> homeArticle1) {
        AnalyticsHelper.AnalyticsCONTENT = (homeArticle1 != null ? "Chosen Widget" : "Explore Page");
        navigator.navigateArticle(homeArticle, homeArticle1);
    }


    @Override
    public void selectArticle(HomeArticle homeArticle) {
        AnalyticsHelper.AnalyticsCONTENT = "Explore Page";
        navigator.navigateArticle(homeArticle, false, 0, 0);
    }

    @Override
    public void selectArticleWebView(String articleUrl, String authorName, int type) {

        AnalyticsHelper.analyticsWidget(type, "Explore");

        navigator.navigateWebView(null, authorName, articleUrl);
    }

    /**
     * Copies the URL as plain text with an empty label and confirms with a message; if the
     * clipboard service is unavailable, the confirmation still shows.
     */
    @Override
    public void copyLink(String url) {

        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", url);
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);

            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void showErrorMsg() {
        if (getActivity() != null)
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
    }

    @Override
    public void selectMyMelbevo() {

    }

    /**
     * Sends the follow change to the presenter, then updates the local flag on every source with
     * that ID, so the logo row's data matches without a reload.
     */
    @Override
    public void onChangedSource(int id, boolean isSelected) {
        homeExplorePresenter.followSource(id, isSelected);

        for (int i = 0; i < sources.size(); i++) {
            if (id == sources.get(i).getID())
                sources.get(i).setIsSelected(isSelected);
        }
    }

    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Explore Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int position) {
        navigator.navigateMoreMatches(position);
    }

    @Override
    public void getCountImpression(int id, String sourceTitle) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        homeExplorePresenter.getCountImpression(id, 0, 0, 0, 0);
    }

    /**
     * Builds a short link asynchronously through Firebase Dynamic Links. Only on success is
     * shareURL stored and the share chooser opened with request code 5000, which onActivityResult
     * matches. A failed task or a null result shares nothing.
     */
    @Override
    public void shareArticle(String title, String linkShare, String imagePath) {
        if (getActivity() != null) {

            Log.d("ExploreFragment", "shareArticle: " + linkShare);

            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(linkShare))
                    .setDomainUriPrefix("https://links.news-app.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news")
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.clicks.melbevo")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(title)
                                    .setImageUrl(Uri.parse("http://img.news-app.example/" + imagePath))
                                    .setDescription("By " + getString(R.string.app_name_media) + " App")
                                    .build())
                    .buildShortDynamicLink().addOnCompleteListener(getActivity(), task -> {

                if (task.isSuccessful()) {
                    Uri shortLink;
                    if (task.getResult() != null) {
                        shortLink = task.getResult().getShortLink();
                        shareURL = String.valueOf(shortLink);
                        startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                    }
                }
            });
        }
    }

    @Override
    public void updateJubnaFields(String apiKey, String widgetId) {
        sharedPreferencesHelper.setApiKeyJubna(apiKey);
        sharedPreferencesHelper.setWidgetId(widgetId);
    }

    @Override
    public void updatePostquareFields(String pubID, String webID, String wID) {
        sharedPreferencesHelper.setPubId(pubID);
        sharedPreferencesHelper.setWebId(webID);
        sharedPreferencesHelper.setWId(wID);
    }

    @Override
    public void selectPolls(List<PollModel> pollModels) {
        navigator.navigatePolls(pollModels);
    }

    @Override
    public void sendAnswerId(int id, int pollId) {
        homeExplorePresenter.submitPollAnswer(id, pollId);
    }

    /**
     * Asks before changing a poll vote. On yes, it sends the update, then adjusts the local counts
     * without a reload: moving from an answer with 4 votes to one with 7 leaves 3 and 8. It also
     * moves the member ID and the selection to the new answer and redraws the feed.
     */
    @Override
    public void updateAnswerId(int pollId, PollModel.AnswerListBean answerId, PollModel.AnswerListBean lastAnswer) {
        if (getActivity() != null && !getActivity().isFinishing()) {

            AlertDialog.Builder alertbox;

            if (NightModeHelper.isNightMode(getActivity()))
                alertbox = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            else
                alertbox = new AlertDialog.Builder(getActivity());

            alertbox.setMessage(getString(R.string.poll_update))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {

                        homeExplorePresenter.updatePollAnswer(pollId, answerId.getId());

                        lastAnswer.setAnswerCount(lastAnswer.getAnswerCount() - 1);
                        answerId.setAnswerCount(answerId.getAnswerCount() + 1);
                        answerId.setMemberId(lastAnswer.getMemberId());
                        lastAnswer.setMemberId(null);

                        lastAnswer.setSelect(false);
                        answerId.setSelect(true);

                        homeNewsAdapter.notifyDataSetChanged();


                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {

                    })
                    .show();
        }
    }

    /**
     * Reloads only on a reconnect that follows a recorded disconnect. Because isFirst starts
     * false, a connected callback on first registration does nothing.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected && isFirst) {
            isFirst = false;
            callAPIs();
        } else if (!isConnected)
            isFirst = true;
    }

    @Override
    public void scrollToTop() {
        newsRecycler.smoothScrollToPosition(0);
    }

    /**
     * The profile and search screens are opened only when online; otherwise a no-internet message
     * appears and the screen stays.
     */
    @OnClick({R.id.logo, R.id.profile_icon, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                scrollToTop();
                break;
            case R.id.profile_icon:

                if (getActivity() != null) {

                    if (AppManger.isOnline(getActivity()))
                        navigator.navigate("profile_settings");
                    else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }

                break;
            case R.id.search:

                if (getActivity() != null) {

                    if (AppManger.isOnline(getActivity()))
                        navigator.navigate("Search");
                    else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }


                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5000 is the request code used by shareArticle; the result data and stored short link are
        // passed on for sharing to Facebook.
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    /**
     * Pages with the last item's timestamp as the cursor and asks for 10 items. If the cursor
     * equals the last request, the call is skipped, so repeated scroll triggers before a response
     * arrive do not duplicate a page.
     */
    private void loadMore() {
        int position = homeArticles.size() - 1;

        HomeArticle homeArticle = (HomeArticle) homeArticles.get(position);

        if (exploreTimeStamp != homeArticle.getTimeStamp()) {
            exploreTimeStamp = homeArticle.getTimeStamp();

            // Makes getNewsResponse append instead of replacing, even on a page fetched this way.
            isLoadMore = true;
            homeExplorePresenter.getNews(0, 0, 10, exploreTimeStamp, false, 0);

        }

    }

    /**
     * Resets paging, the scroll guard and the load-more flag, so the response is handled as a
     * fresh first page of 20 items. isSave and timeStamp are passed to the presenter unchanged.
     */
    private void swipeRefresh(boolean isSave, long timeStamp) {
        exploreTimeStamp = 0;
        oldPositionOnScroll = -1;
        isLoadMore = false;
        reInitCountDownTimer();
        homeExplorePresenter.getNews(0, 0, 20, exploreTimeStamp, isSave, timeStamp);
    }

    /**
     * Starts the full reload: sources first, with the news page following from
     * getSourcesByUserResponse.
     */
    private void callAPIs() {
        exploreTimeStamp = 0;
        homeExplorePresenter.getAllSources(0);
    }

    /**
     * Compares each incoming item only with the current top item's ID and keeps the order.
     * Example: with a top ID of 42, the IDs [45, 42, 40] become [45, 40]. With an empty feed,
     * everything is copied. Elements are cast to HomeArticle, so other types throw.
     */
    public <T> List<T> removeDuplicates(List<T> inputData) {

        List<T> list = new ArrayList<>();

        for (T t : inputData) {
            if (homeArticles.size() == 0)
                list.add(t);
            else if (((HomeArticle) t).getID() != ((HomeArticle) homeArticles.get(0)).getID())
                list.add(t);
        }

        return list;
    }


    @Override
    public void favoriteNews(int id, boolean isSaved) {

    }

    @Override
    public void getSourcesLocationsResponse(SourceLocation sourceLocation) {

    }
}
