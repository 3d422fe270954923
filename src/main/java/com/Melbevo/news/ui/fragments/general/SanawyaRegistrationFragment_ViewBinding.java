/*
 * Binds a registration fragment's view fields to views found under a given root view, and routes
 * clicks on its back, register and new-result buttons to the fragment's single click handler. The
 * constructor fills every field and attaches the listeners. unbind() clears the fields and
 * detaches the listeners. The constructor must run first, and unbind() may be called only once per
 * instance, because a second call throws.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SanawyaRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the fragment's fields; it is set to null there to mark the
   * bindings as cleared.
   */
  private SanawyaRegistrationFragment target;

  /**
   * The raw clickable views are kept separately from the typed fields so that unbind() can remove
   * their listeners after those fields are nulled.
   */
  private View btnBackView;

  private View btnRegisterView;

  private View btnNewResultView;

  /**
   * The source view is the root searched for each id. Each required lookup throws an
   * IllegalStateException that carries the quoted description when an id is absent or the view has
   * the wrong type, so the layout must contain all of these views.
   */
  public SanawyaRegistrationFragment_ViewBinding(final SanawyaRegistrationFragment target,
      View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.card_result = Utils.findRequiredViewAsType(source, R.id.card_result, "field 'card_result'", RelativeLayout.class);
    target.card_success = Utils.findRequiredViewAsType(source, R.id.card_success, "field 'card_success'", RelativeLayout.class);
    // The field motionLayout is bound to the id constraintLayout2, so that element in the layout
    // must actually be a MotionLayout or the cast fails.
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'motionLayout'", MotionLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", ConstraintLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    View view;
    // The view is looked up untyped and then cast, rather than fetched as a typed view in one
    // call, so the plain View reference stays available for attaching and later detaching the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.et_std_name = Utils.findRequiredViewAsType(source, R.id.et_std_name, "field 'et_std_name'", EditText.class);
    target.et_sitting_number = Utils.findRequiredViewAsType(source, R.id.et_sitting_number, "field 'et_sitting_number'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    // Register follows the same lookup, cast, store and listen sequence as the back button.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClicked'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The new-result button also shares the single handler.
    view = Utils.findRequiredView(source, R.id.btn_new_result, "field 'btn_new_result' and method 'onViewClicked'");
    target.btn_new_result = Utils.castView(view, R.id.btn_new_result, "field 'btn_new_result'", Button.class);
    btnNewResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_sitting_number_error = Utils.findRequiredViewAsType(source, R.id.tv_sitting_number_error, "field 'tv_sitting_number_error'", TextView.class);
    target.tv_mail_link = Utils.findRequiredViewAsType(source, R.id.tv_mail_link, "field 'tv_mail_link'", TextView.class);
    target.tv_email_error = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tv_email_error'", TextView.class);
    target.tv_sanawya_amma = Utils.findRequiredViewAsType(source, R.id.tv_sanawya_amma, "field 'tv_sanawya_amma'", TextView.class);
    target.tv_obtain_result = Utils.findRequiredViewAsType(source, R.id.tv_obtain_result, "field 'tv_obtain_result'", TextView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_seat_number = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tv_seat_number'", TextView.class);
    target.tv_sanawya_news = Utils.findRequiredViewAsType(source, R.id.tv_sanawya_news, "field 'tv_sanawya_news'", TextView.class);
    target.tv_sanawya_amma2 = Utils.findRequiredViewAsType(source, R.id.tv_sanawya_amma2, "field 'tv_sanawya_amma2'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_register_success = Utils.findRequiredViewAsType(source, R.id.tv_register_success, "field 'tv_register_success'", TextView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.searchResultRecycler, "field 'searchResultRecycler'", RecyclerView.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be nulled before the clearing work
    // begins. Any later call then sees null and throws.
    SanawyaRegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from this layout, so they can be
    // collected once the view hierarchy goes away even if the fragment lives on.
    target.relativeLayout = null;
    target.card_result = null;
    target.card_success = null;
    target.motionLayout = null;
    target.appBar = null;
    target.logo = null;
    target.btnBack = null;
    target.et_std_name = null;
    target.et_sitting_number = null;
    target.et_mail = null;
    target.btn_register = null;
    target.btn_new_result = null;
    target.tv_sitting_number_error = null;
    target.tv_mail_link = null;
    target.tv_email_error = null;
    target.tv_sanawya_amma = null;
    target.tv_obtain_result = null;
    target.tv_student_name = null;
    target.tv_seat_number = null;
    target.tv_sanawya_news = null;
    target.tv_sanawya_amma2 = null;
    target.tv_email = null;
    target.tv_register_success = null;
    target.materialProgressBar = null;
    target.searchResultRecycler = null;
    target.nested_scroll_view = null;

    // Each anonymous listener refers to the fragment, so it is removed before the stored view
    // reference is dropped. The stored views are non-null here because the constructor set all
    // three.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnNewResultView.setOnClickListener(null);
    btnNewResultView = null;
  }
}
