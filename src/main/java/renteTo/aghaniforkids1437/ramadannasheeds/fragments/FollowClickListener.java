/*
 * Follow button handler: shows followAd when loaded, and FollowAdListener opens the page on close;
 * otherwise calls openFacebook directly.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final Entree entree;
    FollowClickListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onClick(View v) {
        if (entree.followAd.isLoaded()) {
            entree.followAd.show();
        } else {
            entree.openFacebook();}
    }
}
