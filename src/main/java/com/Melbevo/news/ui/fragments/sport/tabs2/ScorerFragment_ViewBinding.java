/*
 * Fills the nine view fields of a ScorerFragment by looking up each id in the inflated root view,
 * and clears them again in unbind. The constructor does all lookups at once, so the fragment's
 * fields are usable as soon as it returns.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class ScorerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind to mark the bindings as cleared.
   */
  private ScorerFragment target;

  public ScorerFragment_ViewBinding(ScorerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.goals = Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.recyclerViewScorers = Utils.findRequiredViewAsType(source, R.id.recyclerViewScorers, "field 'recyclerViewScorers'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ScorerFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so unbind runs only once per binding.
    this.target = null;

    target.goals = null;
    target.team = null;
    target.player = null;
    target.number = null;
    target.linearLayoutBottom = null;
    target.recyclerViewScorers = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.lottie = null;
  }
}
