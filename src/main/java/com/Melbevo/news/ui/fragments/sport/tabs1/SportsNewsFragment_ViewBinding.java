/*
 * ButterKnife binding for SportsNewsFragment: the constructor finds the four views by ID in the
 * inflated layout and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class SportsNewsFragment_ViewBinding implements Unbinder {
  private SportsNewsFragment target;

  @UiThread
  public SportsNewsFragment_ViewBinding(SportsNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, naming the field in
    // the message.
    target.sectionNewsRecycler = Utils.findRequiredViewAsType(source, R.id.sectionNewsRecycler, "field 'sectionNewsRecycler'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws instead of clearing twice.
    this.target = null;

    target.sectionNewsRecycler = null;
    target.swipeRefresh = null;
    target.relativeLayout = null;
    target.lottie = null;
  }
}
