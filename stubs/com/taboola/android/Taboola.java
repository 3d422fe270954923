// Plain stand-in for com.taboola.android.Taboola (Taboola SDK 2.6.2), which no registry serves; the ad service is
// not rebuilt. Written from the app's caller MyCustomApplication (Taboola.init).
package com.taboola.android;

/**
 * init keeps the publisher info; nothing else happens.
 */
public class Taboola {

    private static PublisherInfo publisherInfo;

    public static void init(PublisherInfo publisherInfo) {
        Taboola.publisherInfo = publisherInfo;
    }
}
