/*
 * Fills the six view fields of a TeamsFragment from the inflated root view by id, and unbind sets
 * them back to null. All lookups happen in the constructor, so the fields are ready when it
 * returns.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class TeamsFragment_ViewBinding implements Unbinder {
  private TeamsFragment target;

  public TeamsFragment_ViewBinding(TeamsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.recyclerViewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeams, "field 'recyclerViewTeams'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamsFragment target = this.target;
    // Guards against a second unbind; the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorite = null;
    target.team = null;
    target.number = null;
    target.linearLayoutBottom = null;
    target.recyclerViewTeams = null;
    target.linearLayout = null;
  }
}
