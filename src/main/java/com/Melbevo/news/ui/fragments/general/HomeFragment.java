/*
 * Runs the home news screen: a header with logo, search and profile picture, a strip of followed
 * sources, a strip of sections, a location spinner that filters the sources strip, and a paged
 * article list backed by homeArticles. onCreateView asks the presenter for locations and sections,
 * and onResume asks for followed sources, whose reply then starts a feed load; the presenter calls
 * back into this fragment, which fills homeArticles and hands the same list to HomeNewsAdapter.
 * Scrolling near the end requests older pages keyed by lastTimeStamp, counts impressions, and
 * completes pending hides and unfollows, while a one-minute timer asks for items newer than
 * firstTimeStamp and shows a banner to merge them. The fragment also handles rate-us and update
 * prompts, short-link sharing, favorites, polls and the offline fallback from cached data.
 */
package com.Melbevo.news.ui.fragments.general;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.Melbevo.news.adapters.HomeSectionAdapter;
import com.Melbevo.news.adapters.LocationFilterAdapter;
import com.Melbevo.news.adapters.SourcesLogoAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.MyMelbevoEvent;
import com.Melbevo.news.interfaces.events.OnSectionHomeClicked;
import com.Melbevo.news.interfaces.events.SwipeClickEvents;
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
import com.Melbevo.news.utils.GooglePlayAppVersion;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Acts as the presenter's listener, the adapters' click handler, the connectivity listener and the
 * host's scroll target all at once, so every callback below runs against the same fields and the
 * same homeArticles list.
 */
public class HomeFragment extends Fragment implements HomeExploreResponseEvents, HomeClickEvents, InternetConnectivityListener, Scrollable, SwipeClickEvents, OnSectionHomeClicked, MyMelbevoEvent {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.homeSourcesRecycler)
    RecyclerView sourcesRecycler;
    @BindView(R.id.newsRecycler)
    RecyclerView newsRecycler;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.homeSectionRecycler)
    RecyclerView homeSectionRecycler;
    @BindView(R.id.linearNoInternet)
    LinearLayout linearNoInternet;
    @BindView(R.id.noInternetTxt)
    TextView noInternetTxt;
    @BindView(R.id.spinnerLocation)
    Spinner spinnerLocation;
    /**
     * Cached root view; onCreateView inflates and binds it only once and then returns the same
     * instance on later calls.
     */
    private View view;
    private HomeExplorePresenter homeExplorePresenter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    @BindView(R.id.constraintLayoutNewNews)
    ConstraintLayout constraintLayoutNewNews;
    /**
     * Typed as Object, but every read in this class casts each element to HomeArticle, so only
     * HomeArticle items may be added. The adapter is given this same list.
     */
    private List<Object> homeArticles;
    /**
     * Articles newer than the feed's head, returned by the poll and held until the banner is
     * tapped; linearLoadMore reads it only after getNewsResponseNew has set it.
     */
    private List<HomeArticle> newHomeArticles;
    private Navigator navigator;
    private HeaderEvents headerEvents;
    private HomeNewsAdapter homeNewsAdapter;
    private HomeSectionAdapter homeSectionAdapter;
    /**
     * Current source and section filters; both start at 0 and are passed to every getNews call
     * made by loadMore and swipeRefresh.
     */
    private int sectionID = 0, sourceID = 0;
    /**
     * homeTimeStamp is 0 for a fresh load and holds the cursor of the last page requested by
     * loadMore; firstTimeStamp and lastTimeStamp are read from the first and last items of
     * homeArticles after each merge.
     */
    private long homeTimeStamp, lastTimeStamp, firstTimeStamp;
    /**
     * Widget settings seen at the last onCreateView, compared with the stored preferences to
     * decide whether the feed must be redrawn.
     */
    private boolean isPrayerTimesWidget, isMatchWidget;
    /**
     * Static, so these scroll positions are shared by every instance of this class;
     * oldPositionOnScroll starts at -1 so the first threshold hit always triggers a page load.
     */
    private static int FirstVisibleItemPositionOnScroll, LastVisibleItemPositionOnScroll, oldPositionOnScroll = -1;
    /**
     * Set when connectivity is lost, so that the next reconnect reloads sources exactly once.
     */
    private boolean isFirst = false;
    /**
     * Night-mode preference last applied to the views; a change is detected by comparing it with
     * the stored value.
     */
    private boolean isNightModeOperation = false;
    /**
     * Set before a sources reload caused by a follow or unfollow change, so that
     * getSourcesByUserResponse skips its usual feed refresh once.
     */
    private boolean isRecommendedSelection = false;
    /**
     * Marks that the pending feed request is a next-page request, so getNewsResponse appends
     * deduplicated items instead of replacing the list.
     */
    private boolean isLoadMore = false;
    /**
     * Full list of followed sources from the last response; the location filter always selects
     * from this pool, not from the adapter's current list.
     */
    private List<Sources> sourcesList;
    private SourcesLogoAdapter sourcesLogoAdapter;
    private VisibleObj visibleObj = new VisibleObj();
    private InternetAvailabilityChecker mInternetAvailabilityChecker;
    /**
     * Short link from the last successful share, kept so onActivityResult can pass it on after the
     * share chooser returns.
     */
    private String shareURL;
    /**
     * Polls every 60 s for articles newer than firstTimeStamp. It restarts itself only while the
     * feed is empty. Otherwise it is restarted only when the poll returns nothing
     * (getNewsResponseNew), when pending news is merged (linearLoadMore), when the banner is hidden
     * (reInitCountDownTimer), or in onResume after onPause cancelled it. So no polling happens
     * while the "new news" banner is visible.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Polling is skipped while the feed is empty, because firstTimeStamp is only
            // meaningful after a load; the timer waits another minute instead.
            if (homeArticles.size() > 0) {
                homeExplorePresenter.getNewsLoadNewNews(sourceID, sectionID, firstTimeStamp);

            } else
                start();
        }
    };

    /**
     * Detaching the cached view from its old parent lets the next onCreateView return it into a
     * new container, since an Android view can have only one parent.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null)
                parentViewGroup.removeAllViews();
        }
        super.onDestroyView();
        // Pending alert banners are dropped so none are shown against a view that is gone.
        Crouton.cancelAllCroutons();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything inside this block runs only on the first creation; on later calls only the
        // preference checks, listeners, profile picture and analytics below are redone.
        if (view == null) {
            view = inflater.inflate(R.layout.home, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            visibleObj.setHomePage(true);
            if (getActivity() != null)
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
            isMatchWidget = sharedPreferencesHelper.getMatchService();
            isNightModeOperation = sharedPreferencesHelper.getNightMode();
            // Colors are applied before any adapter exists, so only the static header views are
            // styled at this point.
            isNightMode(getActivity());
            sourcesList = new ArrayList<>();
            homeArticles = new ArrayList<>();
            homeExplorePresenter = new HomeExplorePresenter(this, getActivity());
            // Loads the sections strip and the location list; the reply arrives in
            // getSourcesLocationsResponse.
            homeExplorePresenter.getSourcesLocations(0, 0);
            // Horizontal strips are laid out in reverse when the language is English, so the first
            // item sits at the side that language reads from.
            homeSectionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, LocalizationHelper.isEnglish(getActivity())));
            sourcesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, LocalizationHelper.isEnglish(getActivity())));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            newsRecycler.setLayoutManager(mLayoutManager);
            newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Each scroll does three things in turn: it completes pending hides and
                    // unfollows near the first visible row, triggers paging near the end, and
                    // records one impression for a type-5 article at either visible edge.
                    if (recyclerView.getLayoutManager() != null) {
                        FirstVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        LastVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        removeHide(FirstVisibleItemPositionOnScroll);
                        removeHideSource(FirstVisibleItemPositionOnScroll);
                        removeHideSection(FirstVisibleItemPositionOnScroll);
                        // Two thresholds trigger paging: ten rows before the end and the last row.
                        // With 20 items, last visible 10 or 19 calls loadMore; oldPositionOnScroll
                        // stops repeated scroll events at the same row from calling it again.
                        if (((homeArticles.size() - 10) == LastVisibleItemPositionOnScroll) && (oldPositionOnScroll != LastVisibleItemPositionOnScroll)) {
                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);
                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                            loadMore();
                        } else if (((homeArticles.size() - 1) == LastVisibleItemPositionOnScroll) && (oldPositionOnScroll != LastVisibleItemPositionOnScroll)) {
                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);
                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                            loadMore();
                        }
                        // The size check guards the index, because findFirstVisibleItemPosition
                        // can exceed the list while the adapter holds extra rows or returns -1
                        // when nothing is shown.
                        if (homeArticles.size() > 0 && homeArticles.size() > FirstVisibleItemPositionOnScroll) {
                            if (homeArticles.get(FirstVisibleItemPositionOnScroll) instanceof HomeArticle) {
                                if (((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getType() == 5) {
                                    // The impression flag lives on the article, so each type-5
                                    // article is reported once per loaded instance, even when it
                                    // is seen at both the first and the last edge.
                                    if (!((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).isImpression()) {

                                        AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getSourceTitle());
                                        ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).setImpression(true);
                                        homeExplorePresenter.getCountImpression(((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getID(), 0, 0, 0, 0);
                                    }
                                }
                            }
                        }
                        if (homeArticles.size() > 0 && homeArticles.size() > LastVisibleItemPositionOnScroll) {
                            if (homeArticles.get(LastVisibleItemPositionOnScroll) instanceof HomeArticle) {
                                if (((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getType() == 5) {
                                    if (!((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).isImpression()) {
                                        AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getSourceTitle());
                                        ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).setImpression(true);
                                        homeExplorePresenter.getCountImpression(((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getID(), 0, 0, 0, 0);

                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Posted to the view's queue so the update check and rate-us counter run after the
            // first layout rather than during view creation.
            view.post(() -> {
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity()))
                        checkForUpdate(getActivity());
                    checkForRateUs();
                }

            });
            // Arms the first poll; the timer's onFinish only polls once homeArticles holds data.
            countDownTimer.start();
        }

        // A changed prayer or match widget setting redraws the feed once, then both cached flags
        // are synced to the stored values.
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService() || isMatchWidget != sharedPreferencesHelper.getMatchService())
            if (homeNewsAdapter != null)
                homeNewsAdapter.notifyDataSetChanged();
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService())
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
        if (isMatchWidget != sharedPreferencesHelper.getMatchService())
            isMatchWidget = sharedPreferencesHelper.getMatchService();

        // Re-applies the theme only when the preference differs from what was last applied, and
        // then records the new value.
        if (isNightModeOperation != sharedPreferencesHelper.getNightMode()) {
            isNightMode(getActivity());
            isNightModeOperation = sharedPreferencesHelper.getNightMode();
        }

        // With items loaded and the banner showing, a pull merges the held news; with items but no
        // banner it asks for items newer than firstTimeStamp; with an empty feed it does a full
        // reload. The spinner is stopped at once, without waiting for the reply.
        swipeContainer.setOnRefreshListener(() -> {
            if (homeArticles.size() > 0) {
                if (constraintLayoutNewNews.getVisibility() == View.VISIBLE)
                    linearLoadMore();
                else
                    swipeRefresh(true, firstTimeStamp);
            } else
                swipeRefresh(false, 0);
            swipeContainer.setRefreshing(false);
        });
        // Glide's submit().get() blocks until the bitmap is ready, so the load runs on a
        // background thread and touches views only through runOnUiThread.
        AsyncTask.execute(() -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // The bitmap is cached in a static field, so it is fetched once per process and
                // later creations only set it on the view.
                if (AppManger.profilePic == null) {
                    try {
                        AppManger.profilePic = Glide.with(activity.getApplicationContext()).asBitmap().load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                .placeholder(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                .error(!NightModeHelper.isNightMode(activity) ? R.drawable.pic_night : R.drawable.pic_bright).submit().get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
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

                // Records whether a picture is now cached; this runs right after the UI update is
                // queued, from the background thread.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });
        // Requires onAttach to have set headerEvents from the host activity.
        headerEvents.removeAppBar();
        AnalyticsHelper.AnalyticsNAME = "Home Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Inserts a synthetic "all" entry with ID 0 at index 0 of the given list, which changes the
     * caller's list, before binding it to the spinner.
     */
    private void openSpinnerLocation(List<SourceLocation.LocationBean> sourceLocation) {
        SourceLocation.LocationBean locationBean = new SourceLocation.LocationBean();
        locationBean.setID(0);
        locationBean.setName(getString(R.string.all));
        locationBean.setShortName("all");
        locationBean.setImgURL("");
        sourceLocation.add(0, locationBean);
        LocationFilterAdapter locationFilterAdapter = new LocationFilterAdapter(requireContext(), sourceLocation);
        spinnerLocation.setAdapter(locationFilterAdapter);
        spinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Filter sources by the selected location
                filterSourcesLocation(sourceLocation, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Do nothing when nothing is selected
            }
        });
    }

    /**
     * Keeps sources whose location ID matches the chosen entry, or every source when the entry's
     * short name contains "all". For position 0 (the inserted entry) all sources are kept; for a
     * location with ID 4 only sources with location ID 4 remain.
     */
    private void filterSourcesLocation(List<SourceLocation.LocationBean> sourceLocation, int position) {
        List<Sources> sourcesLists = new ArrayList<>();
        for (int i = 0; i < this.sourcesList.size(); i++) {
            if (sourcesList.get(i).getLocationID() == sourceLocation.get(position).getID()) {
                sourcesLists.add(sourcesList.get(i));
            } else {
                if (sourceLocation.get(position).getShortName().contains("all")) {
                    sourcesLists.add(sourcesList.get(i));
                }
            }
        }
        // An empty result leaves the previous adapter in place, so the strip keeps its last
        // contents.
        if (!sourcesLists.isEmpty()) {
            sourcesLogoAdapter = new SourcesLogoAdapter(getActivity(), sourcesLists, this, this);
            sourcesRecycler.setAdapter(sourcesLogoAdapter);
            sourcesLogoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each pending hide maps an article ID to the row it was hidden at; it is completed when the
     * first visible row is exactly three away. An article hidden at row 10 is removed when row 7
     * or row 13 becomes first.
     */
    private void removeHide(int FirstVisibleItemPosition) {
        for (Map.Entry<Integer, Integer> pairEntry : AppManger.HideListSet.Home.entrySet()) {
            if (FirstVisibleItemPosition == (pairEntry.getValue() + 3) || FirstVisibleItemPosition == (pairEntry.getValue() - 3)) {
                AppManger.HideListSet.Home.remove(pairEntry.getKey());
                removeFromList(pairEntry.getKey());
            }
        }
    }

    /**
     * Walks a copy so that removing from homeArticles does not shift the indices being read; every
     * item with the given ID is removed.
     */
    private void removeFromList(Integer articleId) {
        List<Object> articleList = new ArrayList<>(homeArticles);
        for (int i = 0; i < articleList.size(); i++) {
            if (((HomeArticle) articleList.get(i)).getID() == articleId)
                homeArticles.remove(articleList.get(i));
        }
        homeNewsAdapter.refreshList(homeArticles);
    }

    /**
     * Same three-row rule as removeHide, but completing an unfollow: the server is told to
     * unfollow the source and its articles leave the feed.
     */
    private void removeHideSource(int FirstVisibleItemPosition) {
        for (Map.Entry<Integer, Integer> pairEntry : AppManger.HideSourceListSet.Home.entrySet()) {
            if (FirstVisibleItemPosition == (pairEntry.getValue() + 3) || FirstVisibleItemPosition == (pairEntry.getValue() - 3)) {
                AppManger.HideSourceListSet.Home.remove(pairEntry.getKey());
                // Reads the article by the saved article ID, since the list may have changed
                // after the source was unfollowed.
                HomeArticle homeArticle = findArticleById(pairEntry.getKey());
                if (homeArticle != null) {
                    homeExplorePresenter.followSource(homeArticle.getSourceID(), false);
                    removeFromSourceList(homeArticle.getSourceID());
                }
            }
        }
    }

    /**
     * Removes every article of the given source, then hides the banner and reloads the followed
     * sources with isRecommendedSelection set, so the sources strip updates without a feed reload.
     */
    private void removeFromSourceList(Integer articleId) {
        List<Object> articleList = new ArrayList<>(homeArticles);
        for (int i = 0; i < articleList.size(); i++) {
            if (((HomeArticle) articleList.get(i)).getSourceID() == articleId)
                homeArticles.remove(articleList.get(i));
        }
        reInitCountDownTimer();
        isRecommendedSelection = true;
        homeExplorePresenter.getSourcesByUser(0, "all");
        homeNewsAdapter.refreshList(homeArticles);
    }

    /**
     * Same three-row rule as removeHideSource, applied to section unfollows.
     */
    private void removeHideSection(int FirstVisibleItemPosition) {
        for (Map.Entry<Integer, Integer> pairEntry : AppManger.HideSectionListSet.Home.entrySet()) {
            if (FirstVisibleItemPosition == (pairEntry.getValue() + 3) || FirstVisibleItemPosition == (pairEntry.getValue() - 3)) {
                AppManger.HideSectionListSet.Home.remove(pairEntry.getKey());
                HomeArticle homeArticle = findArticleById(pairEntry.getKey());
                if (homeArticle != null) {
                    homeExplorePresenter.followSection(homeArticle.getSectionID(), false);
                    removeFromSectionList(homeArticle.getSectionID());
                }
            }
        }
    }

    /**
     * Removes every article of the given section, then refreshes the followed sources the same way
     * as removeFromSourceList.
     */
    private void removeFromSectionList(Integer articleId) {
        List<Object> articleList = new ArrayList<>(homeArticles);
        for (int i = 0; i < articleList.size(); i++) {
            if (((HomeArticle) articleList.get(i)).getSectionID() == articleId)
                homeArticles.remove(articleList.get(i));
        }
        reInitCountDownTimer();
        isRecommendedSelection = true;
        homeExplorePresenter.getSourcesByUser(0, "all");
        homeNewsAdapter.refreshList(homeArticles);
    }

    /**
     * Updates the follow mark on every article of the source. Selecting also drops any pending
     * unfollow entries of those articles, which followSource uses to tell an undo from a new
     * follow.
     */
    private void setSelectedSource(int sourceID, boolean isSelected) {
        for (HomeArticle homeArticle : (List<HomeArticle>) (List) homeArticles) {
            if (homeArticle.getSourceID() == sourceID) {
                if (isSelected)
                    AppManger.HideSourceListSet.Home.remove(homeArticle.getID());
                homeArticle.setIsSelectedSource(isSelected);
            }
        }
        homeNewsAdapter.refreshList(homeArticles);
    }

    /**
     * Section counterpart of setSelectedSource, with the same effect on the pending section
     * unfollows.
     */
    private void setSelectedSection(int sectionID, boolean isSelected) {
        for (HomeArticle homeArticle : (List<HomeArticle>) (List) homeArticles) {
            if (homeArticle.getSectionID() == sectionID) {
                if (isSelected)
                    AppManger.HideSectionListSet.Home.remove(homeArticle.getID());
                homeArticle.setIsSelectedSection(isSelected);
            }
        }
        homeNewsAdapter.refreshList(homeArticles);
    }

    /**
     * Puts the held news at the top, skipping items already in the feed, recomputes both cursors,
     * scrolls to the top, hides the banner and re-arms polling. The feed is non-empty here because
     * polling only runs when it is, so reading index 0 is in range.
     */
    @OnClick(R.id.linearNewNews)
    void linearLoadMore() {
        homeArticles.addAll(0, removeDuplicates(newHomeArticles));
        firstTimeStamp = ((HomeArticle) homeArticles.get(0)).getTimeStamp();
        lastTimeStamp = ((HomeArticle) homeArticles.get(homeArticles.size() - 1)).getTimeStamp();
        homeNewsAdapter.refreshList(homeArticles);
        newsRecycler.smoothScrollToPosition(0);
        constraintLayoutNewNews.setVisibility(View.GONE);
        countDownTimer.start();
    }

    /**
     * Each helper call is given a bright and a night value and applies the one for the current
     * mode; the adapters are then notified so their rows redraw in the new colors.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, sourcesRecycler, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, homeSectionRecycler, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, noInternetTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setBackgroundGeneric(context, spinnerLocation, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, search, R.drawable.search_not_night_mode, R.drawable.search_night_mode);
        NightModeHelper.setBackgroundGeneric(context, profileIcon, this.getResources().getDrawable(R.drawable.stroke_pic_profile), this.getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
        if (sourcesLogoAdapter != null)
            sourcesLogoAdapter.notifyDataSetChanged();
        if (homeNewsAdapter != null)
            homeNewsAdapter.notifyDataSetChanged();
        if (homeSectionAdapter != null)
            homeSectionAdapter.notifyDataSetChanged();
    }

    /**
     * Counts home screen creations. The counter is stored back and wraps to 0 after 50; the dialog
     * shows on counts 25, 35 and 50 until the user has rated. A stored 24 becomes 25 and shows it;
     * a stored 50 becomes 51, is stored as 0 and shows nothing.
     */
    private void checkForRateUs() {
        int counter = sharedPreferencesHelper.getRateUsCounter();
        counter++;
        if (counter > 50)
            sharedPreferencesHelper.setRateUsCounter(0);
        else
            sharedPreferencesHelper.setRateUsCounter(counter);
        if (!sharedPreferencesHelper.getRateUsChecked())
            if (counter == 25 || counter == 35 || counter == 50) {
                showRateUsDialog();
            }
    }

    /**
     * Compares the installed version name with the latest one fetched for this package; any
     * difference, not only an older install, shows the update dialog, and a null result shows
     * nothing.
     */
    private void checkForUpdate(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            GooglePlayAppVersion googlePlayAppVersion = new GooglePlayAppVersion(context.getPackageName(), latestVersion -> {
                if (latestVersion != null) {
                    if (!version.equals(latestVersion)) {
                        showUpdateDialog();
                    }
                }
            });
            googlePlayAppVersion.execute();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the activity is alive, since showing a dialog on a finishing activity fails.
     */
    private void showRateUsDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ?
                    R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright).
                    setView(R.layout.rate_us_dialogue).show();
            Button rateUs = dialog.findViewById(R.id.rateUs);
            Button anotherTime = dialog.findViewById(R.id.anotherTime);
            ConstraintLayout constraintLayout = dialog.findViewById(R.id.constraintLayout);
            TextView textView = dialog.findViewById(R.id.txt0);
            TextView textView1 = dialog.findViewById(R.id.txt1);
            FontHelper.regular(getActivity(), constraintLayout);
            NightModeHelper.setBackgroundGeneric(getActivity(), constraintLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
            NightModeHelper.setTextColorGeneric(getActivity(), textView, getResources().getColor(R.color.black), getResources().getColor(R.color.white));
            NightModeHelper.setTextColorGeneric(getActivity(), textView1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
            NightModeHelper.setBackgroundGeneric(getActivity(), anotherTime, this.getResources().getDrawable(R.drawable.button_dark_grey_basic), this.getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
            // Only the rate button sets the rated flag, which stops later prompts; dismissing
            // leaves the counter cycle running.
            if (rateUs != null) {
                rateUs.setOnClickListener(v -> {
                    sharedPreferencesHelper.setRateUsChecked(true);
                    AppManger.toOpenURL(getActivity(), "https://play.google.com/store/apps/details?id=com.Melbevo.news");
                    dialog.dismiss();
                });
            }
            if (anotherTime != null) {
                anotherTime.setOnClickListener(v -> {
                    // Also resets a counter above 50, matching the wrap rule in checkForRateUs.
                    if (sharedPreferencesHelper.getRateUsCounter() > 50)
                        sharedPreferencesHelper.setRateUsCounter(0);
                    dialog.dismiss();
                });
            }
            dialog.setOnCancelListener(dialog1 -> {
                if (sharedPreferencesHelper.getRateUsCounter() > 50)
                    sharedPreferencesHelper.setRateUsCounter(0);
                dialog1.dismiss();
            });
        }
    }

    /**
     * Same dialog pattern as the rate-us prompt; neither button stores anything, so a later check
     * can prompt again.
     */
    private void showUpdateDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ?
                    R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright).
                    setView(R.layout.update_dialogue).
                    show();

            Button update = dialog.findViewById(R.id.update);
            Button anotherTime = dialog.findViewById(R.id.anotherTime);
            ConstraintLayout constraintLayout = dialog.findViewById(R.id.constraintLayout);
            TextView textView = dialog.findViewById(R.id.txt0);
            FontHelper.regular(getActivity(), constraintLayout);
            NightModeHelper.setBackgroundGeneric(getActivity(), constraintLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
            NightModeHelper.setTextColorGeneric(getActivity(), textView, getResources().getColor(R.color.black), getResources().getColor(R.color.white));
            NightModeHelper.setBackgroundGeneric(getActivity(), anotherTime, this.getResources().getDrawable(R.drawable.button_dark_grey_basic), this.getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
            if (update != null) {
                update.setOnClickListener(v -> {
                    AppManger.toOpenURL(getActivity(), "https://play.google.com/store/apps/details?id=com.Melbevo.news");
                    dialog.dismiss();
                });
            }
            if (anotherTime != null) {
                anotherTime.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * The host activity must implement both Navigator and HeaderEvents, otherwise these casts
     * throw a ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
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
     * When no feed adapter exists yet the first load failed, so the lists are hidden; the
     * no-internet panel appears only when the device is really offline.
     */
    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null && message != null) {
            Crouton.showText(getActivity(), message, Style.ALERT);
            if (homeNewsAdapter == null) {
                if (!AppManger.isOnline(getActivity()))
                    linearNoInternet.setVisibility(View.VISIBLE);
                sourcesRecycler.setVisibility(View.GONE);
                newsRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns early if the fragment was detached before the reply arrived, since the adapters need
     * an activity.
     */
    @Override
    public void getSourcesLocationsResponse(SourceLocation sourceLocation) {
        if (getActivity() == null) return;
        homeSectionAdapter = new HomeSectionAdapter(getActivity(), sourceLocation.getSection(), this);
        homeSectionRecycler.setAdapter(homeSectionAdapter);
        openSpinnerLocation(sourceLocation.getLocation());
    }

    @Override
    public void getNewsResponse(List<HomeArticle> homeArticlesArray) {
        // Only a fresh load's response is cached; later pages are not. This cache feeds the
        // offline path in onResume, and it keeps the whole first page.
        if (homeTimeStamp == 0 && !isLoadMore)
            sharedPreferencesHelper.setArticlesCached(homeArticlesArray);
        // A fresh load takes the response as is; a later page drops items whose IDs are already in
        // the feed.
        List<HomeArticle> homeList = homeTimeStamp == 0 && !isLoadMore ? homeArticlesArray : removeDuplicates(homeArticlesArray);
        if (getActivity() != null)
            if (homeList.size() != 0) {
                // The pending change flags are cleared so the next onResume does not reload again.
                AppManger.CheckChanged.HomeSource = false;
                AppManger.CheckChanged.HomeTopics = false;
                linearNoInternet.setVisibility(View.GONE);
                newsRecycler.setVisibility(View.VISIBLE);
                if (homeTimeStamp == 0 && !isLoadMore)
                    homeArticles.clear();
                homeArticles.addAll(homeList);
                firstTimeStamp = ((HomeArticle) homeArticles.get(0)).getTimeStamp();
                lastTimeStamp = ((HomeArticle) homeArticles.get(homeArticles.size() - 1)).getTimeStamp();
                // Only a fresh load builds a new adapter and asks for both kinds of external ads;
                // later pages only refresh the existing adapter.
                if (homeTimeStamp == 0 && !isLoadMore) {
                    visibleObj.setHome(true);
                    visibleObj.setArticleSwipe(true);
                    homeNewsAdapter = new HomeNewsAdapter(getActivity(), homeArticles, this, visibleObj);
                    homeNewsAdapter.setSwipeClickEvents(this);
                    newsRecycler.setAdapter(homeNewsAdapter);
                    homeExplorePresenter.getJubnaAds();
                    homeExplorePresenter.getPostQuareAds();
                } else
                    homeNewsAdapter.refreshList(homeArticles);
                isLoadMore = false;

            }
    }

    /**
     * A non-empty result is held until the user taps the banner. An empty result re-arms the 60 s
     * poll while the fragment is attached.
     */
    @Override
    public void getNewsResponseNew(List<HomeArticle> newHomeArticles) {
        if (newHomeArticles.size() > 0) {
            this.newHomeArticles = newHomeArticles;
            constraintLayoutNewNews.setVisibility(View.VISIBLE);
        } else if (getActivity() != null)
            countDownTimer.start();
    }

    /**
     * The list is cached before the attached check, so the offline path in onResume can use it
     * even if this reply arrives after detaching.
     */
    @Override
    public void getSourcesByUserResponse(List<Sources> sourcesArray) {
        sharedPreferencesHelper.setSourcesCached(sourcesArray);
        if (getActivity() != null) {
            linearNoInternet.setVisibility(View.GONE);
            sourcesRecycler.setVisibility(View.VISIBLE);
            // No followed sources clears both strips and sends the user to the topics and sources
            // screen to choose some.
            if (sourcesArray.isEmpty()) {
                if (sourcesLogoAdapter != null) {
                    sourcesLogoAdapter.clear();
                }
                if (homeNewsAdapter != null) {
                    homeNewsAdapter.clear();
                }
                if (isRecommendedSelection) {
                    isRecommendedSelection = false;
                }
                AppManger.CheckChanged.isTopic = true;
                navigator.navigate("Topics and Sources");
            } else {
                // sourcesList is replaced on each response. It is the pool that the location
                // filter reads from.
                sourcesList.clear();
                sourcesList.addAll(sourcesArray);
                sourcesLogoAdapter = new SourcesLogoAdapter(getActivity(), sourcesArray, this, this);
                sourcesRecycler.setAdapter(sourcesLogoAdapter);
                // A reload started by a follow change only updates the strip; any other reply
                // starts a full feed reload.
                if (isRecommendedSelection) {
                    isRecommendedSelection = false;
                } else
                    swipeRefresh(false, 0);
            }
        }
    }

    /**
     * Ad positions start at -2 and grow by 2, giving 0, 2, 4 and so on; the recommendation ads
     * below use 1, 3, 5, so the two sets take alternate slots.
     */
    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAds) {
        if (jubnaAds != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> jubnaAdsList = new ArrayList<>();
            int position = -2;
            for (JubnaAds.JubnaAdsList jubnaAdsList1 : jubnaAds.data) {
                ExternalAdsModel externalAdsModel = new ExternalAdsModel(jubnaAdsList1.getBrand(), jubnaAdsList1.getHeadline(), jubnaAdsList1.getImage(), jubnaAdsList1.getUrl(), position += 2);
                jubnaAdsList.add(externalAdsModel);
            }
            homeNewsAdapter.setJubnaAdsList(jubnaAdsList);

        }
    }

    /**
     * Positions start at -1 and grow by 2, giving 1, 3, 5; thumbnail and click URLs get the
     * "http:" scheme prefixed to the values received.
     */
    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModel) {
        if (postquareModel != null && postquareModel.getRecs() != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> recsBeans = new ArrayList<>();
            int position = -1;
            for (PostquareModel.RecsBean recsBean : postquareModel.getRecs()) {
                ExternalAdsModel externalAdsModel;
                externalAdsModel = new ExternalAdsModel(recsBean.getDisplayName() != null ? recsBean.getDisplayName() : "", recsBean.getTitle(),
                        "http:" + recsBean.getThumbnail_path(), recsBean.getUrl(), "http:" + recsBean.getClickUrl(), position += 2);
                recsBeans.add(externalAdsModel);
            }
            homeNewsAdapter.setRecsBeans(recsBeans);
        }
    }

    /**
     * The selection is persisted for other screens. A title of "myMelbevo" requests the unfiltered
     * feed (ID 0), although sourceID still stores the given id.
     */
    @Override
    public void selectSource(int id, String imageUrl, boolean isSelectedSource, String title, String domainURL) {
        // Each value is written with its own apply(), so the five writes are separate asynchronous
        // commits.
        sharedPreferencesHelper.getEditor().putInt("sourceID", id).apply();
        sharedPreferencesHelper.getEditor().putString("sourceImageURI", imageUrl).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", isSelectedSource).apply();
        sharedPreferencesHelper.getEditor().putString("sourceTitle", title).apply();
        sharedPreferencesHelper.getEditor().putString("sourceDomainURL", domainURL).apply();
        sourceID = id;
        // Resetting the cursor and paging flag makes the reply a fresh load that replaces the
        // feed.
        homeTimeStamp = 0;
        isLoadMore = false;
        AnalyticsHelper.AnalyticsCONTENT = "Home Page";
        if (title.equals("myMelbevo"))
            homeExplorePresenter.getNewsHome(0, 0, 10, homeTimeStamp, false, 0);
        else
            homeExplorePresenter.getNewsHome(id, 0, 10, homeTimeStamp, false, 0);
    }

    /**
     * Only stores the section choice and opens the section screen; the home feed and sectionID are
     * left as they are.
     */
    @Override
    public void selectSection(int id, String title, boolean isSelectedSection) {
        sharedPreferencesHelper.getEditor().putInt("sectionID", id).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", title).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", isSelectedSection).apply();
        AnalyticsHelper.AnalyticsCONTENT = "Home Page";
        navigator.navigate("Section");
    }

    /**
     * Hides any soft keyboard left open by a previous screen once the fragment's view exists.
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

    /**
     * The connectivity listener is added here and removed in onPause; the two calls must stay
     * paired. The new-news timer is likewise restarted here, unless the banner shows, and
     * cancelled in onPause. When online, a change of followed sources or topics, or no source
     * adapter yet, reloads sources, which in turn reloads news. Otherwise only the feed is
     * refreshed, if needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
        // Cancelling first ensures the timer is never started twice, whatever state onPause left
        // it in.
        countDownTimer.cancel();
        if (constraintLayoutNewNews.getVisibility() != View.VISIBLE)
            countDownTimer.start();
        if (getActivity() != null) {
            if (AppManger.isOnline(getActivity())) {
                // A sources reload comes first when the sources or topics changed or no strip
                // exists yet; its reply then reloads the feed.
                if (AppManger.CheckChanged.HomeSource || AppManger.CheckChanged.isTopic || sourcesLogoAdapter == null) {
                    callAPIs();
                } else {
                    if (AppManger.CheckChanged.HomeTopics || homeNewsAdapter == null)
                        swipeRefresh(false, 0);
                }
            } else {
                // Offline with nothing shown yet: cached sources and articles are fed through the
                // same callbacks as live data; without cached sources only the no-internet panel
                // is shown.
                if (homeNewsAdapter == null) {
                    List<Sources> sourcesArray = sharedPreferencesHelper.getSourcesCached();
                    if (sourcesArray.size() > 0) {
                        getSourcesByUserResponse(sourcesArray);
                        List<HomeArticle> homeArticlesArray = sharedPreferencesHelper.getArticlesCached();
                        getNewsResponse(homeArticlesArray);
                    } else {
                        linearNoInternet.setVisibility(View.VISIBLE);
                        sourcesRecycler.setVisibility(View.GONE);
                        newsRecycler.setVisibility(View.GONE);
                    }
                }
                // The offline notice is shown on every offline resume, even when cached content is
                // on screen.
                Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
            }
        }
    }

    /**
     * Counterpart of onResume: the listener is removed and the timer cancelled, so no poll or
     * reconnect reload runs while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        countDownTimer.cancel();
    }


    @Override
    public void selectArticle(HomeArticle homeArticle) {
        AnalyticsHelper.AnalyticsCONTENT = "Home Page";
        navigator.navigateArticle(homeArticle, true, 0, 0);
    }

    /**
     * A non-null article list means the tap came from a widget, which is recorded under its own
     * analytics label.
     */
    @Override
    public void selectArticle(HomeArticle homeArticle, List<HomeArticle> homeArticles) {
        AnalyticsHelper.AnalyticsCONTENT = homeArticles != null ? "Chosen Widget" : "Home Page";
        navigator.navigateArticle(homeArticle, homeArticles);
    }

    @Override
    public void selectArticleWebView(String link, String sourceUrl, int id) {
        AnalyticsHelper.analyticsWidget(id, "Home");
        navigator.navigateWebView(null, sourceUrl, link);
    }

    /**
     * Sends the opposite of the current state: an article already in favorites is removed, any
     * other is added. The flag tells other screens to reload favorites.
     */
    @Override
    public void favoriteNews(int articleId, boolean isFavorites) {
        if (isFavorites)
            homeExplorePresenter.setFavorite(articleId, false);
        else
            homeExplorePresenter.setFavorite(articleId, true);

        AppManger.CheckChanged.Favourite = true;
    }

    /**
     * The clipboard is checked for null before use; the confirmation banner is shown either way.
     */
    @Override
    public void copyLink(String shareUrl) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", shareUrl);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void showErrorMsg() {
        if (getActivity() != null) {
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
        }
    }

    /**
     * Follows or unfollows at once, hides the banner, and reloads the followed sources without a
     * feed reload.
     */
    @Override
    public void onChangedSource(int id, boolean isFollowed) {
        homeExplorePresenter.followSource(id, isFollowed);
        reInitCountDownTimer();
        isRecommendedSelection = true;
        homeExplorePresenter.getSourcesByUser(0, "all");
    }

    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Home Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int id) {
        navigator.navigateMoreMatches(id);
    }

    /**
     * Impressions reported by the adapter go to both the analytics helper and the server counter.
     */
    @Override
    public void getCountImpression(int articleId, String sourceName) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceName);
        homeExplorePresenter.getCountImpression(articleId, 0, 0, 0, 0);

    }

    /**
     * Builds a short dynamic link for the article with Android and iOS targets and social preview
     * tags; only on success does it open the share chooser with request code 5000.
     */
    @Override
    public void shareArticle(String title, String shareUrl, String imageURL) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + shareUrl);
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareUrl))
                    .setDomainUriPrefix("https://links.newsapp.example")
                    // Open links with this app on Android
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news").build())
                    // Open links with the iOS app
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.clicks.melbevo").setAppStoreId("APP_STORE_ID").build())
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title)
                            .setImageUrl(Uri.parse("http://img.newsapp.example/" + imageURL))
                            .setDescription("By " + getString(R.string.app_name_media) + " App").build())
                    .buildShortDynamicLink().addOnCompleteListener(getActivity(), task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    // Short link created
                    shareURL = String.valueOf(task.getResult().getShortLink());
                    startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                }
            });
        }

    }


    /**
     * Ad keys received from the server are persisted for later ad requests.
     */
    @Override
    public void updateJubnaFields(String apiKey, String widgetKey) {
        sharedPreferencesHelper.setApiKeyJubna(apiKey);
        sharedPreferencesHelper.setWidgetId(widgetKey);
    }

    @Override
    public void updatePostquareFields(String pubId, String webId, String wId) {
        sharedPreferencesHelper.setPubId(pubId);
        sharedPreferencesHelper.setWebId(webId);
        sharedPreferencesHelper.setWId(wId);
    }

    @Override
    public void selectPolls(List<PollModel> pollModels) {
        navigator.navigatePolls(pollModels);
    }

    @Override
    public void sendAnswerId(int pollId, int answerId) {
        homeExplorePresenter.submitPollAnswer(pollId, answerId);
    }

    /**
     * Asks before changing a poll answer; all count and selection changes happen only on "yes",
     * and "no" leaves the poll as it was.
     */
    @Override
    public void updateAnswerId(int pollId, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean predictedAnswerBean) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // A dark AppCompat alert dialog theme in night mode, 0 the default one
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? R.style.Theme_AppCompat_Dialog_Alert : 0);
            builder.setMessage(getString(R.string.poll_update)).setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                // send again the new answer id
                homeExplorePresenter.updatePollAnswer(pollId, answerListBean.getId());
                // decrease count by 1 to the predicting answer id to make it the same as it was
                predictedAnswerBean.setAnswerCount(predictedAnswerBean.getAnswerCount() - 1);
                // increase count by 1 to the new answer id to reflect the correct count
                answerListBean.setAnswerCount(answerListBean.getAnswerCount() + 1);
                // move the member id to the new current answer
                answerListBean.setMemberId(predictedAnswerBean.getMemberId());
                // clear the old answer on the client side
                predictedAnswerBean.setMemberId(null);
                predictedAnswerBean.setSelect(false);
                answerListBean.setSelect(true);

                // The whole feed is redrawn because the poll row's position is not known here.
                homeNewsAdapter.notifyDataSetChanged();

            }).setNegativeButton(getString(R.string.no), (dialog, id) -> {

            });
            builder.create().show();
        }

    }

    /**
     * Request code 5000 matches the share chooser started in shareArticle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    /**
     * Requests the page older than lastTimeStamp and stores it in homeTimeStamp, so a second
     * trigger for the same cursor does nothing until a new page moves lastTimeStamp.
     */
    private void loadMore() {
        if (homeTimeStamp != lastTimeStamp) {
            homeTimeStamp = lastTimeStamp;
            isLoadMore = true;
            // Both branches pass the current filters; the first is only taken when both are 0, so
            // it sends the same values.
            if (sourceID == 0 && sectionID == 0)
                homeExplorePresenter.getNews(0, 0, 10, lastTimeStamp, false, 0);
            else
                homeExplorePresenter.getNews(sourceID, sectionID, 10, lastTimeStamp, false, 0);
            homeNewsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Hides the banner and re-arms polling only when the banner was showing, because only then was
     * the timer left stopped.
     */
    private void reInitCountDownTimer() {
        if (constraintLayoutNewNews.getVisibility() == View.VISIBLE) {
            constraintLayoutNewNews.setVisibility(View.GONE);
            countDownTimer.start();
        }

    }

    /**
     * Resets paging so the reply replaces the feed, allows scroll thresholds to fire again, and
     * requests 20 items instead of the 10 used for paging. isNewTime with a timestamp asks for
     * items newer than the current head.
     */
    private void swipeRefresh(boolean isNewTime, long firstTimeStamp) {
        homeTimeStamp = 0;
        isLoadMore = false;
        oldPositionOnScroll = -1;
        reInitCountDownTimer();
        if (sourceID == 0 && sectionID == 0)
            homeExplorePresenter.getNews(0, 0, 20, 0, isNewTime, firstTimeStamp);
        else
            homeExplorePresenter.getNews(sourceID, sectionID, 20, 0, isNewTime, firstTimeStamp);
    }

    /**
     * Resetting the cursor makes the feed load that follows the sources reply a fresh one.
     */
    private void callAPIs() {
        homeTimeStamp = 0;
        homeExplorePresenter.getSourcesByUser(0, "all");
    }

    /**
     * Only the first reconnect after a loss reloads; repeated "connected" events do nothing.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            if (isFirst) {
                isFirst = false;
                callAPIs();
            }
        } else {
            isFirst = true;
        }

    }

    @Override
    public void scrollToTop() {
        newsRecycler.smoothScrollToPosition(0);

    }

    /**
     * Hiding is deferred: the article stays in the list, marked with its row, until the user
     * scrolls three rows away and removeHide removes it.
     */
    @Override
    public void hideArticle(int position) {
        HomeArticle homeArticle = (HomeArticle) homeArticles.get(position);
        AppManger.HideListSet.Home.put(homeArticle.getID(), position);
        homeNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles following. Following applies at once, unless it only takes back a pending unfollow
     * (the server still has the follow). Unfollowing marks the articles and is finished later by
     * removeHideSource.
     */
    @Override
    public void followSource(int position) {
        HomeArticle homeArticle = (HomeArticle) homeArticles.get(position);
        if (!homeArticle.isIsSelectedSource()) {
            // setSelectedSource removes pending unfollow entries of this source, so an unchanged
            // count means there was nothing to undo and the server must be told. With 2 pending
            // entries, one of them for this source, the count drops to 1 and no request is sent.
            int pending = AppManger.HideSourceListSet.Home.size();
            setSelectedSource(homeArticle.getSourceID(), true);
            if (AppManger.HideSourceListSet.Home.size() == pending)
                homeExplorePresenter.followSource(homeArticle.getSourceID(), true);
        } else {
            AppManger.HideSourceListSet.Home.put(homeArticle.getID(), position);
            setSelectedSource(homeArticle.getSourceID(), false);
        }
    }

    /**
     * Section counterpart of followSource, with the same pending-count check to tell an undo from
     * a new follow.
     */
    @Override
    public void followSection(int position) {
        HomeArticle homeArticle = (HomeArticle) homeArticles.get(position);
        if (!homeArticle.isIsSelectedSection()) {
            int pending = AppManger.HideSectionListSet.Home.size();
            setSelectedSection(homeArticle.getSectionID(), true);
            if (AppManger.HideSectionListSet.Home.size() == pending)
                homeExplorePresenter.followSection(homeArticle.getSectionID(), true);
        } else {
            AppManger.HideSectionListSet.Home.put(homeArticle.getID(), position);
            setSelectedSection(homeArticle.getSectionID(), false);
        }
    }

    /**
     * Search and profile open only when online; the logo always scrolls the feed to the top.
     */
    @OnClick({R.id.logo, R.id.search, R.id.profile_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                scrollToTop();
                break;
            case R.id.search:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity()))
                        navigator.navigate("Search");
                    else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }
                break;
            case R.id.profile_icon:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity()))
                        navigator.navigate("profile_settings");
                    else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }
                break;
        }
    }

    /**
     * Required by MyMelbevoEvent; this fragment takes no action on it.
     */
    @Override
    public void selectMyMelbevo() {

    }

    /**
     * Drops elements whose ID equals the ID of any item already in homeArticles; all
     * other elements pass through. When homeArticles is empty, everything is kept. Each element is
     * cast to HomeArticle.
     */
    public <T> List<T> removeDuplicates(List<T> list) {

        ArrayList<T> newList = new ArrayList<>();

        for (T element : list) {
            if (homeArticles.size() == 0) {
                newList.add(element);
            } else if (findArticleById(((HomeArticle) element).getID()) == null) {
                newList.add(element);
            }
        }
        return newList;
    }

    /**
     * Linear scan that casts each item; returns the first match or null, which callers check
     * before use.
     */
    private HomeArticle findArticleById(int articleId) {
        for (Object item : homeArticles)
            if (((HomeArticle) item).getID() == articleId)
                return (HomeArticle) item;
        return null;
    }

    /**
     * Keeps the current source, resets paging and asks for a fresh 10-item page for the chosen
     * section.
     */
    @Override
    public void onSectionClicked(int sectionId) {
        sectionID = sectionId;
        homeTimeStamp = 0;
        isLoadMore = false;
        homeExplorePresenter.getNewsHome(sourceID, sectionID, 10, homeTimeStamp, false, 0);
    }


}
