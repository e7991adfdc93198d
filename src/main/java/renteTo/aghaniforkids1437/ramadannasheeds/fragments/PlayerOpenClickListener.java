/*
 * Click handler for a PlayerFragment view that calls openPage(0) on the hosting activity, which
 * must be a MainActivity or the cast throws ClassCastException.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

class PlayerOpenClickListener implements View.OnClickListener {
    final PlayerFragment playerFragment;
    PlayerOpenClickListener(PlayerFragment playFragment){
        this.playerFragment = playFragment;
    }
    @Override
    public void onClick(View v) {
        ((MainActivity)playerFragment.getActivity()).openPage(0);
    }
}
