/*
 * Hosts the main screen as one container view, R.id.selected_tab, whose fragment is swapped by
 * replace transactions. Three things start those transactions: the bottom navigation, the
 * string-keyed navigate router, and the typed navigate methods that fragments reach through the
 * implemented interfaces. On creation it applies the stored language, binds views and builds the
 * presenter and view models. It then routes a pending dynamic link or the notification extras to a
 * first screen, and onNewIntent repeats that routing for a reused instance. Between onStart and
 * onStop it holds a media-browser connection to MusicService and relays playback state and
 * metadata into RadioViewModel, which the radio fragments observe.
 */
package com.Melbevo.news.ui.activities;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.BackEvent;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.SearchChange;
import com.Melbevo.news.interfaces.events.SearchEvents;
import com.Melbevo.news.interfaces.events.SearchSourcesChange;
import com.Melbevo.news.interfaces.responses.HomeActivityResponseEvents;
import com.Melbevo.news.interfaces.responses.SearchSourcesResponse;
import com.Melbevo.news.models.eventbus.NotificationEventBus;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.SanawyaResultData;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.viewmodel.ProfilePicViewModel;
import com.Melbevo.news.models.viewmodel.RadioViewModel;
import com.Melbevo.news.presenters.HomeActivityPresenter;
import com.Melbevo.news.ui.fragments.article.ArticleParentFragment;
import com.Melbevo.news.ui.fragments.article.WebViewFragment;
import com.Melbevo.news.ui.fragments.general.ExploreFragment;
import com.Melbevo.news.ui.fragments.general.HomeFragment;
import com.Melbevo.news.ui.fragments.general.MenuFragment;
import com.Melbevo.news.ui.fragments.general.MoreMatchesFragment;
import com.Melbevo.news.ui.fragments.general.NotificationFragment;
import com.Melbevo.news.ui.fragments.general.PleaseRegisterFragment;
import com.Melbevo.news.ui.fragments.general.PollsFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaRegistrationFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaResultFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaResultRegistrationFragment;
import com.Melbevo.news.ui.fragments.general.SearchFragment;
import com.Melbevo.news.ui.fragments.general.SectionFragment;
import com.Melbevo.news.ui.fragments.general.SourceFragment;
import com.Melbevo.news.ui.fragments.profile.ProfileFragment;
import com.Melbevo.news.ui.fragments.profile.ProfileSettingsFragment;
import com.Melbevo.news.ui.fragments.radio.RadioDetailsFragment;
import com.Melbevo.news.ui.fragments.radio.RadioFragment;
import com.Melbevo.news.ui.fragments.registration.SearchSourcesFragment;
import com.Melbevo.news.ui.fragments.registration.TopicsSourcesNewFragment;
import com.Melbevo.news.ui.fragments.settings.NotificationSettingsFragment;
import com.Melbevo.news.ui.fragments.settings.SettingsFragment;
import com.Melbevo.news.ui.fragments.settings.SettingsResetFragment;
import com.Melbevo.news.ui.fragments.settings.SettingsServiceFragment;
import com.Melbevo.news.ui.fragments.settings.TextFormFragment;
import com.Melbevo.news.ui.fragments.sport.ChooseTeamsFragment;
import com.Melbevo.news.ui.fragments.sport.SelectTeamsLeaguesFragment;
import com.Melbevo.news.ui.fragments.sport.tabs1.LeaguesTabsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs2.LeagueDetailsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs3.MatchDetailsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.TeamDetailsFragment;
import com.Melbevo.news.ui.fragments.weather.WeatherFragment;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.UriHelper;
import com.Melbevo.news.utils.notifications.FirebaseTopicHelper;
import com.Melbevo.news.utils.player.MusicLibrary;
import com.Melbevo.news.utils.player.MusicService;
import com.Melbevo.news.utils.player.PlaybackManager;
import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ramotion.paperonboarding.listeners.AnimatorEndListener;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragments call back into this activity through the implemented interfaces, so every navigation,
 * header change and search signal runs on this one instance and its single fragment container.
 */
public class HomeActivity extends LocalizationActivity implements Navigator,
        HeaderEvents, SearchSourcesChange, SearchChange, BackEvent, HomeActivityResponseEvents {
    private static final String TAG = "HomeActivity";
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.conSearch)
    ConstraintLayout conSearch;
    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.linear0)
    LinearLayout linear0;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.constraintLayoutLottie)
    ConstraintLayout constraintLayoutLottie;
    @BindView(R.id.lottie) LottieAnimationView lottie;
    @BindView(R.id.relativeCard) RelativeLayout relativeCard;
    private MediaBrowserCompat mMediaBrowser;
    private PlaybackStateCompat mCurrentState;
    private PlaybackManager mPlaybackManager;
    /**
     * Receives the children of the browser root subscribed in onConnected. The list is only logged
     * here; nothing in this class turns it into screen content.
     */
    private final MediaBrowserCompat.SubscriptionCallback mSubscriptionCallback = new MediaBrowserCompat.SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(@NonNull String parentId,
                                     @NonNull List<MediaBrowserCompat.MediaItem> children) {

            Log.v(TAG, children.toString());

        }
    };
    /**
     * Set in attachBaseContext to the context the system passes in, before the superclass receives
     * it.
     */
    public Context primaryBaseActivity;
    /**
     * Routing state read from notification extras in initFragments. The switch on ClicksType and
     * the article-id test decide which screen is pushed on top of the home tab.
     */
    private String ClicksType = "", ArticleId = "", Link = "", PublisherName = "";
    /**
     * Article type passed into HomeArticle. It stays 1 for dynamic-link articles, while any
     * notification extras overwrite it, giving 0 when the Type key is absent.
     */
    private int Type = 1;
    /**
     * Count carried by the notification that started the activity. getNotificationResult subtracts
     * it once from the stored badge total and then clears it.
     */
    private int badgeCounter = 0;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ProgressDialog progressDialog;
    private HomeActivityPresenter homeActivityPresenter;
    private List<SourceLocation.LocationBean> sourceLocation;
    /**
     * Shared by every navigation path: each one begins a fresh transaction here and commits it at
     * once, so the field never holds an open transaction between calls.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Loaded by displayInterstitialAdWithTimer; the listener set in init shows it as soon as
     * loading finishes.
     */
    private InterstitialAd mInterstitialAd;
    private final int defaultNumberInterstitial = 10;
    /**
     * Whether the member has finished the sport setup. The presenter fills it through
     * checkMemberSetup and the sport_setup case sets it true. It decides whether the sport entry
     * opens the team picker or goes straight to the leagues tabs.
     */
    private boolean isCheckMemberSetup = false;
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private BroadcastReceiver loadingReceiver;


    // fragments

    private HomeFragment homeFragment;
    /**
     * The tab fragments are created in initFragments and reused by the bottom bar. The listener
     * checks isAdded so that tapping the tab already shown does not replace a fragment with
     * itself.
     */
    private NotificationFragment notificationFragment;
    private RadioFragment radioFragment;
    private ExploreFragment exploreFragment;
    private MenuFragment menuFragment;
    /**
     * Listener stored by updateTopicsAndSources; onChanged forwards each SourceLocation to it.
     */
    private SearchSourcesResponse searchSourcesResponse;
    private RadioViewModel radioViewModel;

    /**
     * Last attached fragment that implements Scrollable, set in onAttachFragment. The logo click
     * scrolls it to the top.
     */
    private Scrollable scrollable;
    private ProfilePicViewModel profilePicViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored app language is applied before the layout is inflated and before any string
        // resources are read below.
        setLanguage(new SharedPreferencesHelper(this).getAppLanguage());
        setContentView(R.layout.activity_home);
        // Analytics content label for this screen; onBackPressed later overwrites it with
        // AnalyticsHelper.AnalyticsNAME.
        AnalyticsHelper.AnalyticsCONTENT = "Home Page";
        // init must run before initFragments. It binds the views and creates fragmentManager, and
        // the routing in initFragments needs both.
        init();
        initFragments();
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = searchText.getText().toString().toLowerCase(Locale.getDefault());
                if (searchEvents != null) {
                    if (search.isEmpty())
                        searchEvents.performEmptySearch();
                    else searchEvents.performNotEmptySearch();
                }
            }
        });
        // Subscribes this device to a fixed messaging topic each time the activity is created.
        FirebaseTopicHelper.subscribe("ZagelSanawya2023Android");
        // Tab titles are reset from string resources at runtime, after the language has been
        // applied.
        bottomNavigationView.getMenu().findItem(R.id.topNews).setTitle(getString(R.string.topNews));
        bottomNavigationView.getMenu().findItem(R.id.notifications).setTitle(getString(R.string.notifications));
        bottomNavigationView.getMenu().findItem(R.id.radio).setTitle(getString(R.string.radioTXT));

        bottomNavigationView.getMenu().findItem(R.id.menu).setTitle(getString(R.string.menu));
        // Each tab except a reselected home tab clears the whole back stack, then replaces the
        // container with that tab's fragment under a fixed tag. Returning true in every case keeps
        // the tapped item marked as selected. This holds even when the method returns early
        // because the activity is finishing or the fragment is already shown.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            final Fragment f = getSupportFragmentManager().findFragmentById(
                    R.id.selected_tab);

            switch (item.getItemId()) {
                case R.id.topNews:
                    // Tapping the home tab while HomeFragment is displayed scrolls it to the top
                    // instead of replacing it.
                    if (f instanceof HomeFragment) {
                        ((HomeFragment) f).scrollToTop();
                    } else {
                        if (isFinishing() || isDestroyed()) return true;
                        if (homeFragment.isAdded()) return true;
                        try {
                            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so back
                            // from a tab never returns to a screen opened from another tab.
                            // Exceptions from the pop are ignored and the replace still runs.
                            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        } catch (Exception ignored) {
                        }
                        transaction = fragmentManager.beginTransaction();
                        // commitAllowingStateLoss lets the switch go through even after the
                        // activity state was saved, at the cost that this change is not part of
                        // that saved state.
                        transaction.replace(R.id.selected_tab, homeFragment, "homeFragment").commitAllowingStateLoss();
                    }
                    break;
                case R.id.notifications:
                    if (isFinishing() || isDestroyed()) return true;
                    if (notificationFragment.isAdded()) return true;
                    try {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.selected_tab, notificationFragment, "notificationFragment").commitAllowingStateLoss();
                    break;

                case R.id.radio:
                    if (isFinishing() || isDestroyed()) return true;
                    if (radioFragment.isAdded()) return true;
                    try {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.selected_tab, radioFragment, "radioFragment").commitAllowingStateLoss();
                    break;

                case R.id.menu:
                    if (isFinishing() || isDestroyed()) return true;
                    if (menuFragment.isAdded()) return true;
                    try {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.selected_tab, menuFragment, "menuFragment").commitAllowingStateLoss();
                    break;
            }

            return true;
        });
        // Any local broadcast with the action LoadingUpdates shows the blocking progress dialog.
        // It is dismissed by updatePlaybackStateAndDismissDialog when the media controller reports
        // the next playback state.
        LocalBroadcastManager.getInstance(this).registerReceiver(loadingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isFinishing())
                    progressDialog.show();
            }
        }, new IntentFilter("LoadingUpdates"));
        // Starts empty. getSourcesLocationsResponse appends each location list the presenter
        // returns, so repeated responses accumulate rather than replace.
        sourceLocation = new ArrayList<>();
    }

    @Override
    public void getSourcesLocationsResponse(SourceLocation sourceLocations) {
        // Only the first location's name is logged; the full list is what gets kept.
        Log.i("@###", sourceLocations.getLocation().get(0).getName());
        sourceLocation.addAll(sourceLocations.getLocation());
    }

    private void init() {
        ButterKnife.bind(this);
        InternetAvailabilityChecker.init(this);
        // Indeterminate and not cancelable, so the user cannot dismiss it. Only
        // updatePlaybackStateAndDismissDialog closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading_text));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ADMOB_UNIT_ID_Interstitial));
        // Because the ad is shown in onAdLoaded, it appears as soon as any loadAd request
        // completes, with no separate show step.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        fragmentManager = getSupportFragmentManager();

        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        nightModeOperation(this);
        LanguageOperation(this);
        // Derived from the stored email containing the device token. The profile_settings route
        // uses the same test to send the user to PleaseRegisterFragment instead of the profile
        // settings.
        AppManger.CheckChanged.isStartZag = sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken());
        sharedPreferencesHelper.setAuth(true);
        homeActivityPresenter = new HomeActivityPresenter(this, this);
        // The presenter answers through checkMemberSetup, which sets isCheckMemberSetup. The
        // locations request with arguments 0, 0 is answered through getSourcesLocationsResponse.
        homeActivityPresenter.checkMemberSetup();
        homeActivityPresenter.getSourcesLocations(0, 0);

        profilePicViewModel = new ViewModelProvider(HomeActivity.this).get(ProfilePicViewModel.class);
        // A posted bitmap is cached in AppManger.profilePic and shown. The live data is then reset
        // to null so the same bitmap is not applied again, and the null that reset delivers is
        // skipped by the check.
        profilePicViewModel.getBitmapMutableLiveData().observe(HomeActivity.this, bitmap -> {
            if (bitmap != null) {
                AppManger.profilePic = bitmap;
                profileIcon.setImageBitmap(AppManger.profilePic);
                profilePicViewModel.setBitmapMutableLiveData(null);
            }
        });
        radioViewModel = new ViewModelProvider(HomeActivity.this).get(RadioViewModel.class);
        // RadioViewModel carries requests from the radio fragments. A selected item goes to
        // onMediaItemSelected, which either plays or pauses it.
        radioViewModel.getMediaItemMutableLiveData().observe(HomeActivity.this, mediaItems -> {
            if (mediaItems != null) {
                onMediaItemSelected(mediaItems);
            }
        });

        // A true pause request stops both the local PlaybackManager and the session, through the
        // media controller installed in onConnected. False values are ignored.
        radioViewModel.getMediaPauseLiveData().observe(HomeActivity.this, aBoolean -> {
            if (aBoolean) {
                mPlaybackManager.pause();
                MediaControllerCompat.getMediaController(HomeActivity.this).getTransportControls().pause();
            }
        });
        // The overlay animation is considered only while the preference flag is false. It plays
        // only when today's day, month and year fall inside the window the condition lists, and
        // setLottie(true) then keeps it from being considered again. Outside that window the
        // overlay is hidden. Once the animation ends, the listener hides the overlay.
        if (!sharedPreferencesHelper.getLottie()) {
            Calendar calendar = Calendar.getInstance();
            int date = calendar.get(Calendar.DATE);
            // Calendar.MONTH counts from 0, so 1 is added to compare against ordinary month
            // numbers.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            if (month == 1 && (date == 1 || date == 2 || date == 3 || date == 4 || date == 5 || date == 6 || date == 7 || date == 8 || date == 9 || date == 10) && year == 2021) {
                sharedPreferencesHelper.setLottie(true);
                constraintLayoutLottie.setVisibility(View.VISIBLE);
                lottie.playAnimation();
            } else {
                constraintLayoutLottie.setVisibility(View.GONE);
            }
            lottie.addAnimatorListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    constraintLayoutLottie.setVisibility(View.GONE);
                }
            });
        }


    }

    /**
     * Creates new instances of the tab fragments, then picks the first screen. A pending dynamic
     * link takes precedence over intent extras. Called from onCreate and again from onNewIntent,
     * so every call replaces the tab fragment fields.
     */
    private void initFragments() {
        homeFragment = new HomeFragment();
        notificationFragment = new NotificationFragment();
        radioFragment = new RadioFragment();
        exploreFragment = new ExploreFragment();
        menuFragment = new MenuFragment();
        if (Constants.DynamicLink.dynamicLink != null) {
            // Links containing iframe open the home tab, then the article whose id is the link's
            // last path segment. A segment that yields 0 sends the whole link to the web view
            // instead. Any other link opens the radio tab.
            if (Constants.DynamicLink.dynamicLink.contains("iframe")) {
                if (!isFinishing() && !isDestroyed()) {
                    try {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.selected_tab, homeFragment, "homeFragment").commitAllowingStateLoss();
                    bottomNavigationView.setSelectedItemId(R.id.topNews);
                }
                // When offline, the home tab is still shown but no article or web view is pushed
                // on top of it.
                if (AppManger.isOnline(this)) {
                    int lastID = UriHelper.getLastPathSegment(Constants.DynamicLink.dynamicLink);
                    Log.d(TAG, "getNewsID: " + lastID);
                    if (lastID != 0) {
                        // Type still holds its default 1 here, because dynamic links are handled
                        // before any extras are read.
                        navigateArticle(new HomeArticle(lastID, Type), null);
                    } else navigateWebView(null, "IFrameDynamicLink", Constants.DynamicLink.dynamicLink);
                }
            } else {
                if (!isFinishing() && !isDestroyed()) {
                    try {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.selected_tab, radioFragment, "radioFragment").commitAllowingStateLoss();
                    bottomNavigationView.setSelectedItemId(R.id.radio);
                }
            }
            // The link is handled once; later starts and notifications route by their extras.
            Constants.DynamicLink.dynamicLink = null;
        } else {
            if (!isFinishing() && !isDestroyed()) {
                try {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception ignored) {
                }
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, homeFragment, "homeFragment").commitAllowingStateLoss();
                bottomNavigationView.setSelectedItemId(R.id.topNews);
            }

            // Each field is overwritten from the extras. A missing ClicksType, ArticleId or Link
            // becomes "", and a missing Type becomes 0.
            if (getIntent().getExtras() != null) {
                ClicksType = getIntent().getExtras().getString("ClicksType", "");
                ArticleId = getIntent().getExtras().getString("ArticleId", "");
                Link = getIntent().getExtras().getString("Link", "");
                // PublisherName has no default, so it becomes null when absent, and the webview
                // route then passes null as the data argument.
                PublisherName = getIntent().getExtras().getString("PublisherName");
                Type = getIntent().getExtras().getInt("Type");
                badgeCounter = getIntent().getExtras().getInt("badgeCounter", 0);

                String isSsanawya = getIntent().getExtras().getString("isSanawya", "false");
                Log.i("@@isSanawya", String.valueOf(isSsanawya));
                // isSanawya arrives as the string true or false, not as a boolean extra, and a
                // missing key counts as false. A match pushes the results registration screen over
                // home before the ClicksType routing below runs.
                if (isSsanawya.equals("true")) {
                    navigate("sanawya_result_registration");
                }

                // Type 5 notifications report a click for their publisher to analytics.
                if (Type == 5)
                    AnalyticsHelper.sendAnalyticsClicks(this, PublisherName);
            }

            // Without extras the strings keep their empty defaults, so none of the cases below
            // opens anything.
            switch (ClicksType) {
                case "webview":
                    if (AppManger.isOnline(this))
                        navigateWebView(null, PublisherName, Link);
                    break;
                case "pageid":
                    if (AppManger.isOnline(this)) {
                        // pageid notifications carry a page code in Link. Codes other than the
                        // three listed are ignored.
                        switch (Link) {
                            case "P3":
                                // sources and topics ..
                                navigate("Topics and Sources");
                                break;
                            case "P11":
                                navigate("Notification Setting");
                                break;
                            case "P20":
                                navigate("Thanawya");
                                break;
                        }
                    }
                    break;
                case "poll":
                    if (AppManger.isOnline(this)) {
                        navigatePolls(null);
                    }
                    break;
                case "store":
                    // store links open externally through AppManger.toOpenURL without a
                    // connectivity check. popup needs no screen at all.
                    AppManger.toOpenURL(this, Link);
                    break;
                case "popup":
                    break;
                default:
                    // The && binds tighter than ||: an article opens when ClicksType is article,
                    // or when ArticleId is all digits and at least three characters long. For
                    // example, an empty ClicksType with ArticleId 12345 opens article 12345, while
                    // ArticleId 12 opens nothing. An article type with a non-numeric id fails
                    // parseInt and is dropped silently.
                    if (ClicksType.equals("article") || ArticleId.matches("[0-9]+") && ArticleId.length() > 2) {
                        // The id is added to the stored notification keys before the connectivity
                        // check, so it is recorded even when the article cannot be opened offline.
                        Set<String> keys = sharedPreferencesHelper.getNotificationKeys();
                        keys.add(ArticleId);
                        sharedPreferencesHelper.setNotificationKeys(keys);
                        if (AppManger.isOnline(this)) {
                            try {
                                navigateArticle(new HomeArticle(Integer.parseInt(ArticleId), Type), null);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                    break;
            }
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity (singleTop: a tapped notification lands here) routes the new
        // notification extras as a new start does.
        if (intent.getExtras() == null) return;
        // setIntent is needed because initFragments reads getIntent(); without it the original
        // launch extras would be routed again. Any key missing from the new extras resets the
        // matching field to its default.
        setIntent(intent);
        // Besides routing, this creates fresh tab fragments and replaces the current screen with
        // home before anything is pushed on top.
        initFragments();
    }


    /**
     * Metadata of the item last requested or reported. checkPlaying compares against its media id,
     * and onStop unsubscribes that id.
     */
    private MediaMetadataCompat mCurrentMetadata;

    @Override
    public void onStart() {
        super.onStart();

        // Registered here and unregistered in onStop, so notification events update the badge only
        // while the activity is started.
        EventBus.getDefault().register(this);
        // A new PlaybackManager is made on each start and stopped in onStop. Its state changes go
        // to updatePlaybackState.
        mPlaybackManager = new PlaybackManager(this, this::updatePlaybackState);
        // The browser is reused across starts unless onConnectionSuspended cleared it, in which
        // case a new one is built. connect is skipped when already connected, and exceptions from
        // connect are ignored.
        if (mMediaBrowser == null) {
            mMediaBrowser = new MediaBrowserCompat(
                    this,
                    new ComponentName(this, MusicService.class),
                    mConnectionCallback,
                    null);
        }
        try {
            if (!mMediaBrowser.isConnected()) {
                mMediaBrowser.connect();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        // Unregistering comes before super.onStop, pairing with the register at the start of
        // onStart.
        EventBus.getDefault().unregister(this);

        super.onStop();
        mPlaybackManager.stop();
        // A controller exists only after onConnected has run, hence the null check before the
        // callback is removed.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller != null) {
            controller.unregisterCallback(mMediaControllerCallback);
        }
        // Only a connected browser is unsubscribed and disconnected; the next onStart reconnects
        // the same instance.
        if (mMediaBrowser != null && mMediaBrowser.isConnected()) {
            if (mCurrentMetadata != null && mCurrentMetadata.getDescription().getMediaId() != null)
                mMediaBrowser.unsubscribe(mCurrentMetadata.getDescription().getMediaId());
            mMediaBrowser.disconnect();
        }
    }

    /**
     * Relays session changes into RadioViewModel. A playback state change also closes the progress
     * dialog shown when playback was requested. A destroyed session publishes a null state.
     */
    private final MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    updateMetadata(metadata);
                }

                @Override
                public void onPlaybackStateChanged(@Nullable PlaybackStateCompat state) {
                    updatePlaybackStateAndDismissDialog(state);
                }

                @Override
                public void onSessionDestroyed() {
                    updatePlaybackState(null);
                }
            };
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                // On connection, this subscribes to the root and builds a controller from the
                // session token. It pushes the controller's current state and metadata into the
                // view model so observers start in sync, then registers for later changes.
                // setMediaController makes the controller reachable through
                // MediaControllerCompat.getMediaController, which the play and pause paths depend
                // on.
                @Override
                public void onConnected() {
                    super.onConnected();
                    mMediaBrowser.subscribe(mMediaBrowser.getRoot(), mSubscriptionCallback);

                    MediaControllerCompat mediaController = new MediaControllerCompat(
                            HomeActivity.this, mMediaBrowser.getSessionToken());
                    updatePlaybackState(mediaController.getPlaybackState());
                    updateMetadata(mediaController.getMetadata());
                    mediaController.registerCallback(mMediaControllerCallback);
                    MediaControllerCompat.setMediaController(HomeActivity.this, mediaController);
                }

                @Override
                public void onConnectionSuspended() {
                    mMediaBrowser = null;
                }

            };

    /**
     * Used for the initial state and for PlaybackManager reports. Unlike
     * updatePlaybackStateAndDismissDialog, it leaves the progress dialog as it is.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        mCurrentState = state;
        radioViewModel.setPlaybackStateCompatMutableLiveData(mCurrentState);

    }

    /**
     * Runs for every state the session reports, so any state change after a play request,
     * including an error or stop, closes the dialog.
     */
    private void updatePlaybackStateAndDismissDialog(PlaybackStateCompat state) {
        mCurrentState = state;
        if (this.progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        radioViewModel.setPlaybackStateCompatMutableLiveData(mCurrentState);
    }

    /**
     * Keeps the metadata for checkPlaying and onStop, and publishes it to the radio fragments
     * through the view model.
     */
    private void updateMetadata(MediaMetadataCompat metadata) {
        mCurrentMetadata = metadata;
        radioViewModel.setMediaMetadataCompatMutableLiveData(mCurrentMetadata);
    }

    /**
     * True only for STATE_PLAYING or STATE_BUFFERING when the item's media id equals the current
     * metadata's id. For example, with station A playing and item B selected the result is false,
     * so B starts rather than A being paused.
     */
    private boolean checkPlaying(int state, MediaBrowserCompat.MediaItem mediaItem) {
        return ((state == PlaybackStateCompat.STATE_PLAYING) || (state == PlaybackStateCompat.STATE_BUFFERING))
                && mediaItem.getDescription().getMediaId() != null
                && mediaItem.getDescription().getMediaId()
                .equals(mCurrentMetadata.getDescription().getMediaId());
    }

    /**
     * Acts as a toggle for playable items; non-playable items are ignored. The item already
     * playing or buffering is paused. Any other item shows the progress dialog and, 100 ms later,
     * loads its metadata from MusicLibrary, starts the local PlaybackManager, publishes the
     * metadata and asks the session to play the same media id.
     */
    private void onMediaItemSelected(MediaBrowserCompat.MediaItem item) {
        if (item.isPlayable()) {
            // With no state yet, 0 is passed; that is STATE_NONE, which never counts as playing.
            if (checkPlaying(mCurrentState != null ? mCurrentState.getState() : 0, item)) {
                mPlaybackManager.pause();
                MediaControllerCompat.getMediaController(this).getTransportControls().pause();
            } else {
                progressDialog.show();
                new Handler().postDelayed(() -> {
                    MediaMetadataCompat metadata = MusicLibrary.getMetadata(item.getMediaId());
                    mPlaybackManager.play(metadata);
                    updateMetadata(metadata);
                    MediaControllerCompat.getMediaController(this)
                            .getTransportControls()
                            .playFromMediaId(item.getMediaId(), null);
                }, 100);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shared flag telling other code whether this activity is in the foreground; onPause
        // clears it.
        AppManger.CheckChanged.isRunningApp = true;
        // The badge is recomputed on every resume, so it reflects notifications that arrived while
        // the activity was in the background.
        getNotificationResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppManger.CheckChanged.isRunningApp = false;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof Scrollable)
            scrollable = (Scrollable) fragment;
    }

    @Override
    public void navigate(String fragmentName) {
        switch (fragmentName) {
            case "Home":
                bottomNavigationView.setSelectedItemId(R.id.topNews);
                break;
            case "please_register_dialog":
                if (isFinishing())
                    return;
                AlertDialog mAlertDialog;
                // The dialog theme follows night mode. show() runs before the findViewById lookups
                // because the dialog's content views exist only once it has been created.
                mAlertDialog = new MaterialAlertDialogBuilder(this,
                        NightModeHelper.isNightMode(this) ?
                                R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                                R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                        .setView(R.layout.please_register_dialogue)
                        .show();
                RelativeLayout please_register_layout = mAlertDialog.findViewById(R.id.please_register_layout);
                Button please_registerBTN = mAlertDialog.findViewById(R.id.please_registerBTN);
                TextView please_register = mAlertDialog.findViewById(R.id.please_register);

                FontHelper.regular(this, please_register_layout);
                NightModeHelper.isNightModePleaseRegister(this, please_register_layout, please_register);


                if (please_registerBTN != null) {
                    // The register button goes through the Register route, which replaces the
                    // whole task with RegisterActivity, and then closes the dialog.
                    please_registerBTN.setOnClickListener(v -> {
                        navigate("Register");
                        mAlertDialog.dismiss();
                    });
                }
                break;
            case "Source":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SourceFragment(), "sourceFragment").addToBackStack("sourceFragment").commitAllowingStateLoss();
                break;
            case "Section":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SectionFragment(), "sectionFragment").addToBackStack("sectionFragment").commitAllowingStateLoss();
                break;
            case "radio":
                bottomNavigationView.setSelectedItemId(R.id.radio);
                break;
            case "Notifications":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                // Reuses the tab's notificationFragment instance but keeps a back-stack entry,
                // unlike the tab itself, so back returns to the previous screen.
                transaction.replace(R.id.selected_tab, notificationFragment, "notificationFragment").addToBackStack("notificationFragment").commitAllowingStateLoss();
                break;
            case "choose_teams":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, ChooseTeamsFragment.newInstance(), "chooseTeamsFragment").addToBackStack("chooseTeamsFragment").commitAllowingStateLoss();
                break;
            case "tv_details":
                if (isFinishing() || isDestroyed()) return;
                Intent i = new Intent(this, YoutubeActivity.class);
                i.putExtra("videoID", "wKJ9KzGQq0w");
                startActivity(i);
                break;
            case "Topics and Sources":
                if (isFinishing() || isDestroyed()) return;
                TopicsSourcesNewFragment t = new TopicsSourcesNewFragment();
                Bundle topicArgument = new Bundle();
                topicArgument.putBoolean("fromHome", true);

                // fromHomeEmpty is added only while AppManger.CheckChanged.isTopic is set;
                // fromHome is always true from this route.
                if (AppManger.CheckChanged.isTopic)
                    topicArgument.putBoolean("fromHomeEmpty", true);
                transaction = fragmentManager.beginTransaction();
                t.setArguments(topicArgument);
                transaction.replace(R.id.selected_tab, t, "topicsSourcesNewFragment").addToBackStack("topicsSourcesNewFragment").commitAllowingStateLoss();
                break;
            case "Search":
                if (isFinishing() || isDestroyed()) return;
                // Clearing the box fires the text watcher, so a registered listener gets
                // performEmptySearch before the new search screen appears.
                searchText.getText().clear();
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SearchFragment(), "searchFragment").addToBackStack("searchFragment").commitAllowingStateLoss();
                break;
            case "Service":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SettingsServiceFragment(), "settingsServiceFragment").addToBackStack("settingsServiceFragment").commitAllowingStateLoss();
                break;
            case "Setting":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SettingsFragment(), "settingsFragment").addToBackStack("settingsFragment").commitAllowingStateLoss();
                break;
            case "Register":
                if (isFinishing() || isDestroyed()) return;
                Intent intent = new Intent(this, RegisterActivity.class);
                // NEW_TASK with CLEAR_TASK removes this activity's task and finish ends this
                // instance too, so back cannot return here from registration.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case "sanawya_registration":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SanawyaRegistrationFragment(), "sanawyaRegistrationFragment").addToBackStack("sanawyaRegistrationFragment").commitAllowingStateLoss();
                break;
            case "sanawya_result_registration":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SanawyaResultRegistrationFragment(), "sanawyaResultRegistrationFragment").addToBackStack("sanawyaResultRegistrationFragment").commitAllowingStateLoss();
                break;
            case "sport":
                // Menu's sport entry: a member who has not set up sport picks favourites first.
                if (!isCheckMemberSetup) {
                    if (isFinishing() || isDestroyed()) return;
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.selected_tab, SelectTeamsLeaguesFragment.newInstance(), "selectTeamsLeaguesFragment").addToBackStack("selectTeamsLeaguesFragment").commitAllowingStateLoss();
                    break;
                }
                // Set up already: falls through to the leagues tabs.
            case "sport_setup":
                // SelectTeamsLeaguesFragment's confirm: marks the setup done and takes the picker off
                // the back stack, then the leagues tabs (back returns to where sport was opened).
                if (!isCheckMemberSetup) {
                    homeActivityPresenter.setMemberSetup();
                    isCheckMemberSetup = true;
                    fragmentManager.popBackStack("selectTeamsLeaguesFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            case "tabs_leagues":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, LeaguesTabsFragment.newInstance(), "leaguesTabsFragment").addToBackStack("leaguesTabsFragment").commitAllowingStateLoss();
                break;
            case "Thanawya":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SanawyaFragment(), "sanawyaFragment").addToBackStack("sanawyaFragment").commitAllowingStateLoss();
                break;
            case "Notification Setting":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new NotificationSettingsFragment(), "notificationsSettingsFragment").addToBackStack("notificationsSettingsFragment").commitAllowingStateLoss();
                break;
            case "Notification Reset Setting":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new SettingsResetFragment(), "settingsResetFragment").addToBackStack("settingsResetFragment").commitAllowingStateLoss();
                break;
            case "my_profile":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new ProfileFragment(), "profileFragment").addToBackStack("profileFragment").commitAllowingStateLoss();
                break;
            case "profile_settings":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                // The same email-contains-token test as isStartZag in init. Such users see
                // PleaseRegisterFragment instead of the profile settings.
                if (sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken())) {
                    transaction.replace(R.id.selected_tab, new PleaseRegisterFragment(), "pleaseRegisterFragment").addToBackStack("pleaseRegisterFragment").commitAllowingStateLoss();

                } else
                    transaction.replace(R.id.selected_tab, new ProfileSettingsFragment(), "profileSettingsFragment").addToBackStack("profileSettingsFragment").commitAllowingStateLoss();
                break;
            case "weather":
                if (isFinishing() || isDestroyed()) return;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, new WeatherFragment(), "weatherFragment").addToBackStack("weatherFragment").commitAllowingStateLoss();
                break;
            case "text_form":
                if (isFinishing() || isDestroyed()) return;
                TextFormFragment textFormFragment = new TextFormFragment();
                Bundle textFormBundle = new Bundle();
                textFormBundle.putBoolean("fromHome", true);
                textFormFragment.setArguments(textFormBundle);
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.selected_tab, textFormFragment, "textFormFragment").addToBackStack("textFormFragment").commitAllowingStateLoss();
                break;
            case "contact_us":
                // Builds a prefilled support mail whose subject holds the app versionCode, the
                // device maker and model, and the Android release; the body repeats the subject.
                // If the package info cannot be read, the route does nothing.
                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (pInfo == null) break;
                String version = String.valueOf(pInfo.versionCode);
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;

                String androidVersion = Build.VERSION.RELEASE;
                String subjectEmail = "Android | App version : " + version + " | Mobile Brand : " + manufacturer + " " + model + " | Android Version : " + androidVersion;
                String Content = subjectEmail + "\n";

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"}); //Support Email
                Email.putExtra(Intent.EXTRA_SUBJECT, subjectEmail);
                Email.putExtra(Intent.EXTRA_TEXT, Content);

                // The chooser starts, and the ContactUs analytics event is sent, only when some
                // installed app can handle mailto. Otherwise the route does nothing visible.
                if (Email.resolveActivity(getPackageManager()) != null) {
                    String eventName = "ContactUs";
                    AnalyticsHelper.AnalyticsNAME = eventName;
                    AnalyticsHelper.sendAnalytics(this);
                    startActivity(Intent.createChooser(Email, "Send feedback"));
                }
                break;
        }

    }

    @Override
    public void searchInSources(boolean fromHome, String jsonSourceLocation) {
        if (isFinishing() || isDestroyed()) return;
        SearchSourcesFragment s = new SearchSourcesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromHome", fromHome);
        bundle.putString("jsonSourceLocation", jsonSourceLocation);
        s.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, s, "searchSourcesFragment").addToBackStack("searchSourcesFragment").commitAllowingStateLoss();
    }

    @Override
    public void nightModeOperation(Context context) {
        NightModeHelper.setBackgroundGeneric(context, line0, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, conSearch, getResources().getDrawable(R.drawable.shape), getResources().getDrawable(R.drawable.shape_night_mode));
        NightModeHelper.setBackgroundGeneric(context, linear0, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setBackgroundGeneric(context, bottomNavigationView, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setBackgroundBottomNavigation(this, bottomNavigationView);
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setImageSrcGeneric(context, back, R.drawable.back_bright_mode, R.drawable.back_night_mode);
        NightModeHelper.setImageSrcGeneric(context, search, R.drawable.search_not_night_mode, R.drawable.search_night_mode);

        NightModeHelper.setTextColorGeneric(context, searchText, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, header, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, profileIcon, getResources().getDrawable(R.drawable.stroke_pic_profile), getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));


        // Glide's submit().get() blocks, so the load runs on a background thread and every view
        // update is posted back with runOnUiThread.
        AsyncTask.execute(() -> {
            if (AppManger.profilePic == null) {
                try {
                    // Fetches the member's image by member id. The placeholder, the error image
                    // and the fallback in finally all use the same mapping: pic_bright in night
                    // mode, pic_night otherwise.
                    AppManger.profilePic = Glide.with(getApplicationContext()).asBitmap()
                            .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                            .placeholder(NightModeHelper.isNightMode(this) ? R.drawable.pic_bright : R.drawable.pic_night)
                            .error(!NightModeHelper.isNightMode(this) ? R.drawable.pic_night : R.drawable.pic_bright).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // finally runs after a failed load as well, so the icon always ends up with
                    // either the loaded bitmap or the night-mode fallback resource.
                    runOnUiThread(() -> {
                        if (AppManger.profilePic != null)
                            profileIcon.setImageBitmap(AppManger.profilePic);
                        else {
                            profileIcon.setImageResource(NightModeHelper.isNightMode(this) ? R.drawable.pic_bright : R.drawable.pic_night);
                        }
                    });
                }
            } else {
                // The cached bitmap is also applied through runOnUiThread, since this branch runs
                // on the background thread.
                runOnUiThread(() -> profileIcon.setImageBitmap(AppManger.profilePic));

            }
            // Records whether a profile bitmap is now cached; it is set only after the load
            // attempt has finished.
            AppManger.isLoaded = AppManger.profilePic != null;

        });
    }


    @Override
    public void LanguageOperation(Context context) {
        // Only the font of relativeCard is set here.
        FontHelper.regular(this, relativeCard);
    }

    @Override
    public void navigateArticle(HomeArticle homeArticle, boolean isHeadLines, int sourceID, int sectionID) {
        if (isFinishing() || isDestroyed()) return;
        ArticleParentFragment a = new ArticleParentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromPicks", false);
        bundle.putBoolean("isHome", isHeadLines);
        bundle.putInt("sourceID", sourceID);
        bundle.putInt("sectionID", sectionID);
        bundle.putParcelable("homeArticle", homeArticle);
        a.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, a, "articleParentFragment").addToBackStack("articleParentFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateArticle(HomeArticle homeArticle, List<HomeArticle> homeArticleList) {
        if (isFinishing() || isDestroyed()) return;
        ArticleParentFragment a = new ArticleParentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromPicks", true);
        bundle.putParcelable("homeArticle", homeArticle);
        bundle.putParcelableArrayList("homeArticles", (ArrayList<? extends Parcelable>) homeArticleList);
        a.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, a, "articleParentFragment").addToBackStack("articleParentFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateMoreMatches(int tabPosition) {
        if (isFinishing() || isDestroyed()) return;
        MoreMatchesFragment moreMatchesFragment = new MoreMatchesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabPosition", tabPosition);
        moreMatchesFragment.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, moreMatchesFragment, "moreMatchesFragment").addToBackStack("moreMatchesFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateWebView(String seatNumber, String data, String url) {
        if (isFinishing() || isDestroyed()) return;
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString("seatNumber", seatNumber);
        webViewBundle.putString("data", data);
        webViewBundle.putString("url", url);
        webViewFragment.setArguments(webViewBundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, webViewFragment, "webViewFragment").addToBackStack("webViewFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigatePolls(List<PollModel> polls) {
        if (isFinishing() || isDestroyed()) return;
        PollsFragment pollsFragment = new PollsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pollModels", (ArrayList<? extends Parcelable>) polls);
        pollsFragment.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, pollsFragment, "pollsFragment").addToBackStack("pollsFragment").commitAllowingStateLoss();
    }

    @Override
    public void setLanguage() {
        setLanguage(sharedPreferencesHelper.getAppLanguage());
    }

    @Override
    public void navigateMatchDetails(Match match) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, MatchDetailsFragment.newInstance(match), "matchDetailsFragment").addToBackStack("matchDetailsFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateLeagues(League league) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, LeagueDetailsFragment.newInstance(league), "leagueDetailsFragment").addToBackStack("leagueDetailsFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateTeam(League.TeamListBean teamListBean) {
        if (isFinishing() || isDestroyed()) return;
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, TeamDetailsFragment.newInstance(teamListBean), "teamDetailsFragment").addToBackStack("teamDetailsFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateTeam(int teamID, String teamName, String logoURL, boolean isLeague) {
        if (isFinishing() || isDestroyed()) return;
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, TeamDetailsFragment.newInstance(teamID, teamName, logoURL, isLeague), "teamDetailsFragment").addToBackStack("teamDetailsFragment").commitAllowingStateLoss();
    }

    @Override
    public void navigateToSanawyaResult(SanawyaResultData sanawyaResultData) {
        if (isFinishing() || isDestroyed()) return;
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, SanawyaResultFragment.newInstance(sanawyaResultData), "SanawyaResultFragment").addToBackStack("SanawyaResultFragment").commitAllowingStateLoss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        primaryBaseActivity = newBase;
        super.attachBaseContext(newBase);
    }

    @Override
    public void setWithHeader(String headerText) {
        linear0.setVisibility(View.VISIBLE);
        search.setVisibility(View.GONE);
        conSearch.setVisibility(View.GONE);
        profileIcon.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);
        header.setText(headerText);
        bottomNavigationView.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchAppBar() {
        linear0.setVisibility(View.VISIBLE);
        search.setVisibility(View.GONE);
        conSearch.setVisibility(View.VISIBLE);
        profileIcon.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAppBar() {
        linear0.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeBottomNav() {
        linear0.setVisibility(View.VISIBLE);
        header.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        conSearch.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);
        profileIcon.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeBottomNavWithHeader(String headerText) {
        linear0.setVisibility(View.VISIBLE);
        search.setVisibility(View.GONE);
        conSearch.setVisibility(View.GONE);
        profileIcon.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);
        header.setText(headerText);
        bottomNavigationView.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAppBarAndBottomNav() {
        linear0.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void back() {
        setBack();
    }

    /**
     * Both the toolbar back arrow and the back() callback from fragments end in onBackPressed, so
     * they follow the same fragment-specific rules.
     */
    @OnClick(R.id.back)
    public void setBack() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // The analytics content label takes the current name before the screen changes.
        AnalyticsHelper.AnalyticsCONTENT = AnalyticsHelper.AnalyticsNAME;
        Fragment f = getSupportFragmentManager().findFragmentById(
                R.id.selected_tab);
        if (f instanceof ProfileFragment) {
            if (((ProfileFragment) f).save()) {
                super.onBackPressed();
            }
        } else if (f instanceof NotificationSettingsFragment) {
            dialogSaveNotificationSettings();
        } else {
            if (f instanceof NotificationFragment || f instanceof RadioFragment || f instanceof ExploreFragment || f instanceof MenuFragment) {
                navigate("Home");
            } else {
                if (f instanceof HomeFragment) {
                    if (!isFinishing() && !isDestroyed()) {
                        android.app.AlertDialog.Builder builder;
                        boolean isNightMode = NightModeHelper.isNightMode(this);
                        if (isNightMode) {
                            builder = new android.app.AlertDialog.Builder(this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                        } else {
                            builder = new android.app.AlertDialog.Builder(this, 0);
                        }
                        // Yes runs the default back handling, which finishes the activity because
                        // home is shown with an empty back stack. No only closes the dialog.
                        builder.setMessage(getString(R.string.ask_for_exit))
                                .setPositiveButton(getString(R.string.yes), (dialog, which) -> super.onBackPressed())
                                .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                                });
                        builder.create().show();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Both answers leave the screen through the default back handling. Yes first calls save on the
     * settings fragment, which is looked up again when the button is pressed.
     */
    private void dialogSaveNotificationSettings() {
        android.app.AlertDialog.Builder builder;

        if (NightModeHelper.isNightMode(this)) {
            builder = new android.app.AlertDialog.Builder(this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        } else {
            builder = new android.app.AlertDialog.Builder(this, 0);
        }

        builder.setMessage(getString(R.string.ask_for_save_dialog))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    Fragment f = getSupportFragmentManager().findFragmentById(
                            R.id.selected_tab);
                    if (f instanceof NotificationSettingsFragment) {
                        ((NotificationSettingsFragment) f).save();
                    }
                    super.onBackPressed();
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    super.onBackPressed();
                });

        builder.create().show();
    }


    @OnClick(R.id.profile_icon)
    public void setProfileIcon(View view) {
        if (AppManger.isOnline(this))
            navigate("profile_settings");
        else
            Crouton.showText(this, getString(R.string.noInternetMessage), Style.ALERT);
    }

    @OnClick(R.id.logo)
    public void goTop(View view) {
        scrollable.scrollToTop();
    }

    @OnClick(R.id.search)
    public void search(View view) {
        if (AppManger.isOnline(this))
            navigate("Search");
        else
            Crouton.showText(this, getString(R.string.noInternetMessage), Style.ALERT);

    }

    @OnClick(R.id.imgClose)
    public void imgClose(View view) {
        searchText.getText().clear();
    }

    /**
     * Set by passSearchEvents. The last fragment to register receives both emptiness updates and
     * submitted queries.
     */
    private SearchEvents searchEvents;

    @OnEditorAction(R.id.searchText)
    protected boolean search(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchString = searchText.getText().toString();
            if (!searchString.isEmpty()) {
                searchEvents.performSearch(searchString);
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr != null)
                    inputMgr.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    public void passSearchEvents(SearchEvents searchEvents) {
        this.searchEvents = searchEvents;
    }

    /**
     * Styles the notifications badge, clears the launcher-icon count and the stored badge, then
     * subtracts badgeCounter from the stored icon total. For example, a stored total of 5 with a
     * notification carrying 2 leaves 3 on the badge, and a result of exactly 0 removes the badge.
     * badgeCounter is then zeroed, so later resumes and events subtract nothing more.
     */
    public void getNotificationResult() {
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.notifications);
        badge.setBadgeTextColor(getResources().getColor(R.color.white));
        badge.setBackgroundColor(getResources().getColor(R.color.red));
        ShortcutBadger.removeCount(this);
        sharedPreferencesHelper.setBadge(0);
        sharedPreferencesHelper.setBadgeIcon(sharedPreferencesHelper.getBadgeIcon() - badgeCounter);
        int number = sharedPreferencesHelper.getBadgeIcon();
        if (number == 0) {
            bottomNavigationView.removeBadge(R.id.notifications);
        } else {
            badge.setNumber(number);

        }
        badgeCounter = 0;
    }

    /**
     * Counts calls in preferences and loads an interstitial on the value-th call, then starts
     * over. For example, with value 10, calls one to nine store 1 to 9, and the tenth loads an ad
     * and stores 0.
     */
    private void AdMobInterstitial(int value) {
        int i = sharedPreferencesHelper.getCounterAdsInterstitial();
        i++;
        if (i == value) {
            displayInterstitialAdWithTimer();
            i = 0;
        }
        sharedPreferencesHelper.setCounterAdsInterstitial(i);
    }

    /**
     * Only requests the ad; displaying happens in the onAdLoaded listener set in init.
     */
    private void displayInterstitialAdWithTimer() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEventBus(NotificationEventBus notificationEventBus) {
        getNotificationResult();
    }

    public void updateTopicsAndSources(SearchSourcesResponse searchSourcesResponse) {
        this.searchSourcesResponse = searchSourcesResponse;
    }

    @Override
    public void onChanged(SourceLocation sourceLocation) {
        searchSourcesResponse.onResponse(sourceLocation);
    }

    @Override
    public void setSearchTxt(String text) {
        searchText.setText(text);
    }

    @Override
    public void navigateRadioDetails(MediaBrowserCompat.MediaItem mediaItem, int newSize, boolean hasSize) {
        if (isFinishing() || isDestroyed()) return;
        RadioDetailsFragment radioDetailsFragment = new RadioDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mediaItem", mediaItem);
        bundle.putInt("size", newSize);
        bundle.putBoolean("isPlaying", hasSize);
        radioDetailsFragment.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.selected_tab, radioDetailsFragment, "radioDetailsFragment").addToBackStack("radioDetailsFragment").commitAllowingStateLoss();

    }

    /**
     * Unregisters the "LoadingUpdates" receiver and stops the radio service on every destroy,
     * including activity recreation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loadingReceiver);
        stopService(new Intent(this, MusicService.class));
    }

    @Override
    public void checkMemberSetup(Boolean aBoolean) {
        // Presenter callback that fills the flag the sport routes read.
        isCheckMemberSetup = aBoolean;
    }
}
