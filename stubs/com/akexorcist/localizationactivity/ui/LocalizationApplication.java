// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationApplication (com.akexorcist:localization 1.2.x),
// which no registry serves. Written from the app's caller MyCustomApplication.
package com.akexorcist.localizationactivity.ui;

import android.app.Application;

import java.util.Locale;

/**
 * An Application whose resources use the chosen language (stored choice, else
 * getDefaultLanguage()).
 */
public abstract class LocalizationApplication extends Application {

    /**
     * The language used until setLanguage stores a choice.
     */
    public abstract Locale getDefaultLanguage();

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageSetting.apply(getResources(), LanguageSetting.getLanguage(this, getDefaultLanguage()));
    }
}
