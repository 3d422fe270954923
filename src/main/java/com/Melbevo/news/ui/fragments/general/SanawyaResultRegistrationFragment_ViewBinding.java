/*
 * Binds the seat-number entry screen's views into SanawyaResultRegistrationFragment and releases
 * them. The constructor looks up each required id, casts it into the fragment's field, and wires
 * back and register to debounced listeners that both call the fragment's onViewClicked. unbind
 * nulls those fields, detaches both listeners, and throws if it is called a second time.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SanawyaResultRegistrationFragment_ViewBinding implements Unbinder {
  private SanawyaResultRegistrationFragment target;

  /**
   * Raw clickable views kept so unbind can remove their listeners after the fragment's own fields
   * are nulled.
   */
  private View btnBackView;

  private View btnRegisterView;

  public SanawyaResultRegistrationFragment_ViewBinding(final SanawyaResultRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the layout lacks the id or
    // the view has a different class.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.card_result = Utils.findRequiredViewAsType(source, R.id.card_result, "field 'card_result'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", ConstraintLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClicked'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same method; the fragment switches on the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tv_sitting_number_error = Utils.findRequiredViewAsType(source, R.id.tv_sitting_number_error, "field 'tv_sitting_number_error'", TextView.class);
    target.et_sitting_number = Utils.findRequiredViewAsType(source, R.id.et_sitting_number, "field 'et_sitting_number'", EditText.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    // The field name differs from the layout id here, and the error text quotes the field name so
    // a failed lookup is easy to trace to the fragment.
    target.tvObtainResult = Utils.findRequiredViewAsType(source, R.id.tv_obtain_result, "field 'tvObtainResult'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tv_sanawya_amma = Utils.findRequiredViewAsType(source, R.id.tv_sanawya_amma, "field 'tv_sanawya_amma'", TextView.class);
  }

  @Override
  public void unbind() {
    SanawyaResultRegistrationFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.card_result = null;
    target.appBar = null;
    target.logo = null;
    target.btnBack = null;
    target.btn_register = null;
    target.tv_sitting_number_error = null;
    target.et_sitting_number = null;
    target.materialProgressBar = null;
    target.tvObtainResult = null;
    target.tvStudentName = null;
    target.tvSeatNumber = null;
    target.tv_sanawya_amma = null;

    // Listeners are cleared through the saved raw views, since target.btnBack and
    // target.btn_register were set to null above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
