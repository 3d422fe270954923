/*
 * Looks up the onboarding root RelativeLayout by id inside the source view and assigns it to
 * OnBoardingActivity's field. unbind clears that field and may be called only once.
 */
package com.Melbevo.news.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    this.target = target;

    target.onboardingRootView = Utils.findRequiredViewAsType(source, R.id.onboardingRootView, "field 'onboardingRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboardingRootView = null;
  }
}
