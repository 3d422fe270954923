/*
 * Connects HomeActivity's view fields and click handlers to the views in its layout and later
 * disconnects them. The constructor looks up each view by id inside the given source view, casts
 * it to the field's type and stores it on the target. Five views also get a debounced click
 * listener and the search text box gets an editor-action listener, each forwarding to a method on
 * the target. The clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners after clearing the target's fields, and unbind may run only once per
 * instance.
 */
package com.Melbevo.news.ui.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeActivity target;
  /**
   * These views are kept only so unbind can remove their listeners; the close image has no
   * matching field on the target and is reachable only through here.
   */
  private View logoView;
  private View searchView;
  private View backView;
  private View profileIconView;
  private View searchTextView;
  private View imgCloseView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set or every required lookup fails.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.linear0 = Utils.findRequiredViewAsType(source, R.id.linear0, "field 'linear0'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    View view;
    // The view is found once and used both for the field and for the listener, so the field and
    // the click target are always the same object.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'goTop'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps do not call goTop repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // setBack takes no argument, so the clicked view is not passed on.
        target.setBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_icon, "field 'profileIcon' and method 'setProfileIcon'");
    target.profileIcon = Utils.castView(view, R.id.profile_icon, "field 'profileIcon'", CircleImageView.class);
    profileIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setProfileIcon(p0);
      }
    });
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.conSearch = Utils.findRequiredViewAsType(source, R.id.conSearch, "field 'conSearch'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.searchText, "field 'searchText' and method 'search'");
    target.searchText = Utils.castView(view, R.id.searchText, "field 'searchText'", EditText.class);
    searchTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.search(p1);
      }
    });
    target.relativeCard = Utils.findRequiredViewAsType(source, R.id.relativeCard, "field 'relativeCard'", RelativeLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    target.constraintLayoutLottie = Utils.findRequiredViewAsType(source, R.id.constraintLayoutLottie, "field 'constraintLayoutLottie'", ConstraintLayout.class);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    // The close image is looked up only to hook up imgClose; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'imgClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear0 = null;
    target.constraintLayout = null;
    target.logo = null;
    target.search = null;
    target.back = null;
    target.profileIcon = null;
    target.bottomNavigationView = null;
    target.header = null;
    target.conSearch = null;
    target.searchText = null;
    target.relativeCard = null;
    target.lottie = null;
    target.constraintLayoutLottie = null;
    target.line0 = null;

    // Listeners are removed from the views themselves because the anonymous listeners hold the
    // target, and the views would otherwise keep it reachable after unbinding.
    logoView.setOnClickListener(null);
    logoView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    profileIconView.setOnClickListener(null);
    profileIconView = null;
    ((TextView) searchTextView).setOnEditorActionListener(null);
    searchTextView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
