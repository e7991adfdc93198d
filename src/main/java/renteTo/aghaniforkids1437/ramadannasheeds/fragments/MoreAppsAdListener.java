/*
 * After the more-apps ad closes, reloads it for the next click and then opens the developer page
 * through openDeveloperPage.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import com.google.android.gms.ads.AdListener;

class MoreAppsAdListener extends AdListener {
    final Entree entree;
    MoreAppsAdListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onAdClosed() {
        entree.loadMoreAppsAd();
        entree.openDeveloperPage();
    }
}
