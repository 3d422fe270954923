/*
 * Pairs a Fragment with an optional display name; getName turns a missing name into an empty
 * string, so callers never get null back.
 */
package com.Melbevo.news.models;

import androidx.fragment.app.Fragment;

public class ViewPagerItem {

    private String name;
    private Fragment fragment;


    /**
     * Leaves name null, which getName reports as "".
     */
    public ViewPagerItem(Fragment fragment) {
        this.fragment = fragment;
    }

    public ViewPagerItem(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() {
        if (name == null)
            return "";

        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
