/*
 * Binds the three views of a TeamAdapter row holder for ButterKnife. The constructor finds each
 * view by id and assigns it to the matching holder field. unbind clears those fields and drops the
 * holder, and a second unbind call throws IllegalStateException.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class TeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.MyViewHolder target;

  @UiThread
  public TeamAdapter$MyViewHolder_ViewBinding(TeamAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing view id or a view of a different type makes this throw, and the error names the
    // given field.
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'teamImg'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.icFav = Utils.findRequiredViewAsType(source, R.id.ic_fav, "field 'icFav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.teamImg = null;
    target.teamName = null;
    target.icFav = null;
  }
}
