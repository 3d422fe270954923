/*
 * Single parameterless selection callback.
 */
package com.Melbevo.news.interfaces.events;

public interface MyMelbevoEvent {
    void selectMyMelbevo();
}
