package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window that closes on a touch outside it; subclasses give it its content view.
 */
public class BasePopup {
	protected Context context;
	protected PopupWindow popupWindow;
	protected WindowManager windowManager;

	public BasePopup(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new DismissTouchListener(this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Makes the window ready to show its content view: sized to it, focusable, and told of
	 * touches outside it.
	 */
	protected void preShow() {
		// A transparent background. On older Android, a PopupWindow with no background drawable
		// ignores outside touches and the back key.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		// Focus sends key presses, such as back, to the popup rather than to the window below.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void setContentView(View root) {
		popupWindow.setContentView(root);
	}

	public void dismissPopup() {
		popupWindow.dismiss();
	}
}
