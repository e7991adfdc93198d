/*
 * Enter button handler: shows the enter ad once it has loaded, and EnterAdListener moves on after
 * it closes; otherwise calls displayFragment(1) on MainActivity at once.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

class EnterClickListener implements View.OnClickListener {
    final Entree entree;
    EnterClickListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onClick(View v) {
        if (entree.enterAd.isLoaded()) {
            entree.enterAd.show();
        } else {
            ((MainActivity)entree.getActivity()).displayFragment(1);}
    }
}
