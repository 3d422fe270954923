/*
 * Connects the source fragment to its layout. The constructor stores each required view in a
 * fragment field and wires four click targets: follow_unfollow calls follow(), and logo, back and
 * profile_icon share onViewClicked, which receives the clicked view. A missing id or a view of the
 * wrong class makes Utils throw an IllegalStateException during construction, so the layout and
 * the field declarations must agree. unbind() clears the fields and the listeners, and may be
 * called only once per instance.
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

public class SourceFragment_ViewBinding implements Unbinder {
    private SourceFragment target;

    /**
     * These copies of the clickable views outlive the fragment's fields during unbind, so the
     * listeners can still be removed from them.
     */
    private View followUnfollowClick;
    private View logoClick;
    private View backClick;
    private View profileIconClick;

    public SourceFragment_ViewBinding(final SourceFragment target, View source) {
        this.target = target;

        View view;
        target.sourceNewsRecycler = Utils.findRequiredViewAsType(source, R.id.sourceNewsRecycler, "field 'sourceNewsRecycler'", RecyclerView.class);
        // The id follow_unfollow is bound to a field of the same underscored name, while the
        // private copy is named followUnfollowClick.
        view = Utils.findRequiredView(source, R.id.follow_unfollow, "field 'follow_unfollow' and method 'follow'");
        target.follow_unfollow = Utils.castView(view, R.id.follow_unfollow, "field 'follow_unfollow'", ConstraintLayout.class);
        followUnfollowClick = view;
        // The listener captures target, so until unbind clears it, this view keeps the fragment
        // alive.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.follow();
            }
        });
        target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
        target.sourceName = Utils.findRequiredViewAsType(source, R.id.sourceName, "field 'sourceName'", TextView.class);
        target.sourceHeader = Utils.findRequiredViewAsType(source, R.id.sourceHeader, "field 'sourceHeader'", ConstraintLayout.class);
        // The id sourceImage is bound to the field sourcecImage; both spellings must stay as they
        // are for the lookup and the fragment field to match.
        target.sourcecImage = Utils.findRequiredViewAsType(source, R.id.sourceImage, "field 'sourcecImage'", ImageView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
        // line1 uses the untyped lookup, so any view class satisfies it and the field is a plain
        // View.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        logoClick = view;
        // All three of these listeners route to one method, and only the p0 argument identifies
        // which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for each clickable lookup, so it must be saved to its private
        // field before the next findRequiredView overwrites it.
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
        SourceFragment target = this.target;
        // Calling unbind on an instance that has already been released throws here, because target
        // was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields before the listeners is safe because the listeners are reached
        // through the private copies, not through these fields.
        target.sourceNewsRecycler = null;
        target.follow_unfollow = null;
        target.txtFollow = null;
        target.sourceName = null;
        target.sourceHeader = null;
        target.sourcecImage = null;
        target.swipeContainer = null;
        target.materialProgressBar = null;
        target.line1 = null;
        target.relativeLayout = null;
        target.logo = null;
        target.back = null;
        target.constraintLayout = null;
        target.profileIcon = null;

        // Removing each listener drops the anonymous object that holds target, so the old views no
        // longer reference the fragment.
        followUnfollowClick.setOnClickListener(null);
        followUnfollowClick = null;
        logoClick.setOnClickListener(null);
        logoClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        profileIconClick.setOnClickListener(null);
        profileIconClick = null;
    }
}
