/*
 * Shows one news source's page: a header with the stored source's title and image, a follow
 * button, and a paged list of that source's articles, with ads passed to the adapter. The current
 * source's id, title, image path and follow flag are read from shared preferences, which other
 * screens (and selectSource here) write before navigating. SourcePresenter fetches pages and
 * reports back through the SourceResponseEvents callbacks, which fill homeArticles and either
 * build HomeNewsAdapter or refresh it. Scrolling near the end calls loadMore with the last
 * article's timestamp as a cursor, while the first inflate and pull-to-refresh go through
 * swipeRefresh, which resets the cursor to zero so the next response replaces the list. The
 * inflated view is cached and reused, so onCreateView splits into one-time setup and work repeated
 * on every show.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.responses.SourceResponseEvents;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.models.viewmodel.SelectionSourceViewModel;
import com.Melbevo.news.presenters.SourcePresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Serves as the presenter's view, the adapter's click listener and a Scrollable target, so the
 * host can call scrollToTop on it.
 */
public class SourceFragment extends Fragment implements SourceResponseEvents, HomeClickEvents, Scrollable {
    private static final String TAG = "SourceFragment";
    /**
     * These views are filled by ButterKnife.bind in onCreateView; before that call they are null,
     * and afterwards they stay bound to the single cached view.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.follow_unfollow)
    ConstraintLayout follow_unfollow;
    @BindView(R.id.sourceNewsRecycler)
    RecyclerView sourceNewsRecycler;
    @BindView(R.id.sourceHeader)
    ConstraintLayout sourceHeader;


    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;


    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.txtFollow)
    TextView txtFollow;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.sourceImage)
    ImageView sourcecImage;
    @BindView(R.id.sourceName)
    TextView sourceName;
    @BindView(R.id.line1)
    View line1;
    /**
     * Kept across onDestroyView and onCreateView, so returning to this fragment reuses the same
     * list, adapter and scroll position instead of inflating and loading again.
     */
    private View view;
    /**
     * The adapter receives this same list object, so every change to it must be followed by
     * refreshList or a notify call. Only HomeArticle instances are added, which the scroll
     * listener and loadMore rely on when they cast.
     */
    private List<Object> homeArticles;
    private Navigator navigator;
    /**
     * Zero means the next response is a first page, to clear the list and build a new adapter;
     * otherwise it holds the timestamp last sent by loadMore, serving both as paging cursor and as
     * a guard against asking twice for the same page.
     */
    private long sourceTimeStamp;
    private SourcePresenter sourcePresenter;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Read from preferences once, at first inflate; later compared with the stored sourceID to
     * tell whether the stored source is still this page's source.
     */
    private int sourceID;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Follow state of this page's source; every place that changes it also writes it to the
     * sourceIsSelected preference.
     */
    private boolean sourceSelected;
    private HeaderEvents headerEvents;
    /**
     * Short link from the last successful shareArticle, kept so onActivityResult can hand it to
     * the Facebook share helper after the chooser returns.
     */
    private String shareURL;
    /**
     * The two visible-position fields are static, so every SourceFragment instance shares them.
     * oldPositionOnScroll belongs to each instance. swipeRefresh resets it so a fresh list can
     * trigger paging again at positions that already fired before.
     */
    private int oldPositionOnScroll = -1;
    private static int LastVisibleItemPositionOnScroll;
    private static int FirstVisibleItemPositionOnScroll;
    /**
     * Flags handed to the adapter: marked as a source page at inflate, and article swipe is
     * switched on when the first page builds the adapter.
     */
    private VisibleObj visibleObj = new VisibleObj();
    /**
     * Snapshots of the prayer and match service settings at the last show; onCreateView compares
     * them with the stored values to decide whether the adapter must redraw.
     */
    private boolean isPrayerTimesWidget;
    private boolean isMatchWidget;
    /**
     * Obtained from the activity's provider, so other fragments of the same activity share it and
     * see follow changes published by callSourceViewModel.
     */
    private SelectionSourceViewModel selectionSourceViewModel;

    @Override
    public void onDestroyView() {
        // The cached view still has the previous container as parent, and Android refuses to add a
        // view that already has one, so the parent is emptied to let onCreateView return the same
        // view again.
        if (getView() != null && ((ViewGroup) getView().getParent()) != null) {
            ((ViewGroup) getView().getParent()).removeAllViews();
        }
        super.onDestroyView();
        // Crouton messages still queued are dropped when this page's view goes away.
        Crouton.cancelAllCroutons();
    }

    /**
     * The view == null block runs only on first inflate; everything after it runs on every show,
     * refreshing widget settings, colors, follow state, profile picture and analytics without
     * reloading the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.source, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regularAr(getActivity(), view);
            visibleObj.setSourcePage(true);
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                // The ViewModel is requested from the activity, not the fragment, so its data
                // outlives this fragment and reaches sibling fragments.
                selectionSourceViewModel = new ViewModelProvider(getActivity()).get(SelectionSourceViewModel.class);
            }
            // Snapshots are taken here so a later show can detect that a service setting changed
            // while this page was away.
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
            isMatchWidget = sharedPreferencesHelper.getMatchService();
            homeArticles = new ArrayList<>();
            // The presenter receives this fragment and reports results through the
            // SourceResponseEvents methods below.
            sourcePresenter = new SourcePresenter(this, getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            sourceNewsRecycler.setLayoutManager(linearLayoutManager);
            // Paging and impression counting both run from onScrolled; the state callback adds
            // nothing to the default.
            sourceNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null) {
                        // The positions go into static fields, so every SourceFragment instance
                        // sees the values of the list scrolled last.
                        FirstVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        LastVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // Load the next page when the tenth-from-last or the last item becomes visible
                        if ((homeArticles.size() - 10 == LastVisibleItemPositionOnScroll
                                && oldPositionOnScroll != LastVisibleItemPositionOnScroll)
                                || (homeArticles.size() - 1 == LastVisibleItemPositionOnScroll
                                && oldPositionOnScroll != LastVisibleItemPositionOnScroll)) {
                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);
                            // Remembering the position stops repeated onScrolled calls at the same
                            // position from asking again. With 30 items the triggers are positions
                            // 20 and 29; while 20 stays the last visible item, further scroll
                            // events request nothing.
                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                            loadMore();
                        }
                        // An item of type 5 counts one impression when it becomes first visible:
                        // it is reported to analytics and to the presenter, then flagged so it is
                        // not counted again. The size checks keep the position inside the list.
                        if (homeArticles.size() > 0 && homeArticles.size() > FirstVisibleItemPositionOnScroll && homeArticles.get(FirstVisibleItemPositionOnScroll) instanceof HomeArticle &&
                                ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getType() == 5 && !((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).isImpression()) {
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).setImpression(true);
                            // The impression is sent with the article's ID and this page's
                            // sourceID; the other three arguments are zero.
                            sourcePresenter.getCountImpression(((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getID(), sourceID, 0,
                                    0, 0);
                        }
                        // Same check for the last visible item, so an item entering from the
                        // bottom is counted too. When first and last are the same item, the flag
                        // set above makes this block skip it, so it is counted once.
                        if (homeArticles.size() > 0 && homeArticles.size() > LastVisibleItemPositionOnScroll && homeArticles.get(LastVisibleItemPositionOnScroll) instanceof HomeArticle &&
                                ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getType() == 5 && !((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).isImpression()) {
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).setImpression(true);
                            sourcePresenter.getCountImpression(((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getID(), sourceID, 0,
                                    0, 0);
                        }
                    }
                }
            });
            // The title comes from the sourceTitle preference written before navigation, for
            // example by selectSource; an absent key shows an empty title.
            sourceName.setText(sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", ""));

            // The stored image path is appended to the image host; the placeholder shows while
            // loading and also when loading fails.
            Picasso.get().load("http://img.newsapp.example/" + sharedPreferencesHelper.getSharedPreferences().getString("sourceImageURI", "")).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(sourcecImage);
            // A pull sends pulled = true and the newest article's timestamp, taken from index 0;
            // with an empty list no request is made. The swipe spinner is stopped at once, since
            // loading progress is shown by materialProgressBar through showProgress and
            // hideProgress.
            swipeContainer.setOnRefreshListener(() -> {
                if (homeArticles.size() > 0)
                    swipeRefresh(true, ((HomeArticle) homeArticles.get(0)).getTimeStamp());
                swipeContainer.setRefreshing(false);

            });
            // sourceID has to be read before swipeRefresh, because the first request is sent with
            // it.
            sourceID = sharedPreferencesHelper.getSharedPreferences().getInt("sourceID", 0);
            // First page: 20 items, no cursor and not pulled, so the response replaces the list
            // and builds the adapter.
            swipeRefresh(false, 0);
        }
        // When either service setting changed since the last show, the adapter redraws every row;
        // the snapshots are updated only after this check, because updating them first would hide
        // the change.
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService() ||
                isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            if (homeNewsAdapter != null)
                homeNewsAdapter.notifyDataSetChanged();
        }
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService()) {
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
        }
        if (isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            isMatchWidget = sharedPreferencesHelper.getMatchService();
        }
        // Colors are applied on every show, so a change of night mode made elsewhere is reflected
        // when the user returns.
        isNightMode(getActivity());
        // When the stored source is still this one, the follow state is re-read, so changes made on
        // other screens are picked up, and the follow button shows the stored flag.
        // Otherwise the adapter's recommended state is set for the stored source instead.
        if (sourceID == sharedPreferencesHelper.getSharedPreferences().getInt("sourceID", 0)) {
            sourceSelected = sharedPreferencesHelper.getSharedPreferences().getBoolean("sourceIsSelected", false);
            if (getActivity() != null) {
                if (sourceSelected) {
                    // The same follow and unfollow button styling also appears in follow and
                    // onChangedSource; the three places must be kept in step.
                    follow_unfollow.setBackground(getActivity().getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
                    txtFollow.setText(getString(R.string.unfollow));
                    txtFollow.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    NightModeHelper.setBackgroundGeneric(getActivity(), follow_unfollow, getResources().getDrawable(R.drawable.button_dark_grey_basic),
                            getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
                    txtFollow.setText(getString(R.string.follow));
                    txtFollow.setTextColor(getActivity().getResources().getColor(R.color.color_selected));
                }
            }
            if (homeNewsAdapter != null)
                homeNewsAdapter.setSelectSourceForRecommended(sourceID, sourceSelected);
        } else {
            if (homeNewsAdapter != null)
                homeNewsAdapter.setSelectSourceForRecommended(sharedPreferencesHelper.getSharedPreferences().getInt("sourceID", 0),
                        sharedPreferencesHelper.getSharedPreferences().getBoolean("sourceIsSelected", false));
        }
        // The profile picture is fetched on a background thread because Glide's submit().get()
        // blocks; the bitmap is cached in AppManger.profilePic, so later shows skip the download,
        // and views are only touched inside runOnUiThread.
        AsyncTask.execute(() -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                if (AppManger.profilePic == null) {
                    try {
                        // Blocks this worker thread until Glide finishes; the placeholder and
                        // error drawables are picked according to night mode.
                        AppManger.profilePic = Glide.with(activity.getApplicationContext())
                                .asBitmap()
                                .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                .placeholder(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                .error(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night).submit().get();
                    } catch (ExecutionException e) {
                        // On either failure profilePic stays null, and the finally block then
                        // shows the default picture for the current mode.
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block runs after success and after a caught failure, so the
                        // icon gets either the downloaded bitmap or the default drawable.
                        activity.runOnUiThread(() -> {
                                if (AppManger.profilePic != null) {
                                    profileIcon.setImageBitmap(AppManger.profilePic);
                                } else {
                                    profileIcon.setImageResource(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night);
                                }
                            });
                    }
                } else {
                    activity.runOnUiThread(() -> profileIcon.setImageBitmap(AppManger.profilePic));
                }
                // isLoaded records whether a picture is now cached; it stays false after a failed
                // download.
                AppManger.isLoaded = AppManger.profilePic != null;
            }

        });
        // The host's app bar is removed on each show; this layout draws its own header with back
        // button, logo and profile icon. headerEvents is set in onAttach, which runs before this
        // method.
        headerEvents.removeAppBar();
        // The screen name is built from the stored title, so a title of News gives "Source News
        // Page", and it is sent on every show.
        AnalyticsHelper.AnalyticsNAME = "Source " + sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", "") + " Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Restyles header, background, title, separator, logo, toolbar, back button and profile frame
     * through NightModeHelper, which gets two alternatives for each view, then redraws the list so
     * the adapter's rows match the mode.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, sourceHeader, getResources().getColor(R.color.white),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, sourceName, getResources().getColor(R.color.dark_grey_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.separator),
                getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode,
                R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, back, R.drawable.back_bright_mode,
                R.drawable.back_night_mode);
        NightModeHelper.setBackgroundGeneric(context, profileIcon, getResources().getDrawable(R.drawable.stroke_pic_profile),
                getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
        if (homeNewsAdapter != null)
            homeNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Hides any soft keyboard still showing for this window once the page's activity is created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Flips the follow state: restyles the button, updates sourceSelected, tells the adapter so
     * recommended-source rows agree, stores the flag, sends it through the presenter and publishes
     * it on the shared ViewModel. The static flags set first are left for other code to read.
     */
    @OnClick(R.id.follow_unfollow)
    public void follow() {
        Constants.isRefreshingArticle = true;
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        if (getActivity() != null) {
            if (!sourceSelected) {
                follow_unfollow.setBackground(getActivity().getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
                txtFollow.setText(getString(R.string.unfollow));
                txtFollow.setTextColor(getActivity().getResources().getColor(R.color.white));
                sourceSelected = true;
            } else {
                NightModeHelper.setBackgroundGeneric(getActivity(), follow_unfollow, getResources().getDrawable(R.drawable.button_dark_grey_basic),
                        getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
                txtFollow.setText(getString(R.string.follow));
                txtFollow.setTextColor(getActivity().getResources().getColor(R.color.color_selected));
                sourceSelected = false;
            }
        }
        if (homeNewsAdapter != null)
            homeNewsAdapter.setSelectSourceForRecommended(sourceID, sourceSelected);
        // The new state is persisted because onCreateView reads sourceIsSelected back from
        // preferences when this page is shown again for the stored source.
        sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", sourceSelected).apply();
        // The server call gets the new state, after it has been stored locally.
        sourcePresenter.followSource(sourceID, sourceSelected);
        callSourceViewModel(sourceID, sourceSelected);
    }

    /**
     * Wraps the id and follow state in a NewsBean, the type the ViewModel carries, so observers in
     * the same activity learn about the change.
     */
    private void callSourceViewModel(int sourceID, boolean sourceIsSelected) {
        SourceLocation.SectionBean.NewsBean newsBean = new SourceLocation.SectionBean.NewsBean();
        newsBean.setID(sourceID);
        newsBean.setSelected(sourceIsSelected);
        selectionSourceViewModel.setNewsBeanFromSource(newsBean);
    }

    /**
     * The host activity must implement both Navigator and HeaderEvents, or these casts throw
     * ClassCastException; onAttach runs before onCreateView, which uses headerEvents.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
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
     * A null message or a detached fragment shows nothing; otherwise the message appears as an
     * alert Crouton.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        if (getActivity() != null && errorMessage != null) {
            Crouton.showText(getActivity(), errorMessage, Style.ALERT);
        }
    }

    /**
     * A first page (cursor zero) clears the list, adds the articles, attaches a new adapter and
     * requests both ad feeds; a later page is appended and handed to refreshList. For a first page
     * of 20 articles the list becomes exactly those 20.
     */
    @Override
    public void getNewsBySourceResponse(List<HomeArticle> articles) {
        // On a later page, items whose ID equals any shown article are dropped. With homeArticles
        // [7, 5] and a response [7, 8], the result is [8].
        articles = removeDuplicates(articles);
        // When nothing is left after duplicates are removed, the list stays as it was, so an empty
        // refresh keeps the old items on screen.
        if (getActivity() != null && articles.size() != 0) {
            if (sourceTimeStamp == 0) {
                homeArticles.clear();
            }
            if (getActivity() != null) {
                homeArticles.addAll(articles);
                if (sourceTimeStamp == 0) {
                    visibleObj.setArticleSwipe(true);
                    homeNewsAdapter = new HomeNewsAdapter(getActivity(), homeArticles, this,
                            visibleObj);
                    sourceNewsRecycler.setAdapter(homeNewsAdapter);
                    // Ads are requested only for a first page and only once the adapter exists,
                    // because both ad callbacks ignore results while homeNewsAdapter is null.
                    sourcePresenter.getJubnaAds();
                    sourcePresenter.getPostQuareAds();
                } else {
                    homeNewsAdapter.refreshList(homeArticles);
                }
            }
        }
    }

    /**
     * Each ad becomes an ExternalAdsModel with an even index: the counter starts at -2 and grows
     * by 2 before use, so three ads get 0, 2 and 4. A null body, or no adapter yet, is ignored.
     */
    @Override
    public void getJubnaAdsResponse(JubnaAds body) {
        if (body != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> recommendedArticles = new ArrayList<>();
            int index = -2;
            for (JubnaAds.JubnaAdsList list : body.data) {
                index += 2;
                ExternalAdsModel externalAdsModel = new
                        ExternalAdsModel(list.getBrand(), list.getHeadline(), list.getImage(), list.getUrl(), index);
                recommendedArticles.add(externalAdsModel);
            }
            homeNewsAdapter.setJubnaAdsList(recommendedArticles);
        }
    }

    /**
     * Same conversion for the second feed, but the counter starts at -1, giving odd indexes 1, 3,
     * 5, so its values never collide with the even ones above. A null display name becomes an
     * empty string, and the scheme is prefixed to the thumbnail and click paths.
     */
    @Override
    public void getPostQuareAdsResponse(PostquareModel body) {
        if (body != null && body.getRecs() != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> recommendedArticles = new ArrayList<>();
            int index = -1;
            for (PostquareModel.RecsBean recsBean : body.getRecs()) {
                index += 2;
                ExternalAdsModel externalAdsModel = new
                        ExternalAdsModel(recsBean.getDisplayName() == null ? "" : recsBean.getDisplayName(),
                        recsBean.getTitle(), "http:" + recsBean.getThumbnail_path(), recsBean.getUrl(),
                        "http:" + recsBean.getClickUrl(), index);
                recommendedArticles.add(externalAdsModel);
            }
            homeNewsAdapter.setRecsBeans(recommendedArticles);
        }
    }

    /**
     * Choosing a different source stores its id, image path, follow state, title and domain, the
     * keys onCreateView reads when a source page is built, and then navigates with "Source".
     * Choosing this page's own source does nothing.
     */
    @Override
    public void selectSource(int sourceID, String image, boolean isSelected, String sourceTitle, String sourceDomainUrl) {
        if (sourceID != this.sourceID) {
            sharedPreferencesHelper.getEditor().putInt("sourceID", sourceID).apply();
            sharedPreferencesHelper.getEditor().putString("sourceImageURI", image).apply();
            sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", isSelected).apply();
            sharedPreferencesHelper.getEditor().putString("sourceTitle", sourceTitle).apply();
            sharedPreferencesHelper.getEditor().putString("sourceDomainURL", sourceDomainUrl).apply();
            AnalyticsHelper.AnalyticsCONTENT = "Source Page";
            navigator.navigate("Source");
        }
    }

    /**
     * The section keys are written before navigating with "Section", so the next screen can read
     * them; the analytics content names this source page.
     */
    @Override
    public void selectSection(int sectionID, String sectionTitle, boolean isSelected) {
        sharedPreferencesHelper.getEditor().putInt("sectionID", sectionID).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", sectionTitle).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", isSelected).apply();
        AnalyticsHelper.AnalyticsCONTENT = "Source " + sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", "") + " Page";
        navigator.navigate("Section");
    }

    /**
     * The navigator receives this page's sourceID along with the article, so the article screen
     * knows which source it was opened from.
     */
    @Override
    public void selectArticle(HomeArticle article) {
        AnalyticsHelper.AnalyticsCONTENT = "Source " + sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", "") + " Page";
        navigator.navigateArticle(article, false, sourceID, 0);
    }

    /**
     * When a topNews list comes with the article, the analytics content is "Chosen Widget";
     * without one it names this source page.
     */
    @Override
    public void selectArticle(HomeArticle article, List<HomeArticle> topNews) {
        AnalyticsHelper.AnalyticsCONTENT = topNews != null ? "Chosen Widget" : "Source " + sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", "") + " Page";
        navigator.navigateArticle(article, topNews);
    }

    /**
     * The widget click is reported with the ad type and this page's title, then the web view opens
     * with the given destination and URL.
     */
    @Override
    public void selectArticleWebView(String url, String goTo, int adType) {
        AnalyticsHelper.analyticsWidget(adType, "Source", sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", ""));
        navigator.navigateWebView(null, goTo, url);
    }

    /**
     * The link is copied as plain text with an empty label; the confirmation Crouton shows even if
     * the clipboard service could not be obtained.
     */
    @Override
    public void copyLink(String url) {
        if (getActivity() != null) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("", url);
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);
            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    /**
     * Shows the no-internet message as an alert when the fragment is still attached.
     */
    @Override
    public void showErrorMsg() {
        if (getActivity() != null){
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
        }
    }

    /**
     * A follow change made from a list row, for any source: it is sent to the server and published
     * on the ViewModel for that id. The header button, sourceSelected and the stored flag change
     * only when the id is this page's own source.
     */
    @Override
    public void onChangedSource(int sourceID, boolean sourceIsSelected) {
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        sourcePresenter.followSource(sourceID, sourceIsSelected);
        callSourceViewModel(sourceID, sourceIsSelected);
        if (sourceID == this.sourceID) {
            sourceSelected = sourceIsSelected;
            if (sourceSelected) {
                follow_unfollow.setBackground(getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
                txtFollow.setText(getString(R.string.unfollow));
                txtFollow.setTextColor(getResources().getColor(R.color.white));
            } else {
                NightModeHelper.setBackgroundGeneric(getActivity(), follow_unfollow, getResources().getDrawable(R.drawable.button_dark_grey_basic),
                        getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
                txtFollow.setText(getString(R.string.follow));
                txtFollow.setTextColor(getResources().getColor(R.color.color_selected));
            }
            sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", sourceSelected).apply();
        }
    }

    /**
     * Opens the service settings screen, tagging analytics with this source page.
     */
    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Source " + sharedPreferencesHelper.getSharedPreferences().getString("sourceTitle", "") + " Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int liveId) {
        navigator.navigateMoreMatches(liveId);
    }

    /**
     * An impression reported by the adapter goes to analytics by title and to the presenter with
     * this page's sourceID.
     */
    @Override
    public void getCountImpression(int articleID, String title) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), title);
        sourcePresenter.getCountImpression(articleID, sourceID, 0, 0, 0);
    }

    /**
     * Builds a short Firebase dynamic link for the article, with title, image and description for
     * social previews. Once the link exists, the share chooser from ShareHelper starts with
     * request code 5000, which onActivityResult checks; a failed task shares nothing.
     */
    @Override
    public void shareArticle(String title, String link, String imageUrl) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + link);
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("https://links.newsapp.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news")
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .build())
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle(title)
                            .setImageUrl(Uri.parse("http://img.newsapp.example/" + imageUrl))
                            .setDescription("By " + getString(R.string.app_name_media) + " App")
                            .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            shareURL = String.valueOf(task.getResult().getShortLink());
                            startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                        }
                    });
        }
    }

    /**
     * Stores ad provider keys delivered by the presenter, so later ad requests can use them.
     */
    @Override
    public void updateJubnaFields(String api, String widgetId) {
        sharedPreferencesHelper.setApiKeyJubna(api);
        sharedPreferencesHelper.setWidgetId(widgetId);
    }

    @Override
    public void updatePostquareFields(String pubId, String webId, String wId) {
        sharedPreferencesHelper.setPubId(pubId);
        sharedPreferencesHelper.setWebId(webId);
        sharedPreferencesHelper.setWId(wId);
    }

    /**
     * Opens the polls screen with the given polls.
     */
    @Override
    public void selectPolls(List<PollModel> pollModels) {
        navigator.navigatePolls(pollModels);
    }

    /**
     * Forwards a first answer to the presenter; changing an existing answer goes through
     * updateAnswerId.
     */
    @Override
    public void sendAnswerId(int pollId, int answerId) {
        sourcePresenter.submitPollAnswer(pollId, answerId);
    }

    /**
     * Asks for confirmation before changing a poll answer. On yes the update is sent and one vote
     * and the member id move from the old answer to the new one: counts of 4 and 2 become 3 and 3.
     * On no nothing changes. Theme 0 selects the default theme when night mode is off.
     */
    @Override
    public void updateAnswerId(int pollId, PollModel.AnswerListBean currentAnswer, PollModel.AnswerListBean oldAnswer) {
        // No dialog is built once the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ?
                    AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.poll_update))
                    .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                        sourcePresenter.updatePollAnswer(pollId, currentAnswer.getId());
                        oldAnswer.setAnswerCount(oldAnswer.getAnswerCount() - 1);
                        currentAnswer.setAnswerCount(currentAnswer.getAnswerCount() + 1);
                        currentAnswer.setMemberId(oldAnswer.getMemberId());
                        oldAnswer.setMemberId(null);
                        oldAnswer.setSelect(false);
                        currentAnswer.setSelect(true);
                        homeNewsAdapter.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, id) -> {
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Request code 5000 is the one used in shareArticle; the result intent and the stored shareURL
     * go to the Facebook share helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL,
                    new ShareDialog(this));
        }
    }

    /**
     * The last article's timestamp is the cursor, and a request is made only when it differs from
     * the last one sent. With 20 items, reaching position 10 asks for 10 more; reaching 19 before
     * that page arrives finds the same last timestamp and asks again for nothing. Setting
     * sourceTimeStamp also makes the response count as a later page.
     */
    private void loadMore() {
        HomeArticle article = (HomeArticle) homeArticles.get(homeArticles.size() - 1);
        if (sourceTimeStamp != article.getTimeStamp()) {
            sourceTimeStamp = article.getTimeStamp();
            sourcePresenter.getNewsBySource(sourceID, 0, 10,
                    article.getTimeStamp(), false, 0);
        }
    }

    /**
     * Resetting the cursor to zero makes the next response replace the list, and resetting
     * oldPositionOnScroll lets the new list trigger paging at positions that already fired. Asks
     * for 20 items and passes pulled and timestamp on to the presenter.
     */
    private void swipeRefresh(boolean pulled, long timeStamp) {
        sourceTimeStamp = 0;
        oldPositionOnScroll = -1;
        sourcePresenter.getNewsBySource(sourceID, 0, 20,
                0, pulled,timeStamp);
    }

    @Override
    public void favoriteNews(int articleID, boolean isFavorite) {
    }

    /**
     * Called by the logo click and by the host through Scrollable.
     */
    @Override
    public void scrollToTop() {
        sourceNewsRecycler.smoothScrollToPosition(0);
    }

    /**
     * Back returns through the navigator, the logo scrolls the list to the top, and the profile
     * icon opens profile settings only when AppManger.isOnline reports a connection, otherwise
     * showing the no-internet message.
     */
    @OnClick({R.id.back, R.id.logo, R.id.profile_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                navigator.back();
                break;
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
        }
    }

    /**
     * The element type is assumed to be HomeArticle; other elements make the cast throw. For a
     * first page (sourceTimeStamp is zero) the list is replaced, so every element is kept.
     */
    public <T> List<T> removeDuplicates(List<T> list) {
        List<T> newList = new ArrayList<>();
        for (T element : list) {
            boolean duplicate = false;
            // Only later pages are compared. Each new element is checked against the whole shown
            // list, so a page of 10 against 200 shown items costs up to 2000 ID comparisons.
            if (sourceTimeStamp != 0) {
                for (Object shown : homeArticles) {
                    // Shown items that are not HomeArticle are passed over; the first matching ID
                    // ends the inner loop.
                    if (shown instanceof HomeArticle && ((HomeArticle) element).getID() == ((HomeArticle) shown).getID()) {
                        duplicate = true;
                        break;
                    }
                }
            }
            // Elements are compared only with shown items, not with each other, so two equal IDs
            // inside one response are both kept.
            if (!duplicate) {
                newList.add(element);
            }
        }
        return newList;
    }


}
