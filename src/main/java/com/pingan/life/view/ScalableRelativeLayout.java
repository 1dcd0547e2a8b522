/*
 * RelativeLayout that zooms its own drawing about its centre. setScale stores a uniform scale in a
 * matrix and invalidates, and onDraw concatenates that matrix before the normal drawing; a scale
 * of 1 leaves the drawing unchanged.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 可以实现放大的relativeLayout
 *
 */
public class ScalableRelativeLayout extends RelativeLayout {
	private Matrix matrix;

	public ScalableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScalableRelativeLayout(Context context) {
		super(context);
		init();
	}

	public ScalableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		matrix = new Matrix();
		// Layouts skip onDraw by default, so clearing this flag is what makes the override run.
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The matrix goes on the canvas before super.onDraw, so the layout's own drawing is
		// scaled.
		canvas.concat(matrix);
		super.onDraw(canvas);
	}

	/**
	 * 设置缩放倍数
	 *
	 * @param scale
	 *            为1直接无效果
	 */
	public void setScale(float scale) {
		// The pivot is half the current width and height in integer division, so width 301 gives
		// 150. Before layout both are 0 and the pivot falls at the top-left corner.
		matrix.setScale(scale, scale, getWidth() / 2, getHeight() / 2);// 此处以中间为缩放中心
		invalidate();
	}

}
