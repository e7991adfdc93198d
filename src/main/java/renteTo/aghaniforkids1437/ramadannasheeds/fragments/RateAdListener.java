/*
 * After the rate ad closes, requests a fresh one, then runs rateApp to open the store listing.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import com.google.android.gms.ads.AdListener;

class RateAdListener extends AdListener {
    final Entree entree;
    RateAdListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onAdClosed() {
        entree.loadRateAd();
        entree.rateApp();
    }
}
