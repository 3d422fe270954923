/*
 * Shows one radio station's details with a frequency ruler, and drives playback by posting media
 * items to a shared RadioViewModel rather than playing streams itself. onCreateView binds the
 * views and runs init, which sizes both rulers from the first and last station subtitles and gets
 * the activity-scoped view model. It then fills the screen from the "mediaItem" argument and
 * observes metadata and playback state, keeping the title, frequency, favorite icon and play/pause
 * visuals in step. The int field position indexes both MusicLibrary.RADIO_MODELS and the media
 * item list, and the arguments, metadata updates and next/previous buttons move it. A ruler scroll
 * that lands between stations pauses the radio through the view model and plays a local sound from
 * a MediaPlayer that onDestroyView releases.
 */
package com.Melbevo.news.ui.fragments.radio;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.RadioDetailsClickEvents;
import com.Melbevo.news.models.requests.RadioFavoriteRequest;
import com.Melbevo.news.models.viewmodel.RadioViewModel;
import com.Melbevo.news.presenters.RadioDetailsPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.player.MusicLibrary;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.share.widget.ShareDialog;
import com.lsp.RulerView;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RadioDetailsFragment extends Fragment implements RadioDetailsClickEvents,
        RulerView.OnChooseResulterListener, InternetConnectivityListener {


    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.linearLayoutActions)
    LinearLayout linearLayoutActions;

    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.playTrigger)
    ImageView playTrigger;
    @BindView(R.id.ic_previous)
    ImageView ic_previous;
    @BindView(R.id.ic_next)
    ImageView ic_next;
    @BindView(R.id.ic_radio_fav)
    ImageView ic_radio_fav;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.back)
    ImageView back;


    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.lottieRadio)
    LottieAnimationView lottieRadio;

    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.rulerViewNightMode)
    RulerView rulerViewNightMode;
    @BindView(R.id.ic_share)
    ImageView icShare;


    private HeaderEvents headerEvents;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Obtained from the activity's ViewModelProvider in init, so any fragment of the same activity
     * gets this same instance; posting a media item requests playback, and its metadata and
     * playback-state LiveData report back.
     */
    private RadioViewModel radioViewModel;
    /**
     * Indexed by position; init reads its first and last subtitles as the ruler's range, so it
     * must be non-empty and ordered by frequency.
     */
    private List<MediaBrowserCompat.MediaItem> mediaItemList;
    /**
     * Keyed by frequency as a float, so ruler callbacks find a station only when the parsed string
     * gives exactly the same float key.
     */
    private HashMap<Float, MediaBrowserCompat.MediaItem> floatMediaItemHashMap;
    /**
     * position is parsed from a media id, so ids must equal list indices; size comes from the
     * "size" argument (-1 when absent) and only lets setActionsVisibility detect the last station.
     */
    private int position , size;
    /**
     * Static, so the last empty frequency outlives this fragment instance and is shared by later
     * ones.
     */
    private static String oldPositionOnScroll = "";
    private MediaPlayer mediaPlayer;


    private InternetAvailabilityChecker mInternetAvailabilityChecker;
    private Navigator navigator;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_radio_details, container, false);
        // Views must be bound before init, which sets the rulers' scales.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);

        // Runs before argument handling because radioViewModel is needed below when the item is
        // posted.
        init();

        if (getArguments() != null) {

            MediaBrowserCompat.MediaItem mediaItem = getArguments().getParcelable("mediaItem");

            if (mediaItem != null) {

                if (mediaItem.getDescription().getMediaId() != null) {
                    // A non-numeric media id throws NumberFormatException here.
                    position = Integer.parseInt(mediaItem.getDescription().getMediaId());

                    NightModeHelper.favoriteColor(getActivity(), MusicLibrary.RADIO_MODELS.get(position).isSelectedFavorite()
                            , ic_radio_fav);


                    // With the -1 default, position + 1 never equals size, so the next arrow is
                    // never greyed out.
                    size = getArguments().getInt("size", -1);


                    setActionsVisibility(position, size);
                }

                // Parsing to float and back normalises the text, e.g. "98" becomes 98.0f and is
                // shown as "98.0"; a null subtitle becomes "null" and fails to parse.
                String subTitle = String.valueOf(castToFloat(String.valueOf(mediaItem.getDescription().getSubtitle())));
                this.subTitle.setText(subTitle);

                title.setText(mediaItem.getDescription().getTitle());

                rulerView.setFirstScale(castToFloat(String.valueOf(mediaItem.getDescription().getSubtitle())));
                rulerViewNightMode.setFirstScale(castToFloat(String.valueOf(mediaItem.getDescription().getSubtitle())));

                boolean isPlaying = getArguments().getBoolean("isPlaying");

                // Requests playback only when online and the caller reports nothing playing; the
                // animation is stopped and parked at its midpoint until the playback observer
                // starts it.
                if (AppManger.isOnline(getActivity()) && !isPlaying) {
                    lottieRadio.cancelAnimation();
                    lottieRadio.setProgress(0.5f);
                    radioViewModel.setMediaItemMutableLiveData(mediaItem);
                }


            }
        }

        // Runs after the arguments are read so the favorite colour uses the parsed position.
        isNightMode(getActivity());

        // Each new track updates the texts, both rulers, position, favorite colour and arrows,
        // reusing the size taken from the arguments.
        radioViewModel.getMediaMetadataCompatMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MediaMetadataCompat>() {
            @Override
            public void onChanged(MediaMetadataCompat mediaMetadataCompat) {

                if (mediaMetadataCompat != null) {
                    String subTitle = String.valueOf(castToFloat(String.valueOf(mediaMetadataCompat.getDescription().getSubtitle())));
                    RadioDetailsFragment.this.subTitle.setText(subTitle);

                    title.setText(mediaMetadataCompat.getDescription().getTitle());

                    rulerView.setFirstScale(castToFloat(String.valueOf(mediaMetadataCompat.getDescription().getSubtitle())));
                    rulerViewNightMode.setFirstScale(castToFloat(String.valueOf(mediaMetadataCompat.getDescription().getSubtitle())));

                    if (mediaMetadataCompat.getDescription().getMediaId() != null) {
                        position = Integer.parseInt(mediaMetadataCompat.getDescription().getMediaId());

                        NightModeHelper.favoriteColor(getActivity(), MusicLibrary.RADIO_MODELS.get(position).isSelectedFavorite()
                                , ic_radio_fav);
                        setActionsVisibility(position, size);
                    }
                }

            }
        });

        radioViewModel.getPlaybackStateCompatMutableLiveData().observe(getViewLifecycleOwner(), new Observer<PlaybackStateCompat>() {
            @Override
            public void onChanged(PlaybackStateCompat playbackStateCompat) {

                if (playbackStateCompat != null) {

                    // Shows the playing visuals only when the state is playing or buffering and
                    // the current metadata id matches the item at position; anything else gets the
                    // paused visuals.
                    if (checkPlaying(mediaItemList.get(position), radioViewModel.getMediaMetadataCompatMutableLiveData().getValue(), playbackStateCompat)) {

                        lottieRadio.playAnimation();
                        image.setImageResource(R.drawable.image_radio_played);
                        playTrigger.setImageResource(R.drawable.ic_pause);

                    } else {

                        lottieRadio.cancelAnimation();
                        lottieRadio.setProgress(0.5f);
                        image.setImageResource(R.drawable.image_radio_paused);
                        playTrigger.setImageResource(R.drawable.ic_play);

                    }
                }
            }
        });

        // Both rulers report here, though isNightMode leaves only one of them visible.
        rulerView.setOnChooseResulterListener(this);
        rulerViewNightMode.setOnChooseResulterListener(this);
        headerEvents.removeAppBarAndBottomNav();
        // The page name must be set before sendAnalytics, which reads this static field.
        AnalyticsHelper.AnalyticsNAME = "RadioDetails Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Registered while resumed and removed in onPause, so connectivity callbacks arrive only
        // between the two.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Frees the player's native resources; nulling the field means a second call skips the
            // release.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private float castToFloat(CharSequence s) {
        // Throws NumberFormatException for any non-numeric text.
        return Float.parseFloat(s.toString());
    }

    private float castToFloat(String s) {
        return Float.parseFloat(s);
    }

    private double castToDouble(CharSequence s) {
        return Double.parseDouble(s.toString());
    }

    /**
     * Returns true only when the state is STATE_PLAYING or STATE_BUFFERING and both media ids
     * match. A null state leaves 0, which is neither, so the result is false. Example: buffering
     * with item id "3" and metadata id "3" gives true, while paused gives false.
     */
    private boolean checkPlaying(MediaBrowserCompat.MediaItem mediaItem, MediaMetadataCompat mediaMetadataCompat,
                                 PlaybackStateCompat playbackStateCompat) {

        int state = 0;

        if (playbackStateCompat != null) {
            state = playbackStateCompat.getState();
        }

        boolean isPlaying = state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING;


        if (isPlaying) {
            if (mediaItem.getDescription().getMediaId() != null && mediaMetadataCompat != null) {
                return mediaItem.getDescription().getMediaId().equals(mediaMetadataCompat.getDescription().getMediaId());
            }
        }

        return false;
    }

    /**
     * Order matters: the list must be loaded before the ruler bounds are computed. If no activity
     * is attached, radioViewModel stays null.
     */
    private void init() {
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.radio_sound_default);
        mediaItemList = MusicLibrary.getMediaItems();
        floatMediaItemHashMap = MusicLibrary.getHashMapMediaItems();

        // The ruler spans from the first to the last station frequency
        int minScale = (int) Math.floor(castToDouble(String.valueOf(mediaItemList.get(0).getDescription().getSubtitle())));
        int maxScale = (int) Math.ceil(castToDouble(String.valueOf(mediaItemList.get(mediaItemList.size() - 1).getDescription().getSubtitle())));

        rulerView.setMinScale(minScale);
        rulerView.setMaxScale(maxScale);

        rulerViewNightMode.setMinScale(minScale);
        rulerViewNightMode.setMaxScale(maxScale);

        if (getActivity() != null) {
            radioViewModel = new ViewModelProvider(getActivity()).get(RadioViewModel.class);
        }


    }

    /**
     * Applies day or night colours and icons through NightModeHelper.
     */
    private void isNightMode(Context context) {

        NightModeHelper.setBackgroundGeneric(context, constraintLayout, getResources().getColor(R.color.white)
                , getResources().getColor(R.color.NightModeBack));


        NightModeHelper.setBackgroundGeneric(context, linearLayoutActions, getResources().getColor(R.color.ocean_blue)
                , getResources().getColor(R.color.NightModeCells));


        NightModeHelper.setBackgroundGeneric(context, line0, getResources().getColor(R.color.separator)
                , getResources().getColor(R.color.NightModeSeparator));


        NightModeHelper.setImageSrcGeneric(getActivity(), icShare, R.drawable.share_bright_mode
                , R.drawable.share_night_mode);

        NightModeHelper.setImageSrcGeneric(getActivity(), back, R.drawable.back_bright_mode
                , R.drawable.back_night_mode);


        NightModeHelper.favoriteColor(getActivity(), MusicLibrary.RADIO_MODELS.get(position).isSelectedFavorite()
                , ic_radio_fav);


        // Hides the ruler that does not match the current mode, so exactly one is on screen.
        if (NightModeHelper.isNightMode(context)) {
            rulerView.setVisibility(View.GONE);
        } else {
            rulerViewNightMode.setVisibility(View.GONE);
        }


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement both HeaderEvents and Navigator, or these casts throw
        // ClassCastException.
        headerEvents = (HeaderEvents) context;
        navigator = (Navigator) context;

    }

    @OnClick(R.id.back)
    public void back() {

        navigator.back();
    }

    @OnClick(R.id.ic_radio_fav)
    void ic_radio_fav() {


        // Guest users have the device token as their e-mail
        if (sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken())) {
            AnalyticsHelper.AnalyticsCONTENT = AnalyticsHelper.AnalyticsNAME;
            navigator.navigate("please_register_dialog");

        } else {

            // The new value is sent to the presenter, and then the local model and icon are
            // updated at once, without waiting for a reply.
            boolean isSelectedFavorite = !MusicLibrary.RADIO_MODELS.get(position).isSelectedFavorite();


            RadioFavoriteRequest request = new RadioFavoriteRequest();
            request.setRadioID(MusicLibrary.RADIO_MODELS.get(position).getID());
            request.setIsSelected(isSelectedFavorite);


            new RadioDetailsPresenter(getActivity()).setFavoriteRadioByUser(request);
            MusicLibrary.RADIO_MODELS.get(position).setSelectedFavorite(isSelectedFavorite);
            NightModeHelper.favoriteColor(getActivity(), MusicLibrary.RADIO_MODELS.get(position).isSelectedFavorite()
                    , ic_radio_fav);


        }


    }

    @OnClick(R.id.playTrigger)
    void playTrigger() {
        if (AppManger.isOnline(getActivity())) {
            lottieRadio.cancelAnimation();
            lottieRadio.setProgress(0.5f);
            // Posts the item at position again; offline clicks do nothing.
            radioViewModel.setMediaItemMutableLiveData(mediaItemList.get(position));
        }
    }

    @OnClick(R.id.ic_next)
    void ic_next() {

        if (AppManger.isOnline(getActivity())) {
            // Pre-increment moves position before the lookup, e.g. position 2 in a list of 5 posts
            // item 3 and leaves position at 3.
            if ((position + 1) < mediaItemList.size()) {
                lottieRadio.cancelAnimation();
                lottieRadio.setProgress(0.5f);
                radioViewModel.setMediaItemMutableLiveData(mediaItemList.get(++position));
            }
        }


    }

    @OnClick(R.id.ic_previous)
    void ic_previous() {
        if (AppManger.isOnline(getActivity())) {
            // Stops at index 0; pre-decrement updates position before the lookup.
            if ((position - 1) >= 0) {
                lottieRadio.cancelAnimation();
                lottieRadio.setProgress(0.5f);
                radioViewModel.setMediaItemMutableLiveData(mediaItemList.get(--position));
            }
        }

    }


    @Override
    public void play(MediaBrowserCompat.MediaItem mediaItem) {
        if (AppManger.isOnline(getActivity())) {
            if (!checkCurrent(mediaItem, radioViewModel.getMediaMetadataCompatMutableLiveData().getValue())) {
                lottieRadio.cancelAnimation();
                lottieRadio.setProgress(0.5f);
                radioViewModel.setMediaItemMutableLiveData(mediaItem);
            }
        }
    }

    /**
     * Same id comparison as checkPlaying but without the state check; false when either id side is
     * missing.
     */
    private boolean checkCurrent(MediaBrowserCompat.MediaItem mediaItem, MediaMetadataCompat mediaMetadataCompat) {

        if (mediaItem.getDescription().getMediaId() != null && mediaMetadataCompat != null) {
            return mediaItem.getDescription().getMediaId().equals(mediaMetadataCompat.getDescription().getMediaId());
        }

        return false;
    }

    /**
     * The last-station test comes first, so a single-station list (size 1, position 0) greys next
     * but leaves previous active.
     */
    private void setActionsVisibility(int position, int size) {

        if ((position + 1) == size) {
            ic_next.setImageResource(R.drawable.ic_not_next);
            ic_previous.setImageResource(R.drawable.ic_previous);
        } else if (position == 0) {
            ic_next.setImageResource(R.drawable.ic_next);
            ic_previous.setImageResource(R.drawable.ic_not_previous);
        } else {
            ic_next.setImageResource(R.drawable.ic_next);
            ic_previous.setImageResource(R.drawable.ic_previous);
        }

    }

    /**
     * Called when the ruler settles. The frequency is looked up by exact float equality in
     * floatMediaItemHashMap. A frequency with no key yields a null item, which is ignored.
     */
    @Override
    public void onEndResult(String result) {

        float subTitle = castToFloat(result);
        if (floatMediaItemHashMap.get(subTitle) != null && AppManger.isOnline(getActivity())) {
            // Settling on the station that is already playing does not restart it.
            if (!checkPlaying(floatMediaItemHashMap.get(subTitle), radioViewModel.getMediaMetadataCompatMutableLiveData().getValue(),
                    radioViewModel.getPlaybackStateCompatMutableLiveData().getValue())) {
                lottieRadio.cancelAnimation();
                lottieRadio.setProgress(0.5f);
                radioViewModel.setMediaItemMutableLiveData(floatMediaItemHashMap.get(subTitle));
            }
        }

    }

    @Override
    public void onScrollResult(String currentPositionOnScroll) {

        float subTitle = castToFloat(currentPositionOnScroll);
        // A station exists at this frequency: show its name and make the favorite icon available.
        if (floatMediaItemHashMap.containsKey(subTitle)) {
            title.setText(Objects.requireNonNull(floatMediaItemHashMap.get(subTitle)).getDescription().getTitle());
            ic_radio_fav.setVisibility(View.VISIBLE);
        } else {

            // No station at this frequency: pause the radio and play the static sound
            radioViewModel.setMediaPauseLiveData(true);
            // The sound starts once per new empty frequency. A repeated callback for the same
            // value pauses it, e.g. 99.1 after "" starts it and a second 99.1 pauses it.
            if (!oldPositionOnScroll.equals(currentPositionOnScroll)) {
                Log.d("currentPositionOnScroll", currentPositionOnScroll);
                oldPositionOnScroll = currentPositionOnScroll;
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
            title.setText(getString(R.string.no_station));
            ic_radio_fav.setVisibility(View.INVISIBLE);
        }
        // Shows the ruler's raw string, not the normalised float text used for stations.
        this.subTitle.setText(currentPositionOnScroll);

    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Only loss of connection is handled; regaining it does not resume playback.
        if (!isConnected) {
            lottieRadio.cancelAnimation();
            lottieRadio.setProgress(0.5f);
            radioViewModel.setMediaPauseLiveData(true);
        }
    }

    @OnClick(R.id.ic_share)
    void ic_share() {

        if (getActivity() != null) {
            // Request code 5000 is the one onActivityResult checks for.
            startActivityForResult(ShareHelper.shareRadioActions(getActivity(),
                    MusicLibrary.RADIO_MODELS.get(position).getDynamicLink()), 5000);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            // Passes the returned intent and the current station's link on, with a ShareDialog
            // tied to this fragment.
            ShareHelper.shareCustomizedFacebook(getActivity(), data, MusicLibrary.RADIO_MODELS.get(position).getDynamicLink(), new ShareDialog(this));
        }

    }
}
