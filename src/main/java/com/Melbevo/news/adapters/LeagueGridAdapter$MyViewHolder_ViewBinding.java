/*
 * Connects LeagueGridAdapter.MyViewHolder's leagueName field to the view with id league_name, and
 * throws if that view is missing or not a TextView. unbind sets the field back to null.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class LeagueGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeagueGridAdapter.MyViewHolder target;

  public LeagueGridAdapter$MyViewHolder_ViewBinding(LeagueGridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueGridAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeated unbind fails at the check above.
    this.target = null;

    target.leagueName = null;
  }
}
