// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads): the code needs both InterstitialAd and
// AdListener.onAdFailedToLoad(LoadAdError), and no served play-services-ads has both (19.0.1 lacks LoadAdError,
// 20+ drops InterstitialAd). No ad is ever served here. Written from the app's callers (MyCustomApplication,
// HomeActivity, ArticleParentFragment, the Sanawya fragments, MatchWidgetAdapter).
package com.google.android.gms.ads;

/**
 * Ad events; every method does nothing unless overridden. Here only onAdFailedToLoad(LoadAdError)
 * is ever called, once per loadAd.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    /**
     * The older form of the failure event; never called here.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
