/*
 * Wires the fragment's @BindView fields and click handler to its inflated layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id in source, casts it, and writes it
 * straight into the fragment's package-private fields. linear1 and linear2 also get click
 * listeners that call onViewClicked. unbind clears those fields and listeners so the fragment no
 * longer holds the old view tree.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class OrderTeamsFragment_ViewBinding implements Unbinder {
  private OrderTeamsFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment's own linear2 field is
   * nulled before that happens.
   */
  private View linear2View;

  private View linear1View;

  public OrderTeamsFragment_ViewBinding(final OrderTeamsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has a different type, and the
    // quoted text names the field in that error, so a layout change fails at bind time rather than
    // later.
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.d = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.l = Utils.findRequiredViewAsType(source, R.id.l, "field 'l'", TextView.class);
    target.w = Utils.findRequiredViewAsType(source, R.id.w, "field 'w'", TextView.class);
    target.p = Utils.findRequiredViewAsType(source, R.id.p, "field 'p'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.recyclerViewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeams, "field 'recyclerViewTeams'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'linearLayoutBottom'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
    linear1View = view;
    // The debouncing listener drops quick repeat taps, and the linear1.performClick call in
    // onCreateView reaches onViewClicked through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    OrderTeamsFragment target = this.target;
    // Calling unbind a second time throws; target is cleared right after this check so the check
    // catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.points = null;
    target.d = null;
    target.l = null;
    target.w = null;
    target.p = null;
    target.team = null;
    target.number = null;
    target.recyclerViewTeams = null;
    target.linearLayout = null;
    target.linearLayoutBottom = null;
    target.img2 = null;
    target.text2 = null;
    target.linear2 = null;
    target.img1 = null;
    target.text1 = null;
    target.linear1 = null;
    target.relativeLayout = null;
    target.cardView = null;
    target.lottie = null;

    // Removing the listeners stops a late click from reaching a fragment whose view fields are now
    // null.
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear1View.setOnClickListener(null);
    linear1View = null;
  }
}
