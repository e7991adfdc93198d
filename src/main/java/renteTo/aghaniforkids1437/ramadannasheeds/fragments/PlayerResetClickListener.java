/*
 * Click handler that sets MainActivity's currentPosition to 0 and then calls startPlayback; the
 * reset comes first so startPlayback already sees position 0.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

class PlayerResetClickListener implements View.OnClickListener {
    final PlayerFragment playerFragment;
    PlayerResetClickListener(PlayerFragment playFragment){
        this.playerFragment = playFragment;
    }
    @Override
    public void onClick(View v) {
        ((MainActivity)playerFragment.getActivity()).currentPosition = 0;
        playerFragment.startPlayback();
    }
}
