/*
 * Rate button handler: shows rateAd when loaded, and RateAdListener calls rateApp on close;
 * otherwise calls rateApp straight away.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final Entree entree;
    RateClickListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onClick(View v) {
        if (entree.rateAd.isLoaded()) {
            entree.rateAd.show();
        } else {
            entree.rateApp();}
    }
}
