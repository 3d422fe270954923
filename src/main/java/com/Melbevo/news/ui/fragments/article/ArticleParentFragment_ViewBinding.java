/*
 * Fills the three view fields of ArticleParentFragment from an inflated root and clears them
 * again. The constructor throws if any id is missing or has another view type. unbind nulls the
 * fields and works only once.
 */
package com.Melbevo.news.ui.fragments.article;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ArticleParentFragment_ViewBinding implements Unbinder {
  private ArticleParentFragment target;

  public ArticleParentFragment_ViewBinding(ArticleParentFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    ArticleParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above.
    this.target = null;

    target.relativeLayout = null;
    target.viewPager = null;
    target.materialProgressBar = null;
  }
}
