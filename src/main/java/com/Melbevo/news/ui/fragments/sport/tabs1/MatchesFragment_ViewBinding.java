/*
 * Finds each view the matches screen uses under a root view and stores it in the fragment's
 * fields, throwing if an id is absent or of the wrong type. Four image views (add favourite team,
 * calendar, next and previous) get debounced click listeners that all forward to the fragment's
 * single onViewClicked method. References to those four views are also kept here so their
 * listeners can be removed later. Binding happens once, in the constructor, and unbind may be
 * called only once after that; a second call throws.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Implements Butter Knife's Unbinder contract: the bindings exist from construction until unbind
 * clears them.
 */
public class MatchesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the marker that bindings were
   * already cleared.
   */
  private MatchesFragment target;

  /**
   * Held only so unbind can detach this view's click listener after the fragment's own field has
   * been nulled.
   */
  private View icAddFavTeamView;

  private View icCalenderView;

  private View nextView;

  private View previousView;

  /**
   * The description strings passed to each lookup name the field, and the method where there is
   * one, so a failed lookup reports which binding broke.
   */
  public MatchesFragment_ViewBinding(final MatchesFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    View view;
    // The raw view is fetched and then cast, rather than looked up typed, because the uncast
    // reference is also needed for the listener and the saved field.
    view = Utils.findRequiredView(source, R.id.ic_add_fav_team, "field 'icAddFavTeam' and method 'onViewClicked'");
    target.icAddFavTeam = Utils.castView(view, R.id.ic_add_fav_team, "field 'icAddFavTeam'", ImageView.class);
    icAddFavTeamView = view;
    // Debouncing ignores a further click that arrives before the previous one has finished being
    // handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the fragment must tell
        // the four buttons apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFavTeams = Utils.findRequiredViewAsType(source, R.id.recyclerViewFavTeams, "field 'recyclerViewFavTeams'", RecyclerView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ToggleSwitch.class);
    target.relativeLayoutToggleSwitchBrightMode = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToggleSwitchBrightMode, "field 'relativeLayoutToggleSwitchBrightMode'", RelativeLayout.class);
    target.toggleSwitchNightMode = Utils.findRequiredViewAsType(source, R.id.toggle_switch_night_mode, "field 'toggleSwitchNightMode'", ToggleSwitch.class);
    target.relativeLayoutToggleSwitchNightMode = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToggleSwitchNightMode, "field 'relativeLayoutToggleSwitchNightMode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_calender, "field 'icCalender' and method 'onViewClicked'");
    target.icCalender = Utils.castView(view, R.id.ic_calender, "field 'icCalender'", ImageView.class);
    icCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consDate = Utils.findRequiredViewAsType(source, R.id.cons_date, "field 'consDate'", ConstraintLayout.class);
    target.recyclerViewMatches = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatches, "field 'recyclerViewMatches'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.linearTeams = Utils.findRequiredViewAsType(source, R.id.linear_teams, "field 'linearTeams'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  /**
   * Nulls every bound field so the fragment stops referencing views that are no longer in use.
   */
  @Override
  public void unbind() {
    MatchesFragment target = this.target;
    // This guard makes a repeated unbind fail with a clear message instead of a
    // NullPointerException on the listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    target.relativeLayout = null;
    target.txt1 = null;
    target.icAddFavTeam = null;
    target.recyclerViewFavTeams = null;
    target.toggleSwitch = null;
    target.relativeLayoutToggleSwitchBrightMode = null;
    target.toggleSwitchNightMode = null;
    target.relativeLayoutToggleSwitchNightMode = null;
    target.icCalender = null;
    target.next = null;
    target.txt2 = null;
    target.txt3 = null;
    target.linearDate = null;
    target.previous = null;
    target.consDate = null;
    target.recyclerViewMatches = null;
    target.linearLayout = null;
    target.linearLayoutBottom = null;
    target.linearTeams = null;
    target.appBar = null;
    target.lottie = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    icAddFavTeamView.setOnClickListener(null);
    icAddFavTeamView = null;
    icCalenderView.setOnClickListener(null);
    icCalenderView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
