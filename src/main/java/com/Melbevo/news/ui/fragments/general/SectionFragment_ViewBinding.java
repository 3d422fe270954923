/*
 * Binds the section fragment to its layout by storing the looked-up views in its fields and
 * attaching click handlers that forward taps to it, and undoes both on unbind. Four views get
 * listeners: follow_section calls follow(), while logo, back and profile_icon all call
 * onViewClicked with the tapped view. These clickable views are also kept in private fields,
 * because unbind still has to detach their listeners after the fragment's own fields are set to
 * null.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SectionFragment_ViewBinding implements Unbinder {
    private SectionFragment target;

    /**
     * These are kept only so unbind can remove the listeners; each anonymous listener captures
     * target, so a view that still holds its listener keeps the fragment reachable.
     */
    private View followSectionClick;
    private View logoClick;
    private View backClick;
    private View profileIconClick;

    /**
     * target is final because the anonymous listeners created below capture it.
     */
    public SectionFragment_ViewBinding(final SectionFragment target, View source) {
        this.target = target;

        View view;
        target.sectionNewsRecycler = Utils.findRequiredViewAsType(source, R.id.sectionNewsRecycler, "field 'sectionNewsRecycler'", RecyclerView.class);
        target.sectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
        // The description names both the field and the method, so a missing id reports everything
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.follow_section, "field 'followSection' and method 'follow'");
        // castView checks the class of the view already found; if follow_section is not a
        // ConstraintLayout, this throws before any listener is attached.
        target.followSection = Utils.castView(view, R.id.follow_section, "field 'followSection'", ConstraintLayout.class);
        followSectionClick = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so quick
        // repeated taps are not each forwarded to follow().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.follow();
            }
        });
        target.sectionHeader = Utils.findRequiredViewAsType(source, R.id.sectionHeader, "field 'sectionHeader'", ConstraintLayout.class);
        // The id swipRefresh feeds the field swipeContainer; the two spellings differ, so search
        // for both when renaming.
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        logoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, which is the only way the shared onViewClicked can tell
                // logo, back and profile_icon apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.profile_icon, "field 'profileIcon' and method 'onViewClicked'");
        target.profileIcon = Utils.castView(view, R.id.profile_icon, "field 'profileIcon'", CircleImageView.class);
        profileIconClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that if an exception occurs further down, a retried unbind
        // still fails fast rather than running twice.
        this.target = null;

        target.sectionNewsRecycler = null;
        target.sectionName = null;
        target.followSection = null;
        target.sectionHeader = null;
        target.swipeContainer = null;
        target.txtFollow = null;
        target.materialProgressBar = null;
        target.line1 = null;
        target.relativeLayout = null;
        target.logo = null;
        target.back = null;
        target.constraintLayout = null;
        target.profileIcon = null;

        // The private view copies are still valid here even though the fragment's fields are null;
        // removing each listener breaks the view-to-listener-to-fragment link.
        followSectionClick.setOnClickListener(null);
        followSectionClick = null;
        logoClick.setOnClickListener(null);
        logoClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        profileIconClick.setOnClickListener(null);
        profileIconClick = null;
    }
}
