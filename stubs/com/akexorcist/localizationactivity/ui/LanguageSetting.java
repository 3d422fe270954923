// Stand-in for the language storage of com.akexorcist:localization 1.2.x, which no registry serves.
// Written from the app's callers: LocalizationActivity and LocalizationApplication share it.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen language in its own preferences file and applies it to resources.
 */
final class LanguageSetting {

    private static final String PREFERENCES = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    private LanguageSetting() {
    }

    /**
     * The stored choice, else the application's default language, else the device locale.
     */
    static Locale getLanguage(Context context) {
        Context application = context.getApplicationContext();
        Locale fallback = application instanceof LocalizationApplication
                ? ((LocalizationApplication) application).getDefaultLanguage() : Locale.getDefault();
        return getLanguage(context, fallback);
    }

    static Locale getLanguage(Context context, Locale fallback) {
        String stored = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null);
        return stored != null ? new Locale(stored) : fallback;
    }

    static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * Puts the locale, and the layout direction it implies (right to left for Arabic), into the
     * resources' configuration when it is not there yet; the locale also becomes the JVM default.
     */
    @SuppressWarnings("deprecation")
    static void apply(Resources resources, Locale locale) {
        Configuration current = resources.getConfiguration();
        if (locale.equals(current.locale)) {
            return;
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(current);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
