/*
 * Connects the layout, tab strip and pager fields of LeaguesTabsFragment to the inflated views,
 * each looked up by id and required type. unbind clears them again, and a missing view or a
 * repeated unbind throws.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.google.android.material.tabs.TabLayout;

public class LeaguesTabsFragment_ViewBinding implements Unbinder {
  private LeaguesTabsFragment target;

  public LeaguesTabsFragment_ViewBinding(LeaguesTabsFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or its view has another
    // type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.leaguesTabs = Utils.findRequiredViewAsType(source, R.id.leagues_tabs, "field 'leaguesTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LeaguesTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.leaguesTabs = null;
    target.viewPager = null;
  }
}
