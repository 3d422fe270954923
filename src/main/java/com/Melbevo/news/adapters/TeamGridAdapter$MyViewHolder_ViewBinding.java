/*
 * Binds the layout and image views of a TeamGridAdapter cell holder for ButterKnife. The
 * constructor finds them by id and stores them in the holder. unbind nulls both fields and
 * releases the holder, and a second unbind call throws IllegalStateException.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class TeamGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeamGridAdapter.MyViewHolder target;

  @UiThread
  public TeamGridAdapter$MyViewHolder_ViewBinding(TeamGridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type, and names the field in the
    // error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'teamImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGridAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.teamImg = null;
  }
}
