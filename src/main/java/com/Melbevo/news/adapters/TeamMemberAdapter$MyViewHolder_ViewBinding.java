/*
 * Connects the five view fields of a TeamMemberAdapter row holder to the views of its inflated row
 * and nulls them on unbind. Each lookup throws during construction if an id is missing or its view
 * has another type, so a layout change fails when the first row is built.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.MyViewHolder target;

  @UiThread
  public TeamMemberAdapter$MyViewHolder_ViewBinding(TeamMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The view under player_img must be a CircleImageView, not just any ImageView, or the lookup
    // throws.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.tShirtImg = Utils.findRequiredViewAsType(source, R.id.t_shirt_img, "field 'tShirtImg'", ImageView.class);
    target.shirtNo = Utils.findRequiredViewAsType(source, R.id.shirt_no, "field 'shirtNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.MyViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImg = null;
    target.playerName = null;
    target.position = null;
    target.tShirtImg = null;
    target.shirtNo = null;
  }
}
