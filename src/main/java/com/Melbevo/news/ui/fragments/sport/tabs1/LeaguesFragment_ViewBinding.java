/*
 * Connects the four view fields of LeaguesFragment to views in the inflated layout and clears them
 * again later. The constructor looks up each one by id and type, and unbind sets them back to
 * null, so the fields are only usable between the two calls.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class LeaguesFragment_ViewBinding implements Unbinder {
  private LeaguesFragment target;

  public LeaguesFragment_ViewBinding(LeaguesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted text names the field in that error.
    target.recyclerViewLeagues = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeagues, "field 'recyclerViewLeagues'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    LeaguesFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLeagues = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.lottie = null;
  }
}
