/*
 * Binds ProfileFragment's profile rows to their layout ids, including labels, values, divider
 * lines, arrows, the picture, the progress bar and the containers. Clicks from four views all go
 * to one handler, onViewClicked. The picture is both a field and a click source, while the
 * user-name, gender and birth-date containers are found only to receive clicks. Those four views
 * are kept in private View fields solely so unbind can remove their listeners. A missing id or
 * mismatched type throws during construction, and unbind nulls every field, detaches all four
 * listeners, and throws if called twice.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Each of these four fields holds one click source so unbind can clear its listener; none is
   * exposed on the fragment.
   */
  private View view7f0a03c9;

  private View view7f0a05ca;

  private View view7f0a01eb;

  private View view7f0a00ab;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Divider lines are bound as plain View, so no type check applies to them.
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.genderTxt = Utils.findRequiredViewAsType(source, R.id.gender_txt, "field 'genderTxt'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    target.birthDate = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birthDate'", TextView.class);
    target.birthDateTxt = Utils.findRequiredViewAsType(source, R.id.birth_date_txt, "field 'birthDateTxt'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    // Found once as a View, cast for the picProfile field, and reused as the click source.
    view = Utils.findRequiredView(source, R.id.pic_profile, "field 'picProfile' and method 'onViewClicked'");
    target.picProfile = Utils.castView(view, R.id.pic_profile, "field 'picProfile'", CircleImageView.class);
    view7f0a03c9 = view;
    // Passing clickedView lets the shared onViewClicked handler tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.picProfileTxt = Utils.findRequiredViewAsType(source, R.id.pic_profile_txt, "field 'picProfileTxt'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.myProfileLayout = Utils.findRequiredViewAsType(source, R.id.my_profile_layout, "field 'myProfileLayout'", RelativeLayout.class);
    // Only a click source: this container has no fragment field, so the lookup message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.user_name_cons, "method 'onViewClicked'");
    view7f0a05ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the user-name container: click-only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.gender_cons, "method 'onViewClicked'");
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_date_cons, "method 'onViewClicked'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after its view is torn down.
    target.line0 = null;
    target.materialProgressBar = null;
    target.arrow1 = null;
    target.userName = null;
    target.userNameTxt = null;
    target.line1 = null;
    target.arrow2 = null;
    target.email = null;
    target.emailTxt = null;
    target.line2 = null;
    target.arrow3 = null;
    target.gender = null;
    target.genderTxt = null;
    target.line3 = null;
    target.arrow4 = null;
    target.birthDate = null;
    target.birthDateTxt = null;
    target.line4 = null;
    target.arrow5 = null;
    target.picProfile = null;
    target.picProfileTxt = null;
    target.linear = null;
    target.myProfileLayout = null;

    // Listeners are cleared before the references are dropped, since each anonymous listener
    // captures the fragment.
    view7f0a03c9.setOnClickListener(null);
    view7f0a03c9 = null;
    view7f0a05ca.setOnClickListener(null);
    view7f0a05ca = null;
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
  }
}
