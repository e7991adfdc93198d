// Stand-in for the ad service's InterstitialAd (no registry serves it and an ad service is not
// rebuilt): no ad is ever loaded, and show() hands the close to the set listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Calls onAdClosed at once; the library calls it only after a shown ad closes.
     */
    public void show() {
        adListener.onAdClosed();
    }
}
