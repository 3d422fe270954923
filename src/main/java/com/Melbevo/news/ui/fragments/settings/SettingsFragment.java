/*
 * Builds the settings screen: it shows the user's profile card and opens dialogs and screens for
 * font size, language, services, notification reset, onboarding, about, night mode, logout and
 * account deletion. onCreateView binds the views, paints night-mode colours, mirrors the layout
 * for English or Arabic and, for registered users, fetches the profile and loads the avatar on a
 * worker thread into the static cache AppManger.profilePic. Preferences are read and written
 * through SharedPreferencesHelper, and navigation goes through the host activity as a Navigator.
 * MyProfilePresenter and SettingPresenter report back through the overridden callbacks at the end
 * of the class. Logout, and a successful deletion, clear the cached avatar, cancel notifications,
 * wipe the session and navigate to "Register".
 */
package com.Melbevo.news.ui.fragments.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.SettingResponseEvents;
import com.Melbevo.news.interfaces.responses.MyProfileResponseEvents;
import com.Melbevo.news.models.responses.ProfileModel;
import com.Melbevo.news.presenters.MyProfilePresenter;
import com.Melbevo.news.presenters.SettingPresenter;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.OnBoardingActivity;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Acts as the listener for both presenters it creates, so the profile, progress, error and delete
 * callbacks below run against this fragment's bound views.
 */
public class SettingsFragment extends Fragment implements MyProfileResponseEvents, SettingResponseEvents {

    @BindView(R.id.user_profile_pic)
    CircleImageView profilePic;
    @BindView(R.id.usernameTXT)
    TextView usernName;
    @BindView(R.id.emailTXT)
    TextView email;
    @BindView(R.id.user_profile)
    RelativeLayout userProfile;
    @BindView(R.id.fonteSizeTXT)
    TextView fonteSizeTXT;
    @BindView(R.id.font_size_value)
    TextView fontSizeValue;
    @BindView(R.id.ic_more2)
    ImageView ic_more2;
    @BindView(R.id.font_size_section)
    RelativeLayout fontSizeSection;
    @BindView(R.id.ic_more3)
    ImageView ic_more3;
    @BindView(R.id.servicesTXT)
    TextView servicesTXT;
    @BindView(R.id.services_section)
    RelativeLayout servicesSection;
    @BindView(R.id.reset_section)
    RelativeLayout resetSection;
    @BindView(R.id.resetTXT)
    TextView resetTXT;
    @BindView(R.id.ic_more4)
    ImageView ic_more4;
    @BindView(R.id.languageTXT)
    TextView languageTXT;
    @BindView(R.id.language_section)
    RelativeLayout language_section;
    @BindView(R.id.ic_more5)
    ImageView ic_more5;
    @BindView(R.id.languageTXT_value)
    TextView languageTXT_value;
    @BindView(R.id.app_section)
    RelativeLayout app_section;
    @BindView(R.id.appTXT)
    TextView appTXT;
    @BindView(R.id.ic_more6)
    ImageView ic_more6;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.about_section)
    RelativeLayout aboutSection;
    @BindView(R.id.aboutTXT)
    TextView aboutTXT;
    @BindView(R.id.ic_more8)
    ImageView ic_more8;
    @BindView(R.id.night_mode_section)
    RelativeLayout night_mode_section;
    @BindView(R.id.night_modeTXT)
    TextView night_modeTXT;
    @BindView(R.id.ic_more10)
    ImageView ic_more10;
    @BindView(R.id.settings_layout)
    RelativeLayout settingsLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.linearProfile)
    LinearLayout linearProfile;
    @BindView(R.id.logOutSection)
    RelativeLayout logOutSection;
    @BindView(R.id.logOut)
    TextView logOut;
    @BindView(R.id.deleteSection)
    RelativeLayout deleteSection;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.lineSeprator0)
    View lineSeprator0;
    @BindView(R.id.lineSeprator1)
    View lineSeprator1;
    @BindView(R.id.lineSeprator10)
    View lineSeprator10;
    @BindView(R.id.lineSeprator122)
    View lineSeprator122;
    @BindView(R.id.lineSeprator12)
    View lineSeprator12;
    @BindView(R.id.lineSeprator4)
    View lineSeprator4;
    @BindView(R.id.lineSeprator5)
    View lineSeprator5;
    @BindView(R.id.lineSeprator51)
    View lineSeprator51;
    @BindView(R.id.lineSeprator7)
    View lineSeprator7;

    /**
     * Working font choice: 1 is big, 2 medium and 3 small, per the radio mapping in changeFont; it
     * is written to preferences only when the dialog's okay button is pressed.
     */
    private int _font;
    /**
     * Working language choice, "en" or "ar", compared against the stored language before anything
     * is applied.
     */
    private String _language;
    /**
     * Set in onAttach by casting the host context, so the host activity must implement both
     * Navigator and HeaderEvents.
     */
    private Navigator navigator;
    private HeaderEvents headerEvents;
    /**
     * Pixel sizes taken from dimension resources (getDimension returns pixels) and saved to
     * preferences for article text and titles.
     */
    private float articleTextFontSize, articleTitleFontSize;
    private SettingPresenter settingPresenter;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, and bound before any field access, because
        // every step below uses the bound views.
        View view = inflater.inflate(R.layout.settings, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // The presenter holds this fragment as its listener; delete() later relies on this
        // instance.
        settingPresenter = new SettingPresenter(this, getActivity());

        if (getActivity() != null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

        // Colours are applied before the texts are filled in; isNightMode only uses the context
        // and the bound views.
        isNightMode(getActivity());
        // _font must be read before buildLocalization, which formats the font-size label from it;
        // with the order reversed the label would be built from the default 0.
        _font = sharedPreferencesHelper.getFontSize();
        buildLocalization(getActivity());
        _language = sharedPreferencesHelper.getAppLanguage();
        languageTXT_value.setText(AppManger.getLanguage(getActivity()));
        // When the stored email contains the stored device token the account is treated as
        // unregistered: logout, delete and the email line are hidden, and the profile fetch and
        // avatar load are skipped.
        if (sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken())) {
            logOutSection.setVisibility(View.GONE);
            deleteSection.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
        } else {
            logOutSection.setVisibility(View.VISIBLE);
            deleteSection.setVisibility(View.VISIBLE);
            usernName.setText(sharedPreferencesHelper.getUserName());
            email.setText(sharedPreferencesHelper.getEmail());
            // Asynchronous fetch whose result arrives in getProfileResponse, which may overwrite
            // the name set just above.
            new MyProfilePresenter(this, getActivity()).getProfile();

            // Runs off the main thread because Glide's submit().get() blocks until the bitmap is
            // ready; the view update is posted back with runOnUiThread.
            AsyncTask.execute(() -> {
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The bitmap is cached in a static field, so later openings of this screen
                    // reuse it; logout and a successful deletion set it back to null.
                    if (AppManger.profilePic == null) {
                        try {
                            // In night mode the placeholder and error image are pic_bright,
                            // otherwise pic_night; the same choice is used for the fallback below.
                            AppManger.profilePic = Glide
                                    .with(activity.getApplicationContext())
                                    .asBitmap()
                                    .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                    .placeholder(NightModeHelper.isNightMode(activity) ?
                                            R.drawable.pic_bright : R.drawable.pic_night)
                                    .error(NightModeHelper.isNightMode(activity) ?
                                            R.drawable.pic_bright : R.drawable.pic_night)
                                    .submit().get();
                        } catch (ExecutionException e) {
                            // On failure the cache stays null, so the finally block shows the
                            // fallback drawable instead of a bitmap.
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // The activity checked before the load is used, because getActivity()
                            // may have turned null while get() was blocking.
                            activity.runOnUiThread(() -> {
                                    if (AppManger.profilePic != null)
                                        profilePic.setImageBitmap(AppManger.profilePic);
                                    else
                                        profilePic.setImageResource(NightModeHelper.isNightMode(activity) ?
                                                R.drawable.pic_bright : R.drawable.pic_night);
                                });
                        }

                    } else
                        activity.runOnUiThread(() -> profilePic.setImageBitmap(AppManger.profilePic));

                    // Records on the worker thread whether a bitmap is now cached; this runs after
                    // either branch has posted its UI update.
                    AppManger.isLoaded = AppManger.profilePic != null;
                }
            });
        }
        // Sets the host's header title to the settings string.
        headerEvents.setWithHeader(getString(R.string.settings));
        // The screen name is set on the shared static field before sendAnalytics reads it.
        AnalyticsHelper.AnalyticsNAME = "Setting Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Same unregistered-account test as in onCreateView and getProfile: true when the email
     * contains the device token.
     */
    private boolean isNotUser() {
        return sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken());
    }

    /**
     * Fills the font label, version label and name, then places text and arrows for left-to-right
     * or right-to-left.
     */
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // Turns the stored font code into its display label, for example 2 into the medium label.
        fontSizeValue.setText(AppManger.getFont(getActivity(), _font));
        // The version label is the versionNameApp string, a space, then the app's version name.
        versionName.setText(getString(R.string.versionNameApp) + " " + AppManger.getVersionName(getActivity()));
        // Name label: unregistered users see the register prompt, registered users with an empty
        // stored name see the userName placeholder, and everyone else sees the stored name.
        if (isNotUser()) usernName.setText(getString(R.string.registerNow));
        else if (sharedPreferencesHelper.getUserName().isEmpty())
            usernName.setText(getString(R.string.userName));
        else usernName.setText(sharedPreferencesHelper.getUserName());

        // English puts labels against the left edge and arrows on the right rotated 180 degrees,
        // while value labels sit left of their arrow; the else branch mirrors every placement for
        // Arabic.
        if (isEnglish) {
            LocalizationHelper.buildRightOfItem(linearProfile, R.id.user_profile_pic);
            linearProfile.setGravity(Gravity.LEFT);
            englishStyle(profilePic);
            englishStyle(fonteSizeTXT, ic_more2);
            LocalizationHelper.buildLeftOfItem(fontSizeValue, R.id.ic_more2);
            englishStyle(servicesTXT, ic_more3);
            englishStyle(resetTXT, ic_more4);
            englishStyle(languageTXT, ic_more5);
            LocalizationHelper.buildLeftOfItem(languageTXT_value, R.id.ic_more5);
            englishStyle(appTXT, ic_more6);
            englishStyle(aboutTXT, ic_more8);
            englishStyle(night_modeTXT, ic_more10);
            LocalizationHelper.buildLeftParent(logOut);
            LocalizationHelper.buildLeftParent(delete);
        } else {
            LocalizationHelper.buildLeftOfItem(linearProfile, R.id.user_profile_pic);
            linearProfile.setGravity(Gravity.RIGHT);
            arabicStyle(profilePic);
            arabicStyle(fonteSizeTXT, ic_more2);
            LocalizationHelper.buildRightOfItem(fontSizeValue, R.id.ic_more2);
            arabicStyle(servicesTXT, ic_more3);
            arabicStyle(resetTXT, ic_more4);
            arabicStyle(languageTXT, ic_more5);
            LocalizationHelper.buildRightOfItem(languageTXT_value, R.id.ic_more5);
            arabicStyle(appTXT, ic_more6);
            arabicStyle(aboutTXT, ic_more8);
            arabicStyle(night_modeTXT, ic_more10);
            LocalizationHelper.buildRightParent(logOut);
            LocalizationHelper.buildRightParent(delete);
        }
    }

    /**
     * Right-to-left placement of a view without an arrow.
     */
    private void arabicStyle(View view) {
        LocalizationHelper.buildRightParent(view);
    }

    /**
     * Arabic rows put the label on the right and the arrow on the left with no rotation, the
     * mirror of englishStyle.
     */
    private void arabicStyle(View view, View arrow) {
        LocalizationHelper.buildRightParent(view);
        LocalizationHelper.buildLeftParent(arrow);
        arrow.setRotation(0);
    }

    private void englishStyle(View view) {
        LocalizationHelper.buildLeftParent(view);
    }

    /**
     * The 180-degree rotation turns the same arrow drawable to face the other way for
     * left-to-right rows.
     */
    private void englishStyle(View view, View arrow) {
        LocalizationHelper.buildLeftParent(view);
        LocalizationHelper.buildRightParent(arrow);
        arrow.setRotation(180);
    }

    /**
     * Both casts throw ClassCastException if the host does not implement the interface, so the
     * failure shows up at attach time rather than on the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    /**
     * Removes every child of the parent container, not just this fragment's view, before the
     * superclass call, then cancels any croutons still queued.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }

        super.onDestroyView();
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Only unregistered accounts get a response, a register prompt; for registered users the tap
     * does nothing.
     */
    @OnClick(R.id.user_profile_pic)
    void getProfile() {
        if (getActivity() != null)
            if (sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken())) {
                if (getActivity() != null && !getActivity().isFinishing()) {

                    // The dialog theme follows night mode; show() is called before findViewById
                    // because the dialog's views exist only after it is shown.
                    final AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                            .setView(R.layout.please_register_dialogue).show();
                    Button all = alertDialog.findViewById(R.id.please_registerBTN);
                    RelativeLayout mainLayout = alertDialog.findViewById(R.id.please_register_layout);
                    TextView title = alertDialog.findViewById(R.id.please_register);
                    FontHelper.regular(getActivity(), mainLayout);
                    NightModeHelper.isNightModePleaseRegister(getActivity(), mainLayout, title);

                    // Pressing the register button records the analytics source, navigates to
                    // "Register" and closes the prompt.
                    if (all != null) {
                        all.setOnClickListener(v -> {
                            AnalyticsHelper.AnalyticsCONTENT = "Settings Page";
                            navigator.navigate("Register");
                            alertDialog.dismiss();
                        });

                    }
                }
            }
    }

    /**
     * Font dialog: pre-checks the stored size, tracks radio changes in _font and saves them only
     * on okay.
     */
    @OnClick(R.id.font_size_section)
    void changeFont() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.custom_font_view, null);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            Button okay_btn = view.findViewById(R.id.okayBTN);
            RelativeLayout mainLayout = view.findViewById(R.id.change_font_layout);
            TextView title = view.findViewById(R.id.change_font);
            FontHelper.regular(getActivity(), mainLayout);
            NightModeHelper.isNightModeChangeFont(getActivity(), mainLayout, title, okay_btn);

            // Reloading from preferences discards a choice left behind when an earlier dialog was
            // closed without pressing okay.
            _font = sharedPreferencesHelper.getFontSize();
            // A stored value other than 1, 2 or 3 leaves no radio checked.
            switch (_font) {
                case 1:
                    radioGroup.check(R.id.big_font_radio);
                    break;
                case 2:
                    radioGroup.check(R.id.medium_font);
                    break;
                case 3:
                    radioGroup.check(R.id.small_font);
                    break;

            }

            // Registered after the pre-check, so the initial check does not trigger it; only user
            // taps change _font.
            radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {

                switch (checkedId) {
                    case R.id.big_font_radio:
                        _font = 1;
                        break;
                    case R.id.medium_font:
                        _font = 2;
                        break;
                    case R.id.small_font:
                        _font = 3;
                        break;
                }
            });
            builder.setView(view);

            final android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Okay updates the label, stores the code and derives both article sizes, with the
            // title one step above the text: 1 gives big and very_big, 2 gives medium and big, and
            // 3 gives small and medium.
            okay_btn.setOnClickListener(v -> {
                fontSizeValue.setText(AppManger.getFont(getActivity(), _font));
                sharedPreferencesHelper.setFontSize(_font);

                switch (_font) {
                    case 1:
                        articleTextFontSize = getResources().getDimension(R.dimen.big_size);
                        articleTitleFontSize = getResources().getDimension(R.dimen.very_big_size);
                        break;
                    case 3:
                        articleTextFontSize = getResources().getDimension(R.dimen.small_size);
                        articleTitleFontSize = getResources().getDimension(R.dimen.medium_size);
                        break;
                    case 2:
                        articleTextFontSize = getResources().getDimension(R.dimen.medium_size);
                        articleTitleFontSize = getResources().getDimension(R.dimen.big_size);
                        break;
                }
                // Both sizes are saved even when only the code changed, so the stored sizes always
                // match the last code confirmed here.
                sharedPreferencesHelper.setArticleTextFont(articleTextFontSize);
                sharedPreferencesHelper.setArticleTitleFont(articleTitleFontSize);
                alertDialog.dismiss();
            });

        }

    }

    /**
     * Opens the app's store page through AppManger.toOpenURL when attached.
     */
    @OnClick(R.id.versionName)
    public void versionName() {
        if (getActivity() != null) {
            String url = "https://play.google.com/store/apps/details?id=com.Melbevo.news";
            AppManger.toOpenURL(getActivity(), url);
        }
    }

    /**
     * Notification reset needs a connection: online opens that screen, offline shows an alert
     * crouton and stays put.
     */
    @OnClick(R.id.reset_section)
    void resetSettings() {
        if (getActivity() != null) {
            if (AppManger.isOnline(getActivity())) {
                AnalyticsHelper.AnalyticsCONTENT = "Settings Page";
                navigator.navigate("Notification Reset Setting");
            } else
                Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
        }
    }

    /**
     * Language dialog: pre-checks the current language, tracks radio changes in _language and
     * applies them only on okay.
     */
    @OnClick(R.id.language_section)
    void language_section() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.custom_language_view, null);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            Button okay_btn = view.findViewById(R.id.okayBTN);
            RelativeLayout mainLayout = view.findViewById(R.id.change_language_layout);
            TextView title = view.findViewById(R.id.change_language);
            FontHelper.regular(getActivity(), mainLayout);
            NightModeHelper.isNightModeChangeFont(getActivity(), mainLayout, title, okay_btn);

            // The pre-checked radio and _language both start from the stored language.
            _language = sharedPreferencesHelper.getAppLanguage();
            // The radio follows the current locale as LocalizationHelper reports it, while
            // _language starts from the stored preference.
            if (LocalizationHelper.isEnglish(getActivity()))
                radioGroup.check(R.id.english_radio);
            else
                radioGroup.check(R.id.arabic_radio);

            // As with the font dialog, registered after the pre-check so only user taps set
            // _language.
            radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {

                switch (checkedId) {
                    case R.id.english_radio:
                        _language = "en";
                        break;
                    case R.id.arabic_radio:
                        _language = "ar";
                        break;
                }

            });
            builder.setView(view);

            final android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Applies only a real change: it stores the language, lets the host apply it and
            // restarts HomeActivity with all earlier activities finished; an unchanged choice just
            // closes the dialog.
            okay_btn.setOnClickListener(v -> {

                if (!_language.equals(sharedPreferencesHelper.getAppLanguage())) {
                    sharedPreferencesHelper.setAppLanguage(_language);
                    navigator.setLanguage();
                    AppManger.openActivityAndFinishAllPrevious(getActivity(), HomeActivity.class);
                } else
                    alertDialog.dismiss();
            });

        }


    }

    /**
     * Opens the services screen when attached, recording the analytics source first.
     */
    @OnClick(R.id.services_section)
    void getServicesSettings() {
        if (getActivity() != null) {
            AnalyticsHelper.AnalyticsCONTENT = "Settings Page";
            navigator.navigate("Service");
        }
    }

    /**
     * Starts the onboarding activity with the boolean extra "settings" set to true.
     */
    @OnClick(R.id.app_section)
    void app_section() {
        Intent intent = new Intent(getActivity(), OnBoardingActivity.class);
        intent.putExtra("settings", true);
        startActivity(intent);
    }

    @OnClick(R.id.about_section)
    void getAboutUs() {
        // apply() updates the in-memory preferences at once, so textForm is already 2 when the
        // "text_form" screen opens.
        sharedPreferencesHelper.getEditor().putInt("textForm", 2).apply();
        AnalyticsHelper.AnalyticsCONTENT = "Settings Page";
        navigator.navigate("text_form");
    }

    /**
     * Flips the stored night-mode flag, repaints this screen at once, then lets the host apply the
     * mode elsewhere.
     */
    @OnClick(R.id.night_mode_section)
    void getNightMode() {
        if (sharedPreferencesHelper.getNightMode()) sharedPreferencesHelper.setNightMode(false);
        else sharedPreferencesHelper.setNightMode(true);
        isNightMode(getActivity());
        navigator.nightModeOperation(getActivity());
    }

    /**
     * Each call passes a day value and a night value, and NightModeHelper applies one of them
     * based on the context.
     */
    private void isNightMode(Context context) {
        // Sections get white or night cell backgrounds, texts get dark grey blue or white,
        // separators get their own pair, and the line views use the page background so they read
        // as gaps between groups.
        NightModeHelper.setBackgroundGeneric(context, settingsLayout, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, userProfile, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, fontSizeSection, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, servicesSection, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, resetSection, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, language_section, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, app_section, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, aboutSection, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, night_mode_section, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, logOutSection, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setBackgroundGeneric(context, deleteSection, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setTextColorGeneric(context, usernName, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, fonteSizeTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, servicesTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, resetTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, languageTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, appTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, aboutTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, night_modeTXT, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, logOut, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, delete, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, lineSeprator0, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator1, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator4, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator5, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator51, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator7, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator10, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator12, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, lineSeprator122, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));

        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, line2, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, line3, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, line4, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, line5, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        // Unlike the other calls, this one receives colour resource ids rather than resolved
        // colours.
        NightModeHelper.setTintImageColorGeneric(context, ic_more10, R.color.NightModeBack, R.color.white);
        // The avatar frame switches between two stroke drawables instead of colours.
        NightModeHelper.setBackgroundGeneric(context, profilePic, getResources().getDrawable(R.drawable.stroke_pic_profile), getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
    }

    /**
     * Asks for confirmation, using the dark device theme in night mode and the default theme (0)
     * otherwise.
     */
    @OnClick(R.id.logOut)
    void logOut() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            android.app.AlertDialog.Builder builder;
            builder = new android.app.AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.ask_for_logout))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        // Clearing the static avatar cache stops the next account from seeing this
                        // user's picture; notifications are cancelled and the session wiped before
                        // navigating to "Register".
                        AppManger.profilePic = null;
                        if (getActivity() != null) {
                            NotificationManager notificationManager = ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE));
                            if (notificationManager != null)
                                notificationManager.cancelAll();
                        }

                        sharedPreferencesHelper.logoutApp();
                        AnalyticsHelper.AnalyticsCONTENT = "Settings Page";
                        navigator.navigate("Register");
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    });

            builder.create().show();

        }

    }

    /**
     * Confirmation only starts the server request; the local logout waits for deleteUserResponse.
     */
    @OnClick(R.id.delete)
    void delete() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            android.app.AlertDialog.Builder builder;
            builder = new android.app.AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.ask_for_delete))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        AnalyticsHelper.AnalyticsCONTENT = "Settings Page";
                        settingPresenter.deleteUser();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    });

            builder.create().show();

        }

    }


    /**
     * Null profile fields are skipped, so stored values survive a partial response; an empty name
     * shows the placeholder but is still stored as empty.
     */
    @Override
    public void getProfileResponse(ProfileModel profileModel) {
        if (getActivity() != null) {
            if (profileModel.getFullName() != null) {
                if (profileModel.getFullName().isEmpty())
                    usernName.setText(getString(R.string.userName));
                else usernName.setText(profileModel.getFullName());
                sharedPreferencesHelper.setUserName(profileModel.getFullName());
            }

            if (profileModel.getGender() != null)
                sharedPreferencesHelper.setUserGender(profileModel.getGender());

            if (profileModel.getBirthDateFormat() != null)
                sharedPreferencesHelper.setUserBirthDateFormat(profileModel.getBirthDateFormat());

            if (profileModel.getPhone() != null)
                sharedPreferencesHelper.setUserPhone(profileModel.getPhone());
        }
    }

    /**
     * Not used by this screen; the callback is required by the interface.
     */
    @Override
    public void compressImage(String imageFile) {

    }

    /**
     * Progress bar shown while a presenter request runs.
     */
    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateProfileResponse(boolean isDone) {

    }

    /**
     * Ignored when detached or when the message is null, otherwise shown as an alert crouton.
     */
    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null)
            if (message != null)
                Crouton.showText(getActivity(), message, Style.ALERT);
    }

    /**
     * On success it runs the same cleanup as the logout confirmation (avatar cache, notifications,
     * session, "Register"); on false nothing changes and the user stays on this screen.
     */
    @Override
    public void deleteUserResponse(Boolean isDeleted) {
        if (isDeleted) {
            AppManger.profilePic = null;
            if (getActivity() != null) {
                NotificationManager notificationManager = ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE));
                if (notificationManager != null)
                    notificationManager.cancelAll();
            }

            sharedPreferencesHelper.logoutApp();
            navigator.navigate("Register");

        }
    }
}
