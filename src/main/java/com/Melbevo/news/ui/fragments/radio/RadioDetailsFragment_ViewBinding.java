/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and undoes this
 * in unbind. The constructor looks up each required view by id, casts it and assigns it to the
 * fragment. For the six clickable views it also installs a debouncing listener that calls the
 * matching fragment method, and keeps the view here so unbind can detach it. unbind clears the
 * target first and throws if called again, then nulls every fragment field and listener.
 */
package com.Melbevo.news.ui.fragments.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;
import com.lsp.RulerView;

public class RadioDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind nulls it, and a null value makes a second unbind
   * throw.
   */
  private RadioDetailsFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View playTriggerView;
  private View icPreviousView;
  private View icNextView;
  private View icRadioFavView;
  private View backView;
  private View icShareView;

  @UiThread
  public RadioDetailsFragment_ViewBinding(RadioDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here; the description string names the field
    // in the error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.linearLayoutActions = Utils.findRequiredViewAsType(source, R.id.linearLayoutActions, "field 'linearLayoutActions'", LinearLayout.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is looked up once as a plain View, then cast for the field, so the same
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.playTrigger, "field 'playTrigger' and method 'playTrigger'");
    target.playTrigger = Utils.castView(view, R.id.playTrigger, "field 'playTrigger'", ImageView.class);
    playTriggerView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTrigger();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_previous, "field 'ic_previous' and method 'ic_previous'");
    target.ic_previous = Utils.castView(view, R.id.ic_previous, "field 'ic_previous'", ImageView.class);
    icPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ic_previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_next, "field 'ic_next' and method 'ic_next'");
    target.ic_next = Utils.castView(view, R.id.ic_next, "field 'ic_next'", ImageView.class);
    icNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ic_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_radio_fav, "field 'ic_radio_fav' and method 'ic_radio_fav'");
    target.ic_radio_fav = Utils.castView(view, R.id.ic_radio_fav, "field 'ic_radio_fav'", ImageView.class);
    icRadioFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ic_radio_fav();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.lottieRadio = Utils.findRequiredViewAsType(source, R.id.lottieRadio, "field 'lottieRadio'", LottieAnimationView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
    target.rulerViewNightMode = Utils.findRequiredViewAsType(source, R.id.rulerViewNightMode, "field 'rulerViewNightMode'", RulerView.class);
    view = Utils.findRequiredView(source, R.id.ic_share, "field 'icShare' and method 'ic_share'");
    target.icShare = Utils.castView(view, R.id.ic_share, "field 'icShare'", ImageView.class);
    icShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ic_share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioDetailsFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be freed while the fragment object lives on.
    target.constraintLayout = null;
    target.linearLayoutActions = null;
    target.subTitle = null;
    target.title = null;
    target.playTrigger = null;
    target.ic_previous = null;
    target.ic_next = null;
    target.ic_radio_fav = null;
    target.image = null;
    target.back = null;
    target.line0 = null;
    target.lottieRadio = null;
    target.rulerView = null;
    target.rulerViewNightMode = null;
    target.icShare = null;

    // Detaching listeners stops the views from calling into the fragment after unbinding.
    playTriggerView.setOnClickListener(null);
    playTriggerView = null;
    icPreviousView.setOnClickListener(null);
    icPreviousView = null;
    icNextView.setOnClickListener(null);
    icNextView = null;
    icRadioFavView.setOnClickListener(null);
    icRadioFavView = null;
    backView.setOnClickListener(null);
    backView = null;
    icShareView.setOnClickListener(null);
    icShareView = null;
  }
}
