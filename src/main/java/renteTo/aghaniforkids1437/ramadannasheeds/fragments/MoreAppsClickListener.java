/*
 * More-apps button handler: shows moreAppsAd when loaded, with MoreAppsAdListener opening the
 * developer page after close; otherwise calls openDeveloperPage at once.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final Entree entree;
    MoreAppsClickListener(Entree enterFragment){
        this.entree = enterFragment;
    }
    @Override
    public void onClick(View v) {
        if (entree.moreAppsAd.isLoaded()) {
            entree.moreAppsAd.show();
        } else {
            entree.openDeveloperPage();
        }
    }
}
