/*
 * Connects LeagueAdapter.MyViewHolder's name and icStar fields to the views with ids name and
 * ic_star, and unbind clears them again. findRequiredViewAsType throws if a view is missing or of
 * the wrong type, naming the field in its message.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class LeagueAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeagueAdapter.MyViewHolder target;

  public LeagueAdapter$MyViewHolder_ViewBinding(LeagueAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icStar = Utils.findRequiredViewAsType(source, R.id.ic_star, "field 'icStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeagueAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target reference was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icStar = null;
  }
}
