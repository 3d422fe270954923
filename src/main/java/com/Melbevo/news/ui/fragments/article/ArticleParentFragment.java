/*
 * Shows a swipeable pager of article pages that starts from the article passed in the arguments
 * and grows as more items arrive. With a pick list in the arguments, the list is filtered into
 * pages once. Otherwise the presenter is asked for 20 items older than the opening article, then
 * for 10 more each time the user scrolls onto the last page, and getNewsResponse appends the
 * accepted items. Each child ArticleFragment reports its events back to this fragment, which
 * forwards navigation to the host's Navigator and handles polls, sharing, copying and image
 * saving. The inflated view is cached, so setup runs once, while a night-mode change or a refresh
 * request redraws the pages.
 */
package com.Melbevo.news.ui.fragments.article;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ViewPagerFragmentsArticlesAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.ArticleParentEvents;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.ArticleParentResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.presenters.ArticleParentPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.artjimlop.altex.AltexImageDownloader;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ArticleParentFragment extends Fragment implements ArticleParentResponseEvents, ArticleParentEvents {
    private static final String TAG = "ArticleParentFragment";
    /**
     * Per instance, so each article screen starts its position guards afresh.
     */
    private int oldPositionOnScroll = -1;
    /**
     * Highest page index selected so far. Only moving past it counts toward an interstitial, so
     * swiping back over pages already seen does not.
     */
    private int oldPositionOnSelected = -1;
    private HeaderEvents headerEvents;
    /**
     * Root view kept after the first inflate. onCreateView returns it again, so the pages,
     * listeners and loaded articles survive the view being recreated.
     */
    private View view;

    /**
     * Night-mode state captured in onStop. isRefreshing compares it with the current state to
     * detect a theme switch that happened while the screen was hidden.
     */
    private boolean isNightModeLast;
    /**
     * True when the whole article list came in the arguments. In that case onPageScrolled never
     * fetches more.
     */
    private boolean isFromPicks = false;
    private boolean isHome = false;
    /**
     * Set once the interstitial has been created, so later calls to setInterstitialID keep the
     * first ad unit and listener.
     */
    private boolean isFirstInterstitialAd = false;
    /**
     * Set by refreshViewPager and consumed at the next pager scroll-state change, which redraws
     * the pages once.
     */
    private boolean isRefresh = false;

    /**
     * Feed filters passed to the presenter on every request. Both are 0 when the arguments omit
     * them.
     */
    private int sourceID = 0;
    private int sectionID = 0;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    //ViewPager Adapter
    private ViewPagerFragmentsArticlesAdapter viewPagerFragmentsArticlesAdapter;
    //list of fragments (To inject into the viewpager adapter)
    private List<Fragment> fragments = new ArrayList<>();
    //list of Articles to use them into fragments
    private List<HomeArticle> homeArticles;

    /**
     * Created only in setInterstitialID. AdMobInterstitial uses it without a null check, so
     * setInterstitialID has to run before the first forward swipe.
     */
    private InterstitialAd mInterstitialAd;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Short link from the last shareArticle call, reused in onActivityResult to continue the
     * share.
     */
    private String shareURL;

    private ArticleParentPresenter articleParentPresenter;

    private Navigator navigator;

    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Closes the soft keyboard for this window if it is open. The activity and the view are
        // each checked because either can be absent here.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_article_parent, container, false);
            ButterKnife.bind(this, view);

            // Sets a global flag every time the screen is first built.
            AppManger.CheckChanged.History = true;

            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                // The pages are managed by this fragment's child manager.
                viewPagerFragmentsArticlesAdapter = new ViewPagerFragmentsArticlesAdapter(getChildFragmentManager());
                viewPager.setAdapter(viewPagerFragmentsArticlesAdapter);
            }


            // Index i in homeArticles matches page i in fragments. Every add below keeps the two
            // lists in step, and onPageScrolled relies on that to read the last article's
            // timestamp.
            homeArticles = new ArrayList<>();

            articleParentPresenter = new ArticleParentPresenter(this, getActivity());

            if (getArguments() != null) {
                isFromPicks = getArguments().getBoolean("isFromPicks", false);
                // The opening article always becomes page 0, ahead of any filtered items.
                HomeArticle homeArticleParam = getArguments().getParcelable("homeArticle");

                homeArticles.add(homeArticleParam);
                fragments.add(new ArticleFragment(homeArticles.get(0).getID(), this));

                if (isFromPicks) {
                    List<HomeArticle> homeArticleList = getArguments().getParcelableArrayList("homeArticles");

                    if (homeArticleParam != null && homeArticleList != null) {
                        // Keeps items that have a positive ID, are not the opening article, and
                        // have type 1, 3, 16, 17, 18 or 19; all other items get no page. For
                        // example, opened at ID 7 with a list of IDs 7, 12 and 0, all of type 1,
                        // only 12 is added, as page 1.
                        for (int i = 0; i < homeArticleList.size(); i++) {
                            if (homeArticleList.get(i).getID() != homeArticleParam.getID() && homeArticleList.get(i).getID() > 0
                                    && (homeArticleList.get(i).getType() == 1 || homeArticleList.get(i).getType() == 16
                                    || homeArticleList.get(i).getType() == 17 || homeArticleList.get(i).getType() == 18
                                    || homeArticleList.get(i).getType() == 19 || homeArticleList.get(i).getType() == 3)) {
                                homeArticles.add(homeArticleList.get(i));
                                fragments.add(new ArticleFragment(homeArticleList.get(i).getID(), this));
                            }
                        }
                    }

                    // A pick list is already complete, so the adapter is filled here and no
                    // request is sent.
                    viewPagerFragmentsArticlesAdapter.setFragmentList(fragments);

                } else {
                    // Without picks, pages come from the feed. isHome selects getNewsHome over
                    // getNews, both here and in onPageScrolled.
                    isHome = getArguments().getBoolean("isHome", false);
                    sourceID = getArguments().getInt("sourceID", 0);
                    sectionID = getArguments().getInt("sectionID", 0);


                    if (homeArticleParam != null) {
                        // The first batch is 20 items keyed by the opening article's timestamp.
                        // The adapter receives the fragment list, including page 0, only when
                        // getNewsResponse arrives.
                        if (isHome)
                            articleParentPresenter.getNewsHome(sourceID, sectionID, 20, homeArticleParam.getTimeStamp(), false, 0);
                        else
                            articleParentPresenter.getNews(sourceID, sectionID, 20, homeArticleParam.getTimeStamp(), false, 0);
                    }
                }


            }


            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // i is the index of the page being scrolled from. Reaching the last loaded
                    // page triggers one request for 10 older items, and oldPositionOnScroll blocks
                    // repeats at the same index. For example, with 21 articles the first scroll
                    // event at page 20 asks for items older than article 20; later events at page
                    // 20 are ignored until the list grows.
                    if (!isFromPicks && homeArticles.size() - 1 == i && oldPositionOnScroll != i) {
                        oldPositionOnScroll = i;

                        if (isHome)
                            articleParentPresenter.getNewsHome(sourceID, sectionID, 10, homeArticles.get(homeArticles.size() - 1).getTimeStamp(), false, 0);
                        else
                            articleParentPresenter.getNews(sourceID, sectionID, 10, homeArticles.get(homeArticles.size() - 1).getTimeStamp(), false, 0);
                    }
                }

                @Override
                public void onPageSelected(int i) {
                    // A selection counts toward the ad only if its index is higher than any page
                    // selected before.
                    if (i > oldPositionOnSelected) {
                        AdMobInterstitial();
                        oldPositionOnSelected = i;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // The redraw requested by refreshViewPager is deferred until the next
                    // scroll-state change. isRefresh is cleared first, so the adapter is notified
                    // only once per request.
                    if (viewPagerFragmentsArticlesAdapter != null) {
                        if (isRefresh) {
                            isRefresh = false;
                            viewPagerFragmentsArticlesAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        // Runs on every onCreateView, including returns with the cached view, so a theme switch or
        // pending refresh is applied when the screen comes back.
        isNightMode(getActivity());

        // headerEvents is assigned in onAttach, which must already have run.
        headerEvents.removeAppBar();

        // The screen name is set on the shared helper before sending, so this send reports this
        // page.
        AnalyticsHelper.AnalyticsNAME = "Article Page";

        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }

    private void isNightMode(Context context) {
        // Repaints the background for the current mode, then redraws the pages if the mode changed
        // since onStop or a refresh was flagged.
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));

        if (viewPagerFragmentsArticlesAdapter != null)
            if (isRefreshing()) {
                // The global flag is cleared before redrawing, so only one view creation acts on
                // it. The pager stays invisible until notifyDataSetChanged has run on the next
                // frame, then becomes visible again.
                Constants.isRefreshingArticle = false;
                viewPager.setVisibility(View.INVISIBLE);
                viewPager.post(() -> {
                    viewPagerFragmentsArticlesAdapter.notifyDataSetChanged();
                    viewPager.setVisibility(View.VISIBLE);
                });
            }

    }

    private void AdMobInterstitial() {
        // The counter is stored in preferences, so it carries across article screens. For example,
        // a stored 3 becomes 4 and is saved with no ad; a stored 4 becomes 5, an ad load starts,
        // and 0 is saved.
        int counterAds = sharedPreferencesHelper.getCounterAdsInterstitial() + 1;

        if (counterAds >= 5) {
            // This only loads the ad. The listener set in setInterstitialID shows it when loading
            // finishes.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            counterAds = 0;
        }

        sharedPreferencesHelper.setCounterAdsInterstitial(counterAds);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity has to implement both Navigator and HeaderEvents; otherwise the cast
        // throws ClassCastException.
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onDestroyView() {
        // Clears the cached root's old container, because a view can have only one parent and the
        // same view is returned by the next onCreateView.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }

        super.onDestroyView();

        // Drops queued Crouton messages so they do not appear over the next screen.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void getNewsResponse(List<HomeArticle> homeArticles) {
        // Uses the same type and ID filter as the pick list, but with no check against the opening
        // article or pages already shown. An item returned twice therefore gets a second page.
        for (int i = 0; i < homeArticles.size(); i++)
            if (homeArticles.get(i).getID() > 0 && (homeArticles.get(i).getType() == 1 || homeArticles.get(i).getType() == 16
                    || homeArticles.get(i).getType() == 17 || homeArticles.get(i).getType() == 18
                    || homeArticles.get(i).getType() == 19 || homeArticles.get(i).getType() == 3)) {
                this.homeArticles.add(homeArticles.get(i));
                fragments.add(new ArticleFragment(homeArticles.get(i).getID(), this));
            }

        // Hands the whole growing list to the adapter after each batch.
        viewPagerFragmentsArticlesAdapter.setFragmentList(fragments);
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
    public void showErrorMessage(String error) {
        // A null error message shows nothing.
        if (getActivity() != null)
            if (error != null)
                Crouton.showText(getActivity(), error, Style.ALERT);
    }

    @Override
    public void nightModeOperation() {
        NightModeHelper.setBackgroundGeneric(getActivity(), relativeLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        // After its own background, lets the host activity restyle itself.
        navigator.nightModeOperation(getActivity());
    }

    @Override
    public void setInterstitialID(String interstitialID) {
        if (getActivity() != null) {
            // Only the first ID supplied is used; later IDs are ignored.
            if (!isFirstInterstitialAd) {
                mInterstitialAd = new InterstitialAd(getActivity());
                mInterstitialAd.setAdUnitId(interstitialID);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows the ad as soon as it loads, so every load started by
                        // AdMobInterstitial ends in a display.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });

                isFirstInterstitialAd = true;
            }
        }
    }

    @Override
    public void refreshViewPager() {
        // A refresh takes two paths. isRefresh redraws at the next scroll-state change, and the
        // global flag makes isNightMode redraw the next time the view is created.
        isRefresh = true;

        Constants.isRefreshingArticle = true;
    }

    @Override
    public void copyLink(String link) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Plain-text clip with an empty label.
            ClipData clip = ClipData.newPlainText("", link);

            if (clipboard != null)
                clipboard.setPrimaryClip(clip);

            // The confirmation appears even when no clipboard service was returned.
            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void navigateMoreMatches(int articleId) {
        navigator.navigateMoreMatches(articleId);
    }


    @Override
    public void shareArticle(String title, String shareLink, String socialImage) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + shareLink);
            // Builds a short Firebase Dynamic Link around shareLink with title, image and
            // description preview tags. The share chooser opens only if the task succeeds with a
            // result; a failure shows nothing.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareLink))
                    .setDomainUriPrefix("https://links.newsapp.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news")
                                    .build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.newsapp")
                            .setAppStoreId("YOUR_APP_STORE_ID")
                            .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(title)
                                    .setImageUrl(Uri.parse("http://img.newsapp.example/" + socialImage))
                                    .setDescription("By " + getString(R.string.app_name_media) + " App")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                shareURL = String.valueOf(task.getResult().getShortLink());
                                // Request code 5000 routes the chooser's result to
                                // onActivityResult, which continues with the same shareURL.
                                startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                            }
                        }
                    });
        }
    }

    @Override
    public void navigateWebView(String url, String type, String source) {
        navigator.navigateWebView(url, type, source);
    }

    @Override
    public void saveImage(ImageView imageForSaving, String imageURL) {
        // Skips the dialog when the activity is gone or finishing, since a dialog cannot be shown
        // in a finishing window.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder builder;

            if (NightModeHelper.isNightMode(getActivity()))
                builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            else
                builder = new AlertDialog.Builder(getActivity());

            builder.setMessage(getString(R.string.ask_for_save))
                    .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                        // The saved toast is shown only when writeToDisk did not throw.
                        try {
                            // The file name is an underscore followed by the current time in
                            // milliseconds, so repeated saves get different names.
                            AltexImageDownloader.writeToDisk(getActivity(), imageURL, "_" + System.currentTimeMillis());
                            Toast.makeText(getActivity(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            showErrorMessage(ex.getMessage());
                        }

                    })
                    .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {

                    });

            builder.create().show();
        }
    }

    @Override
    public void back() {
        navigator.back();
    }

    @Override
    public void navigatePolls(List<PollModel> pollModelList) {
        navigator.navigatePolls(pollModelList);
    }

    @Override
    public void sendAnswerId(int itemId, int itemID) {
        // Passes both values to the presenter unchanged.
        articleParentPresenter.submitPollAnswer(itemId, itemID);
    }

    //When Poll updates your votes
    @Override
    public void updateAnswerId(int itemId, PollModel.AnswerListBean answerListBeanNew, PollModel.AnswerListBean answerListBeanOld) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder builder;

            if (NightModeHelper.isNightMode(getActivity()))
                builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            else
                builder = new AlertDialog.Builder(getActivity());

            builder.setMessage(getString(R.string.poll_update)).setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                // After confirmation, the update is sent and the local model changes right away,
                // without waiting for a reply. The old answer loses one vote, its selection and
                // its member ID; the new answer gains the vote, the selection and the member ID.
                // For example, counts of 5 and 2 become 4 and 3. The adapter is then notified so
                // the pages redraw.
                articleParentPresenter.updatePollAnswer(itemId, answerListBeanNew.getId());
                answerListBeanOld.setAnswerCount(answerListBeanOld.getAnswerCount() - 1);
                answerListBeanNew.setAnswerCount(answerListBeanNew.getAnswerCount() + 1);
                answerListBeanNew.setMemberId(answerListBeanOld.getMemberId());
                answerListBeanOld.setMemberId(null);
                answerListBeanOld.setSelect(false);
                answerListBeanNew.setSelect(true);
                viewPagerFragmentsArticlesAdapter.notifyDataSetChanged();

            }).setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {

            });

            builder.create().show();
        }

    }

    @Override
    public void navigate(String actionModel) {
        navigator.navigate(actionModel);
    }

    @Override
    public void navigateArticle(HomeArticle homeArticle) {
        navigator.navigateArticle(homeArticle, false, 0, 0);
    }

    @Override
    public void navigateArticle(HomeArticle homeArticle, List<HomeArticle> homeArticleList) {
        navigator.navigateArticle(homeArticle, homeArticleList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the share started from shareArticle continues here, passing the chooser result and
        // the last shareURL to the helper with a dialog bound to this fragment.
        if (requestCode == 5000)
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Snapshot taken when leaving the screen, used by isRefreshing on return.
        isNightModeLast = NightModeHelper.isNightMode(getActivity());
    }

    private boolean isRefreshing() {
        // True when night mode differs from the onStop snapshot or a refresh has been flagged
        // globally. Before the first onStop the snapshot is false, so a screen first built in
        // night mode already counts as changed.
        return isNightModeLast != NightModeHelper.isNightMode(getActivity()) || Constants.isRefreshingArticle;
    }
}
