/*
 * Shows the signed-in member's notifications as a paged list grouped by date, and lets the user
 * open, share or search from it. The presenter delivers each page to getNotificationsResponse.
 * swipeRefresh asks for a first page of 10 with offset 0. Scrolling to the last loaded item calls
 * loadMore, which asks for 15 more after that item's ID. NotificationID tells the response handler
 * whether to replace or append, and filterList stamps header IDs that the sticky-header decoration
 * uses to group rows by day. The root view is cached in a field and reused, so the list, adapter
 * and listeners are set up only once per instance.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.NotificationManager;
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

import androidx.annotation.NonNull;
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
import com.Melbevo.news.adapters.NotificationsAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.NotificationsClickEvents;
import com.Melbevo.news.interfaces.responses.NotificationsResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.Notification;
import com.Melbevo.news.presenters.NotificationsPresenter;
import com.Melbevo.news.ui.activities.HomeActivity;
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NotificationFragment extends Fragment implements NotificationsResponseEvents, NotificationsClickEvents {
    private static final String TAG = "NotificationFragment";
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.notificationsRecycler)
    RecyclerView notificationsRecycler;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    /**
     * Static, so every instance of this fragment shares this value and oldPositionOnScroll rather
     * than keeping its own.
     */
    private static int currentPositionOnScroll;
    /**
     * Holds the position that last triggered loadMore, so repeated scroll events at the same last
     * row don't fire it again. A value of -1 means none has fired since the last refresh.
     */
    private static int oldPositionOnScroll = -1;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Navigator navigator;
    private HeaderEvents headerEvents;
    /**
     * A value of 0 means the next response is a first page and replaces the list. Otherwise it
     * holds the ID of the last item that the next page was requested after. swipeRefresh resets
     * it.
     */
    private int NotificationID = 0;
    private List<Notification> notifications;
    private NotificationsAdapter notificationsAdapter;
    private NotificationsPresenter notificationsPresenter;
    /**
     * Cached root view: when it is non-null, onCreateView skips inflation, binding and listener
     * setup and returns the same view.
     */
    private View view;
    /**
     * Short link from the last successful shareArticle, kept so onActivityResult can pass it on
     * after the share chooser returns.
     */
    private String shareURL;
    /**
     * Becomes true once the adapter and sticky-header decoration exist, so later first-page
     * responses reuse them instead of adding a second decoration.
     */
    private boolean isFirstSticky = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first call for this instance. Later calls keep the existing list,
        // adapter, presenter and scroll listener.
        if (view == null) {
            view = inflater.inflate(R.layout.notifications, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            }
            notifications = new ArrayList<>();
            // The fragment is passed as the response listener, so the presenter's results come
            // back through getNotificationsResponse, showProgress and the error callbacks.
            notificationsPresenter = new NotificationsPresenter(this, getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            notificationsRecycler.setLayoutManager(linearLayoutManager);
            notificationsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null) {
                        // Position of the last visible row. LinearLayoutManager returns
                        // RecyclerView.NO_POSITION (-1) when no row is laid out.
                        currentPositionOnScroll = ((LinearLayoutManager) recyclerView
                                .getLayoutManager()).findLastVisibleItemPosition();
                        // Triggers paging once when the last loaded item comes into view. With 10
                        // items, position 9 calls loadMore and stores 9, so further scrolling at 9
                        // does nothing until the list grows or swipeRefresh resets the stored
                        // value to -1.
                        if (notifications.size() - 1 == currentPositionOnScroll
                                && oldPositionOnScroll != currentPositionOnScroll) {
                            Log.d("currentPositionOnScroll", String.valueOf(currentPositionOnScroll));
                            oldPositionOnScroll = currentPositionOnScroll;
                            loadMore();
                        }

                        // Items of type 5 report an impression only once. The flag is set before
                        // the count request, so later scroll events over the same row skip it. The
                        // size checks keep get() in range, and getNewsId must hold a decimal
                        // integer or parseInt throws.
                        if (notifications.size() > 0
                                && notifications.size() > currentPositionOnScroll
                                && notifications.get(currentPositionOnScroll).getType() == 5
                                && !notifications.get(currentPositionOnScroll).isImpression()) {
                            AnalyticsHelper.sendAnalyticsImpressions(getActivity(),
                                    notifications.get(currentPositionOnScroll).getSourceTitle());
                            notifications.get(currentPositionOnScroll).setImpression(true);
                            notificationsPresenter.getCountImpression(
                                    Integer.parseInt(notifications.get(currentPositionOnScroll).getNewsId()),
                                    0,
                                    0,
                                    0,
                                    0);

                        }
                    }
                }
            });  // End of adding listener

            // The refresh spinner is hidden right away rather than when the response arrives.
            swipeContainer.setOnRefreshListener(() -> {
                swipeRefresh();
                swipeContainer.setRefreshing(false);
            });

        }  // end of null check for view
        // Runs on every call, including when the cached view is reused, so the header follows the
        // current night-mode setting.
        isNightMode(getActivity());

        // Loads the profile picture off the main thread, because Glide's submit().get() blocks
        // until the bitmap is ready. The bitmap is cached in AppManger.profilePic, so only the
        // first call downloads it, and the views are changed only inside runOnUiThread.
        AsyncTask.execute(() -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                if (AppManger.profilePic == null) {
                    try {
                        // The placeholder and error images resolve to the same drawable:
                        // pic_bright in night mode and pic_night otherwise.
                        AppManger.profilePic = Glide.with(activity.getApplicationContext()).asBitmap()
                                .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID())).placeholder(NightModeHelper.isNightMode(activity)
                                        ? R.drawable.pic_bright : R.drawable.pic_night)
                                .error(!NightModeHelper.isNightMode(activity)
                                        ? R.drawable.pic_night : R.drawable.pic_bright)
                                .submit()
                                .get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block updates the icon whether or not the load failed. When
                        // no bitmap was cached, it falls back to the same mode-dependent drawable.
                        activity.runOnUiThread(() -> {
                                if (AppManger.profilePic != null) {
                                    profileIcon.setImageBitmap(AppManger.profilePic);
                                } else {
                                    profileIcon.setImageResource(NightModeHelper.isNightMode(activity)
                                            ? R.drawable.pic_bright : R.drawable.pic_night);
                                }
                            });
                    }
                } else {
                    activity.runOnUiThread(() -> {
                        profileIcon.setImageBitmap(AppManger.profilePic);
                    });
                }
                // Set from the background thread after each attempt, to whether a cached bitmap
                // now exists.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });

        // headerEvents is assigned in onAttach, which the framework calls before onCreateView.
        headerEvents.removeAppBar();

        // The page name is a static value, so it must be set before sendAnalytics reads it.
        AnalyticsHelper.AnalyticsNAME = "Notifications Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Passes a pair of resources for each header view to NightModeHelper, which applies the one
     * that fits the current mode. If an adapter exists, it is then notified so the rows rebind in
     * that mode.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, search, R.drawable.search_not_night_mode, R.drawable.search_night_mode);
        NightModeHelper.setBackgroundGeneric(context, profileIcon, getResources().getDrawable(R.drawable.stroke_pic_profile), getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
        if (notificationsAdapter != null) {
            notificationsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These casts require the host activity to implement both Navigator and HeaderEvents,
     * otherwise attaching throws ClassCastException.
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

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null && message != null) {
            Crouton.showText(getActivity(), message, Style.ALERT);
        }
    }

    /**
     * On a first page (NotificationID 0), the list is cleared and the adapter notified before
     * appending, so no stale rows remain. Header IDs are recomputed over the whole list after
     * every page, because a new page can continue the previous page's last date group.
     */
    @Override
    public void getNotificationsResponse(List<Notification> notifications) {
        if (getActivity() != null) {
            if (NotificationID == 0) {
                this.notifications.clear();
                if (notificationsAdapter != null) {
                    notificationsAdapter.notifyDataSetChanged();
                }
            }

            this.notifications.addAll(notifications);

            // The list can only be empty here when nothing was loaded before and the response was
            // also empty. In that case an alert is shown and no adapter is built.
            if (this.notifications.size() == 0) {
                // no notifications
                Crouton.showText(getActivity(), "لا يوجد إشعارات", Style.ALERT);
            } else {
                // The else branch guarantees a non-empty list, which filterList needs for its
                // first element.
                filterList(this.notifications);

                if (NotificationID == 0) {
                    // The adapter and decoration are built only once. The data observer
                    // invalidates the cached headers on every notifyDataSetChanged, so they follow
                    // the newly assigned header IDs.
                    if (!isFirstSticky) {
                        isFirstSticky = true;
                        notificationsAdapter = new NotificationsAdapter(getActivity(), this.notifications, this);
                        notificationsRecycler.setAdapter(notificationsAdapter);
                        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(notificationsAdapter);
                        notificationsRecycler.addItemDecoration(headersDecor);
                        notificationsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                            @Override
                            public void onChanged() {
                                headersDecor.invalidateHeaders();
                            }
                        });
                    } else {
                        // A later first page, such as after pull-to-refresh, hands the same list
                        // object to the existing adapter.
                        notificationsAdapter.setNotifications(this.notifications);
                    }
                } else {
                    // An appended page: the adapter receives the grown list.
                    notificationsAdapter.setNotifications(this.notifications);
                }
            }
        }
    } // end of getNotificationsResponse method


    /**
     * Gives each notification a header ID that goes up by one whenever the first 10 characters of
     * getCDate differ from the previous item. Date prefixes A, A, B, A get IDs 0, 0, 1, 2, so
     * grouping depends on the list order, and a repeated prefix after a change gets a new ID. The
     * list must be non-empty, and every getCDate needs at least 10 characters or substring throws.
     */
    private void filterList(List<Notification> notifications) {

        String firstElementDate = notifications.get(0).getCDate().substring(0, 10);
        long headerId = 0;
        for (Notification notification : notifications) {

            if (!firstElementDate.equals(notification.getCDate().substring(0, 10))) {
                headerId++;
                firstElementDate = notification.getCDate().substring(0, 10);
            }
            notification.setHeaderId(headerId);
        }

    }

    /**
     * Asks for the next 15 items after the last loaded item's ID, but only when that ID differs
     * from the one already requested, so a repeated trigger for the same tail doesn't fetch the
     * page twice. The ID must parse as an int. The non-zero NotificationID also makes the response
     * append rather than replace.
     */
    private void loadMore() {
        if (NotificationID != Integer.parseInt(notifications.get(notifications.size() - 1).getID())) {
            NotificationID = Integer.parseInt(notifications.get(notifications.size() - 1).getID());
            notificationsPresenter.getNotifications(15, NotificationID);
        }
    }
    /**
     * Hides any open soft keyboard once the fragment's view exists.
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
     * Each time the screen resumes, this cancels all of the app's posted system notifications,
     * stores a badge count of 0 and asks HomeActivity to refresh its notification state. The first
     * page is fetched only while no adapter exists, so returning to a filled list keeps it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
        sharedPreferencesHelper.setBadgeIcon(0);
        ((HomeActivity) getActivity()).getNotificationResult();
        if (notificationsAdapter == null) {
            swipeRefresh();
        }
    }
    /**
     * A non-null articles list marks the article as chosen from a widget. The source is recorded
     * in the static analytics content before navigating.
     */
    @Override
    public void selectArticle(HomeArticle article, List<HomeArticle> articles) {
        AnalyticsHelper.AnalyticsCONTENT = articles != null ? "Chosen Widget" : "Notifications Page";
        navigator.navigateArticle(article, articles);
    }

    /**
     * Navigates with a null first argument and passes type before inputType.
     */
    @Override
    public void selectArticleWebView(String inputType, String type) {
        AnalyticsHelper.AnalyticsCONTENT = "Notifications Page";
        navigator.navigateWebView(null, type, inputType);
    }

    @Override
    public void selectPolls() {
        navigator.navigatePolls(null);
    }

    /**
     * Shows the no-internet message as an alert if the fragment is still attached.
     */
    @Override
    public void showErrorMsg() {
        if (getActivity() != null) {
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
        }
    }
    /**
     * Builds a short Firebase Dynamic Link for webAddress, with Android and iOS parameters and a
     * social preview titled with the article. When the link is created, the ShareHelper chooser
     * opens under request code 5000. If creation fails or returns no result, nothing is shown.
     */
    @Override
    public void shareArticle(String newsTitle, String webAddress) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + webAddress);
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(webAddress))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news").build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.example.newsapp")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(newsTitle)
                                    .setDescription("By " + getString(R.string.app_name_media) + " App")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                shareURL = String.valueOf(task.getResult().getShortLink());
                                startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                            }
                        }
                    });

        }
    }
    /**
     * Clears the old parent's children so the cached view can be added again when onCreateView
     * next returns it. This also removes any sibling views in that container. Alerts are cancelled
     * so none outlive the view.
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
    /**
     * Resets the paging state before asking for the first 10 items. NotificationID 0 makes the
     * response replace the list, and oldPositionOnScroll -1 lets reaching the last row trigger
     * loadMore again.
     */
    private void swipeRefresh() {
        NotificationID = 0;
        oldPositionOnScroll = -1;
        notificationsPresenter.getNotifications(10, 0);
    }
    /**
     * Request code 5000 comes from shareArticle. The chooser's result and the stored shareURL go
     * to ShareHelper together with a ShareDialog for this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }
    /**
     * Both header icons need a connection. Offline, an alert is shown instead of navigating. The
     * binding class routes clicks on these two IDs here.
     */
    @OnClick({R.id.search, R.id.profile_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity())) {
                        navigator.navigate("Search");
                    } else {
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                    }
                }
                break;
            case R.id.profile_icon:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity())) {
                        navigator.navigate("profile_settings");
                    } else {
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                    }
                }
                break;
        }
    }
}
