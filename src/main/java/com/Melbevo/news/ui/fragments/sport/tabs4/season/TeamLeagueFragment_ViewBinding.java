/*
 * Looks up TeamLeagueFragment's eleven bound views by id and assigns them to its fields, failing
 * if any is missing or of another type. No click listeners are attached, so unbind only nulls the
 * fields and refuses a second call.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class TeamLeagueFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private TeamLeagueFragment target;

  public TeamLeagueFragment_ViewBinding(TeamLeagueFragment target, View source) {
    this.target = target;

    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    // The failure texts name the layout ids d, l, w and p rather than the fields draws, losses,
    // wins and played.
    target.draws = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.losses = Utils.findRequiredViewAsType(source, R.id.l, "field 'l'", TextView.class);
    target.wins = Utils.findRequiredViewAsType(source, R.id.w, "field 'w'", TextView.class);
    target.played = Utils.findRequiredViewAsType(source, R.id.p, "field 'p'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.recyclerViewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeams, "field 'recyclerViewTeams'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    TeamLeagueFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.points = null;
    target.draws = null;
    target.losses = null;
    target.wins = null;
    target.played = null;
    target.team = null;
    target.number = null;
    target.linearLayoutBottom = null;
    target.recyclerViewTeams = null;
    target.linearLayout = null;
    target.lottie = null;
  }
}
