/*
 * Single callback reporting a changed int id.
 */
package com.Melbevo.news.interfaces.events;

public interface LocationEvents {
    void idChanged(int id);
}
