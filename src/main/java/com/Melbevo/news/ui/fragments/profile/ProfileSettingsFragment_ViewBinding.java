/*
 * Binds ProfileSettingsFragment's annotated fields to views under a source view and routes clicks
 * on the picture, back and settings views to onViewClicked. Each required lookup throws if the id
 * is absent or the view has the wrong type. unbind reverses both steps.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ProfileSettingsFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a0243;

  private View view7f0a009d;

  private View view7f0a0497;

  @UiThread
  public ProfileSettingsFragment_ViewBinding(final ProfileSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.favorite_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the imageView field and its click listener, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", CircleImageView.class);
    view7f0a0243 = view;
    // The debouncing listener drops a click that comes too soon after another, so quick taps do
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onViewClicked'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ImageView.class);
    view7f0a0497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment.
    target.tabLayout = null;
    target.viewPager = null;
    target.imageView = null;
    target.back = null;
    target.settings = null;
    target.motionLayout = null;
    target.userName = null;

    // Removing each listener stops the views from holding a reference to the fragment through the
    // click callbacks.
    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a0497.setOnClickListener(null);
    view7f0a0497 = null;
  }
}
