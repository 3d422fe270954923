// Plain stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core 3.3.0), which no registry serves and which was
// discontinued: sign-in through Twitter is not available here. Written from the app's callers
// MyCustomApplication and SignUpFragment.
package com.twitter.sdk.android.core;

/**
 * The value a successful request delivers, in the public field data.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
