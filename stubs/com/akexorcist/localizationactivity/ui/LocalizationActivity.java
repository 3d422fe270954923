// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationActivity (com.akexorcist:localization 1.2.x),
// which no registry serves. Written from the app's callers: HomeActivity, OnBoardingActivity and RegisterActivity
// extend it and call setLanguage(String); the app's Arabic/English switch and right-to-left layout rest on it.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * An AppCompatActivity that runs in the chosen language (stored choice, else the application's
 * getDefaultLanguage()). setLanguage stores a new choice and recreates the activity.
 */
public abstract class LocalizationActivity extends AppCompatActivity {

    private Locale locale;

    @Override
    protected void attachBaseContext(Context newBase) {
        locale = LanguageSetting.getLanguage(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * The activity's resources, carrying the chosen locale and its layout direction. AppCompat
     * wraps the base context in contexts of its own, so the locale is checked here, where every
     * resource lookup and inflation of this activity passes.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (locale != null) {
            LanguageSetting.apply(resources, locale);
        }
        return resources;
    }

    /**
     * Stores the language (e.g. "en", "ar") and recreates the activity when it differs from the
     * current one. The same language does nothing, so calling it from onCreate does not loop.
     */
    public void setLanguage(String language) {
        if (language == null || new Locale(language).equals(LanguageSetting.getLanguage(this))) {
            return;
        }
        LanguageSetting.setLanguage(this, language);
        // Strings read through the application context follow the new language at once too.
        LanguageSetting.apply(getApplicationContext().getResources(), new Locale(language));
        // Posted, because callers switch language in the middle of onCreate; the new instance
        // picks up the stored language when it attaches.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing() && !isDestroyed()) {
                recreate();
            }
        });
    }
}
