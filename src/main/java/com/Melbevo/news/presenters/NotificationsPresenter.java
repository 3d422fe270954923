/*
 * Fetches a page of notifications for a listener and forwards impression counts, both through an
 * ApiRepository made from the given Context. getNotifications shows progress before the request,
 * hides it afterwards, and delivers either the list or the error message. getCountImpression sends
 * its counts without any callback or progress.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.NotificationsResponseEvents;
import com.Melbevo.news.models.responses.Notification;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class NotificationsPresenter {
    private NotificationsResponseEvents notificationsResponseEvents;
    private ApiRepository apiRepository;

    public NotificationsPresenter(NotificationsResponseEvents notificationsResponseEvents, Context context) {
        this.notificationsResponseEvents = notificationsResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * page and last_notification_id go straight to the repository. No paging state is kept here,
     * so the caller must track which page and last id to request next.
     */
    public void getNotifications(int page, int last_notification_id) {
        if (notificationsResponseEvents != null)
            notificationsResponseEvents.showProgress();
        apiRepository.getNotifications(page, last_notification_id, new MyCallbackResponse<List<Notification>>() {
            @Override
            public void onSuccess(List<Notification> notifications) {
                if (notificationsResponseEvents != null) {
                    notificationsResponseEvents.hideProgress();
                    notificationsResponseEvents.getNotificationsResponse(notifications);
                }
            }

            @Override
            public void onFailed(String message) {
                if (notificationsResponseEvents != null) {
                    notificationsResponseEvents.hideProgress();
                    notificationsResponseEvents.showErrorMessage(message);
                }
            }
        });
    }


    /**
     * No callback is passed, so the listener learns nothing of success or failure.
     */
    public void getCountImpression(int id, int view, int share, int comments, int likes) {
        apiRepository.getCountImpression(id, view, share, comments, likes);
    }
}
