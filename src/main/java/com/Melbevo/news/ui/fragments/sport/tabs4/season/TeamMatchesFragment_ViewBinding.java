/*
 * Looks up the three views of the team matches layout by id, assigns them to the fragment's
 * fields, and sets them back to null on unbind.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class TeamMatchesFragment_ViewBinding implements Unbinder {
  private TeamMatchesFragment target;

  @UiThread
  public TeamMatchesFragment_ViewBinding(TeamMatchesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the inflated view or the view has
    // another type, and the quoted field name appears in that error.
    target.recyclerViewMatches = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatches, "field 'recyclerViewMatches'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.recyclerViewMatches = null;
    target.linearLayout = null;
    target.lottie = null;
  }
}
