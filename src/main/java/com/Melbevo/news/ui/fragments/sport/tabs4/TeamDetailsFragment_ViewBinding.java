/*
 * Connects TeamDetailsFragment's annotated view fields and its click handler to the views of its
 * layout, and disconnects them again. The constructor looks up each required view by id in the
 * given root and stores it on the target. The back and heart views also get listeners that pass
 * clicks to onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamDetailsFragment_ViewBinding implements Unbinder {
  private TeamDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listeners attached here.
   */
  private View backClickView;
  private View favTeamClickView;

  public TeamDetailsFragment_ViewBinding(final TeamDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'teamImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after a
    // click, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_team, "field 'favTeam' and method 'onViewClicked'");
    target.favTeam = Utils.castView(view, R.id.fav_team, "field 'favTeam'", ImageView.class);
    favTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamDetailsFragment target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImg = null;
    target.back = null;
    target.favTeam = null;
    target.teamName = null;
    target.tabsLayout = null;
    target.viewPager = null;
    target.linearLayout = null;

    // Removes the listeners so the views no longer hold a path back to the fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    favTeamClickView.setOnClickListener(null);
    favTeamClickView = null;
  }
}
