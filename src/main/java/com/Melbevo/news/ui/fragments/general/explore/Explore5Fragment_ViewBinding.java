/*
 * Connects Explore5Fragment's recyclerView field to the view with id recycler_view when the
 * binding is created, and unbind later clears both that field and the held target, so each binding
 * can be undone only once.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

/**
 * Binds Explore5Fragment's sections list.
 */
public class Explore5Fragment_ViewBinding implements Unbinder {
  private Explore5Fragment target;

  public Explore5Fragment_ViewBinding(final Explore5Fragment target, View source) {
    this.target = target;

    // ButterKnife throws here if source lacks that view, so the layout must contain recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Explore5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so a second unbind fails at the null
    // check above.
    this.target = null;

    target.recyclerView = null;
  }
}
