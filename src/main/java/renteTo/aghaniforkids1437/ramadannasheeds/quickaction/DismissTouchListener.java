/*
 * Touch listener that dismisses a BasePopup's popupWindow when the event is ACTION_OUTSIDE and
 * returns true to consume it; any other event returns false and passes on unhandled.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
	final BasePopup popup;

	DismissTouchListener(final BasePopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			this.popup.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
