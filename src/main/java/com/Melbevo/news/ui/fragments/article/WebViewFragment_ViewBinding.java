/*
 * Finds six views under the fragment's root view and stores each one in a field of the fragment,
 * and unbind sets those fields back to null. The constructor needs the layout already inflated
 * into source. The binding keeps the fragment only until the first unbind.
 */
package com.Melbevo.news.ui.fragments.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has a different type, and
    // the quoted text names the field in that error.
    target.articleLayout = Utils.findRequiredViewAsType(source, R.id.articleLayout, "field 'articleLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btnnext = Utils.findRequiredViewAsType(source, R.id.btnnext, "field 'btnnext'", ImageView.class);
    target.btnprev = Utils.findRequiredViewAsType(source, R.id.btnprev, "field 'btnprev'", ImageView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linear0 = Utils.findRequiredViewAsType(source, R.id.linear0, "field 'linear0'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second call fails here because the first unbind already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleLayout = null;
    target.webView = null;
    target.btnnext = null;
    target.btnprev = null;
    target.materialProgressBar = null;
    target.linear0 = null;
  }
}
