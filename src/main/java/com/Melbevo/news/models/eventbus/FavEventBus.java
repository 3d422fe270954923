/*
 * Holds two flags that are set only in the constructor; with no setters, sending different values
 * needs a new instance.
 */
package com.Melbevo.news.models.eventbus;

public class FavEventBus {
    private boolean isScrollUp;
    private boolean isRefresh;

    public FavEventBus(boolean isScrollUp, boolean isRefresh) {
        this.isScrollUp = isScrollUp;
        this.isRefresh = isRefresh;
    }

    public boolean isScrollUp() {
        return isScrollUp;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
