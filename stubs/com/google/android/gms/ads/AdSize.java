// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads): the code needs both InterstitialAd and
// AdListener.onAdFailedToLoad(LoadAdError), and no served play-services-ads has both (19.0.1 lacks LoadAdError,
// 20+ drops InterstitialAd). No ad is ever served here. Written from the app's callers (MyCustomApplication,
// HomeActivity, ArticleParentFragment, the Sanawya fragments, MatchWidgetAdapter).
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public class AdSize {

    /**
     * The 300 x 250 dp banner.
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
