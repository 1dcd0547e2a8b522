/*
 * Builds 300 ms slide animations whose offsets are fractions of the animated view's own width or
 * height. For example, 1 means one full width or height away from the view's normal place.
 */
package com.pingan.life.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 平移动画，每次调用返回新实例
 */
public final class AnimUtil {
	private static final long DURATION = 300;

	private AnimUtil() {
	}

	/**
	 * Starts one full height above the view and ends at its normal place. getTopOutAnim runs the
	 * same path in reverse.
	 */
	public static TranslateAnimation getTopInAnim() {
		return slide(0f, 0f, -1f, 0f);
	}

	public static TranslateAnimation getTopOutAnim() {
		return slide(0f, 0f, 0f, -1f);
	}

	public static TranslateAnimation getBottomInAnim() {
		return slide(0f, 0f, 1f, 0f);
	}

	public static TranslateAnimation getBottomOutAnim() {
		return slide(0f, 0f, 0f, 1f);
	}

	/**
	 * Starts one full width to the right and ends at the normal place.
	 */
	public static TranslateAnimation getRightInAnim() {
		return slide(1f, 0f, 0f, 0f);
	}

	public static TranslateAnimation getRightOutAnim() {
		return slide(0f, 1f, 0f, 0f);
	}

	/**
	 * Every call builds a fresh animation, so callers can run several at once without sharing
	 * state.
	 */
	private static TranslateAnimation slide(float fromX, float toX, float fromY, float toY) {
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
				Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		anim.setDuration(DURATION);
		return anim;
	}
}
