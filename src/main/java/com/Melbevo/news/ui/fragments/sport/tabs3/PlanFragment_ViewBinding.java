/*
 * Connects the views declared with @BindView in PlanFragment to the views of its inflated layout,
 * and can later release them. The constructor runs when ButterKnife.bind(this, view) is called in
 * onCreateView, and it assigns each annotated field from the given root view. unbind sets those
 * fields back to null and may be called only once per binding.
 */
package com.Melbevo.news.ui.fragments.sport.tabs3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  /**
   * Keeps the fragment so that unbind can later clear the same fields it set here.
   */
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException, naming the field in the quoted
    // text, when the id is missing from the layout or the view is not of the given class. So a
    // layout without any of these ids fails at bind time rather than later.
    target.plan0 = Utils.findRequiredViewAsType(source, R.id.plan0, "field 'plan0'", RecyclerView.class);
    target.plan1 = Utils.findRequiredViewAsType(source, R.id.plan1, "field 'plan1'", RecyclerView.class);
    target.plan2 = Utils.findRequiredViewAsType(source, R.id.plan2, "field 'plan2'", RecyclerView.class);
    target.plan3 = Utils.findRequiredViewAsType(source, R.id.plan3, "field 'plan3'", RecyclerView.class);
    target.plan4 = Utils.findRequiredViewAsType(source, R.id.plan4, "field 'plan4'", RecyclerView.class);
    target.alternativeName = Utils.findRequiredViewAsType(source, R.id.alternative_name, "field 'alternativeName'", TextView.class);
    target.alternativePolygon = Utils.findRequiredViewAsType(source, R.id.alternative_polygon, "field 'alternativePolygon'", ImageView.class);
    target.alternativeLinear = Utils.findRequiredViewAsType(source, R.id.alternative_linear, "field 'alternativeLinear'", LinearLayout.class);
    target.alternativeRecyclerView = Utils.findRequiredViewAsType(source, R.id.alternative_recycler_view, "field 'alternativeRecyclerView'", RecyclerView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ToggleSwitch.class);
    target.relativeLayoutToggleSwitchBrightMode = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToggleSwitchBrightMode, "field 'relativeLayoutToggleSwitchBrightMode'", RelativeLayout.class);
    target.toggleSwitchNightMode = Utils.findRequiredViewAsType(source, R.id.toggle_switch_night_mode, "field 'toggleSwitchNightMode'", ToggleSwitch.class);
    target.relativeLayoutToggleSwitchNightMode = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToggleSwitchNightMode, "field 'relativeLayoutToggleSwitchNightMode'", RelativeLayout.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.planTxt = Utils.findRequiredViewAsType(source, R.id.plan_txt, "field 'planTxt'", TextView.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer holds the
    // fragment.
    this.target = null;

    // The fields are nulled so the fragment keeps no views after unbinding; code that touches them
    // afterwards would hit null.
    target.plan0 = null;
    target.plan1 = null;
    target.plan2 = null;
    target.plan3 = null;
    target.plan4 = null;
    target.alternativeName = null;
    target.alternativePolygon = null;
    target.alternativeLinear = null;
    target.alternativeRecyclerView = null;
    target.toggleSwitch = null;
    target.relativeLayoutToggleSwitchBrightMode = null;
    target.toggleSwitchNightMode = null;
    target.relativeLayoutToggleSwitchNightMode = null;
    target.linearLayoutBottom = null;
    target.scrollView = null;
    target.linearLayout = null;
    target.planTxt = null;
    target.lottie = null;
  }
}
