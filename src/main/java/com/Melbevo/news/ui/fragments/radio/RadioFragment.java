/*
 * Shows radio stations in a two-column grid loaded through a presenter, and keeps each cell's
 * playing indicator in step with media metadata and playback state observed from a view model
 * shared across the activity. The root view is inflated and bound once and reused when the view is
 * recreated, so the adapter, presenter and preferences helper survive while observers are
 * registered again on each creation. Stations load in onResume only when the adapter is empty and
 * the device is online, and again when connectivity returns after a loss. Presenter callbacks then
 * fill the adapter or show errors. Cell clicks come back here to play a station, open its details
 * or toggle a favorite; a favorite change updates the shared station list and is sent to the
 * server.
 */
package com.Melbevo.news.ui.fragments.radio;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.RadioAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.RadioClickEvents;
import com.Melbevo.news.interfaces.responses.RadioResponseEvents;
import com.Melbevo.news.models.requests.RadioFavoriteRequest;
import com.Melbevo.news.models.responses.RadioModel;
import com.Melbevo.news.models.viewmodel.RadioViewModel;
import com.Melbevo.news.presenters.RadioPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.player.MusicLibrary;
import com.bumptech.glide.Glide;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Serves as the adapter's click listener, the presenter's response target, and a connectivity
 * listener that is registered only between onResume and onPause.
 */
public class RadioFragment extends Fragment implements RadioClickEvents, RadioResponseEvents, InternetConnectivityListener {


    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.mediaRecyclerView)
    RecyclerView mediaRecyclerView;


    private RadioAdapter radioAdapter;

    private RadioViewModel radioViewModel;

    private Navigator navigator;
    private HeaderEvents headerEvents;


    private SharedPreferencesHelper sharedPreferencesHelper;
    private RadioPresenter radioPresenter;
    /**
     * Stays non-null after the first creation, so later onCreateView calls skip inflation and
     * binding and return the same hierarchy.
     */
    private View view;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.linearNoInternet)
    LinearLayout linearNoInternet;
    @BindView(R.id.noInternetTxt)
    TextView noInternetTxt;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.search)
    ImageView search;
    private InternetAvailabilityChecker mInternetAvailabilityChecker;
    /**
     * Set to true when connectivity is lost; because it starts false, a connected callback right
     * after registering does not reload, and only a reconnect after a recorded loss does.
     */
    private boolean isFirst = false;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.profile_icon)
    CircleImageView profileIcon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both Navigator and HeaderEvents, or these casts throw
        // ClassCastException on attach.
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding, fonts, recycler setup and presenter creation run once per fragment
        // instance; initRecyclerView must follow ButterKnife.bind because it uses
        // mediaRecyclerView.
        if (view == null) {
            view = inflater.inflate(R.layout.media, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            initRecyclerView();
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                radioPresenter = new RadioPresenter(getActivity(), this);

            }

        }
        // Colors are applied again on every view creation, so a night-mode change since the last
        // visit takes effect, and the adapter is refreshed to redraw its cells.
        isNightMode(getActivity());
        if (getActivity() != null) {
            // Scoping the view model to the activity shares metadata and playback state with other
            // screens; the observers use the view lifecycle owner, so they are dropped when the
            // view is destroyed and added again here without piling up.
            radioViewModel = new ViewModelProvider(getActivity()).get(RadioViewModel.class);
        }
        // Null values are ignored, so clearing the live data in playWithDetails leaves the
        // adapter's last metadata and state in place.
        radioViewModel.getMediaMetadataCompatMutableLiveData().observe(getViewLifecycleOwner(), mediaMetadataCompat -> {
            if (mediaMetadataCompat != null)
                radioAdapter.setCurrentMetadata(mediaMetadataCompat);
        });
        radioViewModel.getPlaybackStateCompatMutableLiveData().observe(getViewLifecycleOwner(), playbackStateCompat -> {
            if (playbackStateCompat != null)
                radioAdapter.setCurrentState(playbackStateCompat);
        });


        // Glide's submit().get() blocks, so the profile picture is fetched on a background thread
        // and cached in AppManger.profilePic; later creations reuse the cached bitmap without
        // fetching again.
        AsyncTask.execute(() -> {

            final FragmentActivity activity = getActivity();
            if (activity != null) {

                if (AppManger.profilePic == null) {

                    try {
                        AppManger.profilePic = Glide.
                                with(activity.getApplicationContext())
                                .asBitmap()
                                .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                .placeholder((NightModeHelper.isNightMode(activity)) ? R.drawable.pic_bright : R.drawable.pic_night)
                                .error((!NightModeHelper.isNightMode(activity)) ? R.drawable.pic_night : R.drawable.pic_bright)
                                .submit().get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();

                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    } finally {
                        // Runs in finally, so the icon is set on the UI thread whether the load
                        // succeeded or threw; on failure the cache stays null, a default drawable
                        // chosen by night mode is shown, and the next creation tries again.
                        activity.runOnUiThread(() -> {
                                if (AppManger.profilePic != null)
                                    profileIcon.setImageBitmap(AppManger.profilePic);
                                else
                                    profileIcon.setImageResource((NightModeHelper.isNightMode(activity)) ? R.drawable.pic_bright : R.drawable.pic_night);
                            });
                    }
                } else {
                    activity.runOnUiThread(() -> profileIcon.setImageBitmap(AppManger.profilePic));
                }

                // Records whether a bitmap is cached after this attempt.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });

        headerEvents.removeAppBar();
        // AnalyticsNAME is a shared static; it is set before sendAnalytics to label this screen,
        // and the click handlers below later copy it into AnalyticsCONTENT.
        AnalyticsHelper.AnalyticsNAME = "Radio Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, noInternetTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, search, R.drawable.search_not_night_mode, R.drawable.search_night_mode);
        NightModeHelper.setBackgroundGeneric(context, profileIcon, getResources().getDrawable(R.drawable.stroke_pic_profile), getResources().getDrawable(R.drawable.stroke_pic_profile_night_mode));
        if (radioAdapter != null) {
            radioAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        mediaRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        radioAdapter = new RadioAdapter(getActivity());
        radioAdapter.setRadioClickEvents(this);
        mediaRecyclerView.setAdapter(radioAdapter);
    }

    @Override
    public void onDestroyView() {

        // Removes every child of the old parent, which detaches the reused root so onCreateView
        // can return it again and have it added to a new container.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();

        // Clears every pending and showing Crouton message.
        Crouton.cancelAllCroutons();
    }

    /**
     * Returns true only when the state is playing or buffering and the item's media ID equals the
     * current metadata's ID. A null state reads as 0, which matches neither constant, and a null
     * item ID or null metadata also gives false. Example: a paused state with matching IDs returns
     * false.
     */
    private boolean checkPlaying(MediaBrowserCompat.MediaItem mediaItem, MediaMetadataCompat currentMetadata, PlaybackStateCompat currentState) {

        int state = 0;
        if (currentState != null) state = currentState.getState();
        boolean isPlaying = false;
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            if (mediaItem.getDescription().getMediaId() != null)
                if (currentMetadata != null)
                    if (mediaItem.getDescription().getMediaId().equals(currentMetadata.getDescription().getMediaId())) {
                        isPlaying = true;
                    }
        }
        return isPlaying;
    }


    @Override
    public void playWithDetails(MediaBrowserCompat.MediaItem mediaItem, int position) {
        // Taps while offline do nothing and show no message.
        if (AppManger.isOnline(getActivity())) {

            MediaMetadataCompat currentMetadata = radioAdapter.getCurrentMetadata();
            PlaybackStateCompat currentState = radioAdapter.getCurrentState();

            boolean isPlaying = checkPlaying(mediaItem, currentMetadata, currentState);
            // When the tapped item is not the one playing, the shared metadata and state are set
            // to null before navigating; the observers above skip nulls, so the grid keeps its
            // indicators.
            if (!isPlaying) {
                radioViewModel.setMediaMetadataCompatMutableLiveData(null);
                radioViewModel.setPlaybackStateCompatMutableLiveData(null);
            }
            AnalyticsHelper.AnalyticsCONTENT = AnalyticsHelper.AnalyticsNAME;
            navigator.navigateRadioDetails(mediaItem, position, isPlaying);
        }
    }

    @Override
    public void play(MediaBrowserCompat.MediaItem mediaItem) {
        // Posts the item to the shared view model, which passes playback to whatever observes that
        // live data; this fragment only posts the request.
        radioViewModel.setMediaItemMutableLiveData(mediaItem);
    }

    @Override
    public void setFav(int position, boolean isAddFav) {
        // When the stored email contains the device token, the user is sent to the registration
        // dialog and no favorite changes.
        if (sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken())) {
            AnalyticsHelper.AnalyticsCONTENT = AnalyticsHelper.AnalyticsNAME;
            navigator.navigate("please_register_dialog");

        } else {
            // The position indexes MusicLibrary.RADIO_MODELS directly, so the adapter order must
            // match that list; the local flag and grid change before the request is sent.
            MusicLibrary.RADIO_MODELS.get(position).setSelectedFavorite(isAddFav);
            radioAdapter.notifyDataSetChanged();
            RadioFavoriteRequest radioFavoriteRequest = new RadioFavoriteRequest();
            radioFavoriteRequest.setRadioID(MusicLibrary.RADIO_MODELS.get(position).getID());
            radioFavoriteRequest.setIsSelected(isAddFav);
            radioPresenter.setFavoriteRadioByUser(radioFavoriteRequest);
        }
    }

    @Override
    public void getRadioResponse(List<RadioModel> response) {


        if (getActivity() != null) {

            if (response != null) {
                linearNoInternet.setVisibility(View.GONE);
                // The response is first turned into the shared media library, and the adapter then
                // gets the items built from it; a null response leaves both the grid and the
                // no-internet panel unchanged.
                MusicLibrary.createMediaMetadataCompat(response);
                radioAdapter.setMediaItems(MusicLibrary.getMediaItems());
            }
        }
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


        if (getActivity() != null) {

            if (error != null) {

                Crouton.showText(getActivity(), error, Style.ALERT);

                // The no-internet panel appears only when the grid is empty and the device is
                // offline; when stations are already shown, only the alert appears.
                if (radioAdapter.getMediaItems().size() == 0) {

                    if (!AppManger.isOnline(getActivity())) {
                        linearNoInternet.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {

        // Example: the connection drops (isFirst becomes true), then returns (one reload, isFirst
        // false); later connected callbacks do nothing until the next drop.
        if (isConnected && isFirst) {
            isFirst = false;
            radioPresenter.getRadio();
        } else if (!isConnected) {
            isFirst = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is added here and removed in onPause, so connectivity callbacks arrive only
        // while the fragment is resumed.
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);


        if (getActivity() != null) {
            if (AppManger.isOnline(getActivity())) {

                // Loading only when the grid is empty means a return to this screen does not
                // reload stations already shown.
                if (radioAdapter.getMediaItems().size() == 0) {
                    radioPresenter.getRadio();
                }
            } else {
                if (radioAdapter.getMediaItems().size() == 0) {
                    linearNoInternet.setVisibility(View.VISIBLE);
                }
                // The offline alert appears on every resume, even when stations are already
                // listed.
                Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Uses the checker set in onResume; pairing the add and remove keeps callbacks from
        // reaching a paused fragment.
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }

    @OnClick({R.id.profile_icon, R.id.search})
    public void onViewClicked(View view) {
        // Both targets need connectivity; when offline, an alert is shown instead of navigating.
        switch (view.getId()) {
            case R.id.profile_icon:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity())) {
                        navigator.navigate("profile_settings");

                    } else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }
                break;
            case R.id.search:
                if (getActivity() != null) {
                    if (AppManger.isOnline(getActivity())) {
                        navigator.navigate("Search");
                    } else
                        Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
                }
                break;
        }
    }
}
