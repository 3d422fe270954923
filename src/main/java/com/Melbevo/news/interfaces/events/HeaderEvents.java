/*
 * Callbacks for toggling the header, app bar and bottom navigation; two of them take header text.
 */
package com.Melbevo.news.interfaces.events;

public interface HeaderEvents {
    void setWithHeader(String txt);

    void removeBottomNavWithHeader(String txt);

    void removeAppBarAndBottomNav();

    void removeAppBar();

    void removeBottomNav();

    void searchAppBar();
}
