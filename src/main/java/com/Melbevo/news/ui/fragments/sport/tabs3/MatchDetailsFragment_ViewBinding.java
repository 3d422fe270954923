/*
 * Connects MatchDetailsFragment's annotated fields to views in its inflated layout, and sends
 * clicks on back, share and the two team rows to its onViewClicked. The constructor looks up each
 * id in the source view and fails with an error naming the field when a view is missing or of the
 * wrong type. unbind clears every field and click listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.Melbevo.news.ui.fragments.sport.tabs3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.timer.Counter;
import com.google.android.material.tabs.TabLayout;

public class MatchDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MatchDetailsFragment target;

  /**
   * The four view fields hold the clickable views so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f0a009d;

  private View view7f0a0499;

  private View view7f0a02e6;

  private View view7f0a02e7;

  public MatchDetailsFragment_ViewBinding(final MatchDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    // The view is fetched and cast in two steps because the same view is both stored in the field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a009d = view;
    // The debouncing listener ignores a click that arrives right after another debounced click,
    // which avoids double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Share is wired the same way as back and forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f0a0499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_team_away, "field 'linearTeamAway' and method 'onViewClicked'");
    target.linearTeamAway = Utils.castView(view, R.id.linear_team_away, "field 'linearTeamAway'", LinearLayout.class);
    view7f0a02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_team_home, "field 'linearTeamHome' and method 'onViewClicked'");
    target.linearTeamHome = Utils.castView(view, R.id.linear_team_home, "field 'linearTeamHome'", LinearLayout.class);
    view7f0a02e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views get no listeners, so a single typed lookup is enough for each.
    target.linearBefore = Utils.findRequiredViewAsType(source, R.id.linear_before, "field 'linearBefore'", LinearLayout.class);
    target.linearAfter = Utils.findRequiredViewAsType(source, R.id.linear_after, "field 'linearAfter'", LinearLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.teamImgAway = Utils.findRequiredViewAsType(source, R.id.team_img_away, "field 'teamImgAway'", ImageView.class);
    target.teamNameAway = Utils.findRequiredViewAsType(source, R.id.team_name_away, "field 'teamNameAway'", TextView.class);
    target.teamImgHome = Utils.findRequiredViewAsType(source, R.id.team_img_home, "field 'teamImgHome'", ImageView.class);
    target.teamNameHome = Utils.findRequiredViewAsType(source, R.id.team_name_home, "field 'teamNameHome'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.recyclerViewTeamHome = Utils.findRequiredViewAsType(source, R.id.recycler_view_team_home, "field 'recyclerViewTeamHome'", RecyclerView.class);
    target.recyclerViewTeamAway = Utils.findRequiredViewAsType(source, R.id.recycler_view_team_away, "field 'recyclerViewTeamAway'", RecyclerView.class);
    target.goalsLinear = Utils.findRequiredViewAsType(source, R.id.goals_linear, "field 'goalsLinear'", LinearLayout.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", Counter.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTxt'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsFragment target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.header = null;
    target.linear1 = null;
    target.back = null;
    target.share = null;
    target.linearTeamAway = null;
    target.linearTeamHome = null;
    target.linearBefore = null;
    target.linearAfter = null;
    target.tabsLayout = null;
    target.viewPager = null;
    target.linearLayout = null;
    target.leagueName = null;
    target.level = null;
    target.teamImgAway = null;
    target.teamNameAway = null;
    target.teamImgHome = null;
    target.teamNameHome = null;
    target.score = null;
    target.recyclerViewTeamHome = null;
    target.recyclerViewTeamAway = null;
    target.goalsLinear = null;
    target.counter = null;
    target.dateTxt = null;
    target.time = null;

    // Removing the listeners breaks the link from each view back to target held by the anonymous
    // listener classes.
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a0499.setOnClickListener(null);
    view7f0a0499 = null;
    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
    view7f0a02e7.setOnClickListener(null);
    view7f0a02e7 = null;
  }
}
