/*
 * Connects TeamFocusedFragment's seven annotated view fields to the matching ids in its inflated
 * layout and clears them on unbind. Every lookup is required, so a layout missing any of these ids
 * fails at bind time with the field named in the message. No click listeners are attached, so
 * unbind only nulls the fields. A second unbind throws because the target reference is already
 * cleared.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class TeamFocusedFragment_ViewBinding implements Unbinder {
  private TeamFocusedFragment target;

  /**
   * The source is the root view passed to ButterKnife.bind in onCreateView; each field is assigned
   * straight onto the target.
   */
  public TeamFocusedFragment_ViewBinding(TeamFocusedFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.goalkeepersRecyclerView = Utils.findRequiredViewAsType(source, R.id.goalkeepers_recycler_view, "field 'goalkeepersRecyclerView'", RecyclerView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.playersRecyclerView = Utils.findRequiredViewAsType(source, R.id.players_recycler_view, "field 'playersRecyclerView'", RecyclerView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    TeamFocusedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails fast at
    // the check above.
    this.target = null;

    target.nestedScrollView = null;
    target.linearLayout = null;
    target.goalkeepersRecyclerView = null;
    target.linearLayout1 = null;
    target.playersRecyclerView = null;
    target.linearLayout2 = null;
    target.lottie = null;
  }
}
