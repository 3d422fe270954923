// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads): the code needs both InterstitialAd and
// AdListener.onAdFailedToLoad(LoadAdError), and no served play-services-ads has both (19.0.1 lacks LoadAdError,
// 20+ drops InterstitialAd). No ad is ever served here. Written from the app's callers (MyCustomApplication,
// HomeActivity, ArticleParentFragment, the Sanawya fragments, MatchWidgetAdapter).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads: loadAd reports onAdFailedToLoad with a no-fill error on the
 * main thread, isLoaded stays false and show does nothing.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        LoadAdError.postNoFill(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
