/*
 * Animates one item view's horizontal scroll from arg1 to arg2 in fixed steps, one step per
 * message, with messages sent 10 ms apart.
 */
package com.pingan.life.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 滑动动画处理类,处理左右滑动菜单的动画
 */
@SuppressLint("HandlerLeak")
final class SlideAnimHandler extends Handler {
	final XiuQiuListView listView;

	/**
	 * 动画过程中每次scroll之间的距离
	 */
	int scrollStep = 0;
	/**
	 * 当前滑动的view 就是你滑动的那个itemView
	 */
	View targetView;
	/**
	 * 当前滑动的x点
	 */
	int currentX;
	/**
	 * 滑动目标的x点
	 */
	int targetX;
	/**
	 * 是否在执行动画过程中
	 */
	private boolean animating = false;

	SlideAnimHandler(XiuQiuListView listView) {
		this.listView = listView;
	}

	/**
	 * 重置动画相关的数据
	 */
	private void reset() {
		animating = false;
		scrollStep = 0;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A zero step means idle: this first message supplies the view, the start x and the target
		// x; later delayed messages carry nothing.
		if (scrollStep == 0) {
			if (animating) {
				return;// 正在执行动画中
			}
			animating = true;
			this.targetView = (View) msg.obj;
			this.currentX = msg.arg1;
			this.targetX = msg.arg2;
			// 每次滑动总距离的 10/100
			scrollStep = (int) ((targetX - currentX) * 10 * 1.0 / 100.0);
			if (scrollStep < 0 && scrollStep >= 0) {
				scrollStep = -1;
			} else if (scrollStep > 0 && scrollStep <= 0) {
				scrollStep = 1;
			}

			// Distances under 10 px jump straight to the target; from 10 px up, the step is at
			// least 1 px.
			int offset = Math.abs(targetX - currentX);
			if (offset < 10) {
				targetView.scrollTo(targetX, 0);
				reset();
				return;
			}
		}
		currentX += scrollStep;
		boolean run = false;
		// Example: going from 0 to 200 steps by 20; after reaching 200, one more tick overshoots
		// to 220, is clamped to 200, and the animation ends.
		if (scrollStep > 0 && currentX > targetX || scrollStep < 0
				&& currentX < targetX) {
			run = true;
			currentX = targetX;
		}

		targetView.scrollTo(currentX, 0);
		listView.invalidate();

		if (!run) {
			sendEmptyMessageDelayed(0, 10);
		} else {
			reset();
		}
	}

}
