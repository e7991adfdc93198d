package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

/**
 * Listener for window dismissed.
 * 窗体关闭后的回调
 * 
 */
public interface OnDismissCallback {
	/**
	 * Called when the popup closes without any item having been chosen.
	 */
	public abstract void onDismissed();
}
