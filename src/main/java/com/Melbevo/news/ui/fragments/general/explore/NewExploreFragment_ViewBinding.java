/*
 * Connects NewExploreFragment's annotated fields to views found by ID in the inflated layout and
 * wires the search and profile icon clicks to onViewClicked. The constructor does the lookups and
 * fails if a required view is missing or has the wrong type. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.VerticalViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewExploreFragment_ViewBinding implements Unbinder {
  private NewExploreFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View searchView;

  private View profileIconView;

  public NewExploreFragment_ViewBinding(final NewExploreFragment target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not navigate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_icon, "field 'profileIcon' and method 'onViewClicked'");
    target.profileIcon = Utils.castView(view, R.id.profile_icon, "field 'profileIcon'", CircleImageView.class);
    profileIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    NewExploreFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.logo = null;
    target.search = null;
    target.profileIcon = null;
    target.viewPager = null;

    // Removing the listeners drops their reference to target, so a view that is still held does
    // not keep the fragment alive.
    searchView.setOnClickListener(null);
    searchView = null;
    profileIconView.setOnClickListener(null);
    profileIconView = null;
  }
}
