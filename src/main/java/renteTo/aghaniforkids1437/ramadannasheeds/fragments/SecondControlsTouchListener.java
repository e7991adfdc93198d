/*
 * Sends each touch on its view to the player fragment's handleControlTouch, the same handler
 * ControlsTouchListener uses.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.MotionEvent;
import android.view.View;

class SecondControlsTouchListener implements View.OnTouchListener {
    final PlayerFragment fragment;
    SecondControlsTouchListener(PlayerFragment playerFragment) { fragment = playerFragment; }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.handleControlTouch(view);
        // Returning false lets the view keep handling the touch.
        return false;
    }
}
