/*
 * Looks up the fragment's views in the inflated source view, stores them in the fragment's fields
 * and hooks the follow icon's click; unbind reverses all of it. The constructor must run once per
 * inflated layout, before the fragment touches these fields. unbind must then be called once when
 * that view goes away, after which every field the constructor set is null again.
 */
package com.Melbevo.news.ui.fragments.article;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds ArticleFragment's view fields to its layout and wires the section follow icon's click.
 * Each lookup throws if the id is missing from the layout or the view has another type.
 */
public class ArticleFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); being null afterwards is what marks the bindings as cleared.
   */
  private ArticleFragment target;

  /**
   * Kept so unbind() can remove the click listener from the follow icon.
   */
  private View icSectionFollowClickView;

  /**
   * source is the root searched for each id; each description string names the field in the
   * exception thrown when a lookup fails.
   */
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    // Holder for a view that needs more than a field assignment; only the follow icon uses it
    // here.
    View view;
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
    target.txtArticleSection = Utils.findRequiredViewAsType(source, R.id.txtArticleSection, "field 'txtArticleSection'", TextView.class);
    target.articleDateSource = Utils.findRequiredViewAsType(source, R.id.articleDateSource, "field 'articleDateSource'", TextView.class);
    target.articleImage = Utils.findRequiredViewAsType(source, R.id.articleImage, "field 'articleImage'", ImageView.class);
    target.articleSource = Utils.findRequiredViewAsType(source, R.id.articleSource, "field 'articleSource'", Button.class);
    target.articleDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.articleDetailsRecycler, "field 'articleDetailsRecycler'", RecyclerView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.constraintLayoutHeader = Utils.findRequiredViewAsType(source, R.id.constraintLayoutHeader, "field 'constraintLayoutHeader'", ConstraintLayout.class);
    target.articleSection = Utils.findRequiredViewAsType(source, R.id.articleSection, "field 'articleSection'", LinearLayout.class);
    target.sourceNameTV = Utils.findRequiredViewAsType(source, R.id.sourceNameTV, "field 'sourceNameTV'", TextView.class);
    target.headerArticleSourceImage = Utils.findRequiredViewAsType(source, R.id.header_article_source_image, "field 'headerArticleSourceImage'", ImageView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.back1 = Utils.findRequiredViewAsType(source, R.id.back1, "field 'back1'", ImageView.class);
    target.actionFav = Utils.findRequiredViewAsType(source, R.id.action_fav, "field 'actionFav'", ImageView.class);
    // The follow icon is looked up untyped first, so the same View can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.ic_section_follow, "field 'icSectionFollow' and method 'onViewClicked'");
    target.icSectionFollow = Utils.castView(view, R.id.ic_section_follow, "field 'icSectionFollow'", ImageView.class);
    icSectionFollowClickView = view;
    // The debouncing listener lets rapid repeated taps on the icon reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the final constructor parameter, not the field, so the listener still reaches
        // the fragment after unbind() nulls this.target; removing the listener in unbind is what
        // breaks that link.
        target.onViewClicked();
      }
    });
    target.linearSource = Utils.findRequiredViewAsType(source, R.id.linearSource, "field 'linearSource'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.sourceHeader = Utils.findRequiredViewAsType(source, R.id.sourceHeader, "field 'sourceHeader'", ConstraintLayout.class);
    target.articleLayout = Utils.findRequiredViewAsType(source, R.id.articleLayout, "field 'articleLayout'", RelativeLayout.class);
    // line0 to line2 are bound as plain View, so any view type at these ids is accepted without a
    // type check.
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.iconColored = Utils.findRequiredViewAsType(source, R.id.icon_colored, "field 'iconColored'", ImageView.class);
    target.brightIcon = Utils.findRequiredViewAsType(source, R.id.bright_icon, "field 'brightIcon'", ImageView.class);
    target.nightIcon = Utils.findRequiredViewAsType(source, R.id.night_icon, "field 'nightIcon'", ImageView.class);
    target.actionNightMode = Utils.findRequiredViewAsType(source, R.id.action_night_mode, "field 'actionNightMode'", LinearLayout.class);
    target.letterFontSize = Utils.findRequiredViewAsType(source, R.id.letter_font_size, "field 'letterFontSize'", ImageView.class);
    target.linearLayoutFontSize = Utils.findRequiredViewAsType(source, R.id.linearLayoutFontSize, "field 'linearLayoutFontSize'", LinearLayout.class);
    target.fontSizePercentage = Utils.findRequiredViewAsType(source, R.id.fontSizePercentage, "field 'fontSizePercentage'", TextView.class);
    target.smallTxt = Utils.findRequiredViewAsType(source, R.id.smallTxt, "field 'smallTxt'", TextView.class);
    target.bigTxt = Utils.findRequiredViewAsType(source, R.id.bigTxt, "field 'bigTxt'", TextView.class);
    target.constraintLayoutMiddle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutMiddle, "field 'constraintLayoutMiddle'", ConstraintLayout.class);
    target.AdsCard = Utils.findRequiredViewAsType(source, R.id.AdsCard, "field 'AdsCard'", ConstraintLayout.class);
    target.sourceNameAds = Utils.findRequiredViewAsType(source, R.id.sourceNameAds, "field 'sourceNameAds'", TextView.class);
    target.AdsCardTxt = Utils.findRequiredViewAsType(source, R.id.AdsCardTxt, "field 'AdsCardTxt'", TextView.class);
  }

  /**
   * Nulls every view field set by the constructor so the fragment drops its references to the old
   * view hierarchy.
   */
  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    // target is cleared first, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments one for one; a field bound there but not
    // cleared here keeps its view reachable after unbind.
    target.share = null;
    target.articleTitle = null;
    target.txtArticleSection = null;
    target.articleDateSource = null;
    target.articleImage = null;
    target.articleSource = null;
    target.articleDetailsRecycler = null;
    target.newsRecycler = null;
    target.nestedScrollView = null;
    target.constraintLayoutHeader = null;
    target.articleSection = null;
    target.sourceNameTV = null;
    target.headerArticleSourceImage = null;
    target.materialProgressBar = null;
    target.back1 = null;
    target.actionFav = null;
    target.icSectionFollow = null;
    target.linearSource = null;
    target.cardView = null;
    target.sourceHeader = null;
    target.articleLayout = null;
    target.line0 = null;
    target.line1 = null;
    target.line2 = null;
    target.iconColored = null;
    target.brightIcon = null;
    target.nightIcon = null;
    target.actionNightMode = null;
    target.letterFontSize = null;
    target.linearLayoutFontSize = null;
    target.fontSizePercentage = null;
    target.smallTxt = null;
    target.bigTxt = null;
    target.constraintLayoutMiddle = null;
    target.AdsCard = null;
    target.sourceNameAds = null;
    target.AdsCardTxt = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    icSectionFollowClickView.setOnClickListener(null);
    // Dropping the stored view as well leaves this binding holding no views at all.
    icSectionFollowClickView = null;
  }
}
