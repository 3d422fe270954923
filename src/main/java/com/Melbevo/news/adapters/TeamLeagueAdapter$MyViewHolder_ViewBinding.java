/*
 * Wires the five view fields of a TeamLeagueAdapter row holder to the views of its inflated row,
 * and sets them back to null on unbind. The constructor must finish before the holder reads any
 * field. After unbind the binding holds no target, and a second call fails.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class TeamLeagueAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeamLeagueAdapter.MyViewHolder target;

  @UiThread
  public TeamLeagueAdapter$MyViewHolder_ViewBinding(TeamLeagueAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name labels that error, so a layout mismatch shows up when the
    // first row is created.
    target.icFav = Utils.findRequiredViewAsType(source, R.id.ic_fav, "field 'icFav'", ImageView.class);
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'teamImg'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamLeagueAdapter.MyViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icFav = null;
    target.teamImg = null;
    target.teamName = null;
    target.number = null;
    target.linearLayout = null;
  }
}
