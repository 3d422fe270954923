/*
 * Search callbacks: two take no arguments, and performSearch takes a name string.
 */
package com.Melbevo.news.interfaces.events;

public interface SearchEvents {
    void performEmptySearch();
    void performSearch(String name);
    void performNotEmptySearch();
}
