/*
 * Connects LeagueTextAdapter.MyViewHolder's text field to the view with id text, and throws if
 * that view is missing or not a TextView. unbind sets the field back to null.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class LeagueTextAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeagueTextAdapter.MyViewHolder target;

  public LeagueTextAdapter$MyViewHolder_ViewBinding(LeagueTextAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueTextAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so a second unbind throws at the check
    // above.
    this.target = null;

    target.text = null;
  }
}
