/*
 * Shows the user's favourite articles in a paged, pull-to-refresh list and handles the taps that
 * the list's adapter reports back. onCreateView builds the view once and keeps it in the view
 * field, so later calls reuse the same list and scroll listener. When the device is online and the
 * favourites have changed or no adapter exists yet, onResume calls swipeRefresh, which asks the
 * presenter for a first page of 20. Scrolling near the end calls loadMore, which asks for 10 more
 * rows keyed by the last row's timestamp. getFavoriteNewsResponse then replaces or appends rows
 * depending on whether favoriteTimeStamp is zero. The event bus and connectivity listeners are
 * registered in onResume and removed in onPause, so they must stay paired.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.responses.FavoriteResponseEvents;
import com.Melbevo.news.models.eventbus.FavEventBus;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.FavoritePresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteFragment extends Fragment implements FavoriteResponseEvents, HomeClickEvents, InternetConnectivityListener, Scrollable {
    @BindView(R.id.favoriteRecyclerView)
    RecyclerView favoriteRecycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.linearNoInternet)
    LinearLayout linearNoInternet;

    @BindView(R.id.relativeEmpty)
    LinearLayout relativeEmpty;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    @BindView(R.id.noInternetTxt)
    TextView noInternetTxt;

    private static final String TAG = "FavoriteFragment";
    /**
     * Static, so it is shared by every instance and survives the fragment being recreated; it
     * holds the last visible row index from the latest scroll.
     */
    private static int currentPositionOnScroll = 0;
    /**
     * -1 means no row has triggered a load yet. swipeRefresh resets it so that rows of a new first
     * page can trigger again.
     */
    private static int oldPositionOnScroll = -1;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    private FavoritePresenter favoritePresenter;
    private Navigator navigator;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private InternetAvailabilityChecker mInternetAvailabilityChecker;
    /**
     * Set when the connection drops, so that only the first reconnect after a drop refreshes the
     * list.
     */
    private boolean isFirst = false;
    private View view;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Zero for a first page; otherwise the timestamp of the last loaded row. It serves as the
     * paging cursor and tells getFavoriteNewsResponse whether to replace or append.
     */
    private long favoriteTimeStamp;
    /**
     * Declared as Object, but every read casts to HomeArticle, so only HomeArticle rows may be
     * added.
     */
    private List<Object> homeArticles;
    /**
     * Passed to each new adapter; the favourite-page flag is set once in onCreateView, and the
     * home flag is set whenever an adapter is built.
     */
    private VisibleObj visibleObj = new VisibleObj();

    /**
     * Holds the short link between shareArticle and onActivityResult, so that the Facebook share
     * after the chooser can reuse it.
     */
    private String shareURL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across onDestroyView, so binding, the listeners and the presenter are
        // set up only once. Night mode, layout direction and analytics still run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.favorite, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            visibleObj.setFavPage(true);
            if (getActivity() != null)
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            homeArticles = new ArrayList<>();
            favoritePresenter = new FavoritePresenter(this, getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            favoriteRecycler.setLayoutManager(linearLayoutManager);

            //For Response paging
            favoriteRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (recyclerView.getLayoutManager() != null) {
                        // The cast relies on the LinearLayoutManager set above.
                        currentPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        // Triggers once the last visible row is ten or fewer before the end,
                        // e.g. 20 loaded rows fire from position 10 and 30 from position 20.
                        // oldPositionOnScroll stops repeated onScrolled calls at that same row
                        // from firing again, and loadMore's cursor check stops the rows after it
                        // from asking for the same page.
                        if (homeArticles.size() > 0 && homeArticles.size() - 10 <= currentPositionOnScroll && oldPositionOnScroll != currentPositionOnScroll) {
                            Log.d("currentPositionOnScroll", String.valueOf(currentPositionOnScroll));
                            oldPositionOnScroll = currentPositionOnScroll;
                            loadMore();
                        }

                        //Analytics
                        if (homeArticles.size() > 0 && homeArticles.size() > currentPositionOnScroll && ((HomeArticle) homeArticles.get(currentPositionOnScroll)).getType() == 5 &&
                                !((HomeArticle) homeArticles.get(currentPositionOnScroll)).isImpression()) {
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(currentPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(currentPositionOnScroll)).setImpression(true);
                            favoritePresenter.getCountImpression(((HomeArticle) homeArticles.get(currentPositionOnScroll)).getID(), 0, 0, 0, 0);
                        }


                    }
                }
            });

            // The swipe spinner is cleared at once rather than waiting for the response.
            swipeContainer.setOnRefreshListener(() -> {
                swipeRefresh();
                swipeContainer.setRefreshing(false);
            });
        }
        isNightMode(getActivity());
        buildLocalization(getActivity());

        AnalyticsHelper.AnalyticsNAME = "Favourite Page";
        AnalyticsHelper.sendAnalytics(getActivity());


        return view;
    }

    /**
     * Applies day or night colours to the background and both messages, then redraws the adapter's
     * rows so they follow the same mode.
     */
    private void isNightMode(Context context) {

        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, txtEmpty, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, noInternetTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        if (homeNewsAdapter != null)
            homeNewsAdapter.notifyDataSetChanged();

    }

    /**
     * Mirrors the whole layout horizontally when LocalizationHelper reports English and restores
     * it otherwise. Running it on each onCreateView keeps the kept view matched to the current
     * language.
     */
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        if (isEnglish) {
            relativeLayout.setRotationY(180);
        } else {
            relativeLayout.setRotationY(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Navigator, or this cast throws ClassCastException.
        navigator = (Navigator) context;
    }

    @Override
    public void onDestroyView() {
        // Because the same view is returned again later, it is detached from its old parent here.
        // Without this, adding it again would fail with the Android error that the child already
        // has a parent.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        // Drops pending Crouton messages so that none appear after the view is gone.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // The message is always shown. The list is hidden, and the no-internet panel shown when
        // offline, only while no page has ever been loaded, so an error never blanks a list
        // already on screen.
        if (getActivity() != null && message != null) {
            Crouton.showText(getActivity(), message, Style.ALERT);
            if (homeNewsAdapter == null) {
                if (!AppManger.isOnline(getActivity())) {
                    linearNoInternet.setVisibility(View.VISIBLE);
                    relativeEmpty.setVisibility(View.GONE);
                }
                favoriteRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getFavoriteNewsResponse(List<HomeArticle> homeArticleList) {
        if (getActivity() != null) {
            // Clearing the changed flag stops onResume from refetching until something sets the
            // flag again.
            AppManger.CheckChanged.Favourite = false;
            linearNoInternet.setVisibility(View.GONE);
            favoriteRecycler.setVisibility(View.VISIBLE);

            // A zero timestamp marks a first page, from swipeRefresh. The list is
            // replaced and a new adapter is built. Any other value appends to the list and
            // refreshes the existing adapter.
            if (favoriteTimeStamp == 0) {
                homeArticles.clear();
            }
            homeArticles.addAll(homeArticleList);
            // The empty panel follows the combined list; for example, a first page of zero rows
            // shows it.
            isEmptyView(homeArticles.size());

            if (favoriteTimeStamp == 0) {
                visibleObj.setHome(true);
                homeNewsAdapter = new HomeNewsAdapter(getActivity(), homeArticles, this, visibleObj);
                favoriteRecycler.setAdapter(homeNewsAdapter);
            } else
                homeNewsAdapter.refreshList(homeArticles);
        }
    }

    @Override
    public void selectSource(int sourceID, String sourceTitle, boolean isSelected, String iconUrl, String sourceType) {

    }


    @Override
    public void onChangedSource(int mSourceID, boolean changed) {

    }

    @Override
    public void selectSection(int sectionID, String sectionTitle, boolean isSelected) {
        // Saves the chosen section to preferences before navigating, so that the Section screen
        // can read it.
        sharedPreferencesHelper.getEditor().putInt("sectionID", sectionID).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", sectionTitle).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", isSelected).apply();
        AnalyticsHelper.AnalyticsCONTENT = "Favourite Page";
        navigator.navigate("Section");
    }

    @Override
    public void selectArticle(HomeArticle homeArticle) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);


        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);

        if (getActivity() != null) {
            if (AppManger.isOnline(getActivity())) {
                if (AppManger.CheckChanged.Favourite || homeNewsAdapter == null) {
                    swipeRefresh();
                }
            } else {
                if (homeNewsAdapter == null) {
                    linearNoInternet.setVisibility(View.VISIBLE);
                    relativeEmpty.setVisibility(View.GONE);
                    favoriteRecycler.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);

    }

    @Override
    public void selectArticle(HomeArticle homeArticle, List<HomeArticle> homeArticleList) {
        // A non-null list means the tap came from a widget row rather than a plain favourite.
        AnalyticsHelper.AnalyticsCONTENT = homeArticleList != null ? "Chosen Widget" : "Favourite Page";
        navigator.navigateArticle(homeArticle, homeArticleList);
    }

    @Override
    public void favoriteNews(int articleID, boolean isFavorite) {
        // Sends the opposite of the current state to the presenter. It also marks home topics as
        // changed, so that screen knows its data is stale.
        if (isFavorite) {
            favoritePresenter.setFavorite(articleID, false);
        } else {
            favoritePresenter.setFavorite(articleID, true);
        }
        AppManger.CheckChanged.HomeTopics = true;
    }

    @Override
    public void copyLink(String link) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is stored with an empty label; only the link text matters.
            ClipData clip = ClipData.newPlainText("", link);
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
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Favourite Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int articleID) {
        navigator.navigateMoreMatches(articleID);
    }


    @Override
    public void selectArticleWebView(String link, String articleUrl, int type) {
        AnalyticsHelper.analyticsWidget(type, "Favorite");
        navigator.navigateWebView(null, articleUrl, link);
    }

    @Override
    public void getCountImpression(int articleID, String sourceTitle) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        favoritePresenter.getCountImpression(articleID, 0, 0, 0, 0);
    }

    @Override
    public void shareArticle(String title, String linkRef, String image) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + linkRef);
            // Builds a short Firebase Dynamic Link for linkRef, with a social preview made of the
            // title, the image path and a description. On success it opens the share chooser under
            // request code 5000; on failure it does nothing.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(linkRef))
                    .setDomainUriPrefix("https://links.newsapp.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.Melbevo.news").build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").setAppStoreId("YOUR_APP_STORE_ID").build())
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle(title)
                            .setImageUrl(Uri.parse("http://img.newsapp.example/" + image))
                            .setDescription("By " + getString(R.string.app_name_media) + " App").build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            shareURL = String.valueOf(task.getResult().getShortLink());
                            startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                        }
                    });
        }
    }

    @Override
    public void updateJubnaFields(String apiKey, String widgetId) {
        // Stores the widget keys reported by the adapter in preferences.
        sharedPreferencesHelper.setApiKeyJubna(apiKey);
        sharedPreferencesHelper.setWidgetId(widgetId);
    }


    @Override
    public void updatePostquareFields(String pubId, String webId, String wId) {
        sharedPreferencesHelper.setPubId(pubId);
        sharedPreferencesHelper.setWebId(webId);
        sharedPreferencesHelper.setWId(wId);
    }

    @Override
    public void selectPolls(List<PollModel> polls) {
        navigator.navigatePolls(polls);
    }

    @Override
    public void sendAnswerId(int pollId, int AnswerId) {
        favoritePresenter.submitPollAnswer(pollId, AnswerId);
    }

    @Override
    public void updateAnswerId(int pollId, PollModel.AnswerListBean newAnswerListBean, PollModel.AnswerListBean oldAnswerListBean) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // A theme of 0 leaves the builder on the default theme when not in night mode.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.poll_update))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        favoritePresenter.updatePollAnswer(pollId, newAnswerListBean.getId());
                        oldAnswerListBean.setAnswerCount(oldAnswerListBean.getAnswerCount() - 1);
                        newAnswerListBean.setAnswerCount(newAnswerListBean.getAnswerCount() + 1);
                        newAnswerListBean.setMemberId(oldAnswerListBean.getMemberId());
                        oldAnswerListBean.setMemberId(null);
                        oldAnswerListBean.setSelect(false);
                        newAnswerListBean.setSelect(true);
                        homeNewsAdapter.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, id) -> {
                    });

            builder.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 matches the request code used in shareArticle; the saved shareURL feeds the
        // Facebook share.
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    /**
     * Uses the last row's timestamp as the cursor and skips the request when that cursor was
     * already sent. This stops later rows of the same page from asking twice. If a page adds no
     * rows, the cursor stays the same, so no further request is made until a refresh. The caller
     * guarantees the list is not empty.
     */
    private void loadMore() {

        HomeArticle homeArticle = ((HomeArticle) homeArticles.get(homeArticles.size() - 1));

        if (favoriteTimeStamp != homeArticle.getTimeStamp()) {
            favoriteTimeStamp = homeArticle.getTimeStamp();
            favoritePresenter.getFavoriteNews(10, favoriteTimeStamp);
        }
    }


    /**
     * The zero timestamp makes the next response replace the list and build a new adapter.
     * Resetting oldPositionOnScroll lets paging start over.
     */
    private void swipeRefresh() {
        favoriteTimeStamp = 0;
        oldPositionOnScroll = -1;
        favoritePresenter.getFavoriteNews(20, favoriteTimeStamp);
    }

    /**
     * The first connected callback does nothing because isFirst starts false. A drop sets it, and
     * the next reconnect refreshes once and clears it.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected && isFirst) {
            isFirst = false;
            swipeRefresh();
        } else if (!isConnected) {
            isFirst = true;
        }
    }

    private void isEmptyView(int size) {
        if (size == 0) {
            relativeEmpty.setVisibility(View.VISIBLE);
        } else {
            relativeEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollToTop() {
        favoriteRecycler.smoothScrollToPosition(0);
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause. A scroll-up event only
     * scrolls; any other event can refresh and always reapplies the night-mode colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavEventBus(FavEventBus favEventBus) {
        if (favEventBus.isScrollUp())
            favoriteRecycler.smoothScrollToPosition(0);
        else {
            if (favEventBus.isRefresh())
                swipeRefresh();
            isNightMode(getActivity());
        }

    }
}
