/*
 * Application subclass that makes Arabic the default locale for the localization library and
 * starts the app's third-party SDKs once per process. Multidex is installed while the base context
 * is attached, before onCreate runs, so that classes from secondary dex files can load later.
 */
package com.Melbevo.news.utils;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.notifications.FirebaseTopicHelper;
import com.akexorcist.localizationactivity.ui.LocalizationApplication;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taboola.android.PublisherInfo;
import com.taboola.android.Taboola;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import java.util.Locale;

public class MyCustomApplication extends LocalizationApplication {



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public Locale getDefaultLanguage() {
        return new Locale("ar");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The ad and Twitter credentials are read from string resources rather than written as
        // literals.
        MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID));

        // Firebase is initialised before Crashlytics is asked for its instance, and before the
        // topic subscription below.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.CONSUMER_KEY), getString(R.string.CONSUMER_SECRET));
        Twitter.initialize(new TwitterConfig.Builder(this)
                .twitterAuthConfig(authConfig)
                .build());

        // The Facebook flags are set before activateApp, so automatic event logging and advertiser
        // ID collection apply from the first activation.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        AppEventsLogger.activateApp(this);
        FirebaseTopicHelper.subscribe("ZagPromoA");
        // Fresco must be initialised before any of its views are inflated.
        Fresco.initialize(this);

        Taboola.init(new PublisherInfo("YOUR_TABOOLA_PUBLISHER_ID"));

    }
}
