/*
 * Section click callbacks with id, description and favourite flag, plus an error hook.
 */
package com.Melbevo.news.interfaces.events;

public interface SectionClickEvents {
    void selectSection(int id,String description, boolean fav);
    void showErrorMsg();
}
