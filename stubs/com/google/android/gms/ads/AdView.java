// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads): the code needs both InterstitialAd and
// AdListener.onAdFailedToLoad(LoadAdError), and no served play-services-ads has both (19.0.1 lacks LoadAdError,
// 20+ drops InterstitialAd). No ad is ever served here. Written from the app's callers (MyCustomApplication,
// HomeActivity, ArticleParentFragment, the Sanawya fragments, MatchWidgetAdapter).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner that never gets an ad: loadAd reports onAdFailedToLoad with a no-fill error on the main
 * thread, and the view takes no room.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ends the banner: a failure still pending is no longer reported.
     */
    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdRequest adRequest) {
        LoadAdError.postNoFill(() -> adListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
