package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.View;

/**
 * Opens the sleep timer's durations over the timer button.
 */
class TimerButtonListener implements View.OnClickListener {
    final PlayerFragment fragment;
    TimerButtonListener(PlayerFragment playerFragment) { fragment = playerFragment; }

    @Override
    public void onClick(View view) {
        // The bar is built once in onCreateView; every press shows that same bar at the pressed
        // button.
        fragment.timerBar.showAtAnchor(view);
    }
}
