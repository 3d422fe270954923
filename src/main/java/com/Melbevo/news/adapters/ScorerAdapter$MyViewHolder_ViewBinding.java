/*
 * Binds a ScorerAdapter.MyViewHolder to its row layout. The constructor looks up six required
 * views by id (four TextViews, one ImageView and one LinearLayout), casts each to its declared
 * type and stores it in the holder's matching field. unbind drops the stored holder first and then
 * nulls every field, so the holder keeps no view references.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class ScorerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScorerAdapter.MyViewHolder target;

  public ScorerAdapter$MyViewHolder_ViewBinding(ScorerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.goals = Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", ImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScorerAdapter.MyViewHolder target = this.target;
    // Throws on a repeated call, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goals = null;
    target.team = null;
    target.playerImg = null;
    target.playerName = null;
    target.number = null;
    target.linearLayout = null;
  }
}
