/*
 * Advances the player fragment's repeatStatus on each click of the repeat button. It then sets the
 * button's background to match the new mode. The fragment holds the state; this listener reads and
 * writes it.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

import renteTo.aghaniforkids1437.ramadannasheeds.R;

class RepeatButtonListener implements View.OnClickListener {
    final PlayerFragment fragment;
    RepeatButtonListener(PlayerFragment playerFragment) { fragment = playerFragment; }

    // Cycles the repeat status: 0 no repeat, 1 repeat all, 2 repeat one, 3 shuffle
    @Override
    public void onClick(View view) {
        // Wraps from 3 back to 0, so a click at 2 gives 3 and a click at 3 gives 0.
        if (fragment.repeatStatus == 3)
            fragment.repeatStatus = 0;
        else
            fragment.repeatStatus = fragment.repeatStatus + 1;
        // Each value 0 to 3 matches exactly one branch below.
        if (fragment.repeatStatus == 0)
            fragment.repeatButton.setBackgroundResource(R.drawable.no_repeat);
        if (fragment.repeatStatus == 1)
            fragment.repeatButton.setBackgroundResource(R.drawable.repeat_all);
        if (fragment.repeatStatus == 2)
            fragment.repeatButton.setBackgroundResource(R.drawable.repeat_one);
        if (fragment.repeatStatus == 3)
            fragment.repeatButton.setBackgroundResource(R.drawable.shuffle);
        System.out.println("STATUS_REAPEAT_BUTTON : "+fragment.repeatStatus);
    }
}
