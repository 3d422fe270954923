/*
 * Declares three methods, one taking a SourceLocation and two taking Boolean outcomes that may be
 * null. Implementers must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.SourceLocation;

public interface TopicsSourcesResponseEvents extends BaseEvents {

    void getSourcesLocationsResponse(SourceLocation data);
    void sendSources(Boolean response);
    /**
     * This has the same signature as in NotificationSettingsResponseEvents, so one class can
     * implement both interfaces with a single method.
     */
    void SendNotificationSettingsResponse(Boolean success);
}
