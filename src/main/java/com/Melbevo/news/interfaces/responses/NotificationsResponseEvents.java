/*
 * Declares one method that receives a list of Notification entries, on top of what BaseEvents
 * requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Notification;

import java.util.List;

public interface NotificationsResponseEvents extends BaseEvents {
    void getNotificationsResponse(List<Notification> notifications);
}
