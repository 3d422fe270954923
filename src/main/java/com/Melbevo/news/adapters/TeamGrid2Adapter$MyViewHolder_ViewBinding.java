/*
 * Binds the four views of a TeamGrid2Adapter cell holder for ButterKnife. The constructor finds
 * each view by id, layout, image, like icon and name, and stores it in the holder. unbind nulls
 * those fields and releases the holder, and a second unbind call throws IllegalStateException.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class TeamGrid2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeamGrid2Adapter.MyViewHolder target;

  @UiThread
  public TeamGrid2Adapter$MyViewHolder_ViewBinding(TeamGrid2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and names the field
    // in the error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'teamImg'", ImageView.class);
    target.ic_like = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'ic_like'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGrid2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the null check.
    this.target = null;

    target.constraintLayout = null;
    target.teamImg = null;
    target.ic_like = null;
    target.teamName = null;
  }
}
