package com.Melbevo.news.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Article pager: one page per article fragment, in list order. Every notifyDataSetChanged
 * rebuilds the pages, so a list grown by paging or a refreshed article shows at once.
 */
public class ViewPagerFragmentsArticlesAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public ViewPagerFragmentsArticlesAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list by reference and redraws the pages.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so the pager asks getItem again after a data change.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // The pages are rebuilt from the article list, so no fragment state is kept.
        return null;
    }
}
