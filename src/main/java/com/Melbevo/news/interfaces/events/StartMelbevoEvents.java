/*
 * Single parameterless callback with no argument or return value.
 */
package com.Melbevo.news.interfaces.events;

public interface StartMelbevoEvents {
    void isStartMelbevo();
}
