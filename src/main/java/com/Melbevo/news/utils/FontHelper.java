/*
 * Picks app typefaces from font resources according to the stored app language and applies them to
 * text views. The single-argument methods each resolve one Typeface, asking
 * LocalizationHelper.isEnglish on every call, and that check reads the language from
 * SharedPreferencesHelper. The View overloads walk a view tree depth-first and set that face on
 * each TextView leaf. The Ar variants ignore the language and always return the Arabic medium
 * font.
 */
package com.Melbevo.news.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.Melbevo.news.R;

public class FontHelper {

    /**
     * For English this returns the bold Latin font resource; for any other stored language it
     * returns the Arabic medium font.
     */
    public static Typeface regular(Context context) {
        return  ResourcesCompat.getFont(context, (LocalizationHelper.isEnglish(context)) ? R.font.mark_simonson_proxima_nova_bold : R.font.sst_arabic_medium);

    }


    /**
     * This makes the same language choice as regular(Context), but uses the regular-weight Latin
     * font for English.
     */
    public static Typeface regularEn(Context context) {
        return  ResourcesCompat.getFont(context, (LocalizationHelper.isEnglish(context)) ? R.font.mark_simonson_proxima_nova_regular : R.font.sst_arabic_medium);

    }

    public static Typeface regularAr(Context context) {
        return ResourcesCompat.getFont(context, R.font.sst_arabic_medium);
    }

    /**
     * Leaves that are not TextViews, such as images, are left untouched. The language is looked up
     * again for each TextView found, so a large tree repeats the preference read many times.
     */
    public static void regular(Context context, View v) {
        if (context == null) {
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                regular(context, child);

            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(regular(context));
        }
    }

    public static void regularAr(Context context, View v) {
        if (context == null) {
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                regularAr(context, child);

            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(regularAr(context));
        }
    }

    public static void regularEn(Context context, View v) {
        if (context == null) {
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                regularEn(context, child);

            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(regularEn(context));
        }
    }
}
