/*
 * Click handler that hands the click to the PlayerFragment's shareApp; the clicked view itself is
 * ignored.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

class PlayerShareClickListener implements View.OnClickListener {
    final PlayerFragment playerFragment;
    PlayerShareClickListener(PlayerFragment playFragment){
        this.playerFragment = playFragment;
    }
    @Override
    public void onClick(View v) {
        playerFragment.shareApp();
    }
}
