// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads): the code needs both InterstitialAd and
// AdListener.onAdFailedToLoad(LoadAdError), and no served play-services-ads has both (19.0.1 lacks LoadAdError,
// 20+ drops InterstitialAd). No ad is ever served here. Written from the app's callers (MyCustomApplication,
// HomeActivity, ArticleParentFragment, the Sanawya fragments, MatchWidgetAdapter).
package com.google.android.gms.ads;

/**
 * An ad request with no targeting.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
