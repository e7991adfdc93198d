/*
 * After the follow ad closes, reloads it for the next click and then opens the page through
 * openFacebook.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import com.google.android.gms.ads.AdListener;

class FollowAdListener extends AdListener {
    final Entree entree;
    FollowAdListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onAdClosed() {
        entree.loadFollowAd();
        entree.openFacebook();
    }
}
