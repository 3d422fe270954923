// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core 3.3.0), which no registry serves and which was
// discontinued: sign-in through Twitter is not available here. Written from the app's callers
// MyCustomApplication and SignUpFragment.
package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Kit start-up; both forms only keep the configuration.
 */
public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }

    public static void initialize(Context context) {
        if (config == null) {
            config = new TwitterConfig.Builder(context).build();
        }
    }
}
