/*
 * Hosts the explore screen, which has a header with a logo, a search button and a profile button
 * above a vertical pager of six explore pages in random order. onAttach takes the host activity as
 * Navigator and HeaderEvents. onCreateView builds the pager, applies night-mode styling, loads the
 * profile picture on a background thread and asks the header to remove its app bar. onViewClicked
 * routes clicks to the navigator. The profile bitmap and its load flag live in static AppManger
 * fields, so they outlast this fragment and the picture is fetched only while that cache is empty.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ViewPagerAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.models.ViewPagerItem;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.VerticalViewPager;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NewExploreFragment extends Fragment {
    private static final String TAG = "NewExploreFragment";
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    private Navigator navigator;
    private HeaderEvents headerEvents;
    private SharedPreferencesHelper sharedPreferencesHelper;

    public static NewExploreFragment newInstance() {
        return new NewExploreFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_eplore, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // The background loader uses this helper to read the member ID for the profile image URL.
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

        List<ViewPagerItem> items = new ArrayList<>();
        items.add(new ViewPagerItem(new Explore1Fragment()));
        items.add(new ViewPagerItem(new Explore2Fragment()));
        items.add(new ViewPagerItem(new Explore3Fragment()));
        items.add(new ViewPagerItem(new Explore4Fragment()));
        items.add(new ViewPagerItem(new Explore5Fragment()));
        items.add(new ViewPagerItem(new Explore6Fragment()));

        // The list is rebuilt on every onCreateView call, so each new view gets a new page order.
        Collections.shuffle(items);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), items);
        // A limit equal to the page count keeps all six pages alive at once, so none is torn down
        // and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(items.size());
        viewPager.setAdapter(viewPagerAdapter);


        isNightMode(getActivity());

        // Load the profile picture once in the background and cache it in AppManger
        AsyncTask.execute(() -> {

            // getActivity is read on the worker thread; if the fragment has already detached, the
            // load is skipped and isLoaded is left unchanged.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (AppManger.profilePic == null) {
                    try {
                        // submit().get() blocks until Glide finishes, which is why this runs
                        // inside AsyncTask.execute rather than on the main thread; a failed load
                        // ends in a catch block with profilePic still null.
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
                        // The finally block runs whether the load succeeded or threw, so the icon
                        // gets either the bitmap or the fallback drawable, posted to the UI
                        // thread.
                        activity.runOnUiThread(() -> {
                                if (AppManger.profilePic != null)
                                    profileIcon.setImageBitmap(AppManger.profilePic);
                                else
                                    profileIcon.setImageResource(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night);
                            });
                    }

                } else {
                    // A bitmap cached by an earlier load is reused without a new request.
                    activity.runOnUiThread(() -> profileIcon.setImageBitmap(AppManger.profilePic));
                }
                // isLoaded becomes true only when a bitmap is held, including a cached one.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });

        // headerEvents is assigned in onAttach, which runs before onCreateView, so it is set here.
        headerEvents.removeAppBar();

        // sendAnalytics reads this static screen name, so the name has to be set before the call.
        AnalyticsHelper.AnalyticsNAME = "Explore Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }


    /**
     * Passes each header view a bright-mode resource and a night-mode resource, in that order, to
     * NightModeHelper.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, search, R.drawable.search_not_night_mode, R.drawable.search_night_mode);
        NightModeHelper.setBackgroundGeneric(context, profileIcon, getResources().getDrawable(R.drawable.stroke_pic_profile), getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
    }

    public static int getRandom(int upperLimit) {
        return (int) (Math.random() * upperLimit);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts throw ClassCastException unless the host activity implements both Navigator
        // and HeaderEvents.
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Hides any open soft keyboard, but only once the view exists and can supply a window
            // token.
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && inputManager != null)
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            // Clears every child of the container this view was attached to, not just this
            // fragment's view, before the normal teardown.
            ViewGroup viewGroup = (ViewGroup) getView().getParent();
            if (viewGroup != null)
                viewGroup.removeAllViews();
        }
        super.onDestroyView();

        // Cancels queued and visible Crouton notices so none outlive the screen.
        Crouton.cancelAllCroutons();
    }

    @OnClick({R.id.profile_icon, R.id.search})
    public void onViewClicked(View view) {
        // Both buttons need a connection: when online the navigator gets a route name, and when
        // offline a notice is shown instead.
        switch (view.getId()) {
            case R.id.profile_icon:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity()))
                        navigator.navigate("profile_settings");
                    else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }
                break;
            case R.id.search:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity()))
                        navigator.navigate("Search");
                    else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }
                break;
        }
    }
}
