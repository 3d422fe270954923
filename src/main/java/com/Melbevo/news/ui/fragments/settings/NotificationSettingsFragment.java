/*
 * On view creation it asks the presenter for the notification settings. The response callback
 * copies them into a list, rebuilds the switch container, and creates the "all" switch and then
 * one switch per topic, keeping topicSwitches in the same order as notificationsSettings. Topic
 * switches write their state straight into the settings objects and recompute the all switch, and
 * a tap on the all switch sets every entry through changeSelectAllSwitch. save() reads only those
 * objects, so if it runs before a response arrives it sends an empty list, unsubscribes the
 * general topic and turns the master switch off.
 */
package com.Melbevo.news.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.NotificationSettingsEvents;
import com.Melbevo.news.interfaces.responses.NotificationSettingsResponseEvents;
import com.Melbevo.news.models.responses.NotificationsSettings;
import com.Melbevo.news.models.responses.TopicsSwitchModel;
import com.Melbevo.news.models.viewmodel.TopicsSwitchViewModel;
import com.Melbevo.news.presenters.NotificationSettingsPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.ArrayList;
import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import static com.Melbevo.news.utils.notifications.FirebaseTopicHelper.subscribe;
import static com.Melbevo.news.utils.notifications.FirebaseTopicHelper.unSubscribe;

/**
 * Per-topic notification switches, with an "all topics" switch on top. The choices are kept on
 * screen until save(), which HomeActivity calls when the user agrees to save on leaving: it sends
 * the chosen topics to the server and (un)subscribes their FCM topics as the menu's master switch
 * does.
 */
public class NotificationSettingsFragment extends Fragment implements NotificationSettingsResponseEvents, NotificationSettingsEvents {

    private LinearLayout topicsContainer;
    private ProgressBar progressBar;
    private Switch allTopicsSwitch;
    /**
     * Both lists are final and are only cleared and refilled together, so index i of topicSwitches
     * always belongs to index i of this list.
     */
    private final List<NotificationsSettings> notificationsSettings = new ArrayList<>();
    private final List<Switch> topicSwitches = new ArrayList<>();
    private NotificationSettingsPresenter notificationSettingsPresenter;
    /**
     * Stays null when the host activity doesn't implement HeaderEvents, and then no header title
     * is set.
     */
    private HeaderEvents headerEvents;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HeaderEvents)
            headerEvents = (HeaderEvents) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        topicsContainer = view.findViewById(R.id.topicsContainer);
        progressBar = view.findViewById(R.id.progressBar);
        NightModeHelper.setBackgroundGeneric(getActivity(), view, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        if (headerEvents != null)
            headerEvents.setWithHeader(getString(R.string.notification_settings_title));
        // The presenter's answers come back through the response, error and progress callbacks
        // that this class implements.
        notificationSettingsPresenter = new NotificationSettingsPresenter(this, getActivity());
        notificationSettingsPresenter.getNotificationsSettings();
        // AnalyticsNAME is a shared static, so it is set right before sending to make the screen
        // view carry this page's name.
        AnalyticsHelper.AnalyticsNAME = "Notification Setting Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Sends the selected topics and follows them on FCM; the general topic is kept while any topic
     * is on.
     */
    public void save() {
        // ids collects the selected section IDs in list order. For example, with sections 3 on, 5
        // off and 8 on, ids is [3, 8], ZagCustomA3 and ZagCustomA8 are subscribed, and ZagCustomA5
        // is unsubscribed.
        ArrayList<Integer> ids = new ArrayList<>();
        for (NotificationsSettings setting : notificationsSettings) {
            if (setting.isSelected()) {
                subscribe("ZagCustomA" + setting.getSectionID());
                ids.add(setting.getSectionID());
            } else {
                unSubscribe("ZagCustomA" + setting.getSectionID());
            }
        }
        if (ids.isEmpty())
            unSubscribe("ZagGeneralA");
        else
            subscribe("ZagGeneralA");
        // The FCM changes above have already been made whether or not this server call later
        // succeeds. The master switch is true only for a non-empty list with every topic on, so 3
        // of 4 on gives false.
        notificationSettingsPresenter.setNotificationsSettings(ids);
        // The menu's master switch follows the saved state.
        if (getActivity() != null)
            new ViewModelProvider(getActivity()).get(TopicsSwitchViewModel.class)
                    .setTopicsSwitchModelMutableLiveData(new TopicsSwitchModel(!ids.isEmpty() && ids.size() == notificationsSettings.size()));
    }

    @Override
    public void getNotificationsSettingsResponse(List<NotificationsSettings> notifications) {
        // A detached fragment or a null list leaves the current list and switches untouched.
        if (getActivity() == null || notifications == null)
            return;
        notificationsSettings.clear();
        notificationsSettings.addAll(notifications);
        // The old views and switches are dropped first so that a repeated response does not stack
        // a second set of switches.
        topicsContainer.removeAllViews();
        topicSwitches.clear();

        // Created before the topic switches, so it sits on top because newSwitch adds views in
        // call order.
        allTopicsSwitch = newSwitch(getString(R.string.allTxt));
        allTopicsSwitch.setChecked(allSelected());
        // A click listener rather than a checked-change listener, so the setChecked calls made by
        // topic switches don't start a select-all. Only a user tap does.
        allTopicsSwitch.setOnClickListener(v -> changeSelectAllSwitch(allTopicsSwitch.isChecked()));
        for (NotificationsSettings setting : notificationsSettings) {
            Switch topicSwitch = newSwitch(setting.getSectionTitle());
            topicSwitch.setChecked(setting.isSelected());
            // During select-all, each setChecked that changes state fires this listener too. The
            // all switch ends up matching the flag once the last entry is set.
            topicSwitch.setOnCheckedChangeListener((button, checked) -> {
                setting.setSelected(checked);
                allTopicsSwitch.setChecked(allSelected());
            });
            topicSwitches.add(topicSwitch);
        }
    }

    /**
     * Turns every topic on or off from the "all topics" switch.
     */
    @Override
    public void changeSelectAllSwitch(boolean flag) {
        // Indexes both lists by the switch count, which relies on their being filled together.
        // Before any response both lists are empty and nothing happens.
        for (int i = 0; i < topicSwitches.size(); i++) {
            notificationsSettings.get(i).setSelected(flag);
            topicSwitches.get(i).setChecked(flag);
        }
    }

    /**
     * Returns true for an empty list, so with no topics the all switch starts checked.
     */
    private boolean allSelected() {
        for (NotificationsSettings setting : notificationsSettings) {
            if (!setting.isSelected())
                return false;
        }
        return true;
    }

    private Switch newSwitch(String title) {
        Switch topicSwitch = new Switch(getActivity());
        topicSwitch.setText(title);
        topicSwitch.setTextSize(16);
        // Converts 12dp to pixels. For example, density 2.0 gives 24 px, and the cast truncates
        // any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        topicSwitch.setPadding(padding, padding, padding, padding);
        NightModeHelper.setTextColorGeneric(getActivity(), topicSwitch, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        FontHelper.regular(getActivity(), topicSwitch);
        // Adding the switch here is what places each one in the container in creation order.
        topicsContainer.addView(topicSwitch);
        return topicSwitch;
    }

    @Override
    public void SendNotificationSettingsResponse(Boolean success) {
        // Any result other than TRUE, including null, shows the connection-failed message.
        if (getActivity() != null && !Boolean.TRUE.equals(success))
            Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
    }

    @Override
    public void showErrorMessage(String msg) {
        if (getActivity() != null && msg != null)
            Crouton.showText(getActivity(), msg, Style.ALERT);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
