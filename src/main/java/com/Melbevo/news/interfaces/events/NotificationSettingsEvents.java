/*
 * Single callback passing the new state of a select-all switch.
 */
package com.Melbevo.news.interfaces.events;

public interface NotificationSettingsEvents {
    void changeSelectAllSwitch(boolean flag);
}
