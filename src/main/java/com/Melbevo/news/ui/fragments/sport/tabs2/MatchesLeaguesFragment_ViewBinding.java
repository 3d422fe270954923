/*
 * Wires MatchesLeaguesFragment's annotated fields to views in its inflated layout, and sends
 * clicks on the calendar icon and the next and previous arrows to onViewClicked. The constructor
 * looks up each view by id, casts it to the field's type, and keeps the three clickable views in
 * fields so that unbind can later detach their listeners. unbind nulls every bound field of the
 * fragment and clears the target, so a second call fails.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

public class MatchesLeaguesFragment_ViewBinding implements Unbinder {
    private MatchesLeaguesFragment target;

    /**
     * Holds the calendar icon so unbind can clear its listener; the other two View fields do the
     * same for next and previous.
     */
    private View view7f0a0224;

    private View view7f0a0389;

    private View view7f0a03e7;

    public MatchesLeaguesFragment_ViewBinding(final MatchesLeaguesFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views are found with findRequiredView and cast separately, because the same
        // view is both stored in a fragment field and given a listener.
        view = Utils.findRequiredView(source, R.id.ic_calender, "field 'icCalender' and method 'onViewClicked'");
        target.icCalender = Utils.castView(view, R.id.ic_calender, "field 'icCalender'", ImageView.class);
        view7f0a0224 = view;
        // The debouncing listener drops clicks that arrive before the main thread has finished
        // handling an earlier one; accepted clicks reach onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        view7f0a0389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one call with findRequiredViewAsType, which
        // fails with the given description if the id is missing or the view has another type.
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
        target.linearDate = Utils.findRequiredViewAsType(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
        target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
        view7f0a03e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.consDate = Utils.findRequiredViewAsType(source, R.id.cons_date, "field 'consDate'", ConstraintLayout.class);
        target.recyclerViewMatches = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatches, "field 'recyclerViewMatches'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        // The loading animation must exist in the layout, since showProgress and hideProgress
        // change its visibility without a null check.
        target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        MatchesLeaguesFragment target = this.target;
        // target doubles as the bound flag: it is null only after unbind, so calling unbind twice
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icCalender = null;
        target.next = null;
        target.txt2 = null;
        target.txt3 = null;
        target.linearDate = null;
        target.previous = null;
        target.consDate = null;
        target.recyclerViewMatches = null;
        target.linearLayout = null;
        target.relativeLayout = null;
        target.lottie = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the fragment.
        view7f0a0224.setOnClickListener(null);
        view7f0a0224 = null;
        view7f0a0389.setOnClickListener(null);
        view7f0a0389 = null;
        view7f0a03e7.setOnClickListener(null);
        view7f0a03e7 = null;
    }
}
