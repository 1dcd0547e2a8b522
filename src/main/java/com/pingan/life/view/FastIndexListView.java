/*
 * A ListView with an alphabetical fast-index bar drawn over its right edge: 27 cells, '#' then 'A'
 * to 'Z'. Touches that start in the bar are consumed and mapped from their Y position to a
 * character. That character is shown in a short-lived toast popup and turned into a selection,
 * either through an IndexStateInterface listener or, when none is set, by looking it up in an
 * index map and scrolling the list there. A character is drawn darker when either source makes it
 * available and lighter otherwise; notifyIndexStateChanged repaints the bar after availability
 * changes.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.life.R;

import java.util.Map;

public class FastIndexListView extends ListView {
	
	protected static final boolean LOG = false;
	
	protected static final boolean DEBUG = false;
	
	private int indexBarWidth;
	
	private int indexPadding;
	
	private int indexTopMargin;
	
	private int indexBottomMargin;
	
	private int indexTextSize;
	
	private int indexTextPaddingBottom;
		
	private int popupSize;
	
	private int popupOffsetY;
	
	private float textHalfHeight = 0;
	
	private Paint indexBackgroundPaint = null;
	
	private Paint indexTextPaint = null;
	
	private Paint	highlightPaint = null;
		
	private RectF indexBounds = null;
	
	/**
	 * indexPressed marks a gesture that began in the bar; touchInIndex tracks whether the finger
	 * is still inside it, and the bar background is shaded only while both are true.
	 */
	private boolean indexPressed = false;
	
	private boolean touchInIndex = false;
	
	Toast popupToast = null;
	
	private TextView popupText = null;
	
	boolean indexShown = true;
	
	/**
	 * Keys are 0 for '#' and 1 to 26 for 'A' to 'Z'; values are list positions before header views
	 * are counted.
	 */
	private Map<Integer, Integer> indexMap = null;
	
	private FastIndexFadeTask hidePopupTask = null;
	
	/**
	 * updatePopup posts a hide task only while hideScheduled is false, and sets it when posting.
	 */
	boolean popupShowing = false;
	
	boolean hideScheduled = false;
	
	/**
	 * When set, selection goes to it instead of indexMap; a character counts as enabled if either
	 * it or the map says so.
	 */
	private IndexStateInterface stateListener = null;
	
	public FastIndexListView(Context context){
		super(context);
		
		initIndexView();
	}
	
	public FastIndexListView(Context context, AttributeSet attrs){
		super(context, attrs);
		
		initIndexView();
	}
	
	public FastIndexListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		
		initIndexView();
	}
	
	private void initIndexView(){
		indexBarWidth = getResources().getDimensionPixelSize(R.dimen.fastindex_barwidth);
		indexPadding = getResources().getDimensionPixelSize(R.dimen.fastindex_padding);
		indexTopMargin = getResources().getDimensionPixelSize(R.dimen.fastindex_topmargin);
		indexBottomMargin = getResources().getDimensionPixelSize(R.dimen.fastindex_bottommargin);
		indexTextSize = getResources().getDimensionPixelSize(R.dimen.fastindex_textsize);
		indexTextPaddingBottom = getResources().getDimensionPixelSize(R.dimen.fastindex_textpaddingbottom);
		popupSize = getResources().getDimensionPixelSize(R.dimen.fastindex_popupsize);
		popupOffsetY = getResources().getDimensionPixelSize(R.dimen.fastindex_popupoffsety);
		
		indexBackgroundPaint = new Paint();
		indexBackgroundPaint.setAntiAlias(true);
		
		indexTextPaint = new Paint();
		indexTextPaint.setAntiAlias(true);
		Paint.FontMetrics metrics = indexTextPaint.getFontMetrics();
	    textHalfHeight = (metrics.bottom - metrics.top)/2f;
		
		indexBounds = new RectF();

		Context context = getContext();
		
		popupToast = new Toast(context);
		popupToast.setDuration(Toast.LENGTH_SHORT);
		
		FrameLayout layout = new FrameLayout(context);
		popupText = new TextView(context);
		popupText.setGravity(Gravity.CENTER);
		popupText.setTextColor(0xFFFF3600);
		popupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, indexTextSize);
		popupText.setPadding(0,0,0,indexTextPaddingBottom); 	//text goes little up, so a little padding here
		popupText.setLayoutParams(new FrameLayout.LayoutParams(popupSize, popupSize));
		layout.setBackgroundResource(R.drawable.fastindex_popup_bg);
		layout.addView(popupText);
		
		popupToast.setView(layout);
		popupToast.setGravity(Gravity.CENTER, 0, popupOffsetY);
		
		hidePopupTask = new FastIndexFadeTask(this, (byte) 0);
	}
	
	/**
	 * A non-zero character shows it in the toast and posts one delayed hide 500 ms later;
	 * character 0 hides the popup at once.
	 */
	private void updatePopup(char c) {
		if (indexShown) {
			if (c != 0) {
				popupShowing = true;
				popupText.setText("" + c);
				popupToast.show();

				if (!hideScheduled) {
					hideScheduled = true;
					postDelayed(hidePopupTask, 500);
				}
			} else {
				popupShowing = false;
				popupToast.cancel();
			}
		}
	}
	
	/**
	 * Splits the space between the margins into 27 equal cells and clamps the result. For example,
	 * height 1000 with zero margins gives cells of about 37 px, so y 100 yields cell 2, which is
	 * 'B'.
	 */
	private void selectIndexByY(float y) {
		if (!indexShown)
			return;
		
		float indexHeight = getHeight() - indexTopMargin - indexBottomMargin;
		float cellHeight = indexHeight / 27;
		int index = (int)((y - indexTopMargin) / cellHeight);

		if (index < 0)	index = 0;
		else if (index >= 27)	index = 26;
		
		char c = '#';	//default value
		if (index > 0) {
			// Cell 1 maps to '0' + 17, which is 'A', so cells 1 to 26 give 'A' to 'Z'.
			c = (char) ('0' + index - 1 + 17);
		}
		
		if (hasIndexItem(c)) {
			updatePopup(c);
			if (indexShown) {
				if (stateListener != null) {
					stateListener.indexSelected(c);
				} else if (indexMap != null) {
					int mapIndex = 0;
					if (c >= 'A' && c <= 'Z') {
						mapIndex = c - 'A' + 1;
					}
					
					if (indexMap.containsKey(mapIndex)) {
						// Header views come before the data rows, so their count shifts the mapped
						// position.
						int listIndex = indexMap.get(mapIndex) + getHeaderViewsCount();
						if (listIndex >= 0) {
							setSelection(listIndex);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Repaints only the bar strip, clamped at 0 when the view is narrower than the bar, and does
	 * nothing before the view has a size.
	 */
	private void invalidateIndexArea() {
		int w = getWidth();
		int h = getHeight();
		if (w > 0 && h > 0) {
			invalidate((w - indexBarWidth > 0 ? w - indexBarWidth : 0), 0, w, h);
		}
	}
	
	private boolean hasIndexItem(char c) {
		int mapIndex = 0;
		if (c >= 'A' && c <= 'Z') {
			mapIndex = c - 'A' + 1;
		}
		
		// Enabled if the listener accepts it or, failing that, the map has its key; with neither
		// set, every character is disabled.
		return ((stateListener != null && stateListener.isIndexEnabled(c)) || (indexMap != null && indexMap.containsKey(mapIndex)));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (indexShown) {
			int w = getWidth();
			int h = getHeight();
		
			// Integer rounding of h * 26 / 830; for example, height 1660 gives text size 52.
			indexTextPaint.setTextSize((h * 26 + 415) / 830);
			float indexHeight = h - indexTopMargin - indexBottomMargin;
			float cellHeight = indexHeight / 27;
			float textOffsetY = (cellHeight - textHalfHeight) / 2;
			
			if (indexPressed && touchInIndex) {
				indexBackgroundPaint.setColor(0x30000000);
			} else {
				indexBackgroundPaint.setColor(0x00000000);
			}
			
			indexBounds.left = w - indexBarWidth > 0 ? w - indexBarWidth : 0;
			indexBounds.left += indexPadding;
			indexBounds.right = w - indexPadding;
			indexBounds.top = indexPadding;
			indexBounds.bottom = h - indexPadding;			
			// A corner radius of half the width makes the background a pill with round ends.
			float xRadius = (indexBounds.right - indexBounds.left) / 2;
			float yRadius = xRadius;
			
			canvas.drawRoundRect(indexBounds, xRadius, yRadius, indexBackgroundPaint);

			// draw index characters.
			for (int i = 0; i < 27; i++) {
				char c = '#';	//default value
				if (i > 0) {
					c = (char) ('0' + i - 1 + 17);
				}

				if (hasIndexItem(c)) {
					indexTextPaint.setColor(0xFF505050);
				} else {
					indexTextPaint.setColor(0xFFB5B5B5);
				}
				
				float offsetY = indexHeight * (i + 1.0f) / 27 + indexTopMargin;
				
				String str = "" + c;
				float strLength = indexTextPaint.measureText(str);
				float offsetX = w - indexBarWidth > 0 ? w - (indexBarWidth>>1) - (strLength/2) : (indexBarWidth>>1) - (strLength/2);
				canvas.drawText(str, offsetX, offsetY - textOffsetY, indexTextPaint);
			}
		}
	}
	
	public boolean isShowIndex(){
		return indexShown;
	}
	
	/**
	 * Call after the set of enabled characters changes so the bar is redrawn.
	 */
	public void notifyIndexStateChanged() {
		if (indexShown)	invalidateIndexArea();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(indexShown){
			int w = getWidth();
			
			switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				// A press counts only when it starts within the bar; otherwise the event goes to
				// the list.
				if(ev.getX() >= w - indexBarWidth){
					indexPressed = true;
					touchInIndex = true;
					selectIndexByY(ev.getY());
					invalidateIndexArea();
					return true;
				}
				break;
					
			case MotionEvent.ACTION_MOVE:
			{
				if (indexPressed) {
					boolean oldTouchInIndex = touchInIndex;

					if(ev.getX() >= w - indexBarWidth && ev.getX() < w) {
						touchInIndex = true;
						selectIndexByY(ev.getY());
					} else {
						touchInIndex = false;
						updatePopup((char)0);
					}
					
					// Repaint only when the finger crosses the bar edge, since that is when the
					// shading changes.
					if(oldTouchInIndex != touchInIndex) {
						invalidateIndexArea();
					}
					
					return true;
				}
			}
				break;
					
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (indexPressed) {
					indexPressed = false;
					touchInIndex = false;
					updatePopup((char)0);
					invalidateIndexArea();
					return true;
				}
				break;
			}
		}
		
		return super.onTouchEvent(ev);
	}
	
	public void setIndexMap(Map<Integer, Integer> map){
		indexMap = map;
	}
	
	public void setIndexStateInterface(IndexStateInterface iface){
		stateListener = iface;
	}
	
	public void showIndex(boolean show){
		indexShown = show;
	}	
	
	public interface IndexStateInterface {
		
		/**
		 * 参数：通过手势点击索引栏时被点击到的那一项的字符(A..Z或#)。
		 */
		boolean isIndexEnabled(char index);
		
		void indexSelected(char index);

	}
	
}
