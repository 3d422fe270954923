/*
 * Binds HistoryFragment's view fields to their layout ids and routes clicks on the remove button
 * to its removeBtn method. Each lookup requires the id to exist and the view to match the field's
 * type; otherwise the Utils call throws and names the field in its message. unbind reverses the
 * work: it nulls every field and detaches the click listener, and it may run only once per
 * binding.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Holds the remove button so unbind can detach its listener after the fragment's field is
   * nulled.
   */
  private View view7f0a041c;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchHistoryRecyclerView, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linearNoInternet = Utils.findRequiredViewAsType(source, R.id.linearNoInternet, "field 'linearNoInternet'", LinearLayout.class);
    target.relativeEmpty = Utils.findRequiredViewAsType(source, R.id.relativeEmpty, "field 'relativeEmpty'", LinearLayout.class);
    // Looked up once as a plain View because it serves both as the field, after casting, and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.removeBtn, "field 'removeBtn' and method 'removeBtn'");
    target.removeBtn = Utils.castView(view, R.id.removeBtn, "field 'removeBtn'", Button.class);
    view7f0a041c = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a fast double tap
    // calls removeBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.removeBtn();
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.noInternetTxt = Utils.findRequiredViewAsType(source, R.id.noInternetTxt, "field 'noInternetTxt'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryRecyclerView = null;
    target.swipeContainer = null;
    target.materialProgressBar = null;
    target.linearNoInternet = null;
    target.relativeEmpty = null;
    target.removeBtn = null;
    target.pic = null;
    target.txtEmpty = null;
    target.noInternetTxt = null;
    target.relativeLayout = null;

    // Clearing the listener releases the anonymous listener's reference to the fragment.
    view7f0a041c.setOnClickListener(null);
    view7f0a041c = null;
  }
}
