package com.pingan.common.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单：背后一层菜单视图（behind），上面一层内容视图（above）。内容视图向右滑开后露出左侧菜单，
 * 最多滑到离右边缘 behindOffset 处。
 */
public class SlidingMenu extends ViewGroup {

	/** 菜单关闭时只能从内容视图左边缘一段宽度内拖开 */
	public static final int TOUCHMODE_MARGIN = 0;
	/** 菜单关闭时内容视图任意位置都可拖开 */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** 菜单关闭时不能拖开 */
	public static final int TOUCHMODE_NONE = 2;

	private static final int ANIMATION_DURATION = 250;
	private static final int MARGIN_DP = 48;

	/** 菜单完全打开时回调 */
	public interface OnOpenListener {
		void onOpen();
	}

	private final FrameLayout behindView;
	private final FrameLayout aboveView;
	private final List<View> ignoredViews = new ArrayList<View>();
	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int marginWidth;

	private int behindOffset;
	private float behindScrollScale;
	private float fadeDegree;
	private Drawable shadowDrawable;
	private int shadowWidth;
	private boolean slidingEnabled = true;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private OnOpenListener onOpenListener;

	/** 菜单是否处于（或正滑向）打开状态 */
	private boolean menuShowing;
	/** 内容视图当前的左边位置：0 为关闭，getMenuWidth() 为打开 */
	private int aboveLeft;
	private ValueAnimator animator;

	private boolean touchStarted;
	private boolean dragging;
	private float downX;
	private float downY;
	private float dragStartX;
	private int dragStartLeft;

	public SlidingMenu(Context context) {
		super(context);
		behindView = new FrameLayout(context);
		aboveView = new FrameLayout(context);
		addView(behindView);
		addView(aboveView);
		behindView.setVisibility(View.INVISIBLE);
		// 内容视图需要不透明的背景，滑开时才不会透出菜单
		TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		aboveView.setBackgroundDrawable(a.getDrawable(0));
		a.recycle();
		fadePaint.setColor(Color.BLACK);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (MARGIN_DP * getResources().getDisplayMetrics().density);
	}

	/** 设置上层内容视图 */
	public void setContent(View view) {
		aboveView.removeAllViews();
		aboveView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** 设置背后菜单视图 */
	public void setMenu(View view) {
		behindView.removeAllViews();
		behindView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	/** 菜单随内容滑动的比例：0 菜单不动，1 与内容同步 */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		setAboveLeft(aboveLeft);
	}

	/** 菜单关闭方向上的渐暗程度（0 不变暗） */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		onOpenListener = listener;
	}

	/** 拖开菜单的手势不从这些视图上开始，由它们自己处理 */
	public void addIgnoredView(View view) {
		if (!ignoredViews.contains(view)) {
			ignoredViews.add(view);
		}
	}

	public void removeIgnoredView(View view) {
		ignoredViews.remove(view);
	}

	public void clearIgnoredViews() {
		ignoredViews.clear();
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		slideTo(true);
	}

	public void showContent() {
		slideTo(false);
	}

	private int getMenuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setAboveLeft(int left) {
		aboveLeft = left;
		aboveView.setTranslationX(left);
		behindView.setTranslationX((left - getMenuWidth()) * behindScrollScale);
		// 关闭时菜单不可见，也就收不到触摸
		behindView.setVisibility(left > 0 ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	private void slideTo(boolean open) {
		final boolean opening = open && !menuShowing;
		menuShowing = open;
		if (animator != null) {
			animator.cancel();
		}
		int target = open ? getMenuWidth() : 0;
		if (getWidth() == 0 || aboveLeft == target) {
			// 尚未布局时 onLayout 会按 menuShowing 放置内容视图
			setAboveLeft(target);
			if (opening && onOpenListener != null) {
				onOpenListener.onOpen();
			}
			return;
		}
		final ValueAnimator anim = ValueAnimator.ofInt(aboveLeft, target);
		anim.setDuration(ANIMATION_DURATION);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setAboveLeft((Integer) animation.getAnimatedValue());
			}
		});
		anim.addListener(new AnimatorListenerAdapter() {
			private boolean canceled;

			@Override
			public void onAnimationCancel(Animator animation) {
				canceled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (animator == anim) {
					animator = null;
				}
				if (!canceled && opening && onOpenListener != null) {
					onOpenListener.onOpen();
				}
			}
		});
		animator = anim;
		anim.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		aboveView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		behindView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY),
				heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		behindView.layout(0, 0, behindView.getMeasuredWidth(), b - t);
		aboveView.layout(0, 0, r - l, b - t);
		if (animator == null && !dragging) {
			setAboveLeft(menuShowing ? getMenuWidth() : 0);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (aboveLeft <= 0) {
			return;
		}
		int menuWidth = getMenuWidth();
		if (fadeDegree > 0 && menuWidth > 0) {
			fadePaint.setAlpha((int) (255 * fadeDegree * (1f - (float) aboveLeft / menuWidth)));
			canvas.drawRect(0, 0, aboveLeft, getHeight(), fadePaint);
		}
		if (shadowDrawable != null && shadowWidth > 0) {
			shadowDrawable.setBounds(aboveLeft - shadowWidth, 0, aboveLeft, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	/** 按下的位置能否开始拖动内容视图 */
	private boolean canStartSlide(MotionEvent ev) {
		if (menuShowing) {
			// 打开时只处理露出的内容视图部分（拖回或点击关闭），菜单区域交给菜单自己
			return ev.getX() >= aboveLeft;
		}
		if (isInIgnoredView(ev)) {
			return false;
		}
		switch (touchModeAbove) {
		case TOUCHMODE_FULLSCREEN:
			return true;
		case TOUCHMODE_MARGIN:
			return ev.getX() - aboveLeft <= marginWidth;
		default:
			return false;
		}
	}

	private boolean isInIgnoredView(MotionEvent ev) {
		int[] self = new int[2];
		int[] loc = new int[2];
		getLocationOnScreen(self);
		Rect rect = new Rect();
		for (View view : ignoredViews) {
			if (!view.isShown()) {
				continue;
			}
			view.getLocationOnScreen(loc);
			int left = loc[0] - self[0];
			int top = loc[1] - self[1];
			rect.set(left, top, left + view.getWidth(), top + view.getHeight());
			if (rect.contains((int) ev.getX(), (int) ev.getY())) {
				return true;
			}
		}
		return false;
	}

	private void touchDown(MotionEvent ev) {
		dragging = false;
		touchStarted = canStartSlide(ev);
		downX = ev.getX();
		downY = ev.getY();
	}

	/** 横向移动超过 touchSlop 且方向可以开/关菜单时开始拖动；竖向移动则放弃本次手势 */
	private boolean startDragIfMoved(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
			return false;
		}
		if (Math.abs(dx) > Math.abs(dy) && (menuShowing ? dx < 0 : dx > 0)) {
			dragging = true;
			if (animator != null) {
				animator.cancel();
			}
			dragStartX = ev.getX();
			dragStartLeft = aboveLeft;
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
			return true;
		}
		touchStarted = false;
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchDown(ev);
			// 菜单打开时按在内容视图上，内容视图本身不接收
			return touchStarted && menuShowing;
		case MotionEvent.ACTION_MOVE:
			if (touchStarted && !dragging) {
				startDragIfMoved(ev);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchStarted = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchDown(ev);
			return touchStarted;
		case MotionEvent.ACTION_MOVE:
			if (!touchStarted || (!dragging && !startDragIfMoved(ev))) {
				return touchStarted;
			}
			int left = dragStartLeft + (int) (ev.getX() - dragStartX);
			setAboveLeft(Math.max(0, Math.min(getMenuWidth(), left)));
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				// 松手时过半则打开，否则关闭
				dragging = false;
				slideTo(aboveLeft > getMenuWidth() / 2);
			} else if (touchStarted && menuShowing) {
				showContent();
			}
			touchStarted = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				slideTo(menuShowing);
			}
			touchStarted = false;
			return true;
		}
		return touchStarted;
	}
}
