/*
 * Connects LeagueCategoryAdapter.MyViewHolder's relativeLayout and category fields to the views
 * with ids relative_layout and category. findRequiredViewAsType throws if either view is missing
 * or has the wrong type. unbind sets both fields back to null.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class LeagueCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeagueCategoryAdapter.MyViewHolder target;

  public LeagueCategoryAdapter$MyViewHolder_ViewBinding(LeagueCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LeagueCategoryAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.category = null;
  }
}
