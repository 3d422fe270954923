/*
 * Search history callbacks removing an entry by position or passing a value on.
 */
package com.Melbevo.news.interfaces.events;

public interface SearchHistoryEvents {
    void removeItem(int pos);
    void passSearchValue(String value);
}
