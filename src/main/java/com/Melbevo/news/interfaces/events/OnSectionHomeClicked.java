/*
 * Single callback receiving the clicked section's int id.
 */
package com.Melbevo.news.interfaces.events;

public interface OnSectionHomeClicked {
    void onSectionClicked(int sid);
}
