/*
 * Fills a SanawyaStdSubjectAdapter.MyViewHolder's two TextView fields by looking each up by id in
 * the item view as a required view, and clears them again in unbind.
 */
package com.Melbevo.news.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class SanawyaStdSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SanawyaStdSubjectAdapter.MyViewHolder target;

  public SanawyaStdSubjectAdapter$MyViewHolder_ViewBinding(SanawyaStdSubjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_subject_degree = Utils.findRequiredViewAsType(source, R.id.tv_subject_degree, "field 'tv_subject_degree'", TextView.class);
  }

  @Override
  public void unbind() {
    SanawyaStdSubjectAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_subject_degree = null;
  }
}
