/*
 * Connects SelectTeamsLeaguesFragment to its inflated layout. The constructor looks up each view
 * by id into the fragment's fields and routes clicks on skip and confirm to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the two click listeners. The two clicked views
 * are also kept in fields of this class, because unbind needs them after the fragment's fields are
 * cleared.
 */
package com.Melbevo.news.ui.fragments.sport;

import android.view.View;
import android.widget.EditText;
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
import com.google.android.material.appbar.AppBarLayout;

public class SelectTeamsLeaguesFragment_ViewBinding implements Unbinder {
    private SelectTeamsLeaguesFragment target;

    /**
     * Held so unbind can remove the listeners even though target.skip and target.confirm are
     * already null by then.
     */
    private View skipClickView;
    private View confirmClickView;

    public SelectTeamsLeaguesFragment_ViewBinding(SelectTeamsLeaguesFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view is of another class.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.relativeLeagues = Utils.findRequiredViewAsType(source, R.id.relative_leagues, "field 'relativeLeagues'", RelativeLayout.class);
        target.icSearch = Utils.findRequiredViewAsType(source, R.id.ic_search, "field 'icSearch'", ImageView.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
        target.conSearch = Utils.findRequiredViewAsType(source, R.id.conSearch, "field 'conSearch'", ConstraintLayout.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.recyclerViewLeagues = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeagues, "field 'recyclerViewLeagues'", RecyclerView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.recyclerViewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeams, "field 'recyclerViewTeams'", RecyclerView.class);
        View view;
        // Views that also carry a click handler are found untyped first, so the same View can be
        // cast into the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
        target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
        skipClickView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has processed a
        // posted reset, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method, and onViewClicked tells them apart by view
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottom, "field 'linearLayoutBottom'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SelectTeamsLeaguesFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.relativeLeagues = null;
        target.icSearch = null;
        target.searchText = null;
        target.conSearch = null;
        target.txt1 = null;
        target.recyclerViewLeagues = null;
        target.txt2 = null;
        target.recyclerViewTeams = null;
        target.skip = null;
        target.confirm = null;
        target.linearLayoutBottom = null;
        target.linearLayout = null;
        target.appBar = null;
        target.lottie = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment.
        skipClickView.setOnClickListener(null);
        skipClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
    }
}
