/*
 * Binds the four views of ChooseTeamsFragment by id into its fields when constructed with the
 * fragment and its inflated root, and clears them again in unbind.
 */
package com.Melbevo.news.ui.fragments.sport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

public class ChooseTeamsFragment_ViewBinding implements Unbinder {
    private ChooseTeamsFragment target;

    public ChooseTeamsFragment_ViewBinding(ChooseTeamsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.recyclerViewTeams = Utils.findRequiredViewAsType(source, R.id.recycler_view_teams, "field 'recyclerViewTeams'", RecyclerView.class);
        target.recyclerViewLeagues = Utils.findRequiredViewAsType(source, R.id.recycler_view_leagues, "field 'recyclerViewLeagues'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseTeamsFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.recyclerViewTeams = null;
        target.recyclerViewLeagues = null;
        target.linearLayout = null;
    }
}
