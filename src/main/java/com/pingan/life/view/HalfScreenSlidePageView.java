/*
 * Pages sit side by side in one LinearLayout, each pageWidth wide. setPageWidth appends a leading
 * spacer of (screenWidth - pageWidth) / 2 and finishAddPage a trailing one, so pages added between
 * the two calls put page p centred at scroll offset (p - 1) * pageWidth, and scrollToPage refuses
 * both end children. On release, fling speed or drag distance picks the previous, current or next
 * page, and scrollToPage reports any change to the listener. Requests made before layout wait in
 * requestedPage for a task posted from onLayout; with scaling on, pages shrink as they leave the
 * centre.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pingan.life.LifeApplication;

public class HalfScreenSlidePageView extends HorizontalScrollView{

	private OnSlidePageChangedListener slidePageListener;

	private LinearLayout pageContainer = null;
	/**
	 * Counts every child of pageContainer, spacers included, so valid pages run from 1 to
	 * pageCount - 2.
	 */
	int pageCount = 0;
	private int pageWidth;
	int currentPage = 0;
	private int screenWidth;
	int requestedPage = -1;
	/**
	 * Cleared whenever children change and set in onLayout; requestScrollToPage defers until it is
	 * true.
	 */
	private boolean layoutDone = false;
	private Rect scrollRect = null;
	private VelocityTracker velocityTracker = null;
	private int minFlingVelocity = 0;
	private int maxFlingVelocity = 0;
	private boolean pageScaleable = false;
	private int halfPageWidth;
	
	public HalfScreenSlidePageView(Context context) {
		super(context);

		initView();
	}

	public HalfScreenSlidePageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public HalfScreenSlidePageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView();
	}

	private void initView(){
		ViewConfiguration vc = ViewConfiguration.get(getContext());
		minFlingVelocity = vc.getScaledMinimumFlingVelocity();
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

		pageContainer = new LinearLayout(getContext());

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(pageContainer, lp);

		screenWidth = LifeApplication.getScreenWidth();
		pageWidth = screenWidth;
		halfPageWidth = this.pageWidth >> 1;
		scrollRect = new Rect();
	}
	
	/**
	 * Scale falls linearly from 1.0 at the viewport centre to 0.9 one page width away and stays
	 * there beyond. For example, screen 1080 and page 800 put page 1's centre at 540, so at
	 * scrollX 400 it is 400 px off, ratio 0.5, scale 0.95.
	 */
	private void scalePages(int scrollX){
		final int tempWidth = (screenWidth - pageWidth) / 2;
		for(int index=1; index <= pageCount; index++){
			final int centerX = screenWidth / 2 + scrollX;
			final int absCenterX = Math.abs(index * pageWidth + tempWidth - halfPageWidth - centerX);
			float rationToHalf = (float)absCenterX / pageWidth;
			View v = pageContainer.getChildAt(index);
			
			if(rationToHalf > 1){
				rationToHalf = 1f;
			}
			float scale = 1.0f - 0.1f * rationToHalf;
			if(v instanceof ScalableRelativeLayout){
				((ScalableRelativeLayout)v).setScale(scale);
			}
		}
	}

	final void scrollToPage(int page, boolean immediate){
		// Rejects the two end spacers and anything outside the pages.
		if(page <= 0 || page >= pageCount - 1){
			return;
		}

		// A screen-wide rectangle at (page - 1) * pageWidth, so bringing it on screen leaves page
		// p centred.
		scrollRect.left = (page - 1) * pageWidth;
		scrollRect.right = scrollRect.left + screenWidth;
		scrollRect.top = 0;
		scrollRect.bottom = getHeight();
		if(scrollRect.bottom <= 0){
			scrollRect.bottom = 1;
		}

		requestChildRectangleOnScreen(pageContainer, scrollRect, immediate);

		// The listener hears only real changes, not repeated snaps to the same page.
		if(currentPage != page){
			currentPage = page;
			if (slidePageListener != null) {
				slidePageListener.onSlidePageChanged(currentPage);
			}
		}
	}
	
	private void appendPage(View v){
		layoutDone = false;
		pageCount++;
		pageContainer.addView(v);
	}

	private void scrollToPrevPage(){
		scrollToPage(currentPage - 1, false);
	}

	private void scrollToNextPage(){
		scrollToPage(currentPage + 1, false);
	}

	void scrollToCurrentPage(){
		scrollToPage(currentPage, false);
	}

	public void addPage(View v) {
		layoutDone = false;
		pageCount++;
		// With scaling on, each page is wrapped in a ScalableRelativeLayout so scalePages can
		// resize the wrapper.
		if(pageScaleable){
			ScalableRelativeLayout pageParent = new ScalableRelativeLayout(getContext());
			LinearLayout.LayoutParams pageParentParams = new LinearLayout.LayoutParams(
					this.pageWidth, LayoutParams.MATCH_PARENT);
			pageContainer.addView(pageParent, pageParentParams);
			pageParent.addView(v, new RelativeLayout.LayoutParams(this.pageWidth, LayoutParams.MATCH_PARENT));
		}else{
			LinearLayout.LayoutParams lpPageInfo = new LinearLayout.LayoutParams(
					this.pageWidth, LayoutParams.MATCH_PARENT);
			v.setLayoutParams(lpPageInfo);
			pageContainer.addView(v);
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}
	
	public void finishAddPage(){
		final int tmpWidth = (this.screenWidth - this.pageWidth) / 2;	//页面空白占位组件的宽度
		View emptyPage = new View(getContext());
		LinearLayout.LayoutParams lpEmptyPage 
				= new LinearLayout.LayoutParams(tmpWidth, LayoutParams.MATCH_PARENT);
		emptyPage.setLayoutParams(lpEmptyPage); //为页面两边各添加一个空白的占位组件
		appendPage(emptyPage);
	}

	public int getCurrentPage(){
		return currentPage;
	}
	
	public int getRequestPage(){
		return requestedPage;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		layoutDone = true;
		if(pageScaleable){
			scalePages(getScrollX());
		}
		if (requestedPage >= 0 && requestedPage < pageCount) {
			post(new HalfScreenSettleTask(this));
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(pageScaleable){
			scalePages(l);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(velocityTracker == null){
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		boolean ret = true;
		switch(ev.getAction()){
		// Release and cancel are not passed to HorizontalScrollView, so its own release handling,
		// including its fling, does not run, and the snap below decides the final position.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		{
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

			// Pixels per second capped at maxFlingVelocity; negative means the finger moved left,
			// which advances to the next page.
			int velocityX = (int)velocityTracker.getXVelocity();
			
			if(Math.abs(velocityX) > minFlingVelocity){
				
				int scrollX = getScrollX();
				if(scrollX < 0){
					scrollX = 0;
				}
				int pageShowOffsetX = (currentPage - 1) * pageWidth;
				if (scrollX >= pageShowOffsetX) {	//右滑以后
					if(scrollX > pageShowOffsetX){
						if(velocityX < 0){
							scrollToNextPage();
						}else{
							scrollToCurrentPage();
						}
					}else{
						if(velocityX < 0){
							scrollToNextPage();
						}else{
							scrollToPrevPage();
						}							
					}
				} else {	//左滑
					if(velocityX >= 0){
						scrollToPrevPage();
					}else{
						scrollToCurrentPage();
					}
				}
			}else{
				// A slow release snaps by distance. For example, pageWidth 800 and currentPage 2
				// give thresholds 400 and 1200, so scrollX 300 goes back, 1300 goes forward, and
				// anything between stays.
				final int scrollX = getScrollX();
				final int halfScreenOffsetX = (currentPage - 1) * pageWidth - halfPageWidth;
				final int halfNextScreenOffsetX = (currentPage - 1) * pageWidth + halfPageWidth;
				
				if(scrollX < halfScreenOffsetX){
					scrollToPrevPage();
				}else if(scrollX > halfNextScreenOffsetX){
					scrollToNextPage();
				}else{
					scrollToCurrentPage();
				}
			}
			velocityTracker.recycle();
			velocityTracker = null;
			ret = true;
		}
			break;
		default:
			ret = super.onTouchEvent(ev);
			break;
		}

		return ret;
	}

	/**
	 * Removes spacers too, so the spacer calls must be repeated before pages are added again.
	 */
	public void removeAllPages(){
		layoutDone = false;
		pageCount = 0;
		currentPage = 0;
		pageContainer.removeAllViews();
	}

	/**
	 * Out-of-range pages are ignored; before layout the page is only stored, and immediate has no
	 * effect then.
	 */
	public void requestScrollToPage(int page, boolean immediate){
		if(page >= 0 && page < pageCount){
			if(layoutDone){
				scrollToPage(page, immediate);
			}else{
				requestedPage = page;
			}
		}
	}

	public void setOnSlidePageChangedListener(OnSlidePageChangedListener listener){
		slidePageListener = listener;
	}

	public void setPageScaleable(boolean scaleable){
		pageScaleable = scaleable;
	}
	
	/**
	 * Besides setting the width, this appends a spacer, so each call adds another child.
	 */
	public void setPageWidth(int width){
		this.pageWidth = width;
		halfPageWidth = this.pageWidth >> 1;
		final int tmpWidth = (this.screenWidth - this.pageWidth) / 2;	//页面空白占位组件的宽度
		View emptyPage = new View(getContext());
		LinearLayout.LayoutParams lpEmptyPage 
				= new LinearLayout.LayoutParams(tmpWidth, LayoutParams.MATCH_PARENT);
		emptyPage.setLayoutParams(lpEmptyPage); //为页面两边各添加一个空白的占位组件
		appendPage(emptyPage);
	}

	public interface OnSlidePageChangedListener {
		void onSlidePageChanged(int index);
	}
}
