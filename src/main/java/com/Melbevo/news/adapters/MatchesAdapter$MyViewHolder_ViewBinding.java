/*
 * Looks up each view that MatchesAdapter.MyViewHolder marks with @BindView in the inflated row and
 * stores it in the holder's field, then clears those fields again in unbind. ButterKnife.bind in
 * the holder's constructor reaches this class, so the fields are usable only after construction.
 * unbind may succeed only once per binding.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class MatchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MatchesAdapter.MyViewHolder target;

  @UiThread
  public MatchesAdapter$MyViewHolder_ViewBinding(MatchesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row or the view has
    // another type. The quoted field name goes into that message.
    target.teamImgHome = Utils.findRequiredViewAsType(source, R.id.team_img_home, "field 'teamImgHome'", ImageView.class);
    target.teamNameHome = Utils.findRequiredViewAsType(source, R.id.team_name_home, "field 'teamNameHome'", TextView.class);
    target.linearHome = Utils.findRequiredViewAsType(source, R.id.linear_home, "field 'linearHome'", LinearLayout.class);
    target.teamImgAway = Utils.findRequiredViewAsType(source, R.id.team_img_away, "field 'teamImgAway'", ImageView.class);
    target.teamNameAway = Utils.findRequiredViewAsType(source, R.id.team_name_away, "field 'teamNameAway'", TextView.class);
    target.linearAway = Utils.findRequiredViewAsType(source, R.id.linear_away, "field 'linearAway'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesAdapter.MyViewHolder target = this.target;
    // A repeated call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.teamImgHome = null;
    target.teamNameHome = null;
    target.linearHome = null;
    target.teamImgAway = null;
    target.teamNameAway = null;
    target.linearAway = null;
    target.date = null;
    target.time = null;
    target.score = null;
    target.status = null;
    target.constraintLayout = null;
  }
}
