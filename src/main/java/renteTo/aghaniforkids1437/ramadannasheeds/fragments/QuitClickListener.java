/*
 * Quit button handler: if quitAd has loaded, it is shown and QuitAdListener quits after it closes;
 * otherwise quitApp on the hosting MainActivity runs right away.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

class QuitClickListener implements View.OnClickListener {
    final Entree entree;
    QuitClickListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onClick(View v) {
        if (entree.quitAd.isLoaded()) {
            entree.quitAd.show();
        } else {
            ((MainActivity)entree.getActivity()).quitApp();}
    }
}
