/*
 * Routes clicks to the player fragment's handlePlayerClick; unlike the touch listeners, it does
 * not pass the view on.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    final PlayerFragment fragment;
    PlayerClickListener(PlayerFragment playerFragment) { fragment = playerFragment; }

    @Override
    public void onClick(View view) {
        fragment.handlePlayerClick();
    }
}
