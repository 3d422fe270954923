/*
 * Provides a language check based on the stored app language, plus helpers that anchor a view to
 * one side either in a ConstraintSet or through RelativeLayout rules. The ConstraintSet methods
 * only edit the set, so the caller must apply it to the layout afterwards before anything moves.
 */
package com.Melbevo.news.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintSet;

public class LocalizationHelper {


    /**
     * Returns true only for the exact lowercase code "en", and builds a new
     * SharedPreferencesHelper on every call.
     */
    public static boolean isEnglish(Context context) {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
        String lang = sharedPreferencesHelper.getAppLanguage();
        return lang.equals("en");

    }


    /**
     * When isRTL is true, the view's left edge is pinned to the item's left edge; otherwise its
     * right edge is pinned to the item's right edge. Both use a margin of zero.
     */
    public static void buildLeftLeftOrRightRight(ConstraintSet set, int viewResId, int item, boolean isRTL) {
        if (isRTL) {
            set.connect(viewResId, ConstraintSet.LEFT, item, ConstraintSet.LEFT, 0);
        } else {
            set.connect(viewResId, ConstraintSet.RIGHT, item, ConstraintSet.RIGHT, 0);
        }
    }

    /**
     * Places the view beside the item. In RTL its left edge meets the item's right edge; otherwise
     * its right edge meets the item's left edge.
     */
    public static void buildLeftRightOrRightLeft(ConstraintSet set, int viewResId, int item, boolean isRTL) {
        if (isRTL) {
            set.connect(viewResId, ConstraintSet.LEFT, item, ConstraintSet.RIGHT, 0);
        } else {
            set.connect(viewResId, ConstraintSet.RIGHT, item, ConstraintSet.LEFT, 0);
        }
    }

    /**
     * The view must sit in a RelativeLayout, because the cast fails for any other layout params.
     * Removing the opposite rule stops both alignments from being active, and setLayoutParams
     * makes the change take effect.
     */
    public static void buildLeftParent(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(params);
    }

    public static void buildRightParent(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        view.setLayoutParams(params);
    }

    /**
     * Follows the same pattern as the parent helpers, keeping LEFT_OF and RIGHT_OF mutually
     * exclusive.
     */
    public static void buildLeftOfItem(View view, int id) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.LEFT_OF, id);
        params.removeRule(RelativeLayout.RIGHT_OF);
        view.setLayoutParams(params);
    }

    public static void buildRightOfItem(View view, int id) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, id);
        params.removeRule(RelativeLayout.LEFT_OF);
        view.setLayoutParams(params);
    }

}
