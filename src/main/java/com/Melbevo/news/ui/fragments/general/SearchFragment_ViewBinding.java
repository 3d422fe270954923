/*
 * Looks up every view the search fragment uses from an inflated layout and stores each one in the
 * fragment's fields, then sets those fields back to null on unbind. The constructor has to run
 * against a root view that contains every id listed. If an id is missing or its view has a
 * different class, ButterKnife's Utils throws an IllegalStateException whose message uses the
 * description string, so the layout and the fragment's field types must change together. Only
 * unbind() reverses the binding, and each instance can be unbound once.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The fragment is held from construction until unbind, and a null target marks a binding that has
 * already been released.
 */
public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Lookups search source's view tree by id, so an id that exists only in some other layout
     * fails here, at bind time, rather than later when the field is first used.
     */
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each call finds the view and checks its class in one step; if this id resolved to
        // something other than a RecyclerView, the exception text would name
        // 'searchResultRecycler'.
        target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.searchResultRecycler, "field 'searchResultRecycler'", RecyclerView.class);
        target.searchHint = Utils.findRequiredViewAsType(source, R.id.searchHint, "field 'searchHint'", TextView.class);
        target.searchWordsLayout = Utils.findRequiredViewAsType(source, R.id.searchWordsLayout, "field 'searchWordsLayout'", LinearLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.recycler_view_search_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_history, "field 'recycler_view_search_history'", RecyclerView.class);
        target.picksRecycler = Utils.findRequiredViewAsType(source, R.id.picksRecycler, "field 'picksRecycler'", RecyclerView.class);
        target.recycler_view_sources = Utils.findRequiredViewAsType(source, R.id.recycler_view_sources, "field 'recycler_view_sources'", RecyclerView.class);
        target.mostWords = Utils.findRequiredViewAsType(source, R.id.mostWords, "field 'mostWords'", TextView.class);
        target.mostSources = Utils.findRequiredViewAsType(source, R.id.mostSources, "field 'mostSources'", TextView.class);
        target.linearSpinners = Utils.findRequiredViewAsType(source, R.id.linearSpinners, "field 'linearSpinners'", LinearLayout.class);
        target.spinnerTopics = Utils.findRequiredViewAsType(source, R.id.spinnerTopics, "field 'spinnerTopics'", Spinner.class);
        target.spinnerSource = Utils.findRequiredViewAsType(source, R.id.spinnerSource, "field 'spinnerSource'", Spinner.class);
        target.conTopic = Utils.findRequiredViewAsType(source, R.id.conTopic, "field 'conTopic'", ConstraintLayout.class);
        target.conSource = Utils.findRequiredViewAsType(source, R.id.conSource, "field 'conSource'", ConstraintLayout.class);
        // These two lookups are untyped, so they check only that the id exists, and the fields
        // receive a plain View.
        target.separableSourceAlias = Utils.findRequiredView(source, R.id.separableSourceAlias, "field 'separableSourceAlias'");
        target.separableTopicsAlias = Utils.findRequiredView(source, R.id.separableTopicsAlias, "field 'separableTopicsAlias'");
        target.sourceAlias = Utils.findRequiredViewAsType(source, R.id.sourceAlias, "field 'sourceAlias'", TextView.class);
        target.topicsAlias = Utils.findRequiredViewAsType(source, R.id.topicsAlias, "field 'topicsAlias'", TextView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        // The ids and field names differ here (toggle_switch to toggleSwitch,
        // toggle_switch_night_mode to toggleSwitchNightMode), so renaming one side means updating
        // the id and the description string together.
        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ToggleSwitch.class);
        target.toggleSwitchNightMode = Utils.findRequiredViewAsType(source, R.id.toggle_switch_night_mode, "field 'toggleSwitchNightMode'", ToggleSwitch.class);
        target.nestedScrollViewSecond = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSecond, "field 'nestedScrollViewSecond'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so the rest of this
        // method can still reach it while any later call sees null.
        SearchFragment target = this.target;
        // A second unbind finds null here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so code that
        // reads these fields after unbind sees null until they are bound again.
        target.searchResultRecycler = null;
        target.searchHint = null;
        target.searchWordsLayout = null;
        target.searchLayout = null;
        target.materialProgressBar = null;
        target.nestedScrollView = null;
        target.recycler_view_search_history = null;
        target.picksRecycler = null;
        target.recycler_view_sources = null;
        target.mostWords = null;
        target.mostSources = null;
        target.linearSpinners = null;
        target.spinnerTopics = null;
        target.spinnerSource = null;
        target.conTopic = null;
        target.conSource = null;
        target.separableSourceAlias = null;
        target.separableTopicsAlias = null;
        target.sourceAlias = null;
        target.topicsAlias = null;
        target.constraintLayout = null;
        target.toggleSwitch = null;
        target.toggleSwitchNightMode = null;
        target.nestedScrollViewSecond = null;
    }
}
