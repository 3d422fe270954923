/*
 * Binds the home screen's fragment to its layout. The constructor finds each required view under
 * source, including a section list, a sources list, a news list and a location spinner, and stores
 * each one in a field of the fragment. The logo, search and profile views forward clicks to
 * onViewClicked, and the load-more container calls linearLoadMore. Those four clicked views are
 * kept in View fields so unbind can remove their listeners after it nulls the fragment's fields. A
 * second unbind throws.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the logo view only so unbind can detach its listener. The next three fields do the same
   * for the search, profile icon and load-more views.
   */
  private View view2131362129;

  private View view2131362201;

  private View view2131361977;

  private View view2131361922;

  /**
   * target must be final because every anonymous listener below captures it and calls the fragment
   * through it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeSectionRecycler = Utils.findRequiredViewAsType(source, R.id.homeSectionRecycler, "field 'homeSectionRecycler'", RecyclerView.class);
    // The field name differs from the id it reads, and the error text uses the field name, so a
    // missing view is reported as 'sourcesRecycler'.
    target.sourcesRecycler = Utils.findRequiredViewAsType(source, R.id.homeSourcesRecycler, "field 'sourcesRecycler'", RecyclerView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linearNoInternet = Utils.findRequiredViewAsType(source, R.id.linearNoInternet, "field 'linearNoInternet'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // line1 is stored untyped, so any view class with this id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.noInternetTxt = Utils.findRequiredViewAsType(source, R.id.noInternetTxt, "field 'noInternetTxt'", TextView.class);
    target.constraintLayoutNewNews = Utils.findRequiredViewAsType(source, R.id.constraintLayoutNewNews, "field 'constraintLayoutNewNews'", ConstraintLayout.class);
    // The logo is looked up once and the same reference is cast into the field and given a
    // listener. If the view is not an ImageView, castView throws before any listener is attached.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    view2131362129 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables them.
    // onViewClicked receives the clicked view so one method can handle the logo, search and
    // profile.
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
    // The spinner is only stored. It gets no listener, so it has no View field and nothing to
    // detach in unbind.
    target.spinnerLocation = Utils.findRequiredViewAsType(source, R.id.spinnerLocation, "field 'spinnerLocation'", Spinner.class);
    // Load-more is bound by its listener alone and has no field on the fragment.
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
    HomeFragment target = this.target;
    // Reading this.target into a local and clearing it before the rest of the method runs makes
    // any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSectionRecycler = null;
    target.sourcesRecycler = null;
    target.newsRecycler = null;
    target.swipeContainer = null;
    target.materialProgressBar = null;
    target.linearNoInternet = null;
    target.relativeLayout = null;
    target.line1 = null;
    target.noInternetTxt = null;
    target.constraintLayoutNewNews = null;
    target.logo = null;
    target.search = null;
    target.constraintLayout = null;
    target.profileIcon = null;
    target.spinnerLocation = null;

    // The listeners hold the fragment through the captured target, so detaching them stops these
    // views from reaching it after unbind.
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
