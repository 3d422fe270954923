package com.Melbevo.news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.WindowManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App-wide helpers (connectivity, opening links, labels for the settings screen) and the static
 * state the screens share: the cached profile picture, the loaded flag, the change flags and the
 * pending hide/unfollow maps of the home feed.
 */
public class AppManger {
    private static final String TAG = "AppManger";

    /**
     * Profile picture cached after the first load, so headers do not fetch it again.
     */
    public static Bitmap profilePic;
    public static boolean isLoaded;

    /**
     * Flags one screen raises so another reloads its data when it is shown again.
     */
    public static class CheckChanged {
        public static boolean isStartZag;
        public static boolean isRunningApp;
        public static boolean isTopic;
        public static boolean HomeSource;
        public static boolean HomeTopics;
        public static boolean Favourite;
        public static boolean ExploreSource;
        public static boolean ExploreTopic;
        public static boolean History;
        public static boolean MenuTopic;
    }

    /**
     * Article id -> adapter position of articles hidden in the home feed. A concurrent map, as the
     * feed removes entries while iterating over them.
     */
    public static class HideListSet {
        public static Map<Integer, Integer> Home = new ConcurrentHashMap<>();
    }

    /**
     * Article id -> adapter position of sources unfollowed from the home feed, not yet sent.
     */
    public static class HideSourceListSet {
        public static Map<Integer, Integer> Home = new ConcurrentHashMap<>();
    }

    /**
     * Article id -> adapter position of sections unfollowed from the home feed, not yet sent.
     */
    public static class HideSectionListSet {
        public static Map<Integer, Integer> Home = new ConcurrentHashMap<>();
    }

    public static boolean isOnline(Context context) {
        if (context == null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens the link in the browser; a link no app can open is only logged.
     */
    public static void toOpenURL(Context context, String url) {
        if (context == null || url == null)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e(TAG, "toOpenURL: " + url, e);
        }
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Blocks (false) or unblocks (true) touches on the activity window, so only the tutorial popup
     * above it can be used.
     */
    public static void enableDisableView(Context context, boolean enable) {
        if (!(context instanceof Activity))
            return;
        if (enable)
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        else
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public static boolean isValidateEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Name of the language in effect, written in that language.
     */
    public static String getLanguage(Context context) {
        return LocalizationHelper.isEnglish(context) ? "English" : "العربية";
    }

    /**
     * Label of a font size code: 1 big, 2 medium, 3 small, in the current language.
     */
    public static String getFont(Context context, int code) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        switch (code) {
            case 1:
                return isEnglish ? "Big" : "كبير";
            case 3:
                return isEnglish ? "Small" : "صغير";
            default:
                return isEnglish ? "Medium" : "متوسط";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Starts the activity as the only one in a new task, so the app restarts with new settings.
     */
    public static void openActivityAndFinishAllPrevious(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static int Dp2px(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
