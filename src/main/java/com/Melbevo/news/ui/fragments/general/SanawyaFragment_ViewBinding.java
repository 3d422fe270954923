/*
 * Connects the SanawyaFragment layout to the fragment: it fills the fragment's view fields and
 * attaches debounced click listeners to eight views. Two views call their own methods, registerNow
 * and consAdd. The six row containers for name, sitting number, division, governorate, email and
 * phone all call onViewClicked with the tapped view, which lets that one method tell the rows
 * apart. Each clickable view is also kept in a private field so unbind can remove its listener
 * after the fragment's fields are nulled, and unbind may run only once.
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

public class SanawyaFragment_ViewBinding implements Unbinder {
  private SanawyaFragment target;

  /**
   * Holds the registerNow button; like the other View fields below, it exists only so unbind can
   * clear the listener.
   */
  private View view7f0a040f;

  private View view7f0a010f;

  private View view7f0a0174;

  private View view7f0a0159;

  private View view7f0a01f7;

  /**
   * Set with the name row. These fields are declared in a different order from the one in which
   * the rows are bound, and each field is tied to its row only by its assignment in the
   * constructor.
   */
  private View view7f0a0365;

  private View view7f0a03c6;

  private View view7f0a04ac;

  /**
   * The source view must contain every id below; the fragment is the target of all fields and
   * handlers.
   */
  public SanawyaFragment_ViewBinding(final SanawyaFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once, cast into the fragment field, saved in a
    // private field, and then given a listener.
    View view;
    // Each lookup throws IllegalStateException when the id is absent from the inflated layout,
    // quoting the field name in the message, so the layout and these ids must change together.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.searchResultRecycler, "field 'searchResultRecycler'", RecyclerView.class);
    target.registeredRecycler = Utils.findRequiredViewAsType(source, R.id.registeredRecycler, "field 'registeredRecycler'", RecyclerView.class);
    target.linearList = Utils.findRequiredViewAsType(source, R.id.linearList, "field 'linearList'", LinearLayout.class);
    target.linearForm = Utils.findRequiredViewAsType(source, R.id.linearForm, "field 'linearForm'", LinearLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.register_info_sanawya = Utils.findRequiredViewAsType(source, R.id.register_info_sanawya, "field 'register_info_sanawya'", TextView.class);
    target.message_from_sanawya = Utils.findRequiredViewAsType(source, R.id.message_from_sanawya, "field 'message_from_sanawya'", TextView.class);
    // The description names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.registerNow, "field 'registerNow' and method 'registerNow'");
    target.registerNow = Utils.castView(view, R.id.registerNow, "field 'registerNow'", Button.class);
    view7f0a040f = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so a double tap does not start registerNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerNow();
      }
    });
    // The scroll view and the text views up to high_school_news are display only; none of them
    // gets a listener.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.secondary_school_result = Utils.findRequiredViewAsType(source, R.id.secondary_school_result, "field 'secondary_school_result'", TextView.class);
    target.message_from_sanawya_2 = Utils.findRequiredViewAsType(source, R.id.message_from_sanawya_2, "field 'message_from_sanawya_2'", TextView.class);
    target.high_school_news = Utils.findRequiredViewAsType(source, R.id.high_school_news, "field 'high_school_news'", TextView.class);
    // Bound in the same way as registerNow, with consAdd as its own handler.
    view = Utils.findRequiredView(source, R.id.consAdd, "field 'consAdd' and method 'consAdd'");
    target.consAdd = Utils.castView(view, R.id.consAdd, "field 'consAdd'", ConstraintLayout.class);
    view7f0a010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consAdd();
      }
    });
    // The text and icon here get no listener from this binding; only consAdd takes clicks.
    target.add_another_name = Utils.findRequiredViewAsType(source, R.id.add_another_name, "field 'add_another_name'", TextView.class);
    target.ic_add = Utils.findRequiredViewAsType(source, R.id.ic_add, "field 'ic_add'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    // The separator lines are bound as plain View, so no type check or cast is done for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.sittingNumber = Utils.findRequiredViewAsType(source, R.id.sitting_number, "field 'sittingNumber'", TextView.class);
    target.sittingNumberTxt = Utils.findRequiredViewAsType(source, R.id.sitting_number_txt, "field 'sittingNumberTxt'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.division = Utils.findRequiredViewAsType(source, R.id.division, "field 'division'", TextView.class);
    target.divisionTxt = Utils.findRequiredViewAsType(source, R.id.division_txt, "field 'divisionTxt'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.governorate = Utils.findRequiredViewAsType(source, R.id.governorate, "field 'governorate'", TextView.class);
    target.governorateTxt = Utils.findRequiredViewAsType(source, R.id.governorate_txt, "field 'governorateTxt'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    // The six rows from here on share one handler, which receives p0, the tapped row, so it must
    // compare ids to know which row was tapped.
    view = Utils.findRequiredView(source, R.id.name_cons, "field 'nameCons' and method 'onViewClicked'");
    target.nameCons = Utils.castView(view, R.id.name_cons, "field 'nameCons'", ConstraintLayout.class);
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sitting_number_cons, "field 'sittingNumberCons' and method 'onViewClicked'");
    target.sittingNumberCons = Utils.castView(view, R.id.sitting_number_cons, "field 'sittingNumberCons'", ConstraintLayout.class);
    view7f0a04ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.division_cons, "field 'divisionCons' and method 'onViewClicked'");
    target.divisionCons = Utils.castView(view, R.id.division_cons, "field 'divisionCons'", ConstraintLayout.class);
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.governorate_cons, "field 'governorateCons' and method 'onViewClicked'");
    target.governorateCons = Utils.castView(view, R.id.governorate_cons, "field 'governorateCons'", ConstraintLayout.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_cons, "field 'emailCons' and method 'onViewClicked'");
    target.emailCons = Utils.castView(view, R.id.email_cons, "field 'emailCons'", ConstraintLayout.class);
    view7f0a0174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_cons, "field 'phoneCons' and method 'onViewClicked'");
    target.phoneCons = Utils.castView(view, R.id.phone_cons, "field 'phoneCons'", ConstraintLayout.class);
    view7f0a03c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so any later call
    // fails the check above and throws.
    SanawyaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the fragment so that it holds no references into the destroyed
    // view hierarchy.
    target.relativeLayout = null;
    target.searchResultRecycler = null;
    target.registeredRecycler = null;
    target.linearList = null;
    target.linearForm = null;
    target.materialProgressBar = null;
    target.register_info_sanawya = null;
    target.message_from_sanawya = null;
    target.registerNow = null;
    target.nestedScrollView = null;
    target.secondary_school_result = null;
    target.message_from_sanawya_2 = null;
    target.high_school_news = null;
    target.consAdd = null;
    target.add_another_name = null;
    target.ic_add = null;
    target.name = null;
    target.nameTxt = null;
    target.line1 = null;
    target.sittingNumber = null;
    target.sittingNumberTxt = null;
    target.line2 = null;
    target.division = null;
    target.divisionTxt = null;
    target.line3 = null;
    target.governorate = null;
    target.governorateTxt = null;
    target.line4 = null;
    target.email = null;
    target.emailTxt = null;
    target.line5 = null;
    target.phone = null;
    target.phoneTxt = null;
    target.nameCons = null;
    target.sittingNumberCons = null;
    target.divisionCons = null;
    target.governorateCons = null;
    target.emailCons = null;
    target.phoneCons = null;

    // Listeners are removed through the saved views because the fragment's own fields are already
    // null by this point; the order of removal does not matter.
    view7f0a040f.setOnClickListener(null);
    view7f0a040f = null;
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a04ac.setOnClickListener(null);
    view7f0a04ac = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;
  }
}
