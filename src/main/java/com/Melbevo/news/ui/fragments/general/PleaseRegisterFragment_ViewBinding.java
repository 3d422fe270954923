/*
 * Binds the views of PleaseRegisterFragment's layout into that fragment's fields and wires its one
 * button so that a tap calls the fragment's logout method. The constructor does every lookup at
 * once and throws if a required view is absent. unbind reverses the binding, after which the
 * object cannot be used again.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class PleaseRegisterFragment_ViewBinding implements Unbinder {
  private PleaseRegisterFragment target;

  /**
   * Keeps the button as a plain View so unbind can still detach its listener after the fragment's
   * field has been nulled.
   */
  private View view7f0a03db;

  public PleaseRegisterFragment_ViewBinding(final PleaseRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.please_register = Utils.findRequiredViewAsType(source, R.id.please_register, "field 'please_register'", TextView.class);
    target.please_register_layout = Utils.findRequiredViewAsType(source, R.id.please_register_layout, "field 'please_register_layout'", RelativeLayout.class);
    // The view is found uncast first because the same instance is both cast into the field and
    // stored for the listener.
    view = Utils.findRequiredView(source, R.id.please_registerBTN, "field 'pleaseRegisterBTN' and method 'logout'");
    target.pleaseRegisterBTN = Utils.castView(view, R.id.please_registerBTN, "field 'pleaseRegisterBTN'", Button.class);
    view7f0a03db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    PleaseRegisterFragment target = this.target;
    // A second call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.please_register = null;
    target.please_register_layout = null;
    target.pleaseRegisterBTN = null;

    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;
  }
}
