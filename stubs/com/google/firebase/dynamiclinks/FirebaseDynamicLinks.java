// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): the served SDK asks Google's short-link
// service through Google Play services, neither of which exists here, so every share in the app would silently do
// nothing. This one builds the long dynamic link locally from the builder's values and hands it back as the
// "short" link. Written from the app's callers (the share actions of the news, article, radio and Sanawya screens).
package com.google.firebase.dynamiclinks;

/**
 * Entry point: createDynamicLink starts a link builder.
 */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
