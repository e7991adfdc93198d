/*
 * After the share ad closes, requests a fresh one, then starts the share chooser through shareApp.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final Entree entree;
    ShareAdListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onAdClosed() {
        entree.loadShareAd();
        entree.shareApp();
    }
}
