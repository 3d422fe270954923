// Plain stand-in for com.taboola.android.PublisherInfo (Taboola SDK 2.6.2), which no registry serves; the ad
// service is not rebuilt. Written from the app's caller MyCustomApplication.
package com.taboola.android;

/**
 * The publisher id given to Taboola.init.
 */
public class PublisherInfo {

    private final String publisherName;

    public PublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }
}
