/*
 * Single callback selecting a TV item by a String id and URL.
 */
package com.Melbevo.news.interfaces.events;

public interface TVClickEvents {
    void selectTV(String id, String url);
}
