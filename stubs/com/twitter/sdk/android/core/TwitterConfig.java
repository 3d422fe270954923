// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core 3.3.0), which no registry serves and which was
// discontinued: sign-in through Twitter is not available here. Written from the app's callers
// MyCustomApplication and SignUpFragment.
package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * The context and consumer key/secret passed to Twitter.initialize.
 */
public class TwitterConfig {

    private final Context context;
    private final TwitterAuthConfig twitterAuthConfig;

    private TwitterConfig(Context context, TwitterAuthConfig twitterAuthConfig) {
        this.context = context;
        this.twitterAuthConfig = twitterAuthConfig;
    }

    public static class Builder {

        private final Context context;
        private TwitterAuthConfig twitterAuthConfig;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder twitterAuthConfig(TwitterAuthConfig twitterAuthConfig) {
            this.twitterAuthConfig = twitterAuthConfig;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, twitterAuthConfig);
        }
    }
}
