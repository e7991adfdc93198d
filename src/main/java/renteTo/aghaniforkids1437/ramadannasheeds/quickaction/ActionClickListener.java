package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

import android.view.View;

/**
 * Reports an item click to the bar's listener and then closes the popup.
 */
class ActionClickListener implements View.OnClickListener {
	final QuickActionBar bar;
	final int position;
	final int actionId;
	ActionClickListener(final QuickActionBar bar, final int pos, final int actId){
		this.bar = bar;
		this.position = pos;
		this.actionId = actId;
	}
	
	@Override
	public void onClick(View v){
		// Check if there is a OnActionItemClickListener for the clicked view. If so, call it.
		if (this.bar.itemListener != null)
			this.bar.itemListener.onItemClick(this.bar, this.position, this.actionId);

		// actionTaken must be set before dismissing so onDismiss skips the dismiss callback for a
		// chosen action.
		if (!this.bar.getAction(this.position).isSelected()){
			this.bar.actionTaken = true;
			this.bar.dismissPopup();
		}
	}
}
