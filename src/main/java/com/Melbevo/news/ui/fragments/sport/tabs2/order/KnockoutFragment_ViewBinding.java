/*
 * Binds the views of a fragment's layout to fields of a KnockoutFragment and later releases them.
 * The constructor looks up each child of a given root view by resource id through ButterKnife's
 * Utils and writes it straight into a field of the target. The lookups cover fourteen numbered
 * match blocks, each with a time, home and away image and name, a score and two LinearLayouts.
 * They also cover labels, plain Views, scroll and constraint containers and a Lottie animation.
 * unbind() nulls the same fields in the same order and can run only once per binding.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implements ButterKnife's Unbinder, so the object returned from binding can be kept and its
 * unbind() called when the fragment's views go away. The constructor writes straight into
 * KnockoutFragment's fields from another class in the same package, so none of those fields can be
 * private. Renaming a field, or changing its declared type, means changing the matching
 * assignment, class literal and description string here, and the null assignment in unbind().
 */
public class KnockoutFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and the first unbind(). unbind() sets it to null
   * and uses that null to refuse a second call.
   */
  private KnockoutFragment target;

  /**
   * Binds eagerly: every lookup runs at construction, so source must already contain the inflated
   * layout. Lookups run one after another with no rollback. If one id is missing, the exception
   * leaves the fields above it assigned and those below it unset. For example, a layout without
   * R.id.score_7 fails after nameAway7 and everything before it are set, and before score7 and the
   * rest.
   */
  public KnockoutFragment_ViewBinding(KnockoutFragment target, View source) {
    // Stored before any lookup, so a binding whose constructor threw partway has already captured
    // the target. Such a binding is not returned to a caller, so its fields are never nulled by
    // this class.
    this.target = target;

    // findRequiredViewAsType searches source by id and casts the result to the given class. It
    // throws IllegalStateException if the id is absent or the view has another type. The quoted
    // field name is used only to build that exception's message, so it must be kept in step with
    // the field if renamed.
    target.textLevel16 = Utils.findRequiredViewAsType(source, R.id.text_level_16, "field 'textLevel16'", TextView.class);
    // Starts the first of fourteen blocks that share one shape, keyed by the numeric suffix. Each
    // block holds a time TextView, home ImageView and name, away ImageView and name, a score
    // TextView, and two LinearLayouts (linShapeN and linN). Ids follow the same suffix, for
    // example img_home_1 for imgHome1. A new block needs all of these ids in the layout or binding
    // fails.
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.imgHome1 = Utils.findRequiredViewAsType(source, R.id.img_home_1, "field 'imgHome1'", ImageView.class);
    target.nameHome1 = Utils.findRequiredViewAsType(source, R.id.name_home_1, "field 'nameHome1'", TextView.class);
    target.imgAway1 = Utils.findRequiredViewAsType(source, R.id.img_away_1, "field 'imgAway1'", ImageView.class);
    target.nameAway1 = Utils.findRequiredViewAsType(source, R.id.name_away_1, "field 'nameAway1'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score1'", TextView.class);
    target.linShape1 = Utils.findRequiredViewAsType(source, R.id.lin_shape_1, "field 'linShape1'", LinearLayout.class);
    // Only blocks 1 to 4 and 11 to 14 bind a groupN TextView. Blocks 5 to 10 have no such field,
    // so the layout for those blocks need not contain a group_N id.
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group1'", TextView.class);
    // The lin1 and linShape1 ids differ, so they are two separate LinearLayouts in the same block.
    // They are not one view bound twice.
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.imgHome2 = Utils.findRequiredViewAsType(source, R.id.img_home_2, "field 'imgHome2'", ImageView.class);
    target.nameHome2 = Utils.findRequiredViewAsType(source, R.id.name_home_2, "field 'nameHome2'", TextView.class);
    target.imgAway2 = Utils.findRequiredViewAsType(source, R.id.img_away_2, "field 'imgAway2'", ImageView.class);
    target.nameAway2 = Utils.findRequiredViewAsType(source, R.id.name_away_2, "field 'nameAway2'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score2'", TextView.class);
    target.linShape2 = Utils.findRequiredViewAsType(source, R.id.lin_shape_2, "field 'linShape2'", LinearLayout.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group_2, "field 'group2'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.imgHome3 = Utils.findRequiredViewAsType(source, R.id.img_home_3, "field 'imgHome3'", ImageView.class);
    target.nameHome3 = Utils.findRequiredViewAsType(source, R.id.name_home_3, "field 'nameHome3'", TextView.class);
    target.imgAway3 = Utils.findRequiredViewAsType(source, R.id.img_away_3, "field 'imgAway3'", ImageView.class);
    target.nameAway3 = Utils.findRequiredViewAsType(source, R.id.name_away_3, "field 'nameAway3'", TextView.class);
    target.score3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score3'", TextView.class);
    target.linShape3 = Utils.findRequiredViewAsType(source, R.id.lin_shape_3, "field 'linShape3'", LinearLayout.class);
    target.group3 = Utils.findRequiredViewAsType(source, R.id.group_3, "field 'group3'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.time4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'time4'", TextView.class);
    target.imgHome4 = Utils.findRequiredViewAsType(source, R.id.img_home_4, "field 'imgHome4'", ImageView.class);
    target.nameHome4 = Utils.findRequiredViewAsType(source, R.id.name_home_4, "field 'nameHome4'", TextView.class);
    target.imgAway4 = Utils.findRequiredViewAsType(source, R.id.img_away_4, "field 'imgAway4'", ImageView.class);
    target.nameAway4 = Utils.findRequiredViewAsType(source, R.id.name_away_4, "field 'nameAway4'", TextView.class);
    target.score4 = Utils.findRequiredViewAsType(source, R.id.score_4, "field 'score4'", TextView.class);
    target.linShape4 = Utils.findRequiredViewAsType(source, R.id.lin_shape_4, "field 'linShape4'", LinearLayout.class);
    target.group4 = Utils.findRequiredViewAsType(source, R.id.group_4, "field 'group4'", TextView.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    // findRequiredView still throws when the id is missing, but it does no type cast. These fields
    // receive the view as a plain View, whatever subclass the layout declares there.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v12 = Utils.findRequiredView(source, R.id.v12, "field 'v12'");
    target.v34 = Utils.findRequiredView(source, R.id.v34, "field 'v34'");
    target.v212 = Utils.findRequiredView(source, R.id.v212, "field 'v212'");
    target.v234 = Utils.findRequiredView(source, R.id.v234, "field 'v234'");
    // Block 5 begins here and block 6 follows. Both repeat the same shape as blocks 1 to 4 but
    // skip the group field.
    target.time5 = Utils.findRequiredViewAsType(source, R.id.time5, "field 'time5'", TextView.class);
    target.imgHome5 = Utils.findRequiredViewAsType(source, R.id.img_home_5, "field 'imgHome5'", ImageView.class);
    target.nameHome5 = Utils.findRequiredViewAsType(source, R.id.name_home_5, "field 'nameHome5'", TextView.class);
    target.imgAway5 = Utils.findRequiredViewAsType(source, R.id.img_away_5, "field 'imgAway5'", ImageView.class);
    target.nameAway5 = Utils.findRequiredViewAsType(source, R.id.name_away_5, "field 'nameAway5'", TextView.class);
    target.score5 = Utils.findRequiredViewAsType(source, R.id.score_5, "field 'score5'", TextView.class);
    target.linShape5 = Utils.findRequiredViewAsType(source, R.id.lin_shape_5, "field 'linShape5'", LinearLayout.class);
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    target.time6 = Utils.findRequiredViewAsType(source, R.id.time6, "field 'time6'", TextView.class);
    target.imgHome6 = Utils.findRequiredViewAsType(source, R.id.img_home_6, "field 'imgHome6'", ImageView.class);
    target.nameHome6 = Utils.findRequiredViewAsType(source, R.id.name_home_6, "field 'nameHome6'", TextView.class);
    target.imgAway6 = Utils.findRequiredViewAsType(source, R.id.img_away_6, "field 'imgAway6'", ImageView.class);
    target.nameAway6 = Utils.findRequiredViewAsType(source, R.id.name_away_6, "field 'nameAway6'", TextView.class);
    target.score6 = Utils.findRequiredViewAsType(source, R.id.score_6, "field 'score6'", TextView.class);
    target.linShape6 = Utils.findRequiredViewAsType(source, R.id.lin_shape_6, "field 'linShape6'", LinearLayout.class);
    target.lin6 = Utils.findRequiredViewAsType(source, R.id.lin6, "field 'lin6'", LinearLayout.class);
    // Looked up by R.id.text_level_8. Its position in this sequence does not change the result,
    // because each lookup is independent and searches the whole source tree.
    target.textLevel8 = Utils.findRequiredViewAsType(source, R.id.text_level_8, "field 'textLevel8'", TextView.class);
    target.v35 = Utils.findRequiredView(source, R.id.v35, "field 'v35'");
    target.v36 = Utils.findRequiredView(source, R.id.v36, "field 'v36'");
    target.v356 = Utils.findRequiredView(source, R.id.v356, "field 'v356'");
    // semiFinal and, further down, semiFinal2 are separate TextViews with separate ids. Code that
    // updates one does not update the other.
    target.semiFinal = Utils.findRequiredViewAsType(source, R.id.semi_final, "field 'semiFinal'", TextView.class);
    target.v41 = Utils.findRequiredView(source, R.id.v41, "field 'v41'");
    // Block 7 binds the same eight fields as blocks 5 and 6, again with no group TextView.
    target.time7 = Utils.findRequiredViewAsType(source, R.id.time7, "field 'time7'", TextView.class);
    target.imgHome7 = Utils.findRequiredViewAsType(source, R.id.img_home_7, "field 'imgHome7'", ImageView.class);
    target.nameHome7 = Utils.findRequiredViewAsType(source, R.id.name_home_7, "field 'nameHome7'", TextView.class);
    target.imgAway7 = Utils.findRequiredViewAsType(source, R.id.img_away_7, "field 'imgAway7'", ImageView.class);
    target.nameAway7 = Utils.findRequiredViewAsType(source, R.id.name_away_7, "field 'nameAway7'", TextView.class);
    target.score7 = Utils.findRequiredViewAsType(source, R.id.score_7, "field 'score7'", TextView.class);
    target.linShape7 = Utils.findRequiredViewAsType(source, R.id.lin_shape_7, "field 'linShape7'", LinearLayout.class);
    target.lin7 = Utils.findRequiredViewAsType(source, R.id.lin7, "field 'lin7'", LinearLayout.class);
    target.v51 = Utils.findRequiredView(source, R.id.v51, "field 'v51'");
    // Looked up by R.id.text_final and typed as TextView, so the layout must declare a TextView or
    // a subclass of it under that id.
    target.textFinal = Utils.findRequiredViewAsType(source, R.id.text_final, "field 'textFinal'", TextView.class);
    // Typed as ImageView. A layout that puts any other widget under cup_img fails the cast inside
    // findRequiredViewAsType and throws IllegalStateException.
    target.cupImg = Utils.findRequiredViewAsType(source, R.id.cup_img, "field 'cupImg'", ImageView.class);
    // Bound as ConstraintLayout. The layout must declare the androidx ConstraintLayout, or a
    // subclass of it, under this id, because that is the class imported here.
    target.con0 = Utils.findRequiredViewAsType(source, R.id.con0, "field 'con0'", ConstraintLayout.class);
    target.v61 = Utils.findRequiredView(source, R.id.v61, "field 'v61'");
    // semiFinal2 is looked up by R.id.semi_final_2, a different id from the semiFinal field bound
    // above.
    target.semiFinal2 = Utils.findRequiredViewAsType(source, R.id.semi_final_2, "field 'semiFinal2'", TextView.class);
    // Block 8 follows, with the same eight fields and no group label.
    target.time8 = Utils.findRequiredViewAsType(source, R.id.time8, "field 'time8'", TextView.class);
    target.imgHome8 = Utils.findRequiredViewAsType(source, R.id.img_home_8, "field 'imgHome8'", ImageView.class);
    target.nameHome8 = Utils.findRequiredViewAsType(source, R.id.name_home_8, "field 'nameHome8'", TextView.class);
    target.imgAway8 = Utils.findRequiredViewAsType(source, R.id.img_away_8, "field 'imgAway8'", ImageView.class);
    target.nameAway8 = Utils.findRequiredViewAsType(source, R.id.name_away_8, "field 'nameAway8'", TextView.class);
    target.score8 = Utils.findRequiredViewAsType(source, R.id.score_8, "field 'score8'", TextView.class);
    target.linShape8 = Utils.findRequiredViewAsType(source, R.id.lin_shape_8, "field 'linShape8'", LinearLayout.class);
    target.lin8 = Utils.findRequiredViewAsType(source, R.id.lin8, "field 'lin8'", LinearLayout.class);
    target.v71 = Utils.findRequiredView(source, R.id.v71, "field 'v71'");
    target.v81 = Utils.findRequiredView(source, R.id.v81, "field 'v81'");
    target.v812 = Utils.findRequiredView(source, R.id.v812, "field 'v812'");
    target.v813 = Utils.findRequiredView(source, R.id.v813, "field 'v813'");
    // textLevel82 maps to R.id.text_level_8_2. The field name drops the underscores, so the id
    // cannot be rebuilt from the field name alone.
    target.textLevel82 = Utils.findRequiredViewAsType(source, R.id.text_level_8_2, "field 'textLevel82'", TextView.class);
    // Blocks 9 and 10 follow in order. Like blocks 5 to 8, they bind no groupN field.
    target.time9 = Utils.findRequiredViewAsType(source, R.id.time9, "field 'time9'", TextView.class);
    target.imgHome9 = Utils.findRequiredViewAsType(source, R.id.img_home_9, "field 'imgHome9'", ImageView.class);
    target.nameHome9 = Utils.findRequiredViewAsType(source, R.id.name_home_9, "field 'nameHome9'", TextView.class);
    target.imgAway9 = Utils.findRequiredViewAsType(source, R.id.img_away_9, "field 'imgAway9'", ImageView.class);
    target.nameAway9 = Utils.findRequiredViewAsType(source, R.id.name_away_9, "field 'nameAway9'", TextView.class);
    target.score9 = Utils.findRequiredViewAsType(source, R.id.score_9, "field 'score9'", TextView.class);
    target.linShape9 = Utils.findRequiredViewAsType(source, R.id.lin_shape_9, "field 'linShape9'", LinearLayout.class);
    target.lin9 = Utils.findRequiredViewAsType(source, R.id.lin9, "field 'lin9'", LinearLayout.class);
    target.time10 = Utils.findRequiredViewAsType(source, R.id.time10, "field 'time10'", TextView.class);
    target.imgHome10 = Utils.findRequiredViewAsType(source, R.id.img_home_10, "field 'imgHome10'", ImageView.class);
    target.nameHome10 = Utils.findRequiredViewAsType(source, R.id.name_home_10, "field 'nameHome10'", TextView.class);
    target.imgAway10 = Utils.findRequiredViewAsType(source, R.id.img_away_10, "field 'imgAway10'", ImageView.class);
    target.nameAway10 = Utils.findRequiredViewAsType(source, R.id.name_away_10, "field 'nameAway10'", TextView.class);
    target.score10 = Utils.findRequiredViewAsType(source, R.id.score_10, "field 'score10'", TextView.class);
    target.linShape10 = Utils.findRequiredViewAsType(source, R.id.lin_shape_10, "field 'linShape10'", LinearLayout.class);
    target.lin10 = Utils.findRequiredViewAsType(source, R.id.lin10, "field 'lin10'", LinearLayout.class);
    // Eight untyped views are bound here in a row, each through findRequiredView. Any of them can
    // be any View subclass in the layout.
    target.v91 = Utils.findRequiredView(source, R.id.v91, "field 'v91'");
    target.v92 = Utils.findRequiredView(source, R.id.v92, "field 'v92'");
    target.v912 = Utils.findRequiredView(source, R.id.v912, "field 'v912'");
    target.v913 = Utils.findRequiredView(source, R.id.v913, "field 'v913'");
    target.v101 = Utils.findRequiredView(source, R.id.v101, "field 'v101'");
    target.v102 = Utils.findRequiredView(source, R.id.v102, "field 'v102'");
    target.v103 = Utils.findRequiredView(source, R.id.v103, "field 'v103'");
    target.v104 = Utils.findRequiredView(source, R.id.v104, "field 'v104'");
    // textLevel162 maps to R.id.text_level_16_2, in the same way textLevel82 maps to
    // text_level_8_2.
    target.textLevel162 = Utils.findRequiredViewAsType(source, R.id.text_level_16_2, "field 'textLevel162'", TextView.class);
    // Blocks 11 to 14 bring back the groupN TextView, matching the shape of blocks 1 to 4.
    target.time11 = Utils.findRequiredViewAsType(source, R.id.time11, "field 'time11'", TextView.class);
    target.imgHome11 = Utils.findRequiredViewAsType(source, R.id.img_home_11, "field 'imgHome11'", ImageView.class);
    target.nameHome11 = Utils.findRequiredViewAsType(source, R.id.name_home_11, "field 'nameHome11'", TextView.class);
    target.imgAway11 = Utils.findRequiredViewAsType(source, R.id.img_away_11, "field 'imgAway11'", ImageView.class);
    target.nameAway11 = Utils.findRequiredViewAsType(source, R.id.name_away_11, "field 'nameAway11'", TextView.class);
    target.score11 = Utils.findRequiredViewAsType(source, R.id.score_11, "field 'score11'", TextView.class);
    target.linShape11 = Utils.findRequiredViewAsType(source, R.id.lin_shape_11, "field 'linShape11'", LinearLayout.class);
    target.group11 = Utils.findRequiredViewAsType(source, R.id.group_11, "field 'group11'", TextView.class);
    target.lin11 = Utils.findRequiredViewAsType(source, R.id.lin11, "field 'lin11'", LinearLayout.class);
    target.time12 = Utils.findRequiredViewAsType(source, R.id.time12, "field 'time12'", TextView.class);
    target.imgHome12 = Utils.findRequiredViewAsType(source, R.id.img_home_12, "field 'imgHome12'", ImageView.class);
    target.nameHome12 = Utils.findRequiredViewAsType(source, R.id.name_home_12, "field 'nameHome12'", TextView.class);
    target.imgAway12 = Utils.findRequiredViewAsType(source, R.id.img_away_12, "field 'imgAway12'", ImageView.class);
    target.nameAway12 = Utils.findRequiredViewAsType(source, R.id.name_away_12, "field 'nameAway12'", TextView.class);
    target.score12 = Utils.findRequiredViewAsType(source, R.id.score_12, "field 'score12'", TextView.class);
    target.linShape12 = Utils.findRequiredViewAsType(source, R.id.lin_shape_12, "field 'linShape12'", LinearLayout.class);
    target.group12 = Utils.findRequiredViewAsType(source, R.id.group_12, "field 'group12'", TextView.class);
    target.lin12 = Utils.findRequiredViewAsType(source, R.id.lin12, "field 'lin12'", LinearLayout.class);
    target.time13 = Utils.findRequiredViewAsType(source, R.id.time13, "field 'time13'", TextView.class);
    target.imgHome13 = Utils.findRequiredViewAsType(source, R.id.img_home_13, "field 'imgHome13'", ImageView.class);
    target.nameHome13 = Utils.findRequiredViewAsType(source, R.id.name_home_13, "field 'nameHome13'", TextView.class);
    target.imgAway13 = Utils.findRequiredViewAsType(source, R.id.img_away_13, "field 'imgAway13'", ImageView.class);
    target.nameAway13 = Utils.findRequiredViewAsType(source, R.id.name_away_13, "field 'nameAway13'", TextView.class);
    target.score13 = Utils.findRequiredViewAsType(source, R.id.score_13, "field 'score13'", TextView.class);
    target.linShape13 = Utils.findRequiredViewAsType(source, R.id.lin_shape_13, "field 'linShape13'", LinearLayout.class);
    target.group13 = Utils.findRequiredViewAsType(source, R.id.group_13, "field 'group13'", TextView.class);
    target.lin13 = Utils.findRequiredViewAsType(source, R.id.lin13, "field 'lin13'", LinearLayout.class);
    target.time14 = Utils.findRequiredViewAsType(source, R.id.time14, "field 'time14'", TextView.class);
    target.imgHome14 = Utils.findRequiredViewAsType(source, R.id.img_home_14, "field 'imgHome14'", ImageView.class);
    target.nameHome14 = Utils.findRequiredViewAsType(source, R.id.name_home_14, "field 'nameHome14'", TextView.class);
    target.imgAway14 = Utils.findRequiredViewAsType(source, R.id.img_away_14, "field 'imgAway14'", ImageView.class);
    target.nameAway14 = Utils.findRequiredViewAsType(source, R.id.name_away_14, "field 'nameAway14'", TextView.class);
    target.score14 = Utils.findRequiredViewAsType(source, R.id.score_14, "field 'score14'", TextView.class);
    target.linShape14 = Utils.findRequiredViewAsType(source, R.id.lin_shape_14, "field 'linShape14'", LinearLayout.class);
    target.group14 = Utils.findRequiredViewAsType(source, R.id.group_14, "field 'group14'", TextView.class);
    target.lin14 = Utils.findRequiredViewAsType(source, R.id.lin14, "field 'lin14'", LinearLayout.class);
    // The containers and extra views from here to the end of the constructor lie outside the
    // numbered blocks. They are still required, so a layout without any one of them throws before
    // lottie is bound.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // Typed as androidx.core NestedScrollView, the class imported above. A ScrollView or another
    // scroll container under this id would fail the cast.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // fakeAway and fakeHome are plain TextViews found by R.id.fake_away and R.id.fake_home.
    // Nothing here ties them to any numbered block.
    target.fakeAway = Utils.findRequiredViewAsType(source, R.id.fake_away, "field 'fakeAway'", TextView.class);
    target.fakeHome = Utils.findRequiredViewAsType(source, R.id.fake_home, "field 'fakeHome'", TextView.class);
    // Bound to the field constraintLayout, separate from con0 even though both are typed
    // ConstraintLayout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Typed as Lottie's LottieAnimationView. This is the last lookup, so it is reached only when
    // every earlier id was found with the expected type.
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  /**
   * Releases the fragment's view references so the detached view tree is no longer reachable
   * through those fields. Calling it again on the same binding throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the fragment
    // to write to.
    KnockoutFragment target = this.target;
    // A second unbind() sees a null target and throws IllegalStateException. Callers must
    // therefore call it at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding drops its own link to the fragment as well.
    this.target = null;

    // The resets run in the same order as the constructor's lookups. A field added to the
    // constructor without a matching line here would keep its view after unbind().
    target.textLevel16 = null;
    target.time1 = null;
    target.imgHome1 = null;
    target.nameHome1 = null;
    target.imgAway1 = null;
    target.nameAway1 = null;
    target.score1 = null;
    target.linShape1 = null;
    target.group1 = null;
    target.lin1 = null;
    target.time2 = null;
    target.imgHome2 = null;
    target.nameHome2 = null;
    target.imgAway2 = null;
    target.nameAway2 = null;
    target.score2 = null;
    target.linShape2 = null;
    target.group2 = null;
    target.lin2 = null;
    target.time3 = null;
    target.imgHome3 = null;
    target.nameHome3 = null;
    target.imgAway3 = null;
    target.nameAway3 = null;
    target.score3 = null;
    target.linShape3 = null;
    target.group3 = null;
    target.lin3 = null;
    target.time4 = null;
    target.imgHome4 = null;
    target.nameHome4 = null;
    target.imgAway4 = null;
    target.nameAway4 = null;
    target.score4 = null;
    target.linShape4 = null;
    target.group4 = null;
    target.lin4 = null;
    // The untyped View fields are cleared the same way as the typed ones. The fragment's fields
    // hold null afterward, whatever view type they held before.
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v12 = null;
    target.v34 = null;
    target.v212 = null;
    target.v234 = null;
    target.time5 = null;
    target.imgHome5 = null;
    target.nameHome5 = null;
    target.imgAway5 = null;
    target.nameAway5 = null;
    target.score5 = null;
    target.linShape5 = null;
    target.lin5 = null;
    target.time6 = null;
    target.imgHome6 = null;
    target.nameHome6 = null;
    target.imgAway6 = null;
    target.nameAway6 = null;
    target.score6 = null;
    target.linShape6 = null;
    target.lin6 = null;
    // Clearing is plain field assignment with no lookups, so this part cannot throw even if the
    // layout changed after binding.
    target.textLevel8 = null;
    target.v35 = null;
    target.v36 = null;
    target.v356 = null;
    target.semiFinal = null;
    target.v41 = null;
    target.time7 = null;
    target.imgHome7 = null;
    target.nameHome7 = null;
    target.imgAway7 = null;
    target.nameAway7 = null;
    target.score7 = null;
    target.linShape7 = null;
    target.lin7 = null;
    target.v51 = null;
    target.textFinal = null;
    target.cupImg = null;
    target.con0 = null;
    target.v61 = null;
    target.semiFinal2 = null;
    target.time8 = null;
    target.imgHome8 = null;
    target.nameHome8 = null;
    target.imgAway8 = null;
    target.nameAway8 = null;
    target.score8 = null;
    target.linShape8 = null;
    target.lin8 = null;
    target.v71 = null;
    target.v81 = null;
    target.v812 = null;
    target.v813 = null;
    target.textLevel82 = null;
    target.time9 = null;
    target.imgHome9 = null;
    target.nameHome9 = null;
    target.imgAway9 = null;
    target.nameAway9 = null;
    target.score9 = null;
    target.linShape9 = null;
    target.lin9 = null;
    target.time10 = null;
    target.imgHome10 = null;
    target.nameHome10 = null;
    target.imgAway10 = null;
    target.nameAway10 = null;
    target.score10 = null;
    target.linShape10 = null;
    target.lin10 = null;
    target.v91 = null;
    target.v92 = null;
    target.v912 = null;
    target.v913 = null;
    target.v101 = null;
    target.v102 = null;
    target.v103 = null;
    target.v104 = null;
    target.textLevel162 = null;
    target.time11 = null;
    target.imgHome11 = null;
    target.nameHome11 = null;
    target.imgAway11 = null;
    target.nameAway11 = null;
    target.score11 = null;
    target.linShape11 = null;
    target.group11 = null;
    target.lin11 = null;
    target.time12 = null;
    target.imgHome12 = null;
    target.nameHome12 = null;
    target.imgAway12 = null;
    target.nameAway12 = null;
    target.score12 = null;
    target.linShape12 = null;
    target.group12 = null;
    target.lin12 = null;
    target.time13 = null;
    target.imgHome13 = null;
    target.nameHome13 = null;
    target.imgAway13 = null;
    target.nameAway13 = null;
    target.score13 = null;
    target.linShape13 = null;
    target.group13 = null;
    target.lin13 = null;
    target.time14 = null;
    target.imgHome14 = null;
    target.nameHome14 = null;
    target.imgAway14 = null;
    target.nameAway14 = null;
    target.score14 = null;
    target.linShape14 = null;
    target.group14 = null;
    target.lin14 = null;
    // The fields bound outside the numbered blocks are reset last, in the same order they were
    // looked up.
    target.linearLayout = null;
    target.nestedScrollView = null;
    target.fakeAway = null;
    target.fakeHome = null;
    target.constraintLayout = null;
    // After this line the fragment's bound fields are null. Any code in the fragment that reads
    // them after unbind() gets null and must check for it or not run.
    target.lottie = null;
  }
}
