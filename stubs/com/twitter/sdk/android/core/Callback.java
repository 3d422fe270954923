// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core 3.3.0), which no registry serves and which was
// discontinued: sign-in through Twitter is not available here. Written from the app's callers
// MyCustomApplication and SignUpFragment.
package com.twitter.sdk.android.core;

/**
 * Answer of a Twitter request: success with a Result, or failure with a TwitterException.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
