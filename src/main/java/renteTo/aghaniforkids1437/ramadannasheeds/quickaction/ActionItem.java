package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

import android.graphics.drawable.Drawable;

/**
 * Action item, displayed as menu with icon and text.
 * 按扭类
 */
public class ActionItem {
	private Drawable icon;
	private String title;
	/**
	 * Defaults to -1, the same id the no-argument constructor passes, so -1 marks an item created
	 * without an id.
	 */
	private int actionId = -1;
	/**
	 * Nothing here sets this, so it stays false and a click on the item always dismisses the
	 * popup.
	 */
	private boolean selected;
	/**
	 * Constructor
	 */
	public ActionItem() {
		// Chains with id -1 and no title or icon; addAction then hides both the text and the image
		// views.
		this(-1, null, null);
	}
	
	/**
	 * Constructor
	 * 
	 * @param actionId Action id
	 * @param title Title
	 * @param icon Icon to use
	 */
	public ActionItem(int actionId, String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.actionId = actionId;
	}
		
	/**
	 * @return Action title
	 */
	public String getTitle() {
		return this.title;
	}
		
	/**
	 * @return Icon of action
	 */
	public Drawable getIcon() {
		return this.icon;
	}
	
	/**
	 * @return Action id
	 */
	public int getActionId() {
		return actionId;
	}
	
	public boolean isSelected() {
		return this.selected;
	}

}
