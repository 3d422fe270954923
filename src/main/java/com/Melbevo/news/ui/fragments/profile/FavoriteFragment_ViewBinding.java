/*
 * Finds each view that FavoriteFragment marks with @BindView by its id and assigns it to the
 * matching field. unbind later clears those fields, and can be called only once per binding.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view has another type; the
    // quoted text names the field in that error.
    target.favoriteRecycler = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'favoriteRecycler'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linearNoInternet = Utils.findRequiredViewAsType(source, R.id.linearNoInternet, "field 'linearNoInternet'", LinearLayout.class);
    target.relativeEmpty = Utils.findRequiredViewAsType(source, R.id.relativeEmpty, "field 'relativeEmpty'", LinearLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.noInternetTxt = Utils.findRequiredViewAsType(source, R.id.noInternetTxt, "field 'noInternetTxt'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // this binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteRecycler = null;
    target.swipeContainer = null;
    target.materialProgressBar = null;
    target.linearNoInternet = null;
    target.relativeEmpty = null;
    target.txtEmpty = null;
    target.noInternetTxt = null;
    target.relativeLayout = null;
  }
}
