/*
 * Binds the result screen's views into SanawyaResultFragment so the fragment can fill them in, and
 * later releases them. The constructor looks up each required view in source by id, casts it to
 * the field's type and stores it on the fragment. Back, print, get-other-result and share also get
 * debouncing click listeners, and every one of them forwards to the fragment's single
 * onViewClicked. The four View fields keep those clickable views so that unbind can detach their
 * listeners. unbind may run only once after construction; a second call throws.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SanawyaResultFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind sets this to null, which is how it tells a
   * cleared binding from a live one.
   */
  private SanawyaResultFragment target;

  /**
   * Raw clickable view, kept apart from target.btnBack because unbind nulls the fragment field
   * first and still needs this reference to remove the listener.
   */
  private View btnBackView;

  private View btnPrintView;

  private View btnGetOtherResultView;

  private View btnShareView;

  public SanawyaResultFragment_ViewBinding(final SanawyaResultFragment target, View source) {
    this.target = target;

    // Scratch reference used for each clickable view: it is found untyped, cast into the fragment
    // field, saved in its own field, then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view is not of the given class, so the layout must contain every
    // id bound here.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.card_brief = Utils.findRequiredViewAsType(source, R.id.card_brief, "field 'card_brief'", RelativeLayout.class);
    target.card_std_info = Utils.findRequiredViewAsType(source, R.id.card_std_info, "field 'card_std_info'", RelativeLayout.class);
    target.card_result = Utils.findRequiredViewAsType(source, R.id.card_result, "field 'card_result'", RelativeLayout.class);
    target.card_other_subject = Utils.findRequiredViewAsType(source, R.id.card_other_subject, "field 'card_other_subject'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", ConstraintLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // The description names both the field and the click method, so a failed lookup reports which
    // of the two bindings needs this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the main
    // thread re-enables it, so one tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, and the fragment tells
        // the buttons apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.tv_std_name = Utils.findRequiredViewAsType(source, R.id.tv_std_name, "field 'tv_std_name'", TextView.class);
    target.tv_sitting_number = Utils.findRequiredViewAsType(source, R.id.tv_sitting_number, "field 'tv_sitting_number'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_adminstration_name = Utils.findRequiredViewAsType(source, R.id.tv_adminstration_name, "field 'tv_adminstration_name'", TextView.class);
    target.tv_fail_count_name = Utils.findRequiredViewAsType(source, R.id.tv_fail_count_name, "field 'tv_fail_count_name'", TextView.class);
    target.tv_sanawya_amma = Utils.findRequiredViewAsType(source, R.id.tv_sanawya_amma, "field 'tv_sanawya_amma'", TextView.class);
    target.tv_obtain_result = Utils.findRequiredViewAsType(source, R.id.tv_obtain_result, "field 'tv_obtain_result'", TextView.class);
    target.tv_sitting_number_txt = Utils.findRequiredViewAsType(source, R.id.tv_sitting_number_txt, "field 'tv_sitting_number_txt'", TextView.class);
    target.tv_total_txt = Utils.findRequiredViewAsType(source, R.id.tv_total_txt, "field 'tv_total_txt'", TextView.class);
    target.tv_percentage_txt = Utils.findRequiredViewAsType(source, R.id.tv_percentage_txt, "field 'tv_percentage_txt'", TextView.class);
    target.tv_std_info = Utils.findRequiredViewAsType(source, R.id.tv_std_info, "field 'tv_std_info'", TextView.class);
    target.tv_name_txt = Utils.findRequiredViewAsType(source, R.id.tv_name_txt, "field 'tv_name_txt'", TextView.class);
    target.tv_school_name_txt = Utils.findRequiredViewAsType(source, R.id.tv_school_name_txt, "field 'tv_school_name_txt'", TextView.class);
    target.tv_adminstration_name_txt = Utils.findRequiredViewAsType(source, R.id.tv_adminstration_name_txt, "field 'tv_adminstration_name_txt'", TextView.class);
    target.tv_fail_count_name_txt = Utils.findRequiredViewAsType(source, R.id.tv_fail_count_name_txt, "field 'tv_fail_count_name_txt'", TextView.class);
    target.tv_education_quality_txt = Utils.findRequiredViewAsType(source, R.id.tv_education_quality_txt, "field 'tv_education_quality_txt'", TextView.class);
    target.tv_division_txt = Utils.findRequiredViewAsType(source, R.id.tv_division_txt, "field 'tv_division_txt'", TextView.class);
    target.tv_grades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'tv_grades'", TextView.class);
    target.other_subjects = Utils.findRequiredViewAsType(source, R.id.other_subjects, "field 'other_subjects'", TextView.class);
    target.tv_education_quality = Utils.findRequiredViewAsType(source, R.id.tv_education_quality, "field 'tv_education_quality'", TextView.class);
    target.tv_division = Utils.findRequiredViewAsType(source, R.id.tv_division, "field 'tv_division'", TextView.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    target.rv_other_subject = Utils.findRequiredViewAsType(source, R.id.rv_other_subject, "field 'rv_other_subject'", RecyclerView.class);
    // The print control is a LinearLayout rather than a Button; castView checks the found view
    // against that class before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btn_print' and method 'onViewClicked'");
    target.btn_print = Utils.castView(view, R.id.btn_print, "field 'btn_print'", LinearLayout.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_other_result, "field 'btn_get_other_result' and method 'onViewClicked'");
    target.btn_get_other_result = Utils.castView(view, R.id.btn_get_other_result, "field 'btn_get_other_result'", Button.class);
    btnGetOtherResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The suggested-group button is bound without a listener, so its clicks are not routed to
    // onViewClicked by this binding.
    target.btn_suggested_group = Utils.findRequiredViewAsType(source, R.id.btn_suggested_group, "field 'btn_suggested_group'", Button.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linearAdMob = Utils.findRequiredViewAsType(source, R.id.linearAdMob, "field 'linearAdMob'", LinearLayout.class);
    target.linearAdMob2 = Utils.findRequiredViewAsType(source, R.id.linearAdMob2, "field 'linearAdMob2'", LinearLayout.class);
    target.linearAdMob3 = Utils.findRequiredViewAsType(source, R.id.linearAdMob3, "field 'linearAdMob3'", LinearLayout.class);
    target.linearAdMob4 = Utils.findRequiredViewAsType(source, R.id.linearAdMob4, "field 'linearAdMob4'", LinearLayout.class);
  }

  /**
   * Clears every field filled in by the constructor and detaches the four click listeners, so the
   * fragment no longer holds views after its view hierarchy is gone.
   */
  @Override
  public void unbind() {
    SanawyaResultFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a repeat call fails at the null check even
    // if this call later throws.
    this.target = null;

    // Each field the constructor assigned is reset here; a newly bound view needs a matching line
    // in both places.
    target.relativeLayout = null;
    target.card_brief = null;
    target.card_std_info = null;
    target.card_result = null;
    target.card_other_subject = null;
    target.appBar = null;
    target.logo = null;
    target.btnBack = null;
    target.tv_std_name = null;
    target.tv_sitting_number = null;
    target.tv_total = null;
    target.tv_percentage = null;
    target.tv_name = null;
    target.tv_school_name = null;
    target.tv_adminstration_name = null;
    target.tv_fail_count_name = null;
    target.tv_sanawya_amma = null;
    target.tv_obtain_result = null;
    target.tv_sitting_number_txt = null;
    target.tv_total_txt = null;
    target.tv_percentage_txt = null;
    target.tv_std_info = null;
    target.tv_name_txt = null;
    target.tv_school_name_txt = null;
    target.tv_adminstration_name_txt = null;
    target.tv_fail_count_name_txt = null;
    target.tv_education_quality_txt = null;
    target.tv_division_txt = null;
    target.tv_grades = null;
    target.other_subjects = null;
    target.tv_education_quality = null;
    target.tv_division = null;
    target.rv_result = null;
    target.rv_other_subject = null;
    target.btn_print = null;
    target.btn_get_other_result = null;
    target.btn_share = null;
    target.btn_suggested_group = null;
    target.iv_state = null;
    target.nested_scroll_view = null;
    target.materialProgressBar = null;
    target.linearAdMob = null;
    target.linearAdMob2 = null;
    target.linearAdMob3 = null;
    target.linearAdMob4 = null;

    // The listeners are removed through the saved raw views because the matching fragment fields
    // were already set to null above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    btnGetOtherResultView.setOnClickListener(null);
    btnGetOtherResultView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
