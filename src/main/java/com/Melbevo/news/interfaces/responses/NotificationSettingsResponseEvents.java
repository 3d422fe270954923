/*
 * Declares two methods: one receives a list of NotificationsSettings, the other a Boolean outcome.
 * Implementers must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.NotificationsSettings;

import java.util.List;

public interface NotificationSettingsResponseEvents extends BaseEvents {
    void getNotificationsSettingsResponse(List<NotificationsSettings> notifications);
    /**
     * The boxed Boolean may be null, so check it before unboxing.
     */
    void SendNotificationSettingsResponse(Boolean success);
}
