/*
 * Looks up each view that the fragment's layout must contain and stores it in the matching
 * fragment field, failing at once if one is missing or has the wrong type. Two of those views, the
 * continue layout and the search image, also get debounced click listeners that call the
 * fragment's handler methods. The constructor runs once the fragment's view exists, and unbind()
 * runs once when that view goes away: it nulls each field and detaches both listeners. The binding
 * keeps the fragment and the two clicked views in its own fields so that unbind() can still reach
 * them after construction.
 */
package com.Melbevo.news.ui.fragments.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds TopicsSourcesNewFragment's view fields and its continue and search click handlers.
 * unbind() reverses both.
 */
public class TopicsSourcesNewFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), where a null value marks the binding as already cleared.
   */
  private TopicsSourcesNewFragment target;

  /**
   * The clicked views are kept here because unbind() nulls the fragment's own fields before it
   * removes the listeners, so those fields can't be used to reach the views.
   */
  private View topicsContinueConsClickView;
  private View searchImgClickView;

  /**
   * source is the root view that is searched. findRequiredViewAsType throws when an id is absent
   * or the view is not of the given class, and the quoted text names the field in that error.
   */
  public TopicsSourcesNewFragment_ViewBinding(final TopicsSourcesNewFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topicsContinueTxt = Utils.findRequiredViewAsType(source, R.id.topics_continue_txt, "field 'topicsContinueTxt'", TextView.class);
    // Lookup and cast are done in two steps so the same uncast View can also receive the click
    // listener. The description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.topics_continue_cons, "field 'topicsContinueCons' and method 'topicsContinueCons'");
    target.topicsContinueCons = Utils.castView(view, R.id.topics_continue_cons, "field 'topicsContinueCons'", ConstraintLayout.class);
    topicsContinueConsClickView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter rather than this.target, so the fragment stays
        // reachable from the view until unbind() removes the listener.
        target.topicsContinueCons();
      }
    });
    target.countries = Utils.findRequiredViewAsType(source, R.id.countries, "field 'countries'", TextView.class);
    target.countriesEng = Utils.findRequiredViewAsType(source, R.id.countriesEng, "field 'countriesEng'", TextView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.linearPage = Utils.findRequiredViewAsType(source, R.id.linearPage, "field 'linearPage'", LinearLayout.class);
    target.relativeRecycler_tab_layout = Utils.findRequiredViewAsType(source, R.id.relativeRecycler_tab_layout, "field 'relativeRecycler_tab_layout'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.recycler_tab_layout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recycler_tab_layout'", RecyclerTabLayout.class);
    target.recycler_tab_layout_night_mode = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout_night_mode, "field 'recycler_tab_layout_night_mode'", RecyclerTabLayout.class);
    target.relativeLayoutCountries = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCountries, "field 'relativeLayoutCountries'", RelativeLayout.class);
    target.locations = Utils.findRequiredViewAsType(source, R.id.locations, "field 'locations'", RecyclerView.class);
    target.headerTxt = Utils.findRequiredViewAsType(source, R.id.headerTxt, "field 'headerTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'searchImg'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchImg();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    // The separators are bound as plain Views, so no cast is done.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  public void unbind() {
    TopicsSourcesNewFragment target = this.target;
    // target is cleared first, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment outlive its view without keeping the old views alive.
    target.viewPager = null;
    target.topicsContinueTxt = null;
    target.topicsContinueCons = null;
    target.countries = null;
    target.countriesEng = null;
    target.materialProgressBar = null;
    target.linearPage = null;
    target.relativeRecycler_tab_layout = null;
    target.relativeLayout = null;
    target.recycler_tab_layout = null;
    target.recycler_tab_layout_night_mode = null;
    target.relativeLayoutCountries = null;
    target.locations = null;
    target.headerTxt = null;
    target.searchImg = null;
    target.header = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    topicsContinueConsClickView.setOnClickListener(null);
    // Nulled after detaching, so the binding itself holds no view once unbind() returns.
    topicsContinueConsClickView = null;
    searchImgClickView.setOnClickListener(null);
    searchImgClickView = null;
  }
}
