/*
 * Connects LeagueDetailsFragment's annotated fields to views in its inflated layout, and routes
 * clicks on the league image, the back arrow and the star to onViewClicked. The constructor finds
 * each required view by id, casts it to the field's type, and stores the three clickable views so
 * that unbind can detach their listeners. unbind clears every bound fragment field and may run
 * only once.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.google.android.material.tabs.TabLayout;

public class LeagueDetailsFragment_ViewBinding implements Unbinder {
    private LeagueDetailsFragment target;

    /**
     * Kept only so unbind can remove the click listener set on the league image; the next two
     * fields do the same for back and the star.
     */
    private View view7f0a0288;

    private View view7f0a009d;

    private View view7f0a04de;

    public LeagueDetailsFragment_ViewBinding(final LeagueDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        // findRequiredView fails with this description if the layout has no such id, so a layout
        // change that drops the view shows up as soon as the view is bound.
        view = Utils.findRequiredView(source, R.id.league_img, "field 'leagueImg' and method 'onViewClicked'");
        target.leagueImg = Utils.castView(view, R.id.league_img, "field 'leagueImg'", ImageView.class);
        view7f0a0288 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // handling an earlier one, and then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0a009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.star_league, "field 'starLeague' and method 'onViewClicked'");
        target.starLeague = Utils.castView(view, R.id.star_league, "field 'starLeague'", ImageView.class);
        view7f0a04de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one call, which fails with the given
        // description if the id is missing or the view has another type.
        target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LeagueDetailsFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.leagueImg = null;
        target.back = null;
        target.starLeague = null;
        target.leagueName = null;
        target.tabsLayout = null;
        target.viewPager = null;

        // Removing the listeners drops their references to the fragment, so these views no longer
        // call back into it.
        view7f0a0288.setOnClickListener(null);
        view7f0a0288 = null;
        view7f0a009d.setOnClickListener(null);
        view7f0a009d = null;
        view7f0a04de.setOnClickListener(null);
        view7f0a04de = null;
    }
}
