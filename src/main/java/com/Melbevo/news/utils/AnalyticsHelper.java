package com.Melbevo.news.utils;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the analytics service, which is not reachable here: every event is recorded
 * in the log (tag "Analytics") with its name and content. AnalyticsNAME is the current screen or
 * event name and AnalyticsCONTENT the place the user came from; screens set both before sending.
 */
public class AnalyticsHelper {
    private static final String TAG = "Analytics";

    public static String AnalyticsNAME = "";
    public static String AnalyticsCONTENT = "";

    private static void log(String event, String name, String content) {
        Log.i(TAG, event + " name=" + name + " content=" + content);
    }

    /**
     * Screen view of AnalyticsNAME, coming from AnalyticsCONTENT.
     */
    public static void sendAnalytics(Context context) {
        log("screen_view", AnalyticsNAME, AnalyticsCONTENT);
    }

    /**
     * Click on an external ad of the given publisher.
     */
    public static void sendAnalyticsClicks(Context context, String publisher) {
        log("ad_click", publisher, AnalyticsNAME);
    }

    /**
     * An external ad of the given publisher came into view.
     */
    public static void sendAnalyticsImpressions(Context context, String publisher) {
        log("ad_impression", publisher, AnalyticsNAME);
    }

    /**
     * An external ad shown inside a chosen-articles widget came into view.
     */
    public static void sendAnalyticsImpressionsChosen(Context context, String publisher) {
        log("chosen_impression", publisher, AnalyticsNAME);
    }

    public static void sendAnalyticsClicksChosen(Context context, String publisher) {
        log("chosen_click", publisher, AnalyticsNAME);
    }

    /**
     * The user left the app through a Google ad.
     */
    public static void sendAnalyticsGoogleAdLeaveApp(Context context) {
        log("google_ad_leave_app", AnalyticsNAME, AnalyticsCONTENT);
    }

    public static void sendAnalyticsUniversalLink(Context context) {
        log("universal_link", AnalyticsNAME, AnalyticsCONTENT);
    }

    public static void sendAnalyticsDynamicLink(Context context) {
        log("dynamic_link", AnalyticsNAME, AnalyticsCONTENT);
    }

    public static void sendJubnaAnalytics(Context context) {
        log("jubna", AnalyticsNAME, AnalyticsCONTENT);
    }

    public static void sendPostquareAnalyticsIsNull(Context context) {
        log("postquare_empty", AnalyticsNAME, AnalyticsCONTENT);
    }

    public static void sendPostquareAnalytics(Context context) {
        log("postquare", AnalyticsNAME, AnalyticsCONTENT);
    }

    /**
     * Tap on a widget item of the given kind on the given page.
     */
    public static void analyticsWidget(int kind, String page) {
        log("widget", page, String.valueOf(kind));
    }

    /**
     * Tap on a widget item of the given kind on the given page with the page's title.
     */
    public static void analyticsWidget(int kind, String page, String title) {
        log("widget", page + " " + title, String.valueOf(kind));
    }
}
