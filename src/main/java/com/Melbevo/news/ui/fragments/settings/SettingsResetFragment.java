/*
 * Shows five reset choices and applies them when the reset button is tapped. Favorite, history and
 * notification choices are packed into one request for the presenter, whose answer comes back
 * through the response callbacks, while the font size and temporary data resets happen on the
 * spot. Which server choices were sent is remembered in two flags so the response can still see
 * them after onPause unticks the boxes. The host activity must implement HeaderEvents, since
 * onAttach casts it before onCreateView uses it.
 */
package com.Melbevo.news.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.SettingsResetResponseEvents;
import com.Melbevo.news.models.requests.SettingsResetRequest;
import com.Melbevo.news.presenters.SettingsResetPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import java.io.File;

/**
 * Lets the user choose settings to reset. Favorite, history and notification resets are sent
 * through SettingsResetPresenter, and the server's answer arrives in resetResponse. The font size
 * reset is written locally to preferences, and deleting temporary data removes the app's cached
 * files.
 */
public class SettingsResetFragment extends Fragment implements SettingsResetResponseEvents {

    /**
     * These views are set by ButterKnife.bind in onCreateView and are only valid while that view
     * exists.
     */
    @BindView(R.id.delete_favoriteCB)
    CheckBox deleteFavoriteCB;
    @BindView(R.id.reset_notificationsCB)
    CheckBox resetNotificationsCB;
    @BindView(R.id.reset_layout)
    RelativeLayout resetLayout;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.reset_font_sizeCB)
    CheckBox resetFontSizeCB;
    @BindView(R.id.delete_temporary_dataCB)
    CheckBox deleteTemporaryDataCB;
    @BindView(R.id.delete_historyCB)
    CheckBox delete_historyCB;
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
    @BindView(R.id.resetBTN)
    Button resetBTN;
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the header title is
     * set.
     */
    private HeaderEvents headerEvents;
    private SettingsResetPresenter resetPresenter;
    /**
     * Replaced on every reset tap, so choices from an earlier tap never carry over.
     */
    private SettingsResetRequest request;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * These two flags copy the favorite and history boxes when a request is sent, because onPause
     * may untick the boxes before the answer arrives.
     */
    private boolean resetFavorite;
    private boolean resetHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset, container, false);
        // Binding must come before isNightMode and the presenter, which use the bound views.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        if (getActivity() != null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
        }
        isNightMode(getActivity());
        request = new SettingsResetRequest();
        // The fragment is passed as the callback receiver, so the presenter's answer arrives in
        // resetResponse and the progress methods.
        resetPresenter = new SettingsResetPresenter(this, getActivity());
        headerEvents.setWithHeader(getString(R.string.resetSettings));
        // The static page name is set just before sending, so the analytics call reports this
        // page.
        AnalyticsHelper.AnalyticsNAME = "Reset Setting Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Each call passes two colors per view, the normal one first and the night-mode one second;
     * NightModeHelper picks between them.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, resetLayout, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, resetFontSizeCB, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, deleteTemporaryDataCB, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, deleteFavoriteCB, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, delete_historyCB, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, resetNotificationsCB, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line2, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line3, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line4, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line5, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HeaderEvents; otherwise this cast throws ClassCastException as
        // the fragment attaches.
        this.headerEvents = (HeaderEvents) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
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
    public void showErrorMessage(String response) {
        if (getActivity() != null && response != null)
            Crouton.showText(getActivity(), response, Style.ALERT);
    }

    /**
     * Every box is unticked on pause, so the screen shows no choices on return; the server choices
     * already sent survive in resetFavorite and resetHistory.
     */
    @Override
    public void onPause() {
        super.onPause();
        deleteFavoriteCB.setChecked(false);
        resetFontSizeCB.setChecked(false);
        resetNotificationsCB.setChecked(false);
        deleteTemporaryDataCB.setChecked(false);
        delete_historyCB.setChecked(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hide the soft keyboard
        if (getActivity() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (getView() != null && inputManager != null)
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Only ticked boxes are set on the fresh request; unticked ones leave it as constructed.
     */
    @OnClick(R.id.resetBTN)
    void reset() {
        if (getActivity() != null) {
            request = new SettingsResetRequest();
            if (deleteFavoriteCB.isChecked()) {
                request.setFavorite(deleteFavoriteCB.isChecked());

            }
            if (delete_historyCB.isChecked()) {
                request.setHistory(delete_historyCB.isChecked());
            }
            if (resetNotificationsCB.isChecked()) {
                request.setNotification(resetNotificationsCB.isChecked());
            }
            // Any mix of the three server choices goes out as one presenter call, and the flags
            // are recorded only when a call is made.
            if (deleteFavoriteCB.isChecked() || delete_historyCB.isChecked() || resetNotificationsCB.isChecked()) {
                resetFavorite = deleteFavoriteCB.isChecked();
                resetHistory = delete_historyCB.isChecked();
                resetPresenter.resetSettings(request);
            }
            if (resetFontSizeCB.isChecked()) {
                // The font preference is set to 2 along with the article text and title sizes read
                // from dimension resources, in pixels for the current display.
                sharedPreferencesHelper.setFontSize(2);
                sharedPreferencesHelper.setArticleTextFont(getResources().getDimension(R.dimen.medium_size));
                sharedPreferencesHelper.setArticleTitleFont(getResources().getDimension(R.dimen.big_size));
            }
            if (deleteTemporaryDataCB.isChecked()) {
                // Runs on the calling thread and removes files under the app cache folder but
                // keeps the folders.
                deleteFiles(getActivity().getCacheDir());
            }
            // When a request is sent to the server, resetResponse shows the message once it
            // answers.
            if (!deleteFavoriteCB.isChecked() && !delete_historyCB.isChecked() && !resetNotificationsCB.isChecked() && !resetFontSizeCB.isChecked() && !deleteTemporaryDataCB.isChecked()) {
                // For example, with only the font box ticked no request is sent and the second
                // branch shows the completion message at once; with favorite also ticked neither
                // branch runs and resetResponse shows it later.
                Crouton.showText(getActivity(), R.string.please_choose_reset, Style.ALERT);
            } else if (!deleteFavoriteCB.isChecked() && !delete_historyCB.isChecked() && !resetNotificationsCB.isChecked()) {
                Crouton.showText(getActivity(), R.string.reset_completed, Style.INFO);
            }
        }

    }

    /**
     * Deletes every file under the folder and its subfolders; the folders stay for the caches
     * that write into them.
     */
    private static void deleteFiles(File folder) {
        // listFiles gives null if the path is not a folder or cannot be read, and the method then
        // returns without deleting anything.
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Recursion depth equals the folder nesting depth.
            if (file.isDirectory()) deleteFiles(file);
            else file.delete();
        }
    }

    /**
     * Clears every child of the container that holds this view, not just this fragment's own view,
     * before the fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null) {
            ViewGroup parentView = (ViewGroup) getView().getParent();
            if (parentView != null) {
                parentView.removeAllViews();
            }
        }
        super.onDestroyView();
        // Queued messages are dropped so none appears after the view is gone.
        Crouton.cancelAllCroutons();

    }

    @Override
    public void resetResponse(Boolean response) {
        if (getActivity() != null) {
            if (response) {
                // The choices are recorded when the request is sent, so onPause clearing the
                // boxes does not affect them.
                if (resetFavorite) {
                    // These static flags are only ever set to true here, marking the home topics,
                    // favorites and history as changed.
                    AppManger.CheckChanged.HomeTopics = true;
                    AppManger.CheckChanged.Favourite = true;
                }
                if (resetHistory) {
                    AppManger.CheckChanged.History = true;
                }
                Crouton.showText(getActivity(), R.string.reset_completed, Style.INFO);

                // The analytics content name is set only after a successful reset and is not sent
                // from here.
                AnalyticsHelper.AnalyticsCONTENT = "Reset Setting Page";
            } else {
                Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
            }

        }
    }
}
