/*
 * Share button handler: shows shareAd when loaded, and ShareAdListener shares on close; otherwise
 * calls shareApp straight away.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Entree entree;
    ShareClickListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onClick(View v) {
        if (entree.shareAd.isLoaded()) {
            entree.shareAd.show();
        } else {
            entree.shareApp();
        }
    }
}
