/*
 * Looks up the fragment's check boxes, layout, progress bar, separators and reset button, and
 * stores each in its fragment field. It fails at once when a view is missing or has the wrong
 * type. The reset button also gets a debounced listener that calls reset(). unbind() runs once
 * when the view goes away; it nulls every field and detaches that listener.
 */
package com.Melbevo.news.ui.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds SettingsResetFragment's check boxes, separators and reset button, and wires the button's
 * click to reset().
 */
public class SettingsResetFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a second call finds null and throws.
   */
  private SettingsResetFragment target;

  /**
   * Kept separately because unbind() nulls target.resetBTN before it detaches the listener.
   */
  private View resetBTNClickView;

  public SettingsResetFragment_ViewBinding(final SettingsResetFragment target, View source) {
    this.target = target;

    View view;
    target.deleteFavoriteCB = Utils.findRequiredViewAsType(source, R.id.delete_favoriteCB, "field 'deleteFavoriteCB'", CheckBox.class);
    target.resetNotificationsCB = Utils.findRequiredViewAsType(source, R.id.reset_notificationsCB, "field 'resetNotificationsCB'", CheckBox.class);
    target.resetLayout = Utils.findRequiredViewAsType(source, R.id.reset_layout, "field 'resetLayout'", RelativeLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.resetFontSizeCB = Utils.findRequiredViewAsType(source, R.id.reset_font_sizeCB, "field 'resetFontSizeCB'", CheckBox.class);
    target.deleteTemporaryDataCB = Utils.findRequiredViewAsType(source, R.id.delete_temporary_dataCB, "field 'deleteTemporaryDataCB'", CheckBox.class);
    target.delete_historyCB = Utils.findRequiredViewAsType(source, R.id.delete_historyCB, "field 'delete_historyCB'", CheckBox.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    // Lookup and cast are split so the uncast view can also receive the listener. The description
    // names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.resetBTN, "field 'resetBTN' and method 'reset'");
    target.resetBTN = Utils.castView(view, R.id.resetBTN, "field 'resetBTN'", Button.class);
    resetBTNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, so the fragment stays reachable from the button
        // until unbind() removes this listener.
        target.reset();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsResetFragment target = this.target;
    // target is cleared first, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteFavoriteCB = null;
    target.resetNotificationsCB = null;
    target.resetLayout = null;
    target.materialProgressBar = null;
    target.resetFontSizeCB = null;
    target.deleteTemporaryDataCB = null;
    target.delete_historyCB = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.resetBTN = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    resetBTNClickView.setOnClickListener(null);
    // Nulled after detaching, so the binding keeps no view once unbound.
    resetBTNClickView = null;
  }
}
