/*
 * EditText that reports itself as not a text editor, so no input method attaches, while drawing
 * its own blinking cursor and selection highlight. onDraw lets the superclass draw, rebuilds
 * cursorPath from the layout when pathInvalid is set, and draws the layout again with that path as
 * highlight. The highlight is a stroked cursor during the first 500 ms of each second after
 * blinkStartTime, or a filled selection when start and end differ. Focus and window-focus changes
 * reset blinkStartTime and restart or pause the blink task. Taps move the selection to the touched
 * offset, and invalidateCursor limits repaints to the cursor line or the current path bounds.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 输入框不弹出键盘，包含光标
 */
public class NoImeEidtText extends EditText {

	public NoImeEidtText(Context context) {
		super(context);
		init();
	}

	public NoImeEidtText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NoImeEidtText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Reference time for the blink phase; set in init and reset whenever the view or window gains
	 * focus, so the cursor shows at once.
	 */
	long blinkStartTime;
	private CursorBlinkHandler cursorBlinkTask;
	/**
	 * Reused for either the cursor or the selection shape, and rebuilt in onDraw only while
	 * pathInvalid is true.
	 */
	Path cursorPath;
	private Paint cursorPaint;
	private boolean cursorVisible = true;
	/**
	 * Cached from getLayout() in onLayout; it stays null before the first layout, which
	 * invalidateCursor checks.
	 */
	Layout layout;
	/**
	 * onDraw rebuilds cursorPath and clears this flag; markPathInvalid and onTouchEvent set it
	 * again.
	 */
	boolean pathInvalid = true;
	private int selectionColor = 0xffbbddff;

	private int cursorColor = 0xffff3600;

	private void init() {
		setFocusableInTouchMode(true);
		blinkStartTime = SystemClock.uptimeMillis();
		cursorBlinkTask = new CursorBlinkHandler(this);
		cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		// Copies the display density into the text paint; invalidateCursor reads this paint's
		// stroke width.
		textPaint.density = getResources().getDisplayMetrics().density;
		addTextChangedListener(new MaxLengthTextWatcher(this));
	}

	// 路径待重建时重绘光标所在行，否则只重绘当前光标路径的区域
	static void invalidateCursor(NoImeEidtText text) {
		if (text.pathInvalid) {
			int selectionEnd = Selection.getSelectionEnd(text.getText());
			// With no cached layout no line geometry is known, so the whole view is repainted.
			if (text.layout == null) {
				text.invalidate();
			} else if (selectionEnd >= 0) {
				int line = text.layout.getLineForOffset(selectionEnd);
				int top = text.layout.getLineTop(line);
				// Moving the top up by the previous line's descent covers cursor pixels that reach
				// into the line above.
				if (line > 0) {
					top -= text.layout.getLineDescent(line - 1);
				}
				int bottom = text.layout.getLineTop(line + 1);
				// The gravity offset is added to both edges so the rectangle matches where onDraw
				// translates the text.
				int voffset = text.getCursorOffset();
				int left = text.getCompoundPaddingLeft() + text.getScrollX();
				text.invalidate(left, top + voffset + text.getExtendedPaddingTop(),
						text.getWidth() + left - text.getCompoundPaddingLeft()
								- text.getCompoundPaddingRight(),
						bottom + voffset + text.getExtendedPaddingTop());
			}
		} else {
			// Locks the static tempBounds because every instance shares that one RectF.
			synchronized (tempBounds) {
				// Pads the bounds by half the stroke width, at least 1 before halving; a width of
				// 0 becomes 1, then 0.5.
				float thick = FloatMath.ceil(text.textPaint.getStrokeWidth());
				if (thick < 1.0F) {
					thick = 1.0F;
				}
				thick /= 2.0F;
				text.cursorPath.computeBounds(tempBounds, false);
				int left = text.getCompoundPaddingLeft();
				int top = text.getExtendedPaddingTop() + text.getCursorOffset();
				text.invalidate((int) FloatMath.floor(left + tempBounds.left - thick),
						(int) FloatMath.floor(top + tempBounds.top - thick),
						(int) FloatMath.ceil(left + tempBounds.right + thick),
						(int) FloatMath.ceil(thick + (top + tempBounds.bottom)));
			}
		}
	}

	static void markPathInvalid(NoImeEidtText text) {
		text.pathInvalid = true;
	}

	/**
	 * When the cursor is hidden this only cancels pending posts; otherwise it clears any pending
	 * post, schedules the task at blinkStartTime + 500 ms, and resumes it.
	 */
	final void restartBlink() {
		if (!cursorVisible) {
			if (cursorBlinkTask != null) {
				cursorBlinkTask.removeCallbacks(cursorBlinkTask);
			}
		} else {
			if (cursorBlinkTask == null) {
				cursorBlinkTask = new CursorBlinkHandler(this);
			}
			cursorBlinkTask.removeCallbacks(cursorBlinkTask);
			cursorBlinkTask.postAtTime(cursorBlinkTask, blinkStartTime + 500L);
			cursorBlinkTask.resume();
		}
	}

	/**
	 * Offset of the text block for non-top gravity, and zero when the text fills the box. With a
	 * box of 100 and text of 40, BOTTOM gives 60 and other gravities give 30. Reads the cached
	 * layout, so it needs onLayout to have run when gravity is not TOP.
	 */
	final int getCursorOffset() {
		int voffsetCursor = 0;

		int v = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		final Layout l = layout;
		if (v != Gravity.TOP) {
			int boxht = getMeasuredHeight() - getExtendedPaddingTop()
					- getExtendedPaddingBottom();
			int textht = l.getHeight();

			if (textht < boxht) {
				if (v == Gravity.BOTTOM)
					voffsetCursor = boxht - textht;
				else
					// (v == Gravity.CENTER_VERTICAL)
					voffsetCursor = (boxht - textht) >> 1;
			}
		}
		return voffsetCursor;
	}

	@Override
	public boolean onCheckIsTextEditor() {
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Path highlight = null;
		if (getMovementMethod() != null
				&& (isFocused() || isPressed())) {
			int selStart = Selection.getSelectionStart(getText());
			int selEnd = Selection.getSelectionEnd(getText());
			if (cursorVisible && selStart >= 0 && isEnabled()) {

				if (cursorPath == null)
					cursorPath = new Path();

				if (selStart == selEnd) {
					// Elapsed time mod 1000 decides the phase: 1250 ms after start gives 250 and
					// the cursor is drawn, while 1750 gives 750 and it is not.
					if ((SystemClock.uptimeMillis() - blinkStartTime) % 1000L < 500L) {
						if (pathInvalid) {
							cursorPath.reset();
							Layout layout = getLayout();
							layout.getCursorPath(selStart, cursorPath, getText());
							pathInvalid = false;
						}
						cursorPaint.setColor(cursorColor);
						cursorPaint.setStyle(Style.STROKE);
						highlight = cursorPath;
					}
				} else {
					// A non-empty selection is drawn as a filled region in selectionColor instead
					// of a stroked cursor.
					if (pathInvalid) {
						cursorPath.reset();
						layout.getSelectionPath(selStart, selEnd, cursorPath);
						pathInvalid = false;
					}
					cursorPaint.setColor(selectionColor);
					cursorPaint.setStyle(Style.FILL);
					highlight = cursorPath;
				}
			}
		}
		// Both offsets come from getCursorOffset, so the difference passed to Layout.draw is zero
		// and the highlight lines up with the text.
		int voffsetText = 0;
		int voffsetCursor = 0;
		if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP) {
			voffsetText = getCursorOffset();
			voffsetCursor = getCursorOffset();
		}

		canvas.save();
		canvas.translate(getCompoundPaddingLeft(),
				getExtendedPaddingTop() + voffsetText);
		final Layout l = getLayout();
		// Draws the layout again over super's output, with the highlight path painted in
		// cursorPaint.
		l.draw(canvas, highlight, cursorPaint, voffsetCursor - voffsetText);
		canvas.restore();

	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Gaining focus restarts the blink from now, and losing it pauses the task; the superclass
		// is notified afterwards.
		if (cursorBlinkTask != null) {
			cursorBlinkTask.resume();
			if (isFocused()) {
				blinkStartTime = SystemClock.uptimeMillis();
				restartBlink();
			} else {
				cursorBlinkTask.pause();
			}
		}
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		layout = getLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float xf = event.getX();
			Layout layout = getLayout();
			xf += getScrollX();
			int position = layout.getOffsetForHorizontal(0, xf);
			if (position > 0) {
				if (position > getText().length()) {
					position = getText().length();
				}
				pathInvalid = true;
				setSelection(position);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			if (cursorBlinkTask != null) {
				cursorBlinkTask.resume();
				if (isFocused()) {
					blinkStartTime = SystemClock.uptimeMillis();
					restartBlink();
				}
			}
		} else {
			if (cursorBlinkTask != null)
				cursorBlinkTask.pause();
		}
	}

	@Override
	public void setCursorVisible(boolean visible) {
		super.setCursorVisible(visible);

		// Stores the flag read by onDraw and restartBlink; showing the cursor restarts the blink
		// schedule and hiding it cancels pending posts.
		this.cursorVisible = visible;
		if (visible) {
			restartBlink();
		} else if (cursorBlinkTask != null) {
			cursorBlinkTask.removeCallbacks(cursorBlinkTask);
		}
	}

	@Override
	public void setMaxEms(int ems) {
		// A copy is kept in maxLength. It stays Integer.MAX_VALUE until this is called.
		maxLength = ems;
		super.setMaxEms(ems);
	}

	int maxLength = Integer.MAX_VALUE;
	TextPaint textPaint;

	/**
	 * Scratch rectangle for path bounds, shared by all instances.
	 */
	static final RectF tempBounds = new RectF();

}
