/*
 * Sends every touch on the view it is attached to into the player fragment's handleControlTouch,
 * along with the touched view.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {
    final PlayerFragment fragment;
    ControlsTouchListener(PlayerFragment playerFragment) { fragment = playerFragment; }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.handleControlTouch(view);
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
