/*
 * Applies day or night styling to single widgets. Each call reads the stored night-mode flag
 * through isNightMode and then picks between a bright and a dark value. Most setters take colour
 * ints or Drawables that are already resolved. setTintImageColorGeneric and setImageViewTint
 * instead take colour resource IDs, and setImageSrcGeneric takes drawable resource IDs, so passing
 * the wrong kind of value gives the wrong colour or resource. The isNightMode* and favoriteColor
 * methods bundle fixed app colours or icons for particular screens and states.
 */
package com.Melbevo.news.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.Melbevo.news.R;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class NightModeHelper {


    /**
     * Any exception while reading preferences, including one from the helper's constructor, is
     * swallowed and treated as day mode, so styling falls back to the bright values.
     */
    public static boolean isNightMode(Context context) {
        try {

            SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
            boolean status = sharedPreferencesHelper.getNightMode();
            return status;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The background comes from colour resources loaded as drawables. Text and icon tints use
     * colour state lists, which can vary with each item's state.
     */
    public static void setBackgroundBottomNavigation(Context context, BottomNavigationView bottomNavigationView) {
        if (isNightMode(context)) {
            bottomNavigationView.setItemBackground(ContextCompat.getDrawable(context, R.color.NightModeCells));
            bottomNavigationView.setItemTextColor(ContextCompat.getColorStateList(context, R.color.navigation_state_night_mode));
            bottomNavigationView.setItemIconTintList(ContextCompat.getColorStateList(context, R.color.navigation_state_night_mode));
        } else {
            bottomNavigationView.setItemBackground(ContextCompat.getDrawable(context, R.color.white));
            bottomNavigationView.setItemTextColor(ContextCompat.getColorStateList(context, R.color.navigation_state));
            bottomNavigationView.setItemIconTintList(ContextCompat.getColorStateList(context, R.color.navigation_state));
        }
    }

    /**
     * Expects two prebuilt tab layouts and shows exactly one of them, instead of restyling a
     * single layout.
     */
    public static void setRecyclerTabLayout(Context context, RecyclerTabLayout bright, RecyclerTabLayout dark) {
        if (isNightMode(context)) {
            dark.setVisibility(View.VISIBLE);
            bright.setVisibility(View.GONE);

        } else {
            dark.setVisibility(View.GONE);
            bright.setVisibility(View.VISIBLE);
        }
    }

    /**
     * bright and dark are Drawables that the caller has already created; only one of them is
     * attached.
     */
    public static void setBackgroundGeneric(Context context, View Allobjects, Drawable bright, Drawable dark) {
        if (isNightMode(context)) {
            Allobjects.setBackground(dark);
        } else {
            Allobjects.setBackground(bright);
        }
    }

    /**
     * Takes drawable resource IDs, not colours.
     */
    public static void setImageSrcGeneric(Context context, ImageView Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setImageResource(dark);
        } else {
            Allobjects.setImageResource(bright);
        }
    }

    /**
     * The colours here must be resolved ARGB values, such as those from getResources().getColor,
     * not resource IDs. A resource ID passed here would be read as a colour.
     */
    public static void setBackgroundGeneric(Context context, View Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setBackgroundColor(dark);
        } else {
            Allobjects.setBackgroundColor(bright);
        }
    }

    public static void setCardBackgroundGeneric(Context context, CardView Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setCardBackgroundColor(dark);
        } else {
            Allobjects.setCardBackgroundColor(bright);
        }
    }

    public static void setBackground(Context context, View Allobjects, Drawable bright, Drawable dark) {
        if (isNightMode(context)) {
            Allobjects.setBackground(dark);
        } else {
            Allobjects.setBackground(bright);
        }
    }

    /**
     * The overloads below for Button, RadioButton, EditText, TextInputEditText and CheckBox behave
     * the same way, each taking resolved colour ints, since each of these widgets is a TextView.
     */
    public static void setTextColorGeneric(Context context, TextView Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setTextColor(dark);
        } else {
            Allobjects.setTextColor(bright);
        }
    }

    public static void setTextColorGeneric(Context context, Button Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setTextColor(dark);
        } else {
            Allobjects.setTextColor(bright);
        }
    }

    public static void setTextColorGeneric(Context context, RadioButton Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setTextColor(dark);
        } else {
            Allobjects.setTextColor(bright);
        }
    }

    public static void setTextColorGeneric(Context context, EditText Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setTextColor(dark);
        } else {
            Allobjects.setTextColor(bright);
        }
    }

    public static void setTextColorGeneric(Context context, TextInputEditText Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setTextColor(dark);
        } else {
            Allobjects.setTextColor(bright);
        }
    }

    public static void setTextColorGeneric(Context context, CheckBox Allobjects, int bright, int dark) {
        if (isNightMode(context)) {
            Allobjects.setTextColor(dark);
        } else {
            Allobjects.setTextColor(bright);
        }
    }

    /**
     * Unlike most setters, bright and dark here are colour resource IDs resolved with
     * ContextCompat.getColor. The one-argument setColorFilter blends with SRC_ATOP.
     */
    public static void setTintImageColorGeneric(Context context, ImageView Allobjects, int bright, int dark) {
        Allobjects.setColorFilter(ContextCompat.getColor(context, (isNightMode(context)) ? dark : bright));
    }

    /**
     * Applies a fixed screen scheme: white background and dark grey-blue text by day, the night
     * background colour and white text by night.
     */
    public static void isNightModePleaseRegister(Context context, RelativeLayout background, TextView Allobjects) {
        setBackgroundGeneric(context, background, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeBack));
        setTextColorGeneric(context, Allobjects, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }

    /**
     * Uses the same scheme as isNightModePleaseRegister and also applies it to a button's text.
     */
    public static void isNightModeChangeFont(Context context, RelativeLayout background, TextView Allobjects, Button Allobjects2) {
        setBackgroundGeneric(context, background, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeBack));
        setTextColorGeneric(context, Allobjects, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        setTextColorGeneric(context, Allobjects2, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }

    /**
     * Takes colour resource IDs, like setTintImageColorGeneric, but blends with SRC_IN. This keeps
     * the image's alpha shape and replaces its colours entirely with the tint.
     */
    public static void setImageViewTint(Context context, ImageView object, int day, int night) {
        object.setColorFilter(ContextCompat.getColor(context, isNightMode(context) ? night : day), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Normal and pressed are set to the same resolved colour, so the button shows no colour change
     * when pressed.
     */
    public static void setFloatingActionButtonColorGeneric(Context context, FloatingActionButton Allobjects, int day, int night) {
        if (isNightMode(context)) {
            Allobjects.setColorNormal(night);
            Allobjects.setColorPressed(night);
        } else {
            Allobjects.setColorNormal(day);
            Allobjects.setColorPressed(day);
        }
    }

    /**
     * status selects the fav or unfav pair of drawables, and night mode then selects the bright or
     * night variant within that pair, giving four icons in all.
     */
    public static void favoriteColor(Context context, boolean status, ImageView Allobjects) {
        setImageSrcGeneric(context, Allobjects, status ? R.drawable.fav_bright_mode : R.drawable.unfav_bright_mode, status ? R.drawable.fav_night_mode : R.drawable.unfav_night_mode);
    }

    /**
     * Swaps the whole progress drawable instead of tinting it; day and night are Drawables built
     * by the caller.
     */
    public static void setProgressBarGeneric(Context context, ProgressBar progressBar, Drawable day, Drawable night) {
        if (NightModeHelper.isNightMode(context)) {
            progressBar.setProgressDrawable(night);
        } else {
            progressBar.setProgressDrawable(day);
        }
    }

}
