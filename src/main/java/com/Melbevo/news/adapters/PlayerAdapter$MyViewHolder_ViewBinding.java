/*
 * Finds the four views of a PlayerAdapter row by ID and assigns them to the holder's fields, then
 * sets them back to null on unbind. Each lookup fails with an error that names the field if the
 * view is missing or has a different type.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlayerAdapter.MyViewHolder target;

  public PlayerAdapter$MyViewHolder_ViewBinding(PlayerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The description string is what the error message shows when the player_img view cannot be
    // found or cast.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerAdapter.MyViewHolder target = this.target;
    // unbind may run only once. The first call clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImg = null;
    target.playerName = null;
    target.position = null;
    target.number = null;
  }
}
