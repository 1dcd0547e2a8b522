/*
 * When the timer fires, resets NewMainActivity's static back-press count through
 * resetBackPressCount.
 */
package com.pingan.life.activity;

import java.util.TimerTask;

final class ExitTimerTask extends TimerTask{
	final NewMainActivity activity;
	ExitTimerTask(NewMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	public void run() {
		NewMainActivity.resetBackPressCount();
	}
}
