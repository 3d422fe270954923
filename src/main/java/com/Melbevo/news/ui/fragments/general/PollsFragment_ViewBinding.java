/*
 * Looks up the five views of the polls layout, assigns them to PollsFragment's fields, and clears
 * them again on unbind. No click handlers are attached, so the target is the only state kept. Each
 * lookup throws if its view is missing or has the wrong type, and the message names the field.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PollsFragment_ViewBinding implements Unbinder {
  private PollsFragment target;

  public PollsFragment_ViewBinding(PollsFragment target, View source) {
    this.target = target;

    // The lookups are independent of each other, so their order does not matter.
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.linearNoInternet = Utils.findRequiredViewAsType(source, R.id.linearNoInternet, "field 'linearNoInternet'", LinearLayout.class);
    target.noInternetTxt = Utils.findRequiredViewAsType(source, R.id.noInternetTxt, "field 'noInternetTxt'", TextView.class);
    target.pollsRecycler = Utils.findRequiredViewAsType(source, R.id.pollsRecycler, "field 'pollsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PollsFragment target = this.target;
    // Unbind works only once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialProgressBar = null;
    target.relativeLayout = null;
    target.linearNoInternet = null;
    target.noInternetTxt = null;
    target.pollsRecycler = null;
  }
}
