/*
 * Popup menu of icon-and-text items that places itself above or below an anchor view, with an
 * arrow pointing at the anchor. The constructor inflates a horizontal or vertical layout through
 * setRootViewId. addAction then inflates one row per ActionItem into the tracks group, and each
 * row gets an ActionClickListener that reports its index and action id to itemListener.
 * showAtAnchor measures the content, picks the side with more room, and sets the window position,
 * arrow and animation before showing it. actionTaken is shared with ActionClickListener so that
 * onDismiss runs the dismiss callback only when the popup closed with no item chosen.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.quickaction;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import renteTo.aghaniforkids1437.ramadannasheeds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window, shows action list as icon and text.
 * Popup 窗体，一个带有图标和文本的列表
 */
public class QuickActionBar extends BasePopup implements PopupWindow.OnDismissListener {
	private View rootView;
	private ImageView arrowDown;
	private ImageView arrowUp;
	private LayoutInflater inflater;
	private ViewGroup tracks;
	private ScrollView scroller;
	/**
	 * Package-private so ActionClickListener can call it; when it is null, clicks reach no one but
	 * can still dismiss the popup.
	 */
	OnActionItemClickListener itemListener;
	private OnDismissCallback dismissCallback;

	/**
	 * HORIZONTAL picks the horizontal layouts and separators; any other value gets the vertical
	 * layouts.
	 */
	private int orientation;

	/**
	 * Next child index in tracks. It counts separators as well as items, so in horizontal mode it
	 * runs ahead of actionCount.
	 */
	private int insertPosition;

	/**
	 * Cleared by showAtAnchor and set by ActionClickListener before it dismisses, which lets
	 * onDismiss tell a chosen item from a plain close.
	 */
	boolean actionTaken;

	private List<ActionItem> actions = new ArrayList<ActionItem>();

	/**
	 * 0 until the first showAtAnchor measures the content; later shows reuse that first width.
	 */
	private int popupWidth = 0;

	private int animStyle;
	/**
	 * Set to 1 by showAtAnchor; onDismiss sets it back to 0 only in the branch that runs the
	 * callback.
	 */
	public int state = 0;
	/**
	 * Count of items added; it becomes each item's index for its click listener, matching its slot
	 * in actions.
	 */
	private int actionCount;

	public static final int HORIZONTAL = 0;

	public static final int ANIM_GROW_FROM_LEFT = 1;

	public static final int ANIM_GROW_FROM_RIGHT = 2;

	public static final int ANIM_GROW_FROM_CENTER = 3;

	public static final int ANIM_REFLECT = 4;

	public static final int ANIM_AUTO = 5;

	public QuickActionBar(Context context, int orientation) {
		super(context);
		// The bar registers as the dismiss listener on BasePopup's window, so every close of that
		// window reaches onDismiss.
		popupWindow.setOnDismissListener(this);

		this.orientation = orientation;

		// The inflater must be set before setRootViewId, which uses it.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (this.orientation == HORIZONTAL) {
			
			setRootViewId(R.layout.popup_horizontal);

		} else {
			setRootViewId(R.layout.popup_vertical);
		}

		animStyle = ANIM_AUTO;
		actionCount = 0;
	}

	/**
	 * Set root view.
	 * 
	 * @param id Layout resource id
	 */
	public void setRootViewId(int id) {
		// Inflated with no parent, so layout params are set by hand below. addAction and
		// showAtAnchor use the views found here, so items added before a later call stay in the
		// old view.
		rootView = inflater.inflate(id, null);
		tracks = (ViewGroup) rootView.findViewById(R.id.tracks);
		arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
		arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);
		scroller = (ScrollView) rootView.findViewById(R.id.scroller);
		
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		setContentView(rootView);
	}

	/**
	 * Show popup window. Popup is automatically positioned, on top or bottom of
	 * anchor view.
	 */
	public void showAtAnchor(View anchor) {
		state = 1;
		preShow();

		// Cleared on every show, so a click made during an earlier showing cannot suppress this
		// showing's dismiss callback.
		actionTaken = false;
    
		int[] location = new int[2];

		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		// The view is measured here so that its measured height and width are valid before the
		// position maths below.
		rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight = rootView.getMeasuredHeight();

		if (popupWidth == 0) {
			popupWidth = rootView.getMeasuredWidth();
		}

		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		int xPos;
		int arrowPos;

		// Example: screen 1080, popupWidth 400, anchor left 800 and width 100 gives 1200 > 1080,
		// so xPos = 800 − 300 = 500, clamped at 0, and arrowPos = 850 − 500 = 350.
		if ((anchorRect.left + popupWidth) > screenWidth) {
			xPos = anchorRect.left - (popupWidth - anchor.getWidth());
			xPos = (xPos < 0) ? 0 : xPos;

			arrowPos = anchorRect.centerX() - xPos;

		} else {
			// Example: anchor left 100 and width 600, with popupWidth 400: the popup is centred,
			// xPos = 400 − 200 = 200, and arrowPos = 200.
			if (anchor.getWidth() > popupWidth) {
				xPos = anchorRect.centerX() - (popupWidth / 2);
			} else {
				xPos = anchorRect.left;
			}

			arrowPos = anchorRect.centerX() - xPos;
		}

		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;
		// The popup goes on the side with more room; on a tie it goes below.
		boolean onTop = dyTop > dyBottom ? true : false;

		int yPos;
		if (onTop) {
			// When the popup is too tall for the room above, it is pinned at y 15 and the scroller
			// is shrunk to the room above minus the anchor height.
			if (rootHeight > dyTop) {
				yPos = 15;
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyTop - anchor.getHeight();
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			yPos = anchorRect.bottom;

			// When the popup is too tall for the room below, the scroller is shrunk to exactly
			// that room.
			if (rootHeight > dyBottom) {
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyBottom;
			}
		}

		// A popup above the anchor points down at it, and a popup below points up.
		int arrowId = onTop ? R.id.arrow_down : R.id.arrow_up;

		positionArrow(arrowId, arrowPos);
      
		applyAnimation(screenWidth, anchorRect.centerX(), onTop);

		// With NO_GRAVITY, xPos and yPos are used as plain offsets from the screen's top-left
		// corner.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}
    
    
	public void setAnimStyle(int animStyle) {
		this.animStyle = animStyle;
	}

	private void applyAnimation(int screenWidth, int requestedX, boolean onTop)
    {
	    int[] popUpAnimStyles = {R.style.Animations_PopUpMenu_Left,
				      R.style.Animations_PopUpMenu_Center,
				      R.style.Animations_PopUpMenu_Right};
    
	    int[] popDownAnimStyles = {R.style.Animations_PopDownMenu_Left,
				     R.style.Animations_PopDownMenu_Center,
				     R.style.Animations_PopDownMenu_Right};
    
	    // Anchor centre minus half the arrow width; only ANIM_AUTO reads it.
	    int xPos = requestedX - arrowUp.getMeasuredWidth() / 2;
    
	    // An animStyle value with no matching case leaves the window's animation style unchanged.
	    switch (animStyle) {
	    case ANIM_GROW_FROM_LEFT:
	    	popupWindow.setAnimationStyle((onTop) ? popUpAnimStyles[0] : popDownAnimStyles[0]);
	    	break;
	    case ANIM_GROW_FROM_RIGHT:
	    	popupWindow.setAnimationStyle((onTop) ? popUpAnimStyles[2] : popDownAnimStyles[2]);
	    	break;
	    case ANIM_GROW_FROM_CENTER:
	    	popupWindow.setAnimationStyle((onTop) ? popUpAnimStyles[1] : popDownAnimStyles[1]);
	    	break;
	    case ANIM_REFLECT:
	    	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
	    	break;
	    case ANIM_AUTO:    	
	    	// Example: on a 1080-wide screen the bounds are 270 and 270*3 = 810, so x ≤ 270 grows
	    	// from the left, 271 to 809 from the centre, and 810 or more from the right.
	    	if (xPos <= screenWidth / 4) {
	    		popupWindow.setAnimationStyle((onTop) ? popUpAnimStyles[0] : popDownAnimStyles[0]);
	    	} else if (xPos > screenWidth / 4 && xPos < screenWidth / 4 * 3) {
	    		popupWindow.setAnimationStyle((onTop) ? popUpAnimStyles[1] : popDownAnimStyles[1]);
	    	} else {
	    		popupWindow.setAnimationStyle((onTop) ? popUpAnimStyles[2] : popDownAnimStyles[2]);
	    	}
			break;
	    }
    }
   
    /**
     * 设置箭头的位置
     */
    private void positionArrow(int id, int requestedX) {
    	View arrow = (id == R.id.arrow_up) ? arrowUp : arrowDown;
		View hideArrow = (id == R.id.arrow_up) ? arrowDown : arrowUp;
    
		// Both arrows use arrowUp's measured width.
		int arrowWidth = arrowUp.getMeasuredWidth();
		arrow.setVisibility(View.VISIBLE);
    
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
		// This centres the arrow on requestedX; for example, 350 with a 40-wide arrow gives a
		// margin of 330.
		param.leftMargin = requestedX - arrowWidth / 2;
    
		// INVISIBLE hides the other arrow but keeps its space in the layout.
		hideArrow.setVisibility(View.INVISIBLE);
    }
	
	/**
	 * @param index
	 *            Index of action
	 * @return Action Item
	 */
	public ActionItem getAction(int index) {
		// Indexes the actions list; an index outside 0 to size − 1 throws
		// IndexOutOfBoundsException.
		return this.actions.get(index);
	}

	/**
	 * Add action item
	 *
	 */
	public void addAction(ActionItem action) {
		this.actions.add(action);
		String title = action.getTitle();
		Drawable icon = action.getIcon();
		View container;
    
		if (this.orientation == HORIZONTAL) {
			container = inflater.inflate(R.layout.action_item_horizontal, null);
		} else {
			container = inflater.inflate(R.layout.action_item_vertical, null);
		}
	    
		ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
		TextView text = (TextView) container.findViewById(R.id.tv_title);
	    
		Typeface tfBtnFace=Typeface.createFromAsset(context.getAssets(), "fonts/KBZipaDeeDooDah.ttf");
		text.setTypeface(tfBtnFace);		
	    
	    // A null icon or a null title hides that view, so an item can show only text or only an
	    // icon.
	    if (icon != null) {
	    	img.setImageDrawable(icon);
	    } else {
	    	img.setVisibility(View.GONE);
	    }
	    
	    if (title != null) {
	    	text.setText(title);
	    } else {
	    	text.setVisibility(View.GONE);
	    }
	    
	    final int pos = actionCount;
	    final int actionId = action.getActionId();
	    
	    container.setOnClickListener(new ActionClickListener(this, pos, actionId));
	    container.setFocusable(true);
	    container.setClickable(true);
	    
	    // Horizontal items after the first get a separator first. Example: on the third add,
	    // insertPosition is 3, so the separator goes at 3, the item at 4, and pos is 2.
	    if ((this.orientation == HORIZONTAL) && (actionCount != 0)) {
	    	View separator = inflater.inflate(R.layout.horiz_separator, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			separator.setLayoutParams(params);
			separator.setPadding(5, 0, 5, 0);

	    	tracks.addView(separator, insertPosition);
			insertPosition++;
	    }
    
	    tracks.addView(container, insertPosition);
	    actionCount++;
	    insertPosition++;
	}
	
	/**
	 * Set listener for action item clicks.
	 * 
	 */
	public void setItemClickListener(
			OnActionItemClickListener listener) {
		this.itemListener = listener;
    }

	/**
	 * Set the callback for a close with no item chosen.
	 */
	public void setDismissCallback(OnDismissCallback callback) {
		this.dismissCallback = callback;
	}
    
	/**
	 * 监听关闭事件
	 * 
	 */
    @Override
    public void onDismiss() {
    	// Runs the callback only for a close with no item chosen and a callback set; in every
    	// other case state stays at 1.
    	if (!actionTaken && this.dismissCallback != null) {
    		this.dismissCallback.onDismissed();
    		this.state = 0;
    	}
    }
}
