/*
 * Single callback passing the current search text.
 */
package com.Melbevo.news.interfaces.events;

public interface SearchChange {
    void setSearchTxt(String txt);
}
