/*
 * Wraps one private SharedPreferences file named "Show" behind typed getter/setter pairs for
 * overlay flags, service switches, display settings, account fields, counters, string identifiers
 * and JSON-serialized lists. Each pair shares one string key, and each getter supplies a fallback
 * for when nothing is stored, so the literal keys and defaults form the persisted format: renaming
 * a key leaves values saved under the old name unreachable. Every setter except
 * setNotificationKeys writes through one Editor created in the constructor and calls apply() at
 * once. Lists are stored as Gson JSON strings and decoded on every read, and logoutApp clears the
 * account-related subset of keys.
 */
package com.Melbevo.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.Sources;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class SharedPreferencesHelper {
    /**
     * Backing store for every getter; stays null if the constructor's lookup throws.
     */
    private SharedPreferences sharedPreferences;
    /**
     * A single editor reused by the setters; because puts accumulate on it, any apply() commits
     * every pending change made through it, including changes made via getEditor().
     */
    private SharedPreferences.Editor editor;
    /**
     * Kept for resource lookups: the two float font-size getters resolve their defaults from
     * dimension resources on each call.
     */
    private Context context;

    public SharedPreferencesHelper(Context context) {
        this.context = context;
        try {
            sharedPreferences = context.getSharedPreferences("Show", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            // Applying an editor with no pending changes writes nothing; the handler below
            // swallows any failure, leaving whichever field was not yet assigned null.
            editor.apply();
        }catch (Exception ignored){

        }
    }

    public boolean getLottie() {
        return sharedPreferences.getBoolean("lottie", false);
    }

    public void setLottie(boolean lottie) {
        editor.putBoolean("lottie", lottie).apply();
    }

    /**
     * The overlay flags all default to false, and their keys ("Login", "Setting", "Topics and
     * Sources", ...) differ from the method names, so stored values are found only through these
     * exact strings.
     */
    public boolean getOverlayLogin() {
        return sharedPreferences.getBoolean("Login", false);
    }

    public void setOverlayLogin(boolean isLogin) {
        editor.putBoolean("Login", isLogin).apply();
    }

    public boolean getOverlayRegister() {
        return sharedPreferences.getBoolean("Register", false);
    }

    public void setOverlayRegister(boolean isRegistered) {
        editor.putBoolean("Register", isRegistered).apply();
    }

    public boolean getOverlayHome() {
        return sharedPreferences.getBoolean("Home", false);
    }

    public void setOverlayHome(boolean isHome) {
        editor.putBoolean("Home", isHome).apply();
    }

    public boolean getOverlayTabs() {
        return sharedPreferences.getBoolean("Tabs", false);
    }

    public void setOverlayTabs(boolean isTabs) {
        editor.putBoolean("Tabs", isTabs).apply();
    }

    public boolean getOverlayMenu() {
        return sharedPreferences.getBoolean("Menu", false);
    }

    public void setOverlayMenu(boolean isMenu) {
        editor.putBoolean("Menu", isMenu).apply();
    }

    public boolean getOverlaySettings() {
        return sharedPreferences.getBoolean("Setting", false);
    }

    public void setOverlaySettings(boolean isSettings) {
        editor.putBoolean("Setting", isSettings).apply();
    }

    public boolean getOverlayNotification() {
        return sharedPreferences.getBoolean("Notifications", false);
    }

    public void setOverlayNotification(boolean isNotifications) {
        editor.putBoolean("Notifications", isNotifications).apply();
    }

    public boolean getOverlayTopicsSources() {
        return sharedPreferences.getBoolean("Topics and Sources", false);
    }

    public void setOverlayTopicsSources(boolean isTopicsSources) {
        editor.putBoolean("Topics and Sources", isTopicsSources).apply();
    }

    public boolean getOverlaySearchTopicsSources() {
        return sharedPreferences.getBoolean("Search Topics and Sources", false);
    }

    public void setOverlaySearchTopicsSources(boolean isSearchTopicsSources) {
        editor.putBoolean("Search Topics and Sources", isSearchTopicsSources).apply();
    }

    /**
     * Unlike the other flags, the prayer and match service switches default to true, so they read
     * as enabled until explicitly turned off.
     */
    public boolean getPrayerService() {
        return sharedPreferences.getBoolean("prayer_service", true);
    }

    public void setPrayerService(boolean isPrayerService) {
        editor.putBoolean("prayer_service", isPrayerService).apply();
    }

    public boolean getMatchService() {
        return sharedPreferences.getBoolean("match_service", true);
    }

    public void setMatchService(boolean isMatchService) {
        editor.putBoolean("match_service", isMatchService).apply();
    }

    public boolean getNightMode() {
        return sharedPreferences.getBoolean("nightMode", false);
    }

    public void setNightMode(boolean nightMode) {
        editor.putBoolean("nightMode", nightMode).apply();
    }

    /**
     * Decodes the JSON array stored under "searchHistory"; an empty string (nothing saved) yields
     * a new empty ArrayList instead of being parsed. Each call returns a freshly decoded list, so
     * changing it affects storage only once a setter writes it back.
     */
    public List<String> getSearchHistory() {
        List<String> strings;
        String searchHistory = sharedPreferences.getString("searchHistory", "");
        if (!searchHistory.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            strings = gson.fromJson(searchHistory, type);
        } else {
            strings = new ArrayList<>();
        }
        return strings;
    }

    /**
     * Keeps at most five distinct queries, newest first: for example [a,b,c,d,e] plus f drops e,
     * the oldest at the end, and yields [f,a,b,c,d]. A query already present leaves the order
     * unchanged, though the list is still rewritten.
     */
    public void setSearchHistory(String searchHistory) {
        List<String> strings = getSearchHistory();
        if (!strings.contains(searchHistory)) {
            if (strings.size() == 5)
                strings.remove(strings.size() - 1);
            strings.add(0, searchHistory);
        }
        Gson gson = new Gson();
        String json = gson.toJson(strings);
        editor.putString("searchHistory", json).apply();
    }

    public void removeFromSearchHistory(int index) {
        // index must lie in 0..size-1 of the current history; otherwise ArrayList.remove throws
        // IndexOutOfBoundsException before anything is written.
        List<String> strings = new ArrayList<>(getSearchHistory());
        strings.remove(index);
        Gson gson = new Gson();
        String json = gson.toJson(strings);
        editor.putString("searchHistory", json).apply();
    }

    public String getAppLanguage() {
        // Falls back to "ar" when no language has been saved.
        return sharedPreferences.getString("appLanguage", "ar");
    }

    public void setAppLanguage(String appLanguage) {
        editor.putString("appLanguage", appLanguage).apply();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Changes put on this editor are saved once apply() or commit() runs on it, which every
     * shared-editor setter does as a side effect.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public String getVersionName() {
        return sharedPreferences.getString("versionName", "");
    }

    public void setVersionName(String versionName) {
        editor.putString("versionName", versionName).apply();
    }

    public boolean getIsTopic() {
        return sharedPreferences.getBoolean("isTopics", false);
    }

    public void setIsTopic(boolean isTopics) {
        editor.putBoolean("isTopics", isTopics).apply();
    }

    /**
     * The key strings differ from the method names; both ad counters start at 0 and the setters
     * overwrite the whole value, so incrementing is left to callers.
     */
    public int getCounterAdsInterstitial() {
        return sharedPreferences.getInt("counterAdMobInterstitial", 0);
    }

    public void setCounterAdsInterstitial(int counterAds) {
        editor.putInt("counterAdMobInterstitial", counterAds).apply();
    }
    public int getCounterAdsInterstitialThanawya() {
        return sharedPreferences.getInt("counterAdMobInterstitialThanawya", 0);
    }

    public void setCounterAdsInterstitialThanawya(int counterAds) {
        editor.putInt("counterAdMobInterstitialThanawya", counterAds).apply();
    }

    public boolean getRateUsChecked() {
        return sharedPreferences.getBoolean("rateUsChecked", false);
    }

    public void setRateUsChecked(boolean rateUsChecked) {
        editor.putBoolean("rateUsChecked", rateUsChecked).apply();
    }

    public int getRateUsCounter() {
        return sharedPreferences.getInt("rateUsCounter", 0);
    }

    public void setRateUsCounter(int rateUsCounter) {
        editor.putInt("rateUsCounter", rateUsCounter).apply();
    }

    public Float getArticleTextFont() {
        // The fallback is R.dimen.medium_size converted to pixels by getDimension, so it follows
        // screen density; a stored value overrides it.
        return sharedPreferences.getFloat("articleTextFontSize", context.getResources().getDimension(R.dimen.medium_size));
    }

    public void setArticleTextFont(Float fontSize) {
        editor.putFloat("articleTextFontSize", fontSize).apply();
    }

    public Float getArticleTitleFont() {
        // Same scheme as the text size, falling back to R.dimen.big_size.
        return sharedPreferences.getFloat("articleTitleFontSize", context.getResources().getDimension(R.dimen.big_size));
    }

    public void setArticleTitleFont(Float fontSize) {
        editor.putFloat("articleTitleFontSize", fontSize).apply();
    }

    public int getFontSize() {
        // An integer size setting kept apart from the two float sizes, defaulting to 2.
        return sharedPreferences.getInt("_fontSize", 2);
    }

    public void setFontSize(int fontSize) {
        editor.putInt("_fontSize", fontSize).apply();
    }

    /**
     * A MemberID of 0 and empty account strings are what these getters read back after logoutApp
     * removes their keys.
     */
    public int getMemberID() {
        return sharedPreferences.getInt("MemberID", 0);
    }

    public void setMemberID(int MemberID) {
        editor.putInt("MemberID", MemberID).apply();
    }

    public String getAuthToken() {
        return sharedPreferences.getString("AuthToken", "");
    }

    public void setAuthToken(String AuthToken) {
        editor.putString("AuthToken", AuthToken).apply();
    }

    public String getDeviceToken() {
        return sharedPreferences.getString("DeviceToken", "");
    }

    public void setDeviceToken(String DeviceToken) {
        editor.putString("DeviceToken", DeviceToken).apply();
    }

    public boolean getFirst() {
        return sharedPreferences.getBoolean("first", false);
    }

    public void setFirst(boolean first) {
        editor.putBoolean("first", first).apply();
    }

    public boolean getAuth() {
        return sharedPreferences.getBoolean("Auth", false);
    }

    public void setAuth(boolean Auth) {
        editor.putBoolean("Auth", Auth).apply();
    }

    public String getSocialID() {
        return sharedPreferences.getString("socialID", "");
    }

    public void setSocialID(String socialID) {
        editor.putString("socialID", socialID).apply();
    }

    public String getRegistrationType() {
        // Falls back to "normal", which is also what it reads after logoutApp removes the key.
        return sharedPreferences.getString("registrationType", "normal");
    }

    public void setRegistrationType(String registrationType) {
        editor.putString("registrationType", registrationType).apply();
    }

    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public void setEmail(String email) {
        editor.putString("email", email).apply();
    }

    public String getUserName() {
        return sharedPreferences.getString("userName", "");
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName).apply();
    }

    public String getUserGender() {
        return sharedPreferences.getString("userGender", "");
    }

    public void setUserGender(String userGender) {
        editor.putString("userGender", userGender).apply();
    }

    public String getUserBirthDateFormat() {
        return sharedPreferences.getString("userBirthDateFormat", "");
    }

    public void setUserBirthDateFormat(String userBirthDateFormat) {
        editor.putString("userBirthDateFormat", userBirthDateFormat).apply();
    }

    public String getUserPhone() {
        return sharedPreferences.getString("userPhone", "");
    }

    public void setUserPhone(String userPhone) {
        editor.putString("userPhone", userPhone).apply();
    }

    public String getUserSanawyaMail() {
        // Uses a key constant from Constants.SharedPreference rather than a literal; logoutApp
        // does not remove this entry.
        return sharedPreferences.getString(Constants.SharedPreference.SANAWYA_USER_MAIL, "");
    }

    public void setUserSanawyaMail(String userSanawyaMail) {
        editor.putString(Constants.SharedPreference.SANAWYA_USER_MAIL, userSanawyaMail).apply();
    }

    public int getBadge() {
        return sharedPreferences.getInt("badge", 0);
    }

    public void setBadge(int badge) {
        editor.putInt("badge", badge).apply();
    }

    public int getBadgeIcon() {
        return sharedPreferences.getInt("badgeIcon", 0);
    }

    public void setBadgeIcon(int badgeIcon) {
        editor.putInt("badgeIcon", badgeIcon).apply();
    }

    /**
     * Returns the stored set, or a new ConcurrentSkipListSet when the key is absent, including
     * after logoutApp has removed it.
     */
    public Set<String> getNotificationKeys() {
        Set<String> userKeys = sharedPreferences.getStringSet("notificationKeys", null);
        if (userKeys == null) {
            return new ConcurrentSkipListSet<>();
        } else {
            return userKeys;
        }
    }

    /**
     * Caps the stored set: with more than 20 keys (say 21) the caller's own set is cleared in
     * place and an empty set is saved; 20 or fewer are saved as given. Writes through a fresh
     * editor instead of the shared one.
     */
    public void setNotificationKeys(Set<String> userKeys) {
        if (userKeys.size() > 20) {
            userKeys.clear();
        }
        sharedPreferences.edit().putStringSet("notificationKeys", userKeys).apply();
    }

    /**
     * Each identifier getter in this group returns its fixed literal fallback until a setter
     * stores a value under the matching key.
     */
    public String getApiKeyJubna() {
        return sharedPreferences.getString("api_key_jubna", "JUBNA_API_KEY_PLACEHOLDER");
    }

    public void setApiKeyJubna(String apiKeyJubna) {
        editor.putString("api_key_jubna", apiKeyJubna).apply();
    }
    public String getWidgetId() {
        return sharedPreferences.getString("widget_id_jubna", "JUBNA_WIDGET_ID_PLACEHOLDER");
    }

    public void setWidgetId(String widgetId) {
        editor.putString("widget_id_jubna", widgetId).apply();
    }
    public String getPubId() {
        return sharedPreferences.getString("pubid_postqaure", "POSTQUARE_PUB_ID_PLACEHOLDER");
    }

    public void setPubId(String pubId) {
        editor.putString("pubid_postqaure", pubId).apply();
    }
    public String getWebId() {
        return sharedPreferences.getString("webid_postqaure", "POSTQUARE_WEB_ID_PLACEHOLDER");
    }

    public void setWebId(String WebId) {
        editor.putString("webid_postqaure", WebId).apply();
    }
    public String getWId() {
        return sharedPreferences.getString("wid_postqaure", "POSTQUARE_WID_PLACEHOLDER");
    }

    public void setWId(String WId) {
        editor.putString("wid_postqaure", WId).apply();
    }

    /**
     * Same empty-string-means-empty-list decoding as getSearchHistory, applied to HomeArticle
     * objects; setArticlesCached replaces the whole cached list at once.
     */
    public List<HomeArticle> getArticlesCached() {
        List<HomeArticle> homeArticles;
        String searchHistory = sharedPreferences.getString("articles_cache", "");
        if (!searchHistory.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<HomeArticle>>() {
            }.getType();
            homeArticles = gson.fromJson(searchHistory, type);
        } else {
            homeArticles = new ArrayList<>();
        }
        return homeArticles;
    }

    public void setArticlesCached(List<HomeArticle> homeArticles) {
        Gson gson = new Gson();
        String json = gson.toJson(homeArticles);
        editor.putString("articles_cache", json).apply();
    }

    /**
     * Mirrors getArticlesCached for Sources under its own "sources_cache" key.
     */
    public List<Sources> getSourcesCached() {
        List<Sources> sources;
        String searchHistory = sharedPreferences.getString("sources_cache", "");
        if (!searchHistory.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Sources>>() {
            }.getType();
            sources = gson.fromJson(searchHistory, type);
        } else {
            sources = new ArrayList<>();
        }
        return sources;
    }

    public void setSourcesCached(List<Sources> sources) {
        Gson gson = new Gson();
        String json = gson.toJson(sources);
        editor.putString("sources_cache", json).apply();
    }

    /**
     * Removes 13 account, badge and notification keys, each through its own editor and apply(), so
     * their getters fall back to defaults; overlay flags, language, font settings, caches, search
     * history, device token and the Constants-keyed entries remain.
     */
    public void logoutApp() {
        sharedPreferences.edit().remove("MemberID").apply();
        sharedPreferences.edit().remove("AuthToken").apply();
        sharedPreferences.edit().remove("Auth").apply();
        sharedPreferences.edit().remove("socialID").apply();
        sharedPreferences.edit().remove("registrationType").apply();
        sharedPreferences.edit().remove("email").apply();
        sharedPreferences.edit().remove("userName").apply();
        sharedPreferences.edit().remove("userGender").apply();
        sharedPreferences.edit().remove("userBirthDateFormat").apply();
        sharedPreferences.edit().remove("userPhone").apply();
        sharedPreferences.edit().remove("badge").apply();
        sharedPreferences.edit().remove("badgeIcon").apply();
        sharedPreferences.edit().remove("notificationKeys").apply();
    }

    /**
     * Like the mail entry, stored under a Constants key and kept by logoutApp.
     */
    public void setThanwyaToken(String userThanwyaToken) {
        editor.putString(Constants.SharedPreference.THANWYA_TOKEN, userThanwyaToken).apply();
    }

    public String getThanwyaToken() {
        return sharedPreferences.getString(Constants.SharedPreference.THANWYA_TOKEN, "");
    }
}
