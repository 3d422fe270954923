/*
 * Connects the fragment's annotated view fields to views in its inflated layout and later clears
 * them. The constructor looks up each id under the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or of another type. unbind
 * sets every field to null again.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.google.android.material.tabs.TabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MoreMatchesFragment_ViewBinding implements Unbinder {
    /**
     * The fragment is held only until unbind. Its null state marks the bindings as cleared.
     */
    private MoreMatchesFragment target;

    @UiThread
    public MoreMatchesFragment_ViewBinding(MoreMatchesFragment target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.matchToDayRecycler = Utils.findRequiredViewAsType(source, R.id.matchToDayRecycler, "field 'matchToDayRecycler'", RecyclerView.class);
        target.linearLayoutNoMatches = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoMatches, "field 'linearLayoutNoMatches'", LinearLayout.class);
        target.no_matches = Utils.findRequiredViewAsType(source, R.id.no_matches, "field 'no_matches'", TextView.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    }

    @Override
    public void unbind() {
        MoreMatchesFragment target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.linearLayout = null;
        target.mTabLayout = null;
        target.matchToDayRecycler = null;
        target.linearLayoutNoMatches = null;
        target.no_matches = null;
        target.materialProgressBar = null;
    }
}
