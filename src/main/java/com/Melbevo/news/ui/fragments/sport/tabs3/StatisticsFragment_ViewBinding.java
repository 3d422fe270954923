/*
 * Connects each @BindView field of StatisticsFragment to its view in a given view tree, and later
 * clears those fields. The constructor looks up every id under source and assigns the result
 * straight into the fragment's fields, so it needs an already inflated layout. unbind drops the
 * fragment reference and nulls every bound field, and it can succeed only once per instance.
 */
package com.Melbevo.news.ui.fragments.sport.tabs3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The fragment's bound fields are package-private, so this class sits in the same package to
 * assign them directly.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind call fail.
   */
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.valueShotsOnTargetTeam1 = Utils.findRequiredViewAsType(source, R.id.value_shots_on_target_team_1, "field 'valueShotsOnTargetTeam1'", TextView.class);
    target.progressShotsOnTarget = Utils.findRequiredViewAsType(source, R.id.progress_shots_on_target, "field 'progressShotsOnTarget'", CircularProgressBar.class);
    target.shotsOnTarget = Utils.findRequiredViewAsType(source, R.id.shots_on_target, "field 'shotsOnTarget'", TextView.class);
    target.valueShotsOnTargetTeam2 = Utils.findRequiredViewAsType(source, R.id.value_shots_on_target_team_2, "field 'valueShotsOnTargetTeam2'", TextView.class);
    target.valueCornersTeam2 = Utils.findRequiredViewAsType(source, R.id.value_corners_team_2, "field 'valueCornersTeam2'", TextView.class);
    target.progressCorners = Utils.findRequiredViewAsType(source, R.id.progress_corners, "field 'progressCorners'", ProgressBar.class);
    target.valueCornersTeam1 = Utils.findRequiredViewAsType(source, R.id.value_corners_team_1, "field 'valueCornersTeam1'", TextView.class);
    // v2 to v5 are looked up as plain View, so no type check applies to them.
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.corners = Utils.findRequiredViewAsType(source, R.id.corners, "field 'corners'", TextView.class);
    target.valueOffsidesTeam2 = Utils.findRequiredViewAsType(source, R.id.value_offsides_team_2, "field 'valueOffsidesTeam2'", TextView.class);
    target.progressOffsides = Utils.findRequiredViewAsType(source, R.id.progress_offsides, "field 'progressOffsides'", ProgressBar.class);
    target.valueOffsidesTeam1 = Utils.findRequiredViewAsType(source, R.id.value_offsides_team_1, "field 'valueOffsidesTeam1'", TextView.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.offsides = Utils.findRequiredViewAsType(source, R.id.offsides, "field 'offsides'", TextView.class);
    target.valueYellowCardsTeam2 = Utils.findRequiredViewAsType(source, R.id.value_yellow_cards_team_2, "field 'valueYellowCardsTeam2'", TextView.class);
    target.progressYellowCards = Utils.findRequiredViewAsType(source, R.id.progress_yellow_cards, "field 'progressYellowCards'", ProgressBar.class);
    target.valueYellowCardsTeam1 = Utils.findRequiredViewAsType(source, R.id.value_yellow_cards_team_1, "field 'valueYellowCardsTeam1'", TextView.class);
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.yellowCards = Utils.findRequiredViewAsType(source, R.id.yellow_cards, "field 'yellowCards'", TextView.class);
    target.valueRedCardsTeam2 = Utils.findRequiredViewAsType(source, R.id.value_red_cards_team_2, "field 'valueRedCardsTeam2'", TextView.class);
    target.progressRedCards = Utils.findRequiredViewAsType(source, R.id.progress_red_cards, "field 'progressRedCards'", ProgressBar.class);
    target.valueRedCardsTeam1 = Utils.findRequiredViewAsType(source, R.id.value_red_cards_team_1, "field 'valueRedCardsTeam1'", TextView.class);
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.redCards = Utils.findRequiredViewAsType(source, R.id.red_cards, "field 'redCards'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding holds no reference to the fragment.
    this.target = null;

    // After these assignments, any fragment code that uses the views needs a new bind first.
    target.valueShotsOnTargetTeam1 = null;
    target.progressShotsOnTarget = null;
    target.shotsOnTarget = null;
    target.valueShotsOnTargetTeam2 = null;
    target.valueCornersTeam2 = null;
    target.progressCorners = null;
    target.valueCornersTeam1 = null;
    target.v2 = null;
    target.corners = null;
    target.valueOffsidesTeam2 = null;
    target.progressOffsides = null;
    target.valueOffsidesTeam1 = null;
    target.v3 = null;
    target.offsides = null;
    target.valueYellowCardsTeam2 = null;
    target.progressYellowCards = null;
    target.valueYellowCardsTeam1 = null;
    target.v4 = null;
    target.yellowCards = null;
    target.valueRedCardsTeam2 = null;
    target.progressRedCards = null;
    target.valueRedCardsTeam1 = null;
    target.v5 = null;
    target.redCards = null;
    target.linearLayout = null;
    target.lottie = null;
  }
}
