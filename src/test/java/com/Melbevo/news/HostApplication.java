package com.Melbevo.news;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;

import com.Melbevo.news.utils.MyCustomApplication;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers
 * before Application.onCreate, and the SDKs that the app starts in onCreate rely on them.
 */
public class HostApplication extends MyCustomApplication {

    @Override
    public void onCreate() {
        attach(new FacebookInitProvider(), "com.Melbevo.news.FacebookInitProvider");
        attach(new PicassoProvider(), "com.Melbevo.news.com.squareup.picasso");
        attach(new FirebaseInitProvider(), "com.Melbevo.news.firebaseinitprovider");
        super.onCreate();
    }

    private void attach(ContentProvider provider, String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = getPackageName();
        info.name = provider.getClass().getName();
        provider.attachInfo(this, info);
    }
}
