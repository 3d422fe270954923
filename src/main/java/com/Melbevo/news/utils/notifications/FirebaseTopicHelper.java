/*
 * Static wrappers that subscribe or unsubscribe the device from a Firebase messaging topic named
 * by key.
 */
package com.Melbevo.news.utils.notifications;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseTopicHelper {

    public static void subscribe(String key) {
        FirebaseMessaging.getInstance().subscribeToTopic(key);
    }

    public static void unSubscribe(String key) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(key);
    }
}
