package com.pingan.life.view.draggridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.pingan.life.R;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose items are reordered by dragging a floating copy of the pressed item. Dragging is
 * off until setDragLock(false). Items in the locked list can neither start a drag nor become a
 * drop target.
 */
public class DragGridView extends GridView {

	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private ImageView dragView;

	private boolean dragLocked;
	private List<Integer> lockedItems;
	private List<View> ignoredViews;

	private int pointOffsetX; // x offset of press point to view top-left point
	private int pointOffsetY; // y offset of press point to view top-left point
	private int rawOffsetX; // x offset of press point to screen top-left point
	private int rawOffsetY; // y offset of press point to screen top-left point
	private int scrollTopEdge; // dragging above this y scrolls the grid
	private int scrollBottomEdge; // dragging below this y scrolls the grid
	private int position; // current location of dragged item
	private int previousPosition; // previous location of dragged item

	public DragGridView(Context context) {
		super(context);
		// Every constructor starts with dragging disabled and empty lists.
		dragLocked = true;
		lockedItems = new ArrayList<Integer>();
		ignoredViews = new ArrayList<View>();
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragLocked = true;
		lockedItems = new ArrayList<Integer>();
		ignoredViews = new ArrayList<View>();
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dragLocked = true;
		lockedItems = new ArrayList<Integer>();
		ignoredViews = new ArrayList<View>();
	}

	public void addIgnoredView(View view) {
		// Adding a view that is already in the list does nothing.
		if (!ignoredViews.contains(view)) {
			ignoredViews.add(view);
		}
	}

	public void clearIgnoredViews() {
		ignoredViews.clear();
	}

	/**
	 * Moves the drag image, reorders the items and scrolls near the edges.
	 * 
	 * @param x
	 *            x co-ordinate of current pointer
	 * @param y
	 *            y co-ordinate of current pointer
	 */
	public void onDrag(int x, int y) {

		// The floating image follows the pointer in screen coordinates. Example: pointer x 100 in
		// the grid, press offset 30 inside the item and grid offset 50 on screen give window x
		// 120.
		if (dragView != null) {
			layoutParams.alpha = 0.8f;
			layoutParams.x = x - pointOffsetX + rawOffsetX;
			layoutParams.y = y - pointOffsetY + rawOffsetY;
			windowManager.updateViewLayout(dragView, layoutParams);
		}
		DragGridViewAdapter adapter = (DragGridViewAdapter) getAdapter();
		// This applies the target recorded on the previous call before a new one is looked up.
		// previousPosition then holds where the dragged item now sits.
		if (position < getAdapter().getCount() && position != previousPosition) {
			adapter.update(previousPosition, position);
			previousPosition = position;
		}
		int newPosition = this.pointToPosition(x, y);
		// A pointer over a gap or a locked item keeps the last target.
		if (newPosition != AdapterView.INVALID_POSITION
				&& !lockedItems.contains(newPosition)) {
			position = newPosition;
		}

		// Inside the top or bottom sixth, the grid scrolls to the target, three items earlier when
		// possible. Example: target 10 selects 7, and target 2 selects 2.
		if (y < scrollTopEdge || y > scrollBottomEdge) {
			if (position - 3 >= 0) {
				setSelection(position - 3);
			} else {
				setSelection(position);
			}

		}
	}

	/**
	 * Shows the hidden item again when the pointer is released.
	 * 
	 * @param x
	 *            x co-ordinate of current pointer
	 * @param y
	 *            y co-ordinate of current pointer
	 */
	public void onDrop(int x, int y) {
		DragGridViewAdapter adapter = (DragGridViewAdapter) getAdapter();
		adapter.setIsHidePosition(AdapterView.INVALID_POSITION);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While locked, the grid behaves as a plain GridView.
		if (dragLocked) {
			return super.onInterceptTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			position = pointToPosition(x, y);
			// Both positions start at the pressed item, so the first onDrag does not reorder.
			previousPosition = position;
			if (position != AdapterView.INVALID_POSITION
					&& !lockedItems.contains(position)) {
				boolean ignore = false;
				Rect globalRect = new Rect();
				// A press inside an ignored view, compared in screen coordinates, falls through to
				// normal handling so that view gets its click.
				for (View view : ignoredViews) {
					view.getGlobalVisibleRect(globalRect);
					if (globalRect.contains((int) ev.getRawX(),
							(int) ev.getRawY())) {
						ignore = true;
						break;
					}
				}
				if (ignore) {
					return super.onInterceptTouchEvent(ev);
				}

				// prepare drag item icon
				ViewGroup item = (ViewGroup) getChildAt(position
						- getFirstVisiblePosition());
				pointOffsetX = x - item.getLeft();
				pointOffsetY = y - item.getTop();
				// This is the grid's own offset on screen, used to turn grid coordinates into
				// window coordinates.
				rawOffsetX = (int) (ev.getRawX() - x);
				rawOffsetY = (int) (ev.getRawY() - y);
				View dragItem = item.findViewById(R.id.item_icon);

				// A drag starts only when the press, in the item's coordinates, lands within 20
				// pixels of this child's bounds. Otherwise the press is still intercepted, but no
				// image appears.
				if (dragItem != null && pointOffsetX > (dragItem.getLeft() - 20)
						&& pointOffsetX < (dragItem.getRight() + 20)
						&& pointOffsetY > (dragItem.getTop() - 20)
						&& pointOffsetY < (dragItem.getBottom()) + 20) {
					// Example: a height of 600 gives scroll edges at 100 and 500.
					scrollTopEdge = getHeight() / 6;
					scrollBottomEdge = getHeight() * 5 / 6;
					item.setDrawingCacheEnabled(true);
					item.setBackgroundColor(0);
					Bitmap bitmap = null;
					try {
						// If copying the cache runs out of memory, the press is not intercepted
						// and no drag starts.
						bitmap = Bitmap.createBitmap(item.getDrawingCache());
					} catch (OutOfMemoryError e) {
						return false;
					}
					startDrag(bitmap, x, y);
					dragItem.setVisibility(View.INVISIBLE);
				}
				// Returning true sends the rest of the gesture to onTouchEvent.
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (dragLocked) {
			return super.onTouchEvent(ev);
		}
		// Events drive a drag only while the floating image exists and the position is valid and
		// unlocked.
		if (dragView != null && position != AdapterView.INVALID_POSITION
				&& !lockedItems.contains(position)) {
			int x;
			int y;
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x = (int) ev.getX();
				y = (int) ev.getY();
				DragGridViewAdapter adapter = (DragGridViewAdapter) getAdapter();
				int newPosition = this.pointToPosition(x, y);
				if (newPosition != AdapterView.INVALID_POSITION
						&& !lockedItems.contains(newPosition)) {
					position = newPosition;
				}
				// Hiding the target cell lets the floating copy stand in for it.
				adapter.setIsHidePosition(position);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				x = (int) ev.getX();
				y = (int) ev.getY();
				// The floating window is removed before the hidden cell is shown again.
				stopDrag();
				onDrop(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				x = (int) ev.getX();
				y = (int) ev.getY();
				onDrag(x, y);
			}
		}
		// The event always reaches GridView as well.
		return super.onTouchEvent(ev);
	}

	public void removeIgnoredView(View view) {
		ignoredViews.remove(view);
	}

	public void setDragLock(boolean lock) {
		dragLocked = lock;
	}

	/**
	 * This replaces the previous list. Null or empty clears all locks. The indexes are copied, so
	 * later changes to the caller's list have no effect.
	 */
	public void setLockedItemList(List<Integer> lockedIndexList) {
		lockedItems.clear();
		if (lockedIndexList == null || lockedIndexList.isEmpty()) {
			return;
		}
		lockedItems.addAll(lockedIndexList);
	}

	public void startDrag(Bitmap bitmap, int x, int y) {
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		layoutParams.x = x - pointOffsetX + rawOffsetX;
		layoutParams.y = y - pointOffsetY + rawOffsetY;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The window is not touchable or focusable, so the rest of the gesture keeps reaching the
		// grid.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With no window animation, the image appears at the pointer at once.
		layoutParams.windowAnimations = 0;

		ImageView imageView = new ImageView(this.getContext());
		imageView.setImageBitmap(bitmap);

		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(imageView, layoutParams);
		dragView = imageView;
	}

	/**
	 * Method of stop draging.
	 */
	public void stopDrag() {
		// A second call does nothing.
		if (dragView != null) {

			windowManager.removeViewImmediate(dragView);
			dragView = null;
		}
	}
}
