/*
 * Builds the app's side menu screen. It inflates and binds the layout once and caches the view, so
 * later calls reuse it. It then applies night-mode and language styling, loads the profile picture
 * off the main thread, and sends each tap to the host activity's Navigator. Two presenters call
 * back into it: the notification-settings response fills notificationsSettings and sets the "all
 * topics" switch, and the status response sets isSanawyaResultLive, which picks where the sanawya
 * row leads. The switch state is also shared with other screens through the activity-scoped
 * TopicsSwitchViewModel, and onAttach must run before onCreateView because it supplies navigate
 * and headerEvents.
 */
package com.Melbevo.news.ui.fragments.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.NotificationSettingsResponseEvents;
import com.Melbevo.news.interfaces.responses.SanawyaStatusResponseEvents;
import com.Melbevo.news.models.responses.NotificationsSettings;
import com.Melbevo.news.models.responses.SanawyaStatus;
import com.Melbevo.news.models.responses.TopicsSwitchModel;
import com.Melbevo.news.models.viewmodel.TopicsSwitchViewModel;
import com.Melbevo.news.presenters.NotificationSettingsPresenter;
import com.Melbevo.news.presenters.SanawyaStatusPresenter;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import static com.Melbevo.news.utils.AnalyticsHelper.AnalyticsCONTENT;
import static com.Melbevo.news.utils.AnalyticsHelper.AnalyticsNAME;
import static com.Melbevo.news.utils.AnalyticsHelper.analyticsWidget;
import static com.Melbevo.news.utils.AnalyticsHelper.sendAnalytics;
import static com.Melbevo.news.utils.AppManger.isOnline;
import static com.Melbevo.news.utils.notifications.FirebaseTopicHelper.subscribe;
import static com.Melbevo.news.utils.notifications.FirebaseTopicHelper.unSubscribe;

/**
 * Implements both presenter callback interfaces so the presenters created in onCreateView can
 * deliver their results straight to this fragment; the progress, error and send-result callbacks
 * are left empty, so those events change nothing on this screen.
 */
public class MenuFragment extends Fragment implements NotificationSettingsResponseEvents, SanawyaStatusResponseEvents {
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.img7)
    ImageView img7;
    @BindView(R.id.img8)
    ImageView img8;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.txt5)
    TextView txt5;
    @BindView(R.id.txt6)
    TextView txt6;
    @BindView(R.id.txt7)
    TextView txt7;
    @BindView(R.id.txt8)
    TextView txt8;
    @BindView(R.id.show_all_topics_txt)
    TextView showAllTopicsTxt;
    @BindView(R.id.melbevo_sport)
    ConstraintLayout melbevoSport;
    @BindView(R.id.cons3)
    ConstraintLayout cons3;
    @BindView(R.id.show_all_topics)
    ConstraintLayout showAllTopics;
    @BindView(R.id.switch_all_topics)
    Switch switchAllTopics;
    @BindView(R.id.melbevo_sport_txt)
    TextView melbevoSportTxt;
    @BindView(R.id.all_topics_txt)
    TextView allTopicsTxt;
    @BindView(R.id.edit_topics_sources_txt)
    TextView editTopicsSourcesTxt;
    @BindView(R.id.edit_topics_sources)
    ConstraintLayout editTopicsSources;
    @BindView(R.id.cons1)
    ConstraintLayout cons1;
    @BindView(R.id.weather)
    ConstraintLayout weather;
    @BindView(R.id.melbevo_radio)
    ConstraintLayout melbevoRadio;
    @BindView(R.id.melbevo_radio_txt)
    TextView melbevoRadioTxt;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    @BindView(R.id.sanawya_txt)
    TextView sanawyaTxt;
    @BindView(R.id.all_topics)
    ConstraintLayout allTopics;
    @BindView(R.id.sanawya)
    ConstraintLayout sanawya;
    @BindView(R.id.privacy_policy)
    ConstraintLayout privacyPolicy;
    @BindView(R.id.arrow32)
    ImageView arrow32;
    @BindView(R.id.arrow33)
    ImageView arrow33;
    @BindView(R.id.settings)
    ConstraintLayout settings;
    @BindView(R.id.contact_us)
    ConstraintLayout contactUs;
    @BindView(R.id.facebook_menu)
    ImageView facebookMenu;
    @BindView(R.id.youtube_menu)
    ImageView youtubeMenu;
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    @BindView(R.id.weather_txt)
    TextView weatherTxt;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.twitter_menu)
    ImageView twitterMenu;
    @BindView(R.id.share_melbevo)
    ConstraintLayout shareMelbevo;
    @BindView(R.id.linear_menu)
    LinearLayout linearMenu;
    @BindView(R.id.follow_melbevo)
    ConstraintLayout followMelbevo;
    /**
     * Inflated root kept across onCreateView calls; once it is set, inflation, binding and
     * presenter setup are skipped, so the same view objects and the already loaded
     * notificationsSettings survive when the fragment's view is recreated.
     */
    private View view;
    private NotificationSettingsPresenter notificationSettingsPresenter;
    /**
     * Filled only by getNotificationsSettingsResponse; both the checked state of the all-topics
     * switch and the per-section topic subscriptions are derived from its entries.
     */
    private List<NotificationsSettings> notificationsSettings;
    /**
     * Obtained from a ViewModelProvider keyed on the activity, so any other fragment of the same
     * activity asking for TopicsSwitchViewModel gets this same instance and its live data.
     */
    private TopicsSwitchViewModel topicsSwitchViewModel;
    private Navigator navigate;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private HeaderEvents headerEvents;
    private SanawyaStatusPresenter sanawyaStatusPresenter;
    /**
     * Starts false and changes only when a status response arrives, so a tap on the sanawya row
     * before then goes to the plain registration route.
     */
    private Boolean isSanawyaResultLive = false;

    public MenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs the one-time setup only on the first call; later calls reuse the cached view and
        // fields and just redo the per-display work below.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_menu, container, false);

            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);

            // Presenters, preferences and the activity-scoped view model all need the host
            // activity, so they are created only while one is attached.
            if (getActivity() != null) {

                notificationsSettings = new ArrayList<>();
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                notificationSettingsPresenter = new NotificationSettingsPresenter(this, getActivity());
                topicsSwitchViewModel = new ViewModelProvider(getActivity()).get(TopicsSwitchViewModel.class);
                sanawyaStatusPresenter = new SanawyaStatusPresenter(this, getActivity());

            }

        }

        // Requested on every onCreateView, not only the first, so the sanawya route reflects the
        // latest status each time the menu is shown.
        sanawyaStatusPresenter.getSanawyaStatus();

        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and added again on the next onCreateView instead of piling up.
        topicsSwitchViewModel.getTopicsSwitchModelMutableLiveData().observe(getViewLifecycleOwner(), new Observer<TopicsSwitchModel>() {
            @Override
            public void onChanged(TopicsSwitchModel topicsSwitchModel) {

                if (topicsSwitchModel != null) {

                    // Applies the shared switch state, then resets the live data to null so the
                    // value is consumed once; that null is delivered back to this observer and
                    // ignored by the null check above.
                    switchAllTopics.setChecked(topicsSwitchModel.isCheck());
                    topicsSwitchViewModel.setTopicsSwitchModelMutableLiveData(null);


                }

            }
        });


        // Fetches only while the list is empty; because the cached list keeps its entries,
        // returning to the menu neither refetches nor appends the same sections twice.
        if (notificationsSettings.size() == 0) {

            notificationSettingsPresenter.getNotificationsSettings();

        }

        // Styling runs on every call, so the cached view picks up a theme or language change made
        // since it was first built.
        isNightMode(getActivity());
        buildLocalization(getActivity());

        // Runs on a background thread because Glide's submit().get() blocks until the bitmap is
        // decoded or fails, which must not happen on the main thread.
        AsyncTask.execute(() -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // AppManger.profilePic acts as a process-wide cache; once it holds a bitmap, later
                // menu openings skip the download and just show it.
                if (AppManger.profilePic == null) {
                    try {

                        // The member ID from shared preferences selects the image URL, and the
                        // same theme-dependent drawable is used as placeholder and as error image.
                        AppManger.profilePic = Glide.with(activity.getApplicationContext())
                                .asBitmap()
                                .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                .placeholder(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                .error(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                .submit()
                                .get();

                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {

                        // Posted from the finally block so the view is updated on the UI thread in
                        // each outcome: a loaded bitmap if one exists, otherwise the
                        // theme-dependent drawable.
                        activity.runOnUiThread(() -> {

                                if (AppManger.profilePic != null) {
                                    imageView.setImageBitmap(AppManger.profilePic);
                                } else {
                                    imageView.setImageResource(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night);
                                }


                            });

                    }

                } else {
                    activity.runOnUiThread(() -> imageView.setImageBitmap(AppManger.profilePic));
                }

                // A failed load leaves profilePic null, so isLoaded becomes false and the next
                // onCreateView tries the download again.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });

        // headerEvents comes from onAttach; after that call, AnalyticsNAME, a shared static, is
        // assigned just before sendAnalytics is called for this screen.
        headerEvents.removeAppBar();
        AnalyticsNAME = "Menu Page";
        sendAnalytics(getActivity());

        return view;
    }

    /**
     * Uses a single LocalizationHelper.isEnglish flag for both the menu's layout direction and the
     * rotation of the six row arrows, so whenever the direction flips each arrow is also turned
     * 180 degrees to point the other way.
     */
    private void buildLocalization(final Context mContext) {

        final boolean isValueTrue = LocalizationHelper.isEnglish(mContext);
        linearMenu.setLayoutDirection(isValueTrue ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        arrow1.setRotation(isValueTrue ? 180 : 0);
        arrow2.setRotation(isValueTrue ? 180 : 0);
        arrow3.setRotation(isValueTrue ? 180 : 0);
        arrow32.setRotation(isValueTrue ? 180 : 0);
        arrow33.setRotation(isValueTrue ? 180 : 0);
        arrow4.setRotation(isValueTrue ? 180 : 0);

    }


    /**
     * Passes each view a bright-mode and a night-mode value and leaves the choice between them to
     * NightModeHelper for mContext; backgrounds, text colours and icons are handled in three
     * groups, and a view added to the layout needs its own line here to follow the theme.
     */
    private void isNightMode(final Context mContext) {

        // Colours are read through getResources, so this needs the fragment attached; it is only
        // called from onCreateView, where that holds.
        NightModeHelper.setBackgroundGeneric(mContext, motionLayout, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, cons1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(mContext, cons2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(mContext, cons3, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(mContext, nestedScrollView, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(mContext, editTopicsSources, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, melbevoSport, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, melbevoRadio, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, weather, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, sanawya, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, allTopics, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, showAllTopics, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, settings, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, privacyPolicy, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, contactUs, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(mContext, shareMelbevo, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeSeparator));

        NightModeHelper.setTextColorGeneric(mContext, editTopicsSourcesTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, melbevoSportTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, melbevoRadioTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, weatherTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, sanawyaTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, allTopicsTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, showAllTopicsTxt, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, txt4, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, txt5, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, txt6, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, txt7, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(mContext, txt8, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));

        NightModeHelper.setImageSrcGeneric(mContext, img4, R.drawable.settings_menu, R.drawable.settings_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, img5, R.drawable.privacy_menu, R.drawable.privacy_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, img6, R.drawable.contact_us_menu, R.drawable.contact_us_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, img7, R.drawable.share_bright_mode, R.drawable.share_night_mode);
        NightModeHelper.setImageSrcGeneric(mContext, img8, R.drawable.follow_menu, R.drawable.follow_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, arrow1, R.drawable.arrow_menu, R.drawable.arrow_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, arrow2, R.drawable.arrow_menu, R.drawable.arrow_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, arrow3, R.drawable.arrow_menu, R.drawable.arrow_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, arrow32, R.drawable.arrow_menu, R.drawable.arrow_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, arrow33, R.drawable.arrow_menu, R.drawable.arrow_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, arrow4, R.drawable.arrow_menu, R.drawable.arrow_menu_night);

        NightModeHelper.setImageSrcGeneric(mContext, facebookMenu, R.drawable.facebook_menu, R.drawable.facebook_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, youtubeMenu, R.drawable.youtube_menu, R.drawable.youtube_menu_night);
        NightModeHelper.setImageSrcGeneric(mContext, twitterMenu, R.drawable.twitter_menu, R.drawable.twitter_menu_night);

    }

    /**
     * ButterKnife sends clicks on every id in this list to this method; a new clickable row needs
     * both its id here and a matching case below, or the tap is ignored.
     */
    @OnClick({R.id.edit_topics_sources, R.id.show_all_topics, R.id.melbevo_sport,
            R.id.melbevo_radio, R.id.sanawya, R.id.settings, R.id.contact_us, R.id.weather,
            R.id.privacy_policy, R.id.facebook_menu, R.id.twitter_menu,
            R.id.switch_all_topics, R.id.share_melbevo, R.id.imageView, R.id.youtube_menu})
    public void onViewClicked(View view) {

        // Set for every click before the switch, including taps whose case then does nothing
        // because the device is offline.
        AnalyticsCONTENT = "Menu Page";

        switch (view.getId()) {

            case R.id.edit_topics_sources:

                // Only this row and the next two check connectivity first; when offline the tap is
                // dropped with no message or navigation.
                if (isOnline(getActivity())) {

                    navigate.navigate("Topics and Sources");

                }

                break;

            case R.id.show_all_topics:

                if (isOnline(getActivity())) {

                    navigate.navigate("Notification Setting");

                }

                break;

            case R.id.melbevo_sport:

                if (isOnline(getActivity())) {

                    navigate.navigate("sport");

                }

                break;

            case R.id.imageView:

                navigate.navigate("profile_settings");

                break;

            case R.id.melbevo_radio:

                navigate.navigate("radio");

                break;

            case R.id.weather:

                navigate.navigate("weather");

                break;

            case R.id.sanawya:

                // The route follows the last status response; with no response yet the flag is
                // still false and the plain registration screen opens.
                if (isSanawyaResultLive) {

                    navigate.navigate("sanawya_result_registration");

                }else{

                    navigate.navigate("sanawya_registration");
                }

                break;

            case R.id.settings:

                navigate.navigate("Setting");

                break;

            case R.id.contact_us:

                navigate.navigate("contact_us");

                break;

            case R.id.privacy_policy:

                // The shared text_form screen learns which text to show from the "textForm"
                // preference written here; apply() updates the in-memory value at once, so the
                // next screen reads 1 even before the disk write finishes.
                sharedPreferencesHelper.getEditor().putInt("textForm", 1).apply();
                navigate.navigate("text_form");

                break;

            case R.id.facebook_menu:

                if (getActivity() != null) {
                    // Opens the installed app by its package when present; otherwise it logs the
                    // widget event and loads the page in the app's own web view through
                    // navigateWebView.
                    if (AppManger.appInstalledOrNot(getActivity(), "com.facebook.katana")) {

                        Uri facebook = Uri.parse("fb://page/100000000000001");
                        Intent intent = new Intent(Intent.ACTION_VIEW, facebook);
                        startActivity(intent);

                    } else {

                        analyticsWidget(0, "Menu");
                        navigate.navigateWebView(null, "Facebook", "https://www.facebook.com/ExampleNewsApp");

                    }
                }
                break;

            case R.id.youtube_menu:

                if (getActivity() != null) {

                    // No install check here: an ACTION_VIEW intent with an https URI lets the
                    // system pick an app that handles the link or a browser.
                    Uri uri = Uri.parse("https://www.youtube.com/channel/UCexamplechannel000000");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }

                break;

            case R.id.twitter_menu:

                // Same pattern as the previous social link: the installed app gets a deep-link
                // URI, and without it the page opens in the in-app web view.
                if (getActivity() != null) {

                    if (AppManger.appInstalledOrNot(getActivity(), "com.twitter.android")) {
                        Uri twitter = Uri.parse("twitter://user?user_id=1000000001");
                        Intent intent = new Intent(Intent.ACTION_VIEW, twitter);
                        startActivity(intent);

                    } else {

                        analyticsWidget(0, "Menu");
                        navigate.navigateWebView(null, "Twitter", "https://twitter.com/ExampleNewsApp");

                    }
                }

                break;

            case R.id.switch_all_topics:

                // isChecked() gives the state after the tap, since the switch toggles before its
                // click is delivered. On, it subscribes to the general topic and, through listIds,
                // to each section; off, it unsubscribes from all of them and saves an empty list.
                // Example: with sections 3 and 7, turning it on subscribes "ZagCustomA3" and
                // "ZagCustomA7" and saves [3, 7].
                if (switchAllTopics.isChecked()) {

                    subscribe("ZagGeneralA");
                    notificationSettingsPresenter.setNotificationsSettings(listIds());

                } else {

                    unSubscribe("ZagGeneralA");
                    notificationSettingsPresenter.setNotificationsSettings(new ArrayList<>());

                    for (NotificationsSettings notificationsSetting : notificationsSettings) {

                        unSubscribe("ZagCustomA" + notificationsSetting.getSectionID());

                    }

                }

                // Publishing the new state updates other observers of the shared view model; this
                // fragment's own observer also receives it, sets the same checked value and resets
                // the live data to null.
                topicsSwitchViewModel.setTopicsSwitchModelMutableLiveData(new TopicsSwitchModel(switchAllTopics.isChecked()));

                break;

            case R.id.share_melbevo:

                if (getActivity() != null) {

                    ShareHelper.share(getActivity(), "http://www.newsapp.example/detect.html");

                }
                break;

        }


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The casts make the host activity implement both Navigator and HeaderEvents; any other
        // host makes attaching throw ClassCastException.
        navigate = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void SendNotificationSettingsResponse(Boolean Result) {

    }

    @Override
    public void getNotificationsSettingsResponse(List<NotificationsSettings> result) {

        // Entries are appended rather than replacing the list, which relies on onCreateView asking
        // only while the list is empty.
        if (getActivity() != null && result != null) {

            notificationsSettings.addAll(result);
            // The switch shows on only when every loaded section is selected, as worked out in
            // isChecked.
            switchAllTopics.setChecked(isChecked());

        }

    }

    @Override
    public void showErrorMessage(String error) {

    }

    /**
     * Returns false at the first unselected section and true otherwise, so an empty list also
     * yields true. Example: selected flags [true, false, true] stop at the second entry and return
     * false.
     */
    private boolean isChecked() {

        for (NotificationsSettings notificationsSetting : notificationsSettings) {
            if (!notificationsSetting.isSelected()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void SanaywaStatusResultResponse(SanawyaStatus response) {


        // Any message other than "Live" clears the flag, so the state always matches the most
        // recent response rather than staying set once seen.
        if (response.getMessage().equals("Live")) {

            isSanawyaResultLive = true;

        } else {

            isSanawyaResultLive = false;
        }

    }

    /**
     * Besides collecting the ids, subscribes to each section's topic as a side effect, so calling
     * it is what performs the per-section subscribe when the switch is turned on; the ids keep the
     * order of notificationsSettings.
     */
    private ArrayList<Integer> listIds() {

        ArrayList<Integer> ids = new ArrayList<>();

        for (NotificationsSettings notificationsSetting : notificationsSettings) {

            subscribe("ZagCustomA" + notificationsSetting.getSectionID());
            ids.add(Integer.valueOf(notificationsSetting.getSectionID()));

        }

        return ids;
    }


}
