/*
 * Callback from a QuickActionBar for a clicked item, with its index and action id.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

/**
 * Listener for item click
 * 
 */
public interface OnActionItemClickListener {
	public abstract void onItemClick(QuickActionBar source, int pos, int actionId);
}
