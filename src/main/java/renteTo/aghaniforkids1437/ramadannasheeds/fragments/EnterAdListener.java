/*
 * When the enter ad closes, requests a fresh one so a later click can show it, then asks the
 * hosting MainActivity to display fragment 1.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import com.google.android.gms.ads.AdListener;

import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

class EnterAdListener extends AdListener {
    final Entree entree;
    EnterAdListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onAdClosed() {
        entree.loadEnterAd();
        ((MainActivity)entree.getActivity()).displayFragment(1);
    }
}
