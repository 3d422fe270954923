/*
 * Declares one method that receives a Boolean, which may be null, on top of what BaseEvents
 * requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;

public interface SettingsResetResponseEvents extends BaseEvents {
    void resetResponse(Boolean response);
}
