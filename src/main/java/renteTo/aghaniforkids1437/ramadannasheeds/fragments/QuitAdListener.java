/*
 * When the quit ad closes, reloads it and then calls quitApp on the hosting MainActivity, so
 * quitting waits until the ad is dismissed.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import com.google.android.gms.ads.AdListener;

import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

class QuitAdListener extends AdListener {
    final Entree entree;
    QuitAdListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onAdClosed() {
        entree.loadQuitAd();
        ((MainActivity)entree.getActivity()).quitApp();
    }
}
