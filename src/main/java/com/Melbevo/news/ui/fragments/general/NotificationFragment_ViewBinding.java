/*
 * Connects NotificationFragment's bound fields to views in its layout and routes clicks on the
 * search and profile icons to onViewClicked. The constructor looks up each view by ID and fails
 * with an error naming the field if a view is missing or has the wrong type. It keeps the two
 * clickable views so unbind can detach their listeners. unbind clears every bound field and
 * listener and can run only once, since a second call throws IllegalStateException.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the search icon. The next field does
   * the same for the profile icon.
   */
  private View view7f0a0455;

  private View view7f0a03ea;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    // Reused for both clickable views: each is looked up, cast to its field type, stored, then
    // given a listener.
    View view;
    target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.notificationsRecycler, "field 'notificationsRecycler'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view7f0a0455 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_icon, "field 'profileIcon' and method 'onViewClicked'");
    target.profileIcon = Utils.castView(view, R.id.profile_icon, "field 'profileIcon'", CircleImageView.class);
    view7f0a03ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // The target reference doubles as the bound flag: it is cleared right after this check, so a
    // second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecycler = null;
    target.swipeContainer = null;
    target.relativeLayout = null;
    target.materialProgressBar = null;
    target.logo = null;
    target.search = null;
    target.constraintLayout = null;
    target.profileIcon = null;

    view7f0a0455.setOnClickListener(null);
    view7f0a0455 = null;
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
  }
}
