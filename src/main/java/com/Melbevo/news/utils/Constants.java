package com.Melbevo.news.utils;

import com.Melbevo.news.utils.imageviewer.CustomImage;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants and shared state: the backend setting and the URLs built on it, image URL
 * builders, the poll percentage helper, preference key names and a few flags the screens share.
 */
public class Constants {

    /**
     * Images of the current article, rebuilt by ArticleFragment for the full-screen viewer.
     */
    public static List<CustomImage> customImages = new ArrayList<>();

    /**
     * Set while an article page asks for a refresh, so ArticleParentFragment reloads on resume.
     */
    public static boolean isRefreshingArticle = false;

    /**
     * The backend base URL: system property {@code news.backend}, default
     * {@code http://127.0.0.1:8080/}, always ending with '/'. Read on every call, so tests may
     * change it between runs.
     */
    public static String backendUrl() {
        String url = System.getProperty("news.backend", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Base URL of the Jubna ad feed.
     */
    public static String jubnaUrl() {
        return backendUrl() + "jubna/";
    }

    /**
     * Base URL of the Postquare recommendations feed.
     */
    public static String postquareUrl() {
        return backendUrl() + "postquare/";
    }

    /**
     * Thanaweya token URL (GET, header AuthToken).
     */
    public static String thanwyaTokenUrl() {
        return backendUrl() + "thanwya/token";
    }

    /**
     * Thanaweya results status URL (GET, header Authorization: Bearer token).
     */
    public static String thanwyaStatusUrl() {
        return backendUrl() + "thanwya/status";
    }

    /**
     * Thanaweya result URL of one seat number (GET, header Authorization: Bearer token).
     */
    public static String thanwyaResultUrl(String seatNumber) {
        return backendUrl() + "thanwya/result/" + seatNumber;
    }

    /**
     * Thanaweya student registration URL (POST, header Authorization: Bearer token).
     */
    public static String thanwyaRegisterUrl() {
        return backendUrl() + "thanwya/register";
    }

    /**
     * Profile image URL of a member, e.g. img/user/12.jpg on the backend.
     */
    public static String loadUserImg(int memberId) {
        return backendUrl() + "img/user/" + memberId + ".jpg";
    }

    /**
     * Logo URL of a news source, e.g. img/source/12.jpg on the backend.
     */
    public static String loadSourceImg(int sourceId) {
        return backendUrl() + "img/source/" + sourceId + ".jpg";
    }

    /**
     * Share of one poll answer in whole percent, rounded; 0 when nobody has answered yet.
     */
    public static int calculatePollPercentage(int count, int total) {
        if (total <= 0)
            return 0;
        return Math.round(count * 100f / total);
    }

    /**
     * The Firebase Dynamic Link the app was opened with, or null.
     */
    public static class DynamicLink {
        public static String dynamicLink;
    }

    /**
     * Preference key names used by SharedPreferencesHelper.
     */
    public static class SharedPreference {
        public static final String SANAWYA_USER_MAIL = "sanawya_user_mail";
        public static final String THANWYA_TOKEN = "thanwya_token";
    }
}
