/*
 * Shows a profile screen with the user's name, a round profile picture and two tabs, history and
 * favorites, in a ViewPager. Colors follow night mode, and the layout direction follows the
 * language. The host activity must implement both HeaderEvents and Navigator, because onAttach
 * casts the context to each. The inflated view is kept in a field and reused, while theming, the
 * name lookup and the picture loading run again on every onCreateView. The name comes from
 * SharedPreferencesHelper. When it is empty and the device is online, MyProfilePresenter fetches
 * the profile, and its getProfileResponse callback writes the fields back to preferences.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ViewPagerAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.MyProfileResponseEvents;
import com.Melbevo.news.models.ViewPagerItem;
import com.Melbevo.news.models.eventbus.FavEventBus;
import com.Melbevo.news.models.eventbus.HistoryEventBus;
import com.Melbevo.news.models.responses.ProfileModel;
import com.Melbevo.news.presenters.MyProfilePresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.stfalcon.frescoimageviewer.ImageViewer;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * Scrollable supplies scrollToTop. MyProfileResponseEvents supplies the presenter callbacks, of
 * which only getProfileResponse does any work here.
 */
public class ProfileSettingsFragment extends Fragment implements Scrollable, MyProfileResponseEvents {


    @BindView(R.id.favorite_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    @BindView(R.id.user_name)
    TextView userName;
    /**
     * Cached root view; onCreateView inflates, binds and builds the tabs only while this is null.
     */
    private View view;
    /**
     * Created only inside onCreateView's first inflate, when an activity is present; later reads
     * in this class depend on that.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    private HeaderEvents headerEvents;
    private Navigator navigate;

    public ProfileSettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the activity lacks either interface.
        headerEvents = (HeaderEvents) context;
        navigate = (Navigator) context;
    }

    @Override
    public void onDestroyView() {
        // The cached view is handed back on the next onCreateView, and a view that still has a
        // parent cannot be added again. Clearing the container here detaches it, along with any
        // sibling views.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        // Drops pending croutons, such as the offline alert from onResume, so none outlive the
        // view.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Hides any soft keyboard tied to this view's window.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_profile_settings, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

                List<ViewPagerItem> pageNames = new ArrayList<>();
                pageNames.add(new ViewPagerItem(getString(R.string.historyTab), new HistoryFragment()));
                pageNames.add(new ViewPagerItem(getString(R.string.favTab), new FavoriteFragment()));
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), pageNames);
                // With the limit equal to the page count (2), both child pages stay created while
                // the user switches tabs.
                viewPager.setOffscreenPageLimit(pageNames.size());
                viewPager.setAdapter(viewPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // Opens on the last page, index 1, which is the favorites tab.
                viewPager.setCurrentItem(pageNames.size() - 1);
                // HISTORY EVENT TRACKER
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        onResume();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }
        // These run on every call, including when the cached view is reused, so theme and language
        // changes are applied again.
        isNightMode(getActivity());
        buildLocalization(getActivity());
        String tempName = sharedPreferencesHelper.getUserName();
        // With an empty stored name while online, the name is filled in later by
        // getProfileResponse. When offline, the empty string is shown as it is.
        if (tempName.isEmpty() && AppManger.isOnline(getActivity())) {
            new MyProfilePresenter(this, getActivity()).getProfile();
        } else {
            userName.setText(tempName);
        }
        // Runs on a background thread because the Glide submit().get() chain below blocks until
        // the bitmap loads or fails.
        AsyncTask.execute(() -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // AppManger.profilePic is shared across screens, so a picture that has loaded is
                // not fetched again. A failed load leaves it null, and the next onCreateView tries
                // again.
                if (AppManger.profilePic == null) {
                    try {
                        // The placeholder and the error drawable are both chosen by night mode.
                        AppManger.profilePic =
                                Glide.with(activity.getApplicationContext())
                                        .asBitmap()
                                        .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                        .placeholder(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright :
                                                R.drawable.pic_night)
                                        .error(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright :
                                                R.drawable.pic_night)
                                        .submit()
                                        .get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs whether the load succeeded or threw, so the image view always ends
                        // up set, falling back to the night-mode drawable when no bitmap is
                        // present.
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
                // onViewClicked reads this flag and opens the full-screen viewer only when a
                // bitmap is cached.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });
        // Asks the host to remove its app bar while this screen is shown.
        headerEvents.removeAppBar();
        return view;
    }

    /**
     * Applies day or night colors to the background, tab indicator, tab texts, user name and both
     * icons, using NightModeHelper.isNightMode for each choice.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, motionLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.dark_grey_blue));
        tabLayout.setTabTextColors(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.color_selected : R.color.textSecondaryColorNew),
                getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.dark_grey_blue));
        NightModeHelper.setTextColorGeneric(context, userName, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTintImageColorGeneric(context, back, R.color.dark_grey_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, settings, R.color.dark_grey_blue, R.color.white);
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // In Android's View constants, 1 is LAYOUT_DIRECTION_RTL and 0 is LAYOUT_DIRECTION_LTR.
        // English therefore gives value 1 plus a 180° Y rotation of the pager, and other languages
        // give 0 with no rotation.
        tabLayout.setLayoutDirection(isEnglish ? 1 : 0);
        viewPager.setRotationY(isEnglish ? 180f : 0f);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows an alert crouton whenever this screen resumes, or a tab is selected, while
        // offline.
        if (getActivity() != null && !AppManger.isOnline(getActivity())) {
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
        }
        // Posts one HistoryEventBus and one FavEventBus to the default bus on every resume. Each
        // carries false and the matching AppManger.CheckChanged value for subscribers.
        EventBus.getDefault().post(new HistoryEventBus(false, AppManger.CheckChanged.History));
        EventBus.getDefault().post(new FavEventBus(false, AppManger.CheckChanged.Favourite));
    }

    @Override
    public void scrollToTop() {
        // Position 0 is history and 1 is favorites. The value is -1 when no tab is selected, and
        // then nothing is posted.
        int selectedTab = tabLayout.getSelectedTabPosition();
        if (selectedTab == 0) {
            EventBus.getDefault().post(new HistoryEventBus(true, false));
        } else if (selectedTab == 1) {
            EventBus.getDefault().post(new FavEventBus(true, false));
        }

    }

    @OnClick({R.id.imageView, R.id.back, R.id.settings})
    public void onViewClicked(View view) {
        // Sets the analytics label before any of the three clicks is handled.
        AnalyticsHelper.AnalyticsCONTENT = "Profile Settings Page";
        switch (view.getId()) {
            case R.id.imageView:
                // Opens the viewer only after a bitmap has loaded. The viewer is given the
                // picture's URL, a one-item list, not the cached bitmap.
                if (AppManger.isLoaded) {
                    List<String> list = new ArrayList<>();
                    list.add(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()));
                    new ImageViewer.Builder<>(getActivity(), list)
                            .setFormatter(s -> s)
                            .show();
                }
                break;
            case R.id.back:
                navigate.back();
                break;
            case R.id.settings:
                // Asks the host Navigator to open the "my_profile" destination.
                navigate.navigate("my_profile");
                break;
        }
    }

    /**
     * Interface callbacks this screen does not need are left empty.
     */
    @Override
    public void compressImage(String filePath) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void updateProfileResponse(boolean isUpdated) {

    }

    @Override
    public void getProfileResponse(ProfileModel profileModel) {
        // Skips the update when the fragment is no longer attached.
        if (getActivity() != null) {
            if (profileModel.getFullName() != null) {
                // An empty name is not displayed, but it is still stored. A later onCreateView
                // then sees an empty name and fetches again when online.
                if (!profileModel.getFullName().isEmpty()) {
                    userName.setText(profileModel.getFullName());
                }
                sharedPreferencesHelper.setUserName(profileModel.getFullName());
            }
            if (profileModel.getGender() != null) {
                sharedPreferencesHelper.setUserGender(profileModel.getGender());
            }
            if (profileModel.getBirthDateFormat() != null) {
                sharedPreferencesHelper.setUserBirthDateFormat(profileModel.getBirthDateFormat());
            }
            if (profileModel.getPhone() != null) {
                sharedPreferencesHelper.setUserPhone(profileModel.getPhone());
            }
        }
    }
}
