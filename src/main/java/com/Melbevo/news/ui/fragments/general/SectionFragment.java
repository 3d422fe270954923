/*
 * Shows one news section as a paged, scrolling list inside a host activity that must implement
 * Navigator and HeaderEvents. The section ID, title and follow state come from shared preferences.
 * SectionPresenter fetches pages and answers through the SectionResponseEvents callbacks, and each
 * reply is merged into homeArticles, which HomeNewsAdapter draws. Paging is keyed by
 * sectionTimeStamp: zero asks for a first page that replaces the list and rebuilds the adapter,
 * while any other value is the timestamp of the last shown article and acts as the cursor for the
 * next page. Clicks inside the list arrive through HomeClickEvents and become navigation,
 * analytics, follow requests, poll updates or share links.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HeaderEvents;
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
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Serves as the presenter's callback target, as the adapter's click listener and as a Scrollable
 * whose scrollToTop the host can call.
 */
public class SectionFragment extends Fragment implements SectionResponseEvents, HomeClickEvents, Scrollable {
    @BindView(R.id.sectionNewsRecycler)
    RecyclerView sectionNewsRecycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.section_name)
    TextView sectionName;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.sectionHeader)
    ConstraintLayout sectionHeader;
    @BindView(R.id.txtFollow)
    TextView txtFollow;
    @BindView(R.id.follow_section)
    ConstraintLayout followSection;

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Declared as Object, but the paging, refresh, impression and duplicate code all cast elements
     * to HomeArticle, so only HomeArticle items should be added.
     */
    private List<Object> homeArticles;
    private SectionPresenter sectionPresenter;
    private static final String TAG = "SectionFragment";
    /**
     * Set to 0 by swipRefresh and to the last article's timestamp by loadMore.
     * getNewsBySectionResponse and removeDuplicates read it to decide between replacing the list
     * and appending to it.
     */
    private long sectionTimeStamp;
    /**
     * Holds the widget preference seen at the last onCreateView, so a later call can tell whether
     * the setting changed while the user was on another screen.
     */
    private boolean isMatchWidget;
    private boolean isPrayerTimesWidget;
    private Navigator navigator;
    private HeaderEvents headerEvents;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Passed to every adapter this fragment creates; it is marked as a topic page once, and
     * article swipe is enabled when a first page arrives.
     */
    private VisibleObj visibleObj = new VisibleObj();
    /**
     * Written by the share-link callback and read again in onActivityResult, so the Facebook share
     * uses the same short link as the chooser.
     */
    private String shareURL;
    /**
     * The two visible-position scroll fields are static, so every instance of this fragment shares
     * them. oldPositionOnScroll belongs to each instance.
     */
    private int oldPositionOnScroll = -1;
    private static int LastVisibleItemPositionOnScroll;
    private static int FirstVisibleItemPositionOnScroll;
    /**
     * Both values are read from preferences only when the view is first built, so a later change
     * in preferences does not reach an existing instance.
     */
    private int sectionID;
    private boolean sectionSelected;
    /**
     * Cached root view. onCreateView returns it unchanged on later calls, and onDestroyView
     * detaches it so it can be attached again.
     */
    private View view;

    public SectionFragment() {
        // Required empty public constructor
    }

    /**
     * The first call inflates, binds and starts the first page load. Every call re-checks the
     * widget settings, reapplies night-mode colours, refreshes the profile picture, hides the app
     * bar and sends a page-view event.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and reused on later calls
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.topic, container, false);
            // Must run before any bound view field is touched; everything below relies on these
            // fields being set.
            ButterKnife.bind(this, view);
            FontHelper.regularAr(getActivity(), view);
            visibleObj.setTopicPage(true);
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            }
            // Stored now so the check after this block can detect a change on later visits.
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
            isMatchWidget = sharedPreferencesHelper.getMatchService();
            homeArticles = new ArrayList<>();
            // The presenter receives this fragment as its callback, so every response method below
            // is driven by it.
            sectionPresenter = new SectionPresenter(this, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            sectionNewsRecycler.setLayoutManager(layoutManager);
            sectionNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null) {
                        // Adapter positions are used directly as indices into homeArticles, which
                        // assumes the adapter shows exactly that list in the same order.
                        FirstVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        LastVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // Load the next page when nearing the end of the list
                        if ((homeArticles.size() - 10 == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll) || (homeArticles.size() - 1 == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll)) {
                            // With 20 items loaded, this runs when the last visible index reaches
                            // 10 or 19. A second trigger at 19 after a page has already been
                            // requested from 10 is still harmless, because loadMore skips a cursor
                            // it has already used.
                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);
                            // Recording the position stops further scroll events at the same
                            // position from requesting the same page again. The field belongs to
                            // this instance. swipRefresh resets it to -1.
                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                            loadMore();
                        }
                        // Type-5 articles are counted once per item: the impression flag is set on
                        // the item itself, so it resets only when a fresh page replaces the list.
                        // Both edges of the visible range are checked because items enter the
                        // screen from either end.
                        if (homeArticles.size() > 0 && homeArticles.size() > FirstVisibleItemPositionOnScroll && homeArticles.get(FirstVisibleItemPositionOnScroll) instanceof HomeArticle && ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getType() == 5 && !((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).isImpression()) {
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).setImpression(true);
                            // Reports the view to the server with the article ID and this
                            // section's ID; the other numeric arguments are always zero here.
                            sectionPresenter.getCountImpression(((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getID(), 0, sectionID, 0, 0);
                        }
                        if (homeArticles.size() > 0 && homeArticles.size() > LastVisibleItemPositionOnScroll && homeArticles.get(LastVisibleItemPositionOnScroll) instanceof HomeArticle && ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getType() == 5 && !((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).isImpression()) {
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getSourceTitle());
                            ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).setImpression(true);
                            sectionPresenter.getCountImpression(((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getID(), 0, sectionID, 0, 0);
                        }

                    }
                }
            });

            sectionName.setText(sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", ""));
            // A refresh is only requested when something is already shown. The first article's
            // timestamp is passed as the refresh's time argument. The swipe spinner is cleared at
            // once, and the material progress bar shows loading instead.
            swipeContainer.setOnRefreshListener(() -> {
                if (homeArticles.size() > 0) {
                    swipRefresh(true, ((HomeArticle) homeArticles.get(0)).getTimeStamp());
                }
                swipeContainer.setRefreshing(false);
            });
            // Read before swipRefresh below, because the request uses sectionID.
            sectionID = sharedPreferencesHelper.getSharedPreferences().getInt("sectionID", 0);
            sectionSelected = sharedPreferencesHelper.getSharedPreferences().getBoolean("sectionIsSelected", false);
            // Initial load: first page, no messages, zero time argument.
            swipRefresh(false, 0);
        }

        // Redraws the list when either widget setting changed since the last visit, then stores
        // the new values below so the next visit compares against them.
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService() || isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            if (homeNewsAdapter != null) {
                homeNewsAdapter.notifyDataSetChanged();
            }

        }
        if (isPrayerTimesWidget != sharedPreferencesHelper.getPrayerService()) {
            isPrayerTimesWidget = sharedPreferencesHelper.getPrayerService();
        }
        if (isMatchWidget != sharedPreferencesHelper.getMatchService()) {
            isMatchWidget = sharedPreferencesHelper.getMatchService();
        }

        // Reapplied on every call so a theme switch made elsewhere is shown when the user returns.
        isNightMode(getActivity());

        // Glide's submit().get() blocks, so the download runs off the main thread, and only the
        // view updates are posted back to it.
        AsyncTask.execute(() -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // The bitmap is cached in a static field, so it is downloaded at most once while
                // it stays set, and later calls or instances reuse it.
                if (AppManger.profilePic == null) {
                    try {
                        // The member ID from preferences picks the image. The placeholder and
                        // error drawables both resolve to pic_bright in night mode and pic_night
                        // otherwise.
                        AppManger.profilePic =
                                Glide.with(activity.getApplicationContext())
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
                        // Runs on success and on failure, so the icon always ends up with either
                        // the loaded bitmap or the theme's default picture.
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

                // Tells other code whether a cached profile bitmap now exists.
                AppManger.isLoaded = AppManger.profilePic != null;

            }
        });
        // headerEvents is assigned in onAttach, which runs before onCreateView, so it is set by
        // the time this line runs.
        headerEvents.removeAppBar();
        // Names the current screen for analytics as "Topic <title> Page"; the click handlers below
        // copy the same name into AnalyticsCONTENT before navigating.
        AnalyticsHelper.AnalyticsNAME = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }


    /**
     * Colours the header, background, separators, logo, back arrow and profile ring for the
     * current theme, then styles the follow button from sectionSelected. The followed style uses
     * the same drawable and colours in both themes.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, sectionHeader, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, sectionName, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, back, R.drawable.back_bright_mode, R.drawable.back_night_mode);
        NightModeHelper.setBackgroundGeneric(context, profileIcon, getResources().getDrawable(R.drawable.stroke_pic_profile), getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
        // Mirrors the styling that follow() applies when it toggles, so the button looks the same
        // after a rebuild as it did right after a click.
        if (sectionSelected) {
            followSection.setBackground(context.getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
            txtFollow.setText(getString(R.string.unfollow));
            txtFollow.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            NightModeHelper.setBackgroundGeneric(context, followSection, getResources().getDrawable(R.drawable.button_dark_grey_basic), getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
            txtFollow.setText(getString(R.string.follow));
            txtFollow.setTextColor(context.getResources().getColor(R.color.color_selected));
        }
        // Lets the list items pick up the new theme colours.
        if (homeNewsAdapter != null) {
            homeNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides any soft keyboard left open by the previous screen.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }

    }

    /**
     * Toggles the follow state of this section, restyles the button, saves the new state and sends
     * it to the server.
     */
    @OnClick(R.id.follow_section)
    public void follow() {
        // These flags mark other screens as stale so they can reload after the follow state
        // changes.
        Constants.isRefreshingArticle = true;

        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreTopic = true;
        AppManger.CheckChanged.Favourite = true;
        AppManger.CheckChanged.MenuTopic = true;
        if (getActivity() != null) {
            // The button and the flag change only while attached; without an activity the
            // unchanged state is still saved and sent below.
            if (!sectionSelected) {
                followSection.setBackground(getActivity().getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
                txtFollow.setText(getString(R.string.unfollow));
                txtFollow.setTextColor(getActivity().getResources().getColor(R.color.white));
                sectionSelected = true;
            } else {
                NightModeHelper.setBackgroundGeneric(getActivity(), followSection, getResources().getDrawable(R.drawable.button_dark_grey_basic), getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
                txtFollow.setText(getString(R.string.follow));
                txtFollow.setTextColor(getActivity().getResources().getColor(R.color.color_selected));
                sectionSelected = false;
            }

        }
        // Saved under the same key onCreateView reads, so a rebuilt fragment shows the same state.
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", sectionSelected).apply();

        sectionPresenter.followSection(sectionID, sectionSelected);
    }


    /**
     * The host is cast to both interfaces, so a host that lacks either one throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called by the presenter around requests.
     */
    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    /**
     * Null messages are ignored, as is any message that arrives after the fragment has left its
     * activity.
     */
    @Override
    public void showErrorMessage(String error) {
        if (getActivity() != null && error != null) {
            Crouton.showText(getActivity(), error, Style.ALERT);
        }

    }

    /**
     * A first page clears the list, creates a new adapter and then asks for both ad feeds. A later
     * page is appended and the existing adapter is refreshed. An empty page, after duplicates are
     * removed, changes nothing, so the old list stays on screen.
     */
    @Override
    public void getNewsBySectionResponse(List<HomeArticle> homeArticleList) {
        homeArticleList = removeDuplicates(homeArticleList);
        if (getActivity() != null && homeArticleList.size() != 0) {
            if (sectionTimeStamp == 0) {
                homeArticles.clear();
            }
            homeArticles.addAll(homeArticleList);
            if (sectionTimeStamp == 0) {
                visibleObj.setArticleSwipe(true);
                homeNewsAdapter = new HomeNewsAdapter(getActivity(), homeArticles, this, visibleObj);
                sectionNewsRecycler.setAdapter(homeNewsAdapter);
                // Ads are requested only on first pages, so each refresh fetches them once and
                // scrolling never does.
                sectionPresenter.getJubnaAds();
                sectionPresenter.getPostQuareAds();
            } else {
                // homeNewsAdapter is non-null here because a later page is only requested after a
                // first page has built it.
                homeNewsAdapter.refreshList(homeArticles);
            }
        }
    }

    /**
     * Jubna ads get the numbers 0, 2, 4 and so on. With three ads the numbers are 0, 2 and 4,
     * which never clash with the odd numbers given to PostQuare items. Ignored until a first page
     * has built the adapter.
     */
    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAds) {
        if (jubnaAds != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> jubnaAdsList = new ArrayList<>();
            int num = -2;
            for (JubnaAds.JubnaAdsList jubnaAdsList1 : jubnaAds.data) {
                num = num + 2;
                jubnaAdsList.add(new ExternalAdsModel(jubnaAdsList1.getBrand(), jubnaAdsList1.getHeadline(),
                        jubnaAdsList1.getImage(), jubnaAdsList1.getUrl(), num));
            }
            homeNewsAdapter.setJubnaAdsList(jubnaAdsList);
        }
    }

    /**
     * PostQuare items get the odd numbers 1, 3, 5 and so on: the counter starts at -1 and adds 2
     * before each use.
     */
    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModel) {
        if (postquareModel != null && postquareModel.getRecs() != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> recs = new ArrayList<>();
            int num = -1;
            for (PostquareModel.RecsBean recsBean : postquareModel.getRecs()) {
                num = num + 2;
                // A missing display name becomes an empty string, and the thumbnail and click URLs
                // are prefixed with the "http:" scheme.
                recs.add(new ExternalAdsModel(recsBean.getDisplayName() == null ? "" : recsBean.getDisplayName(),
                        recsBean.getTitle(), "http:" + recsBean.getThumbnail_path(), recsBean.getUrl(),
                        "http:" + recsBean.getClickUrl(), num));
            }
            homeNewsAdapter.setRecsBeans(recs);
        }
    }


    /**
     * Left empty; this screen already shows one section.
     */
    @Override
    public void selectSection(int sectionID, String sectionName, boolean sectionSelected) {

    }

    /**
     * Stores the chosen source's fields in preferences under the keys the Source screen is opened
     * with, records this page as the analytics origin, then navigates.
     */
    @Override
    public void selectSource(int sourceID, String sourceImagePath, boolean sourceSelected, String sourceName, String domainURL) {
        sharedPreferencesHelper.getEditor().putInt("sourceID", sourceID).apply();
        sharedPreferencesHelper.getEditor().putString("sourceImageURI", sourceImagePath).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", sourceSelected).apply();
        sharedPreferencesHelper.getEditor().putString("sourceTitle", sourceName).apply();
        sharedPreferencesHelper.getEditor().putString("sourceDomainURL", domainURL).apply();
        sharedPreferencesHelper.getEditor().apply();
        AnalyticsHelper.AnalyticsCONTENT = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigate("Source");
    }

    /**
     * Opens the article with this section's ID as context.
     */
    @Override
    public void selectArticle(HomeArticle homeArticle) {
        AnalyticsHelper.AnalyticsCONTENT = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigateArticle(homeArticle, false, 0, sectionID);

    }

    @Override
    public void selectArticle(HomeArticle homeArticle, List<HomeArticle> homeArticleList) {
        // A non-null list means the click came from the chosen widget, and the analytics origin
        // says so.
        AnalyticsHelper.AnalyticsCONTENT = (homeArticleList != null) ? "Chosen Widget" : "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigateArticle(homeArticle, homeArticleList);
    }

    /**
     * Logs the widget click with its match ID and this section's title, then opens the URL in a
     * web view.
     */
    @Override
    public void selectArticleWebView(String title, String url, int matchId) {
        AnalyticsHelper.analyticsWidget(matchId, "Topic", sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", ""));
        navigator.navigateWebView(null, url, title);
    }


    /**
     * Copies the link with an empty clip label and confirms with an info message; nothing happens
     * if detached.
     */
    @Override
    public void copyLink(String url) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", url);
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
     * Marks the home and explore source lists as stale, then sends the new follow state for the
     * source.
     */
    @Override
    public void onChangedSource(int sourceId, boolean isSelected) {
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        sectionPresenter.followSource(sourceId, isSelected);
    }

    /**
     * Opens the services settings screen with this page as the analytics origin.
     */
    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Topic " + sharedPreferencesHelper.getSharedPreferences().getString("sectionTitle", "") + " Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int Position) {
        navigator.navigateMoreMatches(Position);
    }

    /**
     * Left empty on this screen.
     */
    @Override
    public void favoriteNews(int articleId, boolean isSelected) {

    }

    /**
     * Used for impressions reported by the adapter itself, as opposed to the scroll-based ones in
     * onCreateView; both send the same server call.
     */
    @Override
    public void getCountImpression(int articleId, String sourceTitle) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        sectionPresenter.getCountImpression(articleId, 0, sectionID, 0, 0);
    }

    /**
     * Builds a short Firebase dynamic link for the article, with Android, iOS and social preview
     * parameters, and opens the share chooser only when the link is created. A failed build shows
     * nothing.
     */
    @Override
    public void shareArticle(String title, String url, String imagePath) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + url);
            FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(url)).setDomainUriPrefix("https://links.news-app.example").setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.Melbevo.news").build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.clicks.melbevo").setAppStoreId("YOUR_APP_STORE_ID").build()).setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title).setImageUrl(Uri.parse("http://img.news-app.example/" + imagePath)).setDescription("By " + getString(R.string.app_name_media) + " App").build()).buildShortDynamicLink().addOnCompleteListener(getActivity(), task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    shareURL = String.valueOf(task.getResult().getShortLink());
                    Intent shareActions = ShareHelper.shareActions(getActivity(), shareURL);
                    // Request code 5000 links this launch to the Facebook share step in
                    // onActivityResult.
                    startActivityForResult(shareActions, 5000);
                }
            });
        }
    }

    /**
     * Stores ad-feed settings pushed by the presenter in preferences.
     */
    @Override
    public void updateJubnaFields(String jubnaApiKey, String jubnaId) {
        sharedPreferencesHelper.setApiKeyJubna(jubnaApiKey);
        sharedPreferencesHelper.setWidgetId(jubnaId);
    }

    @Override
    public void updatePostquareFields(String pubId, String webId, String w_id) {
        sharedPreferencesHelper.setPubId(pubId);
        sharedPreferencesHelper.setWebId(webId);
        sharedPreferencesHelper.setWId(w_id);
    }

    @Override
    public void selectPolls(List<PollModel> pollModelList) {
        navigator.navigatePolls(pollModelList);
    }

    /**
     * Sends a first-time poll vote to the server.
     */
    @Override
    public void sendAnswerId(int questionId, int answerId) {
        sectionPresenter.submitPollAnswer(questionId, answerId);
    }

    /**
     * Asks before changing an existing vote. On yes, the server is told first and then the local
     * counts are moved so the list updates without a reload. On no, nothing changes.
     */
    @Override
    public void updateAnswerId(int questionID, PollModel.AnswerListBean newAnswerListBean, PollModel.AnswerListBean oldAnswerListBean) {
        if (getActivity() != null &&
                !getActivity().isFinishing()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.poll_update))
                    .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                        sectionPresenter.updatePollAnswer(questionID, newAnswerListBean.getId());
                        // One vote moves from the old answer to the new one: counts of 12 and 4
                        // become 11 and 5. The member ID and the selected mark move with it.
                        oldAnswerListBean.setAnswerCount(oldAnswerListBean.getAnswerCount()
                                - 1);
                        newAnswerListBean.setAnswerCount(newAnswerListBean.getAnswerCount() + 1);
                        newAnswerListBean.setMemberId(oldAnswerListBean.getMemberId());
                        oldAnswerListBean.setMemberId(null);
                        oldAnswerListBean.setSelect(false);
                        newAnswerListBean.setSelect(true);
                        homeNewsAdapter.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {

                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Finishes a share started in shareArticle by offering a Facebook share of the same short
     * link.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    /**
     * Requests the next page using the last shown article's timestamp as the cursor.
     */
    private void loadMore() {
        // Assumes the list is non-empty; the scroll trigger only calls this once a visible index
        // has matched the list size.
        HomeArticle section = (HomeArticle) homeArticles.get(homeArticles.size() - 1);
        // Skips the request when this cursor has already been used, so several triggers at the end
        // of one page send only one request.
        if (sectionTimeStamp != section.getTimeStamp()) {
            sectionTimeStamp = section.getTimeStamp();
            // Later pages ask for 10 items, starting after the cursor.
            sectionPresenter.getNewsBySection(0, sectionID, 10, sectionTimeStamp, false, 0);
        }
    }

    /**
     * Resets both paging markers so the reply is handled as a first page and scrolling can trigger
     * loads again.
     */
    private void swipRefresh(boolean showCroutions, long diffHours) {
        sectionTimeStamp = 0;
        oldPositionOnScroll = -1;
        // First pages ask for 20 items. showCroutions and diffHours pass straight to the
        // presenter.
        sectionPresenter.getNewsBySection(0, sectionID, 20, 0, showCroutions, diffHours);

    }

    /**
     * The cached view is detached from its parent because Android throws IllegalStateException
     * when a view that still has a parent is added again. Any pending crouton messages are also
     * cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        Crouton.cancelAllCroutons();
    }

    /**
     * Smooth-scrolls the list back to its first item; the logo click uses this as well.
     */
    @Override
    public void scrollToTop() {
        sectionNewsRecycler.smoothScrollToPosition(0);
    }

    /**
     * The profile icon opens settings only while online, the logo scrolls to the top and the back
     * arrow pops the screen.
     */
    @OnClick({R.id.profile_icon, R.id.logo, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_icon:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity())) {
                        navigator.navigate("profile_settings");
                    } else {
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                    }
                }
                break;
            case R.id.logo:
                scrollToTop();
                break;
            case R.id.back:
                navigator.back();
                break;
        }
    }

    /**
     * For a later page, an incoming item is dropped when its ID equals that of any article already
     * shown. For a first page (sectionTimeStamp is zero) the list is replaced, so every item is
     * kept. Each item is cast to HomeArticle, so a list of anything else throws
     * ClassCastException. An empty input gives an empty result, which getNewsBySectionResponse
     * then ignores.
     */
    public <T> List<T> removeDuplicates(List<T> list) {
        // Skips items whose ID matches an article already shown
        List<T> result = new ArrayList<T>();

        // Compares every incoming item with every shown item, so the cost grows with both list
        // sizes. Items repeated inside the incoming list itself are all kept.
        for (T item : list) {
            boolean duplicate = false;
            if (sectionTimeStamp != 0) {
                for (Object shown : homeArticles) {
                    if (shown instanceof HomeArticle && ((HomeArticle) item).getID() == ((HomeArticle) shown).getID()) {
                        duplicate = true;
                        break;
                    }
                }
            }
            if (!duplicate) {
                result.add(item);
            }

        }
        return result;

    }
}
