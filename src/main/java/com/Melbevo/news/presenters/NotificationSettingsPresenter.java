/*
 * Loads and saves the user's notification settings through an ApiRepository built from the given
 * Context, and reports back to a NotificationSettingsResponseEvents listener. Each request shows
 * progress before the call. In either callback it then hides progress and passes on the result or
 * the failure message. A null listener is allowed: the request still runs, but nothing is
 * reported.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.NotificationSettingsResponseEvents;
import com.Melbevo.news.models.responses.NotificationsSettings;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsPresenter {
    /**
     * Receives the progress and result callbacks. It may be null, and then every callback in this
     * class does nothing.
     */
    private NotificationSettingsResponseEvents notificationSettingsResponseEvents;
    private ApiRepository apiRepository;

    public NotificationSettingsPresenter(NotificationSettingsResponseEvents notificationSettingsResponseEvents, Context context) {
        this.notificationSettingsResponseEvents = notificationSettingsResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getNotificationsSettings() {
        if (notificationSettingsResponseEvents != null)
            notificationSettingsResponseEvents.showProgress();
        // hideProgress runs in both branches before the data or the error is delivered, so the
        // view leaves its loading state whether the request succeeds or fails.
        apiRepository.getNotificationsSettings(new MyCallbackResponse<List<NotificationsSettings>>() {
            @Override
            public void onSuccess(List<NotificationsSettings> notificationsSettings) {
                if (notificationSettingsResponseEvents != null) {
                    notificationSettingsResponseEvents.hideProgress();
                    notificationSettingsResponseEvents.getNotificationsSettingsResponse(notificationsSettings);
                }
            }

            @Override
            public void onFailed(String message) {
                if (notificationSettingsResponseEvents != null) {
                    notificationSettingsResponseEvents.hideProgress();
                    notificationSettingsResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * The list of integer settings is sent as given. The Boolean that arrives in onSuccess is
     * forwarded unchanged to SendNotificationSettingsResponse.
     */
    public void setNotificationsSettings(ArrayList<Integer> settings) {
        if (notificationSettingsResponseEvents != null)
            notificationSettingsResponseEvents.showProgress();
        apiRepository.setNotificationsSettings(settings, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (notificationSettingsResponseEvents != null) {
                    notificationSettingsResponseEvents.hideProgress();
                    notificationSettingsResponseEvents.SendNotificationSettingsResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (notificationSettingsResponseEvents != null) {
                    notificationSettingsResponseEvents.hideProgress();
                    notificationSettingsResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
}
