/*
 * Wires SeasonFragment's annotated fields to views in its inflated layout and attaches click
 * listeners. The league header calls the no-argument onViewClicked, and each of the three tab rows
 * calls onViewClicked(View) with the tapped row. unbind reverses this by clearing the fields and
 * detaching the listeners, and it refuses a second call.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class SeasonFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private SeasonFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View leagueConstrainsView;
  private View linear3View;
  private View linear2View;
  private View linear1View;

  public SeasonFragment_ViewBinding(final SeasonFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be both cast into its field and given a listener.
    View view;
    target.leagueImg = Utils.findRequiredViewAsType(source, R.id.league_img, "field 'leagueImg'", ImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.icMore = Utils.findRequiredViewAsType(source, R.id.ic_more, "field 'icMore'", ImageView.class);
    // The lookup fails when the id is absent from the layout; the text names the field and method
    // for that failure message.
    view = Utils.findRequiredView(source, R.id.league_constrains, "field 'leagueConstrains' and method 'onViewClicked'");
    target.leagueConstrains = Utils.castView(view, R.id.league_constrains, "field 'leagueConstrains'", ConstraintLayout.class);
    leagueConstrainsView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // The three tab rows share onViewClicked(View), which switches on the id of p0.
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
    linear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SeasonFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueImg = null;
    target.leagueName = null;
    target.icMore = null;
    target.leagueConstrains = null;
    target.img3 = null;
    target.linear3 = null;
    target.img2 = null;
    target.linear2 = null;
    target.img1 = null;
    target.linear1 = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.lottie = null;

    // Detaching the listeners drops their references to the fragment held by the views.
    leagueConstrainsView.setOnClickListener(null);
    leagueConstrainsView = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear1View.setOnClickListener(null);
    linear1View = null;
  }
}
