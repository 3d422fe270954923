/*
 * Binds an explore screen's fragment to its layout. The constructor finds each required view under
 * source and stores it in a field of the fragment. It also attaches click listeners that send taps
 * on the logo, search and profile views to onViewClicked, and taps on the load-more container to
 * linearLoadMore. The four View fields keep the clicked views so that unbind can detach their
 * listeners after it nulls the fragment's fields. unbind succeeds once per binding.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  /**
   * Holds the logo view only so that unbind can remove its listener. The next three View fields do
   * the same for the search, profile icon and load-more views.
   */
  private View view2131362129;

  private View view2131362201;

  private View view2131361977;

  private View view2131361922;

  /**
   * target is final because the anonymous listeners capture it, so clicks reach the fragment
   * through that captured reference rather than through this.target.
   */
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    target.sourcesRecycler = Utils.findRequiredViewAsType(source, R.id.exploreSourcesRecycler, "field 'sourcesRecycler'", RecyclerView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linearNoInternet = Utils.findRequiredViewAsType(source, R.id.linearNoInternet, "field 'linearNoInternet'", LinearLayout.class);
    // line1 is stored as a plain View, so no cast or type check is done for it.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.noInternetTxt = Utils.findRequiredViewAsType(source, R.id.noInternetTxt, "field 'noInternetTxt'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.constraintLayoutNewNews = Utils.findRequiredViewAsType(source, R.id.constraintLayoutNewNews, "field 'constraintLayoutNewNews'", ConstraintLayout.class);
    // The view is fetched untyped first so one reference can be cast into the field and also given
    // a listener. The description names both uses so the error is clear if the id is missing.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    view2131362129 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a quick double tap calls the handler once. Passing the clicked view lets the
    // one handler tell the logo, search and profile apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_icon, "field 'profileIcon' and method 'onViewClicked'");
    target.profileIcon = Utils.castView(view, R.id.profile_icon, "field 'profileIcon'", CircleImageView.class);
    view2131361977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The load-more view has no field on the fragment and is tied in only by its listener, which
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.linearLoadMore, "method 'linearLoadMore'");
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.linearLoadMore();
      }
    });
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcesRecycler = null;
    target.newsRecycler = null;
    target.swipeContainer = null;
    target.materialProgressBar = null;
    target.linearNoInternet = null;
    target.line1 = null;
    target.noInternetTxt = null;
    target.relativeLayout = null;
    target.constraintLayoutNewNews = null;
    target.logo = null;
    target.search = null;
    target.constraintLayout = null;
    target.profileIcon = null;

    // Each listener still holds the captured fragment, so removing it here means the views can no
    // longer call into the fragment after unbind.
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    view2131362201.setOnClickListener(null);
    view2131362201 = null;
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
  }
}
