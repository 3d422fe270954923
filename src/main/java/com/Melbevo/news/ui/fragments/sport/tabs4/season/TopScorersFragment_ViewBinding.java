/*
 * Finds the thirteen views of the top scorers layout by id and casts each to the type of its
 * fragment field before assigning it. unbind then sets every one of them back to null, so the
 * fragment keeps no reference to a view that is gone. Both methods must change together when the
 * layout or the fields change.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class TopScorersFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and that null is how a repeated unbind is detected.
   */
  private TopScorersFragment target;

  @UiThread
  public TopScorersFragment_ViewBinding(TopScorersFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has a different view type, so the
    // layout must keep all these ids with matching types. The quoted name identifies the field in
    // that error.
    target.scorers = Utils.findRequiredViewAsType(source, R.id.scorers, "field 'scorers'", TextView.class);
    target.scorersPolygon = Utils.findRequiredViewAsType(source, R.id.scorers_polygon, "field 'scorersPolygon'", ImageView.class);
    target.scorersLinear = Utils.findRequiredViewAsType(source, R.id.scorers_linear, "field 'scorersLinear'", LinearLayout.class);
    target.scorersRecyclerView = Utils.findRequiredViewAsType(source, R.id.scorers_recycler_view, "field 'scorersRecyclerView'", RecyclerView.class);
    target.assisters = Utils.findRequiredViewAsType(source, R.id.assisters, "field 'assisters'", TextView.class);
    target.assistersPolygon = Utils.findRequiredViewAsType(source, R.id.assisters_polygon, "field 'assistersPolygon'", ImageView.class);
    target.assistersLinear = Utils.findRequiredViewAsType(source, R.id.assisters_linear, "field 'assistersLinear'", LinearLayout.class);
    target.assistersRecyclerView = Utils.findRequiredViewAsType(source, R.id.assisters_recycler_view, "field 'assistersRecyclerView'", RecyclerView.class);
    // The goals and maker texts are bound only so the fragment's night-mode code can recolour
    // them.
    target.goals = Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
    target.maker = Utils.findRequiredViewAsType(source, R.id.maker, "field 'maker'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopScorersFragment target = this.target;
    // A second unbind finds target already null here and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so a newly bound field needs a line
    // in both places.
    target.scorers = null;
    target.scorersPolygon = null;
    target.scorersLinear = null;
    target.scorersRecyclerView = null;
    target.assisters = null;
    target.assistersPolygon = null;
    target.assistersLinear = null;
    target.assistersRecyclerView = null;
    target.goals = null;
    target.maker = null;
    target.nestedScrollView = null;
    target.linearLayout = null;
    target.lottie = null;
  }
}
