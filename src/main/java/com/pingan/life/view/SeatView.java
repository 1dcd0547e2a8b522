/*
 * Draws a zoomable, scrollable seat map: seat cells are drawn through one Matrix inside a clipped
 * area, with row numbers in a left strip and column numbers in a bottom strip that follow the
 * map's scale and offset along one axis each. setData builds the cells and labels from the seat
 * list and sizes the content from the largest row and column number. It reads the view size, so
 * onLayout must run first, and touch input is declined until it has. Touch handling edits `matrix`
 * (a drag translates it, a two-finger pinch scales it about the fingers' midpoint), and
 * clampMatrix keeps the content within the margins. onDraw copies the matrix it drew into
 * currentMatrix, which the next gesture and scrollBy start from.
 */
package com.pingan.life.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.pingan.life.LifeApplication;
import com.pingan.life.bean.SeatsBean;

import java.util.ArrayList;
import java.util.List;

public class SeatView extends View {

	/**
	 * Margins around the seat area in pixels; the clip area, the clamping limits and the label
	 * strips are all derived from them.
	 */
	private static final int MARGIN_TOP = LifeApplication.dip2Px(20);
	private static final int MARGIN_BOTTOM = LifeApplication.dip2Px(40);
	private static final int MARGIN_LEFT = LifeApplication.dip2Px(40);
	private static final int MARGIN_RIGHT = LifeApplication.dip2Px(20);

	/**
	 * Each seat takes a square cell of this size in unscaled content coordinates; content width
	 * and height are this size times the largest column and row number.
	 */
	private static final int CELL_WIDTH = LifeApplication.dip2Px(28);
	private static final int CELL_HEIGHT = CELL_WIDTH;

	private static final int ROW_LABEL_MARGIN = LifeApplication.dip2Px(10);
	private static final int ROW_LABEL_WIDTH = LifeApplication.dip2Px(24);

	private static final int COL_LABEL_MARGIN = LifeApplication.dip2Px(10);
	private static final int COL_LABEL_HEIGHT = LifeApplication.dip2Px(24);

	/**
	 * Length in milliseconds of the matrix animation that onDraw runs.
	 */
	private static final int ANIM_DURATION = 200;

	String TAG = "DEBUG";
	
	/**
	 * Start time of the matrix animation in milliseconds, or -1 when none runs; while it is
	 * positive, onDraw interpolates from animStartMatrix to animEndMatrix and touch events are
	 * refused.
	 */
	private long animationStartTime = -1;
	/**
	 * Scratch buffer of nine matrix values shared by clampMatrix, scrollBy, onDraw and the pinch
	 * handler; its contents mean something only right after a getValues call has refilled it.
	 */
	float[] matrixValues;
	private float[] endValues;
	private float[] interpolatedValues;

	/**
	 * Matrix last applied by onDraw; ACTION_DOWN copies it into startMatrix and scrollBy starts
	 * from it.
	 */
	private Matrix currentMatrix = new Matrix();

	/**
	 * Working transform that touch handling edits; onDraw applies it whenever no animation runs.
	 */
	Matrix matrix = new Matrix();

	/**
	 * Snapshot taken at ACTION_DOWN; drag and pinch rebuild matrix from it on each move, so
	 * offsets are measured from the gesture's start instead of piling up.
	 */
	private Matrix startMatrix = new Matrix();

	private Matrix rowLabelMatrix = new Matrix();
	private Matrix colLabelMatrix = new Matrix();

	private Matrix animStartMatrix = new Matrix();
	private Matrix animCurrentMatrix = new Matrix();
	private Matrix animEndMatrix = new Matrix();

	/**
	 * Last pointer position seen during a drag; Integer.MIN_VALUE means no sample since the last
	 * down.
	 */
	private int lastX = Integer.MIN_VALUE;
	private int lastY = Integer.MIN_VALUE;

	private TouchMode touchMode = TouchMode.NONE;
	private float[] pivot = new float[2];
	private PointF downPoint = new PointF();
	private PointF startPoint = new PointF();

	private float currentDistance;
	private float oldDistance;

	private int viewWidth = 0;
	private int viewHeight = 0;

	private int contentWidth = 0;
	private int contentHeight = 0;

	private int minFlingVelocity;
	private int maxFlingVelocity;
	/**
	 * A drag must move more than this many pixels before the map follows; init sets the same value
	 * again.
	 */
	private int touchSlop = 6;
	private GestureDetector gestureDetector;
	private SeatFlingRunnable flinger;
	private VelocityTracker velocityTracker;
	private boolean zoomed = false;
	private boolean dragged = false;
	/**
	 * Set once onLayout has stored the view size; until then touch events are not consumed.
	 */
	private boolean laidOut = false;

	private PaintFlagsDrawFilter drawFilter;
	private Rect clipArea = new Rect();
	private Rect rowLabelArea = new Rect();
	private Rect colLabelArea = new Rect();

	List<ImageCell> cells = new ArrayList<ImageCell>();

	SeatView.OnCellTouchListener cellTouchListener = null;
	SeatView.OnViewTouchListener viewTouchListener = null;

	private List<TextCell> rowLabels = new ArrayList<TextCell>();
	private List<TextCell> colLabels = new ArrayList<TextCell>();

	private List<SeatsBean.Seat> seats;

	/**
	 * Allocates the matrix buffers, the fling helper and the gesture detector, and reads the fling
	 * velocity limits from the platform configuration. The one-argument constructor delegates to
	 * the two-argument one and then calls this again, so on that path it runs twice.
	 */
	private void init() {
		touchSlop = 6;

		matrixValues = new float[9];

		endValues = new float[9];
		interpolatedValues = new float[9];

		flinger = new SeatFlingRunnable(SeatView.this);

		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

		gestureDetector = new GestureDetector(getContext(), gestureListener);

		// Turns on anti-aliasing and bitmap filtering for everything drawn on the canvas, which
		// smooths cells when they are scaled.
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);
	}

	public SeatView(Context context) {
		this(context, null);
		init();
	}

	public SeatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Field initialisers run before the constructor bodies, so this listener already exists when
	 * init hands it to the GestureDetector.
	 */
	private GestureDetector.OnGestureListener gestureListener = new SeatGestureListener(
			this);

	/**
	 * Finds the largest graph column, sets contentWidth to that many cells, and adds one label per
	 * column from 1 to that maximum, each box one cell wide in the bottom strip, stepping right by
	 * CELL_WIDTH. Example: a largest column of 12 gives a contentWidth of 12 cells and labels 1 to
	 * 12. The boxes are placed from viewHeight, so they land correctly only after layout.
	 */
	private void buildColumnLabels(List<SeatsBean.Seat> seats) {
		if (seats == null || seats.isEmpty()) {
			return;
		}

		SeatsBean.Seat maxColInfo = seats.get(0);
		for (SeatsBean.Seat seat : seats) {
			if (seat.getGraphCol() > maxColInfo.getGraphCol()) {
				maxColInfo = seat;
			}
		}

		Rect bound = new Rect(MARGIN_LEFT, viewHeight - COL_LABEL_MARGIN
				- COL_LABEL_HEIGHT, MARGIN_LEFT + CELL_HEIGHT, viewHeight
				- COL_LABEL_MARGIN);

		int colMaxNum = maxColInfo.getGraphCol();
		contentWidth = CELL_WIDTH * colMaxNum;
		for (int i = 1; i <= colMaxNum; i++) {
			colLabels.add(new TextCell(i, new Rect(bound), 22));
			bound.offset(CELL_WIDTH, 0);
		}

	}

	@SuppressLint("FloatMath")
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	// Keeps the seat map inside the visible area; a map smaller than the area is moved toward its middle.
	private void clampMatrix() {
		// region is the same array as matrixValues, so the getValues call below fills what is read
		// through region.
		float[] region = matrixValues;
		matrix.getValues(matrixValues);

		float offsetX = 0;
		float offsetY = 0;
		{
			int width = contentWidth;
			int viewWidth = this.viewWidth;

			float scaleX = region[Matrix.MSCALE_X];
			float transX = region[Matrix.MTRANS_X];

			// Content coordinates start at MARGIN_LEFT, so the on-screen left edge is MARGIN_LEFT
			// times scale plus the translation, and the right edge adds the scaled content width.
			float left = MARGIN_LEFT * scaleX + transX;
			float right = width * scaleX + MARGIN_LEFT * scaleX + transX;
			float rightMin = MARGIN_LEFT;
			float leftMax = viewWidth - MARGIN_RIGHT;

			// Example of centring at scale 1: with a 300px gap between the margins and content
			// 200px wide, halfSpace is 150 and halfContent 100, so offsetX moves transX to 50,
			// leaving 50px free on each side.
			if (width * scaleX < (leftMax - rightMin)) {
				float halfSpace = (leftMax - rightMin) / 2;
				float halfContent = (right - left) / 2;
				offsetX = halfSpace - halfContent - transX;
			} else if (left > rightMin) {
				offsetX = rightMin - left;
			} else if (right < leftMax) {
				offsetX = leftMax - right;
			}
		}

		matrix.getValues(matrixValues);
		{
			int height = contentHeight;
			int viewHeight = this.viewHeight;

			float scaleY = region[Matrix.MSCALE_Y];
			float transY = region[Matrix.MTRANS_Y];

			float top = MARGIN_TOP * scaleY + transY;
			float bottom = height * scaleY + MARGIN_TOP * scaleY + transY;
			float topMax = MARGIN_TOP;
			float topMin = viewHeight - MARGIN_BOTTOM;

			// Same rule vertically: topMax is the upper limit and topMin the lower one.
			if (height * scaleY < (topMin - topMax)) {
				float halfSpace = (topMin - topMax) / 2;
				float halfContent = (bottom - top) / 2;
				offsetY = halfSpace - halfContent - transY;
			} else if (top > topMax) {
				offsetY = topMax - top;
			} else if (bottom < topMin) {
				offsetY = topMin - bottom;
			}
		}

		// Both offsets were computed from the same values and are applied in a single translate.
		matrix.postTranslate(offsetX, offsetY);

		invalidate();
	}

	// Scrolls the map and reports which axes can not scroll any further.
	final EdgeState scrollBy(int x, int y, EdgeState state, float factor) {
		// state carries the axes that an earlier call found stuck; BOTH_AT_END returns at once and
		// leaves matrix untouched.
		if (state == EdgeState.BOTH_AT_END) {

			return EdgeState.BOTH_AT_END;
		}

		boolean atStartX;
		boolean atStartY;
		atStartX = false;
		atStartY = false;

		int deltaX = x;
		int deltaY = y;

		final float[] region = matrixValues;
		// The scroll starts from the matrix that was last drawn, so any pending change in matrix
		// is overwritten here.
		currentMatrix.getValues(region);
		matrix.set(currentMatrix);

		if (state == EdgeState.Y_AT_END) {
			atStartY = true;
		} else {
			// Each step is capped below one view height: with an 800px view, a delta of -2000
			// becomes -799.
			if (deltaY < 0) {
				deltaY = Math.max(-viewHeight + 1, deltaY);
			} else {
				deltaY = Math.min(viewHeight - 1, deltaY);
			}

			int height = contentHeight;
			int viewHeight = this.viewHeight;

			float scaleY = region[Matrix.MSCALE_Y];
			float transY = region[Matrix.MTRANS_Y];

			float top = MARGIN_TOP * scaleY + transY;
			float bottom = height * scaleY + MARGIN_TOP * scaleY + transY;
			float topMax = MARGIN_TOP;
			float topMin = viewHeight - MARGIN_BOTTOM;

			// The axis is reported stuck when the content fits (it is centred instead) or already
			// sits past a margin; only content that spans the whole area moves, by -delta times
			// factor, and is then clamped.
			if (height * scaleY < (topMin - topMax)) {
				// clampMatrix refills the shared buffer from matrix, so the horizontal block below
				// reads values taken from matrix before clampMatrix's own correction.
				clampMatrix();
				atStartY = true;
			} else if (top > topMax || bottom < topMin) {

				atStartY = true;
			} else {
				matrix.postTranslate(0, -deltaY * factor);
				clampMatrix();
			}
		}

		if (state == EdgeState.X_AT_END) {
			atStartX = true;
		} else {
			if (deltaX < 0) {
				deltaX = Math.max(-viewWidth + 1, deltaX);
			} else {
				deltaX = Math.min(viewWidth - 1, deltaX);
			}

			int width = contentWidth;
			int viewWidth = this.viewWidth;

			float scaleX = region[Matrix.MSCALE_X];
			float transX = region[Matrix.MTRANS_X];

			float left = MARGIN_LEFT * scaleX + transX;
			float right = width * scaleX + MARGIN_LEFT * scaleX + transX;
			float rightMin = MARGIN_LEFT;
			float leftMax = viewWidth - MARGIN_RIGHT;

			if (width * scaleX < (leftMax - rightMin)) {
				clampMatrix();
				atStartX = true;
			} else if (left > rightMin || right < leftMax) {
				atStartX = true;
			} else {
				// This translate builds on the matrix already moved by the vertical step, so both
				// moves add up.
				matrix.postTranslate(-deltaX * factor, 0);
				clampMatrix();
			}
		}

		// Example: vertical stuck and horizontal moved gives Y_AT_END, which a later call can pass
		// back to skip the vertical axis.
		if (atStartX && atStartY) {
			return EdgeState.BOTH_AT_END;
		} else if (atStartX) {
			return EdgeState.X_AT_END;
		} else if (atStartY) {
			return EdgeState.Y_AT_END;
		} else {
			return EdgeState.NORMAL;
		}
	}

	// Scrolls by half of the given distance.
	static EdgeState scrollDamped(SeatView view, int x, int y, EdgeState state) {
		return view.scrollBy(x, y, state, 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);

		// Cells are drawn under the content transform, clipped to the area inside the margins.
		canvas.save();
		canvas.clipRect(clipArea);

		// Each frame of the animation interpolates all nine matrix entries linearly by elapsed
		// time over ANIM_DURATION and invalidates to get the next frame; at 100ms of 200ms the
		// factor is 0.5, so a scale going from 1 to 2 is drawn at 1.5.
		if (animationStartTime > 0) {
			long time = System.currentTimeMillis();
			long interval = time - animationStartTime;
			if (interval < ANIM_DURATION) {
				float[] source = matrixValues;
				animStartMatrix.getValues(source);

				float[] target = endValues;
				animEndMatrix.getValues(target);

				float factor = (float) interval / (float) ANIM_DURATION;
				if (factor < 0) {
					factor = 0;
				} else if (factor > 1) {
					factor = 1;
				}

				for (int i = 0; i < 9; i++) {
					float delta = target[i] - source[i];
					interpolatedValues[i] = source[i] + delta * factor;
				}

				animCurrentMatrix.setValues(interpolatedValues);
				canvas.setMatrix(animCurrentMatrix);

				invalidate();
			} else {
				// When the animation ends, its end matrix becomes both currentMatrix and
				// startMatrix, so the next gesture starts from it.
				animationStartTime = -1;

				canvas.setMatrix(animEndMatrix);
				currentMatrix.set(animEndMatrix);
				startMatrix.set(animEndMatrix);

				invalidate();
			}

		} else {
			// concat combines the matrix with the canvas's own transform; currentMatrix records
			// what was drawn.
			canvas.concat(matrix);
			currentMatrix.set(matrix);
		}

		for (ImageCell cell : cells) {
			cell.draw(canvas);
		}
		canvas.restore();

		canvas.save();
		canvas.clipRect(rowLabelArea);

		// Row labels take the vertical translation and both scales but no horizontal translation;
		// the x shift of (1 - s) times the strip's centre keeps that centre fixed, since s·c + (1
		// - s)·c = c, so labels grow in place inside their strip.
		matrix.getValues(matrixValues);
		rowLabelMatrix.setScale(matrixValues[Matrix.MSCALE_X],
				matrixValues[Matrix.MSCALE_Y]);

		rowLabelMatrix.postTranslate((1 - matrixValues[Matrix.MSCALE_X])
				* (ROW_LABEL_MARGIN + ROW_LABEL_WIDTH / 2),
				matrixValues[Matrix.MTRANS_Y]);
		canvas.concat(rowLabelMatrix);

		for (TextCell textCell : rowLabels) {
			textCell.draw(canvas);
		}

		canvas.restore();

		canvas.save();
		canvas.clipRect(colLabelArea);

		// Column labels mirror this: they follow the horizontal translation, and their y centre is
		// pinned at the middle of the bottom strip.
		matrix.getValues(matrixValues);
		colLabelMatrix.setScale(matrixValues[Matrix.MSCALE_X],
				matrixValues[Matrix.MSCALE_Y]);

		colLabelMatrix.postTranslate(
				matrixValues[Matrix.MTRANS_X],
				(1 - matrixValues[Matrix.MSCALE_Y])
						* (viewHeight - COL_LABEL_MARGIN - COL_LABEL_HEIGHT / 2));
		canvas.concat(colLabelMatrix);

		for (TextCell textCell : colLabels) {
			textCell.draw(canvas);
		}

		canvas.restore();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Stores the size and derives three clip rectangles: the seat area inside the margins, a
		// left strip for row labels and a bottom strip for column labels.
		viewWidth = getWidth();
		viewHeight = getHeight();

		clipArea.set(MARGIN_LEFT, MARGIN_TOP, viewWidth - MARGIN_RIGHT,
				viewHeight - MARGIN_BOTTOM);
		rowLabelArea.set(ROW_LABEL_MARGIN, MARGIN_TOP, ROW_LABEL_MARGIN
				+ ROW_LABEL_WIDTH, viewHeight - MARGIN_BOTTOM);
		colLabelArea.set(MARGIN_LEFT, viewHeight - COL_LABEL_MARGIN
				- COL_LABEL_HEIGHT, viewWidth - MARGIN_RIGHT, viewHeight
				- COL_LABEL_MARGIN);

		laidOut = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Before layout the sizes are zero; returning false on a down event also means the rest of
		// that gesture is not delivered here.
		if (!laidOut) {
			return false;
		}

		// Touches are refused while an animation runs, and the gesture mode is reset.
		if (animationStartTime > 0) {
			touchMode = TouchMode.NONE;
			return false;
		}

		if (animationStartTime > 0) {
			touchMode = TouchMode.NONE;
			return false;
		}

		// Every event goes first to the gesture detector and then to the velocity tracker, which
		// is created on demand and recycled on up, pointer up or cancel.
		gestureDetector.onTouchEvent(event);

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		// ACTION_MASK removes the pointer index bits so that multi-touch actions match the cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN: {
			// A down records the start point and the drawn matrix, stops any fling and clears the
			// last-position markers, so the first move does not use an old position.
			downPoint.set(event.getX(), event.getY());
			startPoint.set(downPoint);
			startMatrix.set(currentMatrix);

			touchMode = TouchMode.DRAG;

			if (flinger != null) {
				flinger.cancel();
			}

			lastX = lastY = Integer.MIN_VALUE;

			if (viewTouchListener != null) {
				viewTouchListener.onTouchStart();
			}
			break;
		}

		case MotionEvent.ACTION_POINTER_DOWN: {
			// A second finger starts a pinch only if the two fingers are more than 10px apart;
			// their midpoint becomes the pivot and oldDistance the reference for the scale ratio.
			oldDistance = currentDistance = spacing(event);
			if (currentDistance > 10f) {
				touchMode = TouchMode.ZOOM;

				float px = (event.getX(0) + event.getX(1)) / 2;
				float py = (event.getY(0) + event.getY(1)) / 2;
				pivot[0] = px;
				pivot[1] = py;
			}
			if (viewTouchListener != null) {
				viewTouchListener.onTouchStart();
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL: {
			// Lifting one of two fingers ends the mode, so moves of the remaining finger are
			// ignored until the next down.
			touchMode = TouchMode.NONE;

			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}

			if (viewTouchListener != null) {
				viewTouchListener.onTouchFinish();
			}

			break;
		}
		case MotionEvent.ACTION_UP: {
			// On release a pinch is clamped back into bounds. A drag flings only if the vertical
			// speed, in pixels per second and capped at maxFlingVelocity, exceeds the platform
			// minimum; the fling gets the negated velocities.
			if (zoomed) {
				zoomed = false;
				clampMatrix();
			} else if (dragged) {

				dragged = false;

				VelocityTracker velocityTracker = this.velocityTracker;
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

				int vX = (int) velocityTracker.getXVelocity();
				int vY = (int) velocityTracker.getYVelocity();
				if (Math.abs(vY) > minFlingVelocity) {
					if (flinger == null) {
						flinger = new SeatFlingRunnable(SeatView.this);
					}

					flinger.fling(-vX, -vY);
				}
			}

			touchMode = TouchMode.NONE;

			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}

			if (viewTouchListener != null) {
				viewTouchListener.onTouchFinish();
			}

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			if (touchMode == TouchMode.DRAG) {
				downPoint.set(event.getX(), event.getY());
				// The offset from the down point, reduced by the slop, is applied to startMatrix,
				// so the map moves only after the slop and without jumping by it. Example with
				// slop 6: a finger 20px right and 3px down gives a translation of (14, 3).
				int deltaX = (int) (downPoint.x - startPoint.x);
				int deltaY = (int) (downPoint.y - startPoint.y);
				if (Math.abs(deltaX) > touchSlop
						|| Math.abs(deltaY) > touchSlop) {
					if (Math.abs(deltaX) > touchSlop) {
						deltaX = deltaX > touchSlop ? deltaX - touchSlop
								: deltaX + touchSlop;
					}
					if (Math.abs(deltaY) > touchSlop) {
						deltaY = deltaY > touchSlop ? deltaY - touchSlop
								: deltaY + touchSlop;
					}

					matrix.set(startMatrix);
					matrix.postTranslate(deltaX, deltaY);
					clampMatrix();
				}

				// Then the step since the previous event goes to scrollBy, which rebuilds matrix
				// from currentMatrix and replaces the translation set just above. On the first
				// move there is no last position, so the slop-adjusted offsets are passed instead.
				int x = (int) event.getX();
				int y = (int) event.getY();

				if (x != lastX || y != lastY) {
					if (lastY != Integer.MIN_VALUE) {
						deltaY = y - lastY;
					}

					if (lastX != Integer.MIN_VALUE) {
						deltaX = x - lastX;
					}

					if (deltaX != 0 || deltaY != 0) {
						scrollBy(-deltaX, -deltaY, EdgeState.NORMAL, 1);
					}

					lastX = x;
					lastY = y;
				}

				dragged = true;
				break;
			}

			if (touchMode == TouchMode.ZOOM) {
				// The ratio of the current to the starting finger distance scales startMatrix
				// about the pivot, limited so the resulting scale stays between 0.5 and 2.
				// Example: starting scale 1.5 and fingers spreading from 100 to 200px gives a
				// ratio of 2, which would reach 3, so the ratio becomes 2/1.5 and the result is 2.
				currentDistance = spacing(event);
				if (currentDistance > 10f)
				{
					matrix.set(startMatrix);
					float scale = (currentDistance / oldDistance);

					matrix.getValues(matrixValues);

					float currentScale = matrixValues[Matrix.MSCALE_X] * scale;
					if (currentScale < 0.5f) {
						scale = 0.5f / matrixValues[Matrix.MSCALE_X];
					} else if (currentScale > 2f) {

						scale = 2f / matrixValues[Matrix.MSCALE_X];
					}

					matrix.preScale(scale, scale, pivot[0], pivot[1]);


					if (matrixValues[Matrix.MSCALE_X] < 0.5f
							|| matrixValues[Matrix.MSCALE_Y] < 0.5f) {
						matrixValues[Matrix.MSCALE_X] = 0.5f;
						matrixValues[Matrix.MSCALE_Y] = 0.5f;
					} else if (matrixValues[Matrix.MSCALE_X] > 2.0f
							|| matrixValues[Matrix.MSCALE_Y] > 2.0f) {
						matrix.setScale(2.0f, 2.0f);
					}

					invalidate();
					zoomed = true;
				}
			}

			break;
		}

		}

		return true;
	}

	/**
	 * Stores the list. For a non-empty list it appends one ImageCell per seat, row labels and
	 * contentHeight from the largest row, and column labels, then clamps. Cells and labels are
	 * added to the existing lists.
	 */
	public void setData(List<SeatsBean.Seat> seats) {

		this.seats = seats;
		if (seats == null || seats.size() == 0) {
			return;
		}

		if (seats != null && !seats.isEmpty()) {

			SeatsBean.Seat minRowInfo = seats.get(0);
			SeatsBean.Seat minColInfo = seats.get(0);

			for (SeatsBean.Seat seat : seats) {
				if (seat.getGraphRow() < minRowInfo.getGraphRow()) {
					minRowInfo = seat;
				}
				if (seat.getGraphCol() < minColInfo.getGraphCol()) {
					minColInfo = seat;
				}
			}
			for (SeatsBean.Seat seat : seats) {
				cells.add(new ImageCell(getContext(), seat, MARGIN_LEFT,
						MARGIN_TOP, CELL_WIDTH, CELL_HEIGHT));
			}
		}

		if (seats != null && !seats.isEmpty()) {
			SeatsBean.Seat maxRowInfo = seats.get(0);
			for (SeatsBean.Seat seat : seats) {
				if (seat.getGraphRow() > maxRowInfo.getGraphRow()) {
					maxRowInfo = seat;
				}
			}

			// Row label boxes sit in the left strip, one cell high, stepping down by CELL_HEIGHT;
			// a largest row of 8 gives a contentHeight of 8 cells and labels 1 to 8.
			Rect bound = new Rect(ROW_LABEL_MARGIN, MARGIN_TOP, ROW_LABEL_WIDTH
					+ ROW_LABEL_MARGIN, CELL_HEIGHT + MARGIN_TOP);

			int rowMaxNum = maxRowInfo.getGraphRow();
			contentHeight = CELL_HEIGHT * rowMaxNum;
			for (int i = 1; i <= rowMaxNum; i++) {
				rowLabels.add(new TextCell(i, new Rect(bound), 22));
				bound.offset(0, CELL_HEIGHT);
			}

		}

		buildColumnLabels(seats);
		// Clamping centres or aligns the content for its new size, which needs viewWidth and
		// viewHeight from layout.
		clampMatrix();
	}

	public List<SeatsBean.Seat> getData() {
		return seats;
	}

	public void setOnCellTouchListener(SeatView.OnCellTouchListener l) {
		cellTouchListener = l;
	}

	public void setOnViewTouchListener(SeatView.OnViewTouchListener v) {
		this.viewTouchListener = v;
	}

	/**
	 * onTouchStart fires on the first down and again when a second finger lands, so it can run
	 * more than once per gesture; onTouchFinish fires on up, pointer up and cancel.
	 */
	public interface OnViewTouchListener {
		public void onTouchStart();

		public void onTouchFinish();
	}

	public interface OnCellTouchListener {
		public void onTouch(ImageCell cell);
	}
}
