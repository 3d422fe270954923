/*
 * Shows a paged list of sports section articles in a RecyclerView, with pull-to-refresh,
 * load-on-scroll, external ad slots and impression counting. onCreateView builds the view once and
 * asks the SectionPresenter for the first 20 items. The presenter answers through the
 * SectionResponseEvents callbacks, and getNewsBySectionResponse either replaces the list and
 * creates a new adapter or appends to it. sectionTimeStamp is the shared paging state:
 * swipeRefresh sets it to 0, and loadMore sets it to the last article's timestamp before asking
 * for 10 more. Clicks from the adapter come back through HomeClickEvents and go to the host
 * Navigator, shared preferences or the presenter.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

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
import android.widget.RelativeLayout;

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
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.responses.SectionResponseEvents;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.SectionPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class SportsNewsFragment extends Fragment implements SectionResponseEvents, HomeClickEvents {
    private static final String TAG = "SportsNewsFragment";
    /**
     * Passed as the section argument to every presenter request and impression count here, and to
     * navigateArticle.
     */
    private static final int sectionID = 2;
    /**
     * Last visible position that triggered loadMore; -1 means none yet. It belongs to each
     * instance, and swipeRefresh resets it.
     */
    private int oldPositionOnScroll = -1;
    /**
     * Static, so these are shared by all instances of the class; each onScrolled call writes them
     * and then reads them in the same call.
     */
    private static int LastVisibleItemPositionOnScroll, FirstVisibleItemPositionOnScroll;
    @BindView(R.id.sectionNewsRecycler)
    RecyclerView sectionNewsRecycler;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    /**
     * Snapshots of the prayer and match service settings taken when the view is built;
     * onCreateView compares them with the current preferences to tell whether the adapter must
     * redraw.
     */
    boolean isPrayerTimesWidget;
    boolean isMatchWidget;
    private SectionPresenter sectionPresenter;
    /**
     * Holds the HomeArticle items from the presenter; onScrolled checks the type before casting,
     * while loadMore and the refresh listener expect the last and first elements to be
     * HomeArticle.
     */
    private List<Object> homeArticles;
    /**
     * 0 means the next response replaces the list and builds a new adapter; any other value is the
     * timestamp of the last article, used as the paging cursor.
     */
    private long sectionTimeStamp;
    private Navigator navigator;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Kept across onCreateView calls so a recreated fragment view gets back the same inflated
     * layout, list and adapter instead of starting over.
     */
    private View view;
    /**
     * Flags handed to the adapter: the topic page flag is set at inflation and article swipe just
     * before the first adapter is created.
     */
    private VisibleObj visibleObj = new VisibleObj();
    /**
     * Short link from the last successful share, read again in onActivityResult for request code
     * 5000.
     */
    private String shareURL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates, binds, wires the listeners and starts loading; later calls
        // reuse the view and only re-check the settings, theme and direction below.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sports_news, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regularAr(getActivity(), view);
            visibleObj.setTopicPage(true);

            if (getActivity() != null)
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            // Depends on the preferences helper created just above, which is only set when an
            // activity is attached.
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
            isMatchWidget = sharedPreferencesHelper.getMatchService();
            homeArticles = new ArrayList<>();
            sectionPresenter = new SectionPresenter(this, getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            sectionNewsRecycler.setLayoutManager(linearLayoutManager);
            // Drives both paging and impression counting as the user scrolls.
            sectionNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (recyclerView.getLayoutManager() != null) {
                        // These are adapter positions, and they are RecyclerView.NO_POSITION (-1)
                        // when nothing is visible.
                        FirstVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        LastVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        // Load the next page when ten items remain or the last item is shown, once per position
                        if (((homeArticles.size() - 10) == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll) ||
                                ((homeArticles.size() - 1) == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll)) {
                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);
                            // Example: with 30 items the check fires when the last visible
                            // position is 20 or 29; recording the position stops further
                            // onScrolled calls at that same position from requesting the page
                            // again.
                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                            loadMore();
                        }

                        // Counts an impression for the first visible item only if it is a
                        // HomeArticle of type 5 that is not yet marked, and the flag set below
                        // keeps later scrolls from sending it a second time.
                        if (homeArticles.size() > 0 && homeArticles.size() > FirstVisibleItemPositionOnScroll && homeArticles.get(FirstVisibleItemPositionOnScroll) instanceof HomeArticle && ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getType() == 5 && !((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).isImpression()) {

                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getSourceTitle());

                            ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).setImpression(true);
                            // Reports the article ID with this section; the other arguments are
                            // passed as 0.
                            sectionPresenter.getCountImpression(((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getID(), 0, sectionID, 0, 0);
                        }
                        // Same check for the last visible item, so a type 5 item entering at
                        // either edge of the screen is counted.
                        if (homeArticles.size() > 0 && homeArticles.size() > LastVisibleItemPositionOnScroll && homeArticles.get(LastVisibleItemPositionOnScroll) instanceof HomeArticle && ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getType() == 5 && !((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).isImpression()) {

                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getSourceTitle());

                            ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).setImpression(true);
                            sectionPresenter.getCountImpression(((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getID(), 0, sectionID, 0, 0);
                        }
                    }
                }
            });
            // Pull-to-refresh sends the timestamp of the item at the head of the list with isSwipe
            // true; with an empty list nothing is requested. The spinner is stopped at once, not
            // when the response arrives.
            swipeRefresh.setOnRefreshListener(() -> {
                if (homeArticles.size() > 0)
                    swipeRefresh(true, ((HomeArticle) homeArticles.get(0)).getTimeStamp());
                swipeRefresh.setRefreshing(false);
            });
            // Initial load: 20 items, not a swipe, no timestamp.
            swipeRefresh(false, 0L);
        }

        // When either service setting changed since the snapshot, the adapter redraws so those
        // widgets match; the two checks below then update the snapshots.
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService() || isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            if (homeNewsAdapter != null) homeNewsAdapter.notifyDataSetChanged();
        }

        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService()) {
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
        }

        if (isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            isMatchWidget = sharedPreferencesHelper.getMatchService();
        }

        // Run on every onCreateView, so a theme or language change made elsewhere shows when the
        // user comes back to this tab.
        isNightMode(getActivity());
        buildLocalization(getActivity());

        // AnalyticsNAME is a static field set to a screen name built from the stored section title
        // before the screen view is sent.
        AnalyticsHelper.AnalyticsNAME = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }


    /**
     * Sets the container background to the day or night colour through the helper, then redraws
     * the rows so they follow the same mode.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));

        if (homeNewsAdapter != null) homeNewsAdapter.notifyDataSetChanged();
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // English mirrors the container by rotating it 180 degrees around the Y axis; otherwise
        // the rotation is reset to 0.
        relativeLayout.setRotationY(isEnglish ? 180.0f : 0.0f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Hides any soft keyboard still open for this window when the fragment's activity is
        // created.
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager
                    imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Navigator; any other host makes this cast throw
        // ClassCastException when the fragment is attached.
        navigator = (Navigator) context;
    }

    @Override
    public void showProgress() {
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (getActivity() != null && errorMessage != null)
            Crouton.showText(getActivity(), errorMessage, Style.ALERT);
    }

    @Override
    public void getNewsBySectionResponse(List<HomeArticle> homeArticlesResponse) {
        // An empty response returns early and leaves the current list and paging cursor unchanged.
        if (getActivity() == null || homeArticlesResponse.size() == 0) return;
        // The list is cleared only for a first page or refresh, so a load-more response is
        // appended after the existing items.
        if (sectionTimeStamp == 0) homeArticles.clear();
        homeArticles.addAll(homeArticlesResponse);

        if (sectionTimeStamp == 0) {
            visibleObj.setArticleSwipe(true);
            homeNewsAdapter = new HomeNewsAdapter(getActivity(), homeArticles, this, visibleObj);
            sectionNewsRecycler.setAdapter(homeNewsAdapter);

            // Ads are requested only with a first page or refresh, and their responses rely on the
            // adapter created just above.
            sectionPresenter.getJubnaAds();
            sectionPresenter.getPostQuareAds();
        } else {
            homeNewsAdapter.refreshList(homeArticles);
        }
    }

    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAds) {
        if (jubnaAds != null && homeNewsAdapter != null) {

            List<ExternalAdsModel> externalAdsModels = new ArrayList<>();
            // Jubna ads get even positions: index starts at -2 and grows by 2 per ad, so three ads
            // get 0, 2 and 4.
            int index = -2;
            for (JubnaAds.JubnaAdsList i : jubnaAds.data) {
                index += 2;
                externalAdsModels.add(new ExternalAdsModel(i.getBrand(), i.getHeadline(), i.getImage(), i.getUrl(), index));
            }
            homeNewsAdapter.setJubnaAdsList(externalAdsModels);
        }
    }

    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModel) {
        if (postquareModel != null && postquareModel.getRecs() != null && homeNewsAdapter != null) {

            List<ExternalAdsModel> externalAdsModels = new ArrayList<>();
            // Postquare ads get odd positions: index starts at -1 and grows by 2, so three ads get
            // 1, 3 and 5. A null display name becomes an empty string, and the thumbnail path and
            // click URL are prefixed with "http:".
            int index = -1;
            for (PostquareModel.RecsBean i : postquareModel.getRecs()) {
                index += 2;
                ExternalAdsModel externalAdsModel;
                externalAdsModel = new ExternalAdsModel((i.getDisplayName() == null ? "" : i.getDisplayName()), i.getTitle(), ("http:" + i.getThumbnail_path()), i.getUrl(), "http:" + i.getClickUrl(), index);

                externalAdsModels.add(externalAdsModel);
            }
            homeNewsAdapter.setRecsBeans(externalAdsModels);
        }
    }

    @Override
    public void selectSection(int sectionID, String title, boolean isSectionDeleted) {
    }

    @Override
    public void selectSource(int sourceID, String sourceImage, boolean isFollowed, String title, String sourceDomainURL) {
        // Each source field is stored under its own key before moving to the Source screen, with
        // the analytics content set to this topic page.
        sharedPreferencesHelper.getEditor().putInt("sourceID", sourceID).apply();
        sharedPreferencesHelper.getEditor().putString("sourceImageURI", sourceImage).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", isFollowed).apply();
        sharedPreferencesHelper.getEditor().putString("sourceTitle", title).apply();
        sharedPreferencesHelper.getEditor().putString("sourceDomainURL", sourceDomainURL).apply();
        sharedPreferencesHelper.getEditor().apply();

        AnalyticsHelper.AnalyticsCONTENT = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigate("Source");
    }

    @Override
    public void selectArticle(HomeArticle articleIndex) {
        AnalyticsHelper.AnalyticsCONTENT = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        // Opens the article with the swipe flag false, 0 for the next argument and this section's
        // ID.
        navigator.navigateArticle(articleIndex, false, 0, sectionID);

    }

    @Override
    public void selectArticle(HomeArticle homeArticle, @Nullable List<HomeArticle> recommendedArticles) {
        // A non-null recommended list marks the click as coming from a widget, so the analytics
        // content becomes "Chosen Widget" instead of the topic page name.
        AnalyticsHelper.AnalyticsCONTENT = recommendedArticles != null ? "Chosen Widget" : "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigateArticle(homeArticle, recommendedArticles);
    }

    @Override
    public void selectArticleWebView(String articleTitle, String articleURL, int sourceID) {
        // Logs the widget click with the source ID and stored section title, then opens the URL in
        // the in-app web view.
        AnalyticsHelper.analyticsWidget(sourceID, "Topic", sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", ""));
        navigator.navigateWebView(null, articleURL, articleTitle);
    }


    @Override
    public void copyLink(String link) {

        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is stored as plain text with an empty label.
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
    public void onChangedSource(int sourceID, boolean followState) {
        // Sets the static change flags for the home and explore source lists before the presenter
        // sends the follow or unfollow request.
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        sectionPresenter.followSource(sourceID, followState);
    }

    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int matchID) {
        navigator.navigateMoreMatches(matchID);
    }

    @Override
    public void getCountImpression(int articleID, String sourceTitle) {
        // Impressions the adapter reports for chosen widget items are sent to analytics and
        // counted for this section.
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        sectionPresenter.getCountImpression(articleID, 0, sectionID, 0, 0);
    }

    @Override
    public void shareArticle(String title, String link, String image) {
        if (getActivity() != null) {

            Log.d(TAG, "shareArticle: " + link);
            // Builds a Firebase short dynamic link for the article, with Android and iOS
            // parameters and a social preview of title, image and app-name description; only a
            // successful task with a result stores the link and opens the share actions, and a
            // failure does nothing.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("https://links.newsapp.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news")
                                    .build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID").setAppStoreId("APP_STORE_ID").build())
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title).setImageUrl(Uri.parse("http://img.newsapp.example/" + image)).setDescription("By " + getString(R.string.app_name_media) + " App").build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                shareURL = String.valueOf(task.getResult().getShortLink());
                                // Request code 5000 is matched in onActivityResult to continue the
                                // share.
                                startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                            }
                        }
                    });
        }
    }

    @Override
    public void updateJubnaFields(String jubnaKey, String jubnaWidget) {
        sharedPreferencesHelper.setApiKeyJubna(jubnaKey);
        sharedPreferencesHelper.setWidgetId(jubnaWidget);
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
        sectionPresenter.submitPollAnswer(pollId, answerId);
    }

    @Override
    public void updateAnswerId(int pollId, PollModel.AnswerListBean selectedAnswer, PollModel.AnswerListBean answerSelected) {
        // No dialog is built when the fragment is detached or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Theme 0 keeps the default dialog theme; night mode uses the dark device theme.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
        dialogBuilder.setMessage(getString(R.string.poll_update))
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                    // On yes the update is sent and the vote moves locally from the old answer to
                    // the new one: counts of 4 on the old answer and 7 on the new become 3 and 8,
                    // and the member ID and selection move with them before the rows redraw.
                    sectionPresenter.updatePollAnswer(pollId, selectedAnswer.getId());
                    answerSelected.setAnswerCount(answerSelected.getAnswerCount() - 1);
                    selectedAnswer.setAnswerCount(selectedAnswer.getAnswerCount() + 1);
                    selectedAnswer.setMemberId(answerSelected.getMemberId());
                    answerSelected.setMemberId(null);
                    answerSelected.setSelect(false);
                    selectedAnswer.setSelect(true);
                    homeNewsAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the share chooser returns, the result and the stored short link go to the Facebook
        // share helper.
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    private void loadMore() {
        // Needs a non-empty list whose last element is a HomeArticle; its timestamp becomes the
        // paging cursor.
        HomeArticle articleLoadMore = (HomeArticle) homeArticles.get(homeArticles.size() - 1);
        // Requesting the same cursor twice is skipped, so both trigger points of one page cannot
        // load it twice; the 10 items received are appended because the cursor is no longer 0.
        if (sectionTimeStamp != articleLoadMore.getTimeStamp()) {
            sectionTimeStamp = articleLoadMore.getTimeStamp();
            sectionPresenter.getNewsBySection(0, sectionID, 10, sectionTimeStamp, false, 0);
        }
    }

    private void swipeRefresh(boolean isSwipe, long Timestamp) {
        // Resetting the cursor to 0 makes the response replace the list and rebuild the adapter,
        // and resetting the scroll position lets load-more fire again on the new list.
        sectionTimeStamp = 0;
        oldPositionOnScroll = -1;
        sectionPresenter.getNewsBySection(0, sectionID, 20, 0, isSwipe, Timestamp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached from its old parent so onCreateView can return it again,
        // since a view that still has a parent cannot be added to another; pending Croutons are
        // cancelled too.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        Crouton.cancelAllCroutons();
    }

    @Override
    public void favoriteNews(int articleID, boolean isReadLater){}
}
