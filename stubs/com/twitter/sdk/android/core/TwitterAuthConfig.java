// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core 3.3.0), which no registry serves and which was
// discontinued: sign-in through Twitter is not available here. Written from the app's callers
// MyCustomApplication and SignUpFragment.
package com.twitter.sdk.android.core;

/**
 * The app's consumer key and secret.
 */
public class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
