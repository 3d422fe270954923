/*
 * Binds the views of the SearchSourcesFragment layout to the fragment's fields and wires three
 * listeners, then undoes all of it in unbind. The constructor looks up each view by id inside the
 * given root view, casting it where the field has a concrete widget type. It keeps the three views
 * that carry listeners so that unbind can detach them. The search field passes editor actions to
 * target.search with the action id, the close image calls imgClose, and the back view calls back.
 * unbind can run only once, because it clears target first and then throws on any later call.
 */
package com.Melbevo.news.ui.fragments.registration;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchSourcesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null value is what
   * marks the bindings as already cleared.
   */
  private SearchSourcesFragment target;

  /**
   * Kept only so unbind can remove the editor-action listener from the search field.
   */
  private View view7f0903ec;

  /**
   * Kept only so unbind can remove the click listener from the close image.
   */
  private View view7f090181;

  private View view7f090042;

  public SearchSourcesFragment_ViewBinding(final SearchSourcesFragment target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw when the id is missing from the layout, so every id bound here
    // must exist in the inflated view.
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    // The view is fetched untyped first because the same view feeds both the field and the
    // listener, and castView then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.searchText, "field 'searchText' and method 'search'");
    target.searchText = Utils.castView(view, R.id.searchText, "field 'searchText'", EditText.class);
    view7f0903ec = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id (p1) is forwarded, and the returned boolean tells the TextView
        // whether the action was consumed.
        return target.search(p1);
      }
    });
    target.spinnerLocations = Utils.findRequiredViewAsType(source, R.id.spinnerLocations, "field 'spinnerLocations'", Spinner.class);
    target.spinnerTopics = Utils.findRequiredViewAsType(source, R.id.spinnerTopics, "field 'spinnerTopics'", Spinner.class);
    target.linearSpinners = Utils.findRequiredViewAsType(source, R.id.linearSpinners, "field 'linearSpinners'", LinearLayout.class);
    target.searchSources = Utils.findRequiredViewAsType(source, R.id.searchSources, "field 'searchSources'", RecyclerView.class);
    target.recycler_view_sources = Utils.findRequiredViewAsType(source, R.id.recycler_view_sources, "field 'recycler_view_sources'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view7f090181 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap does not call imgClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.headerTxt = Utils.findRequiredViewAsType(source, R.id.headerTxt, "field 'headerTxt'", TextView.class);
    // These three views are bound as plain View, so no cast is performed.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.separableLocationAlias = Utils.findRequiredView(source, R.id.separableLocationAlias, "field 'separableLocationAlias'");
    target.separableTopicsAlias = Utils.findRequiredView(source, R.id.separableTopicsAlias, "field 'separableTopicsAlias'");
    target.locationAlias = Utils.findRequiredViewAsType(source, R.id.locationAlias, "field 'locationAlias'", TextView.class);
    target.topicsAlias = Utils.findRequiredViewAsType(source, R.id.topicsAlias, "field 'topicsAlias'", TextView.class);
    target.linearRecommended = Utils.findRequiredViewAsType(source, R.id.linearRecommended, "field 'linearRecommended'", LinearLayout.class);
    target.recommendedTxt = Utils.findRequiredViewAsType(source, R.id.recommendedTxt, "field 'recommendedTxt'", TextView.class);
    target.conSearch = Utils.findRequiredViewAsType(source, R.id.conSearch, "field 'conSearch'", ConstraintLayout.class);
    target.conLocation = Utils.findRequiredViewAsType(source, R.id.conLocation, "field 'conLocation'", ConstraintLayout.class);
    target.conTopic = Utils.findRequiredViewAsType(source, R.id.conTopic, "field 'conTopic'", ConstraintLayout.class);
    // back has no field, and the view is stored only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be nulled after this.target is
    // cleared.
    SearchSourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialProgressBar = null;
    target.header = null;
    target.searchText = null;
    target.spinnerLocations = null;
    target.spinnerTopics = null;
    target.linearSpinners = null;
    target.searchSources = null;
    target.recycler_view_sources = null;
    target.imgClose = null;
    target.relativeLayout = null;
    target.headerTxt = null;
    target.line2 = null;
    target.separableLocationAlias = null;
    target.separableTopicsAlias = null;
    target.locationAlias = null;
    target.topicsAlias = null;
    target.linearRecommended = null;
    target.recommendedTxt = null;
    target.conSearch = null;
    target.conLocation = null;
    target.conTopic = null;

    ((TextView) view7f0903ec).setOnEditorActionListener(null);
    view7f0903ec = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
  }
}
