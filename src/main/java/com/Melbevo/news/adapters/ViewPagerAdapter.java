/*
 * Feeds a ViewPager with fragments and tab titles from a list of ViewPagerItem, each item giving
 * one page's fragment and name. The page count, the page contents and the titles all read the same
 * list by index, so they stay aligned.
 */
package com.Melbevo.news.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Melbevo.news.models.ViewPagerItem;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<ViewPagerItem> viewPagerItems;

    public ViewPagerAdapter(FragmentManager fm, List<ViewPagerItem> viewPagerItems) {
        super(fm);
        this.viewPagerItems = viewPagerItems;
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int p) {
        return viewPagerItems.get(p).getFragment();
    }

    @Override
    public int getCount() {
        return viewPagerItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return viewPagerItems.get(position).getName();
    }

}
