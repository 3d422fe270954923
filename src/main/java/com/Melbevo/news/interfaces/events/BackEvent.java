/*
 * Single parameterless back action.
 */
package com.Melbevo.news.interfaces.events;

public interface BackEvent {
    void back();
}
