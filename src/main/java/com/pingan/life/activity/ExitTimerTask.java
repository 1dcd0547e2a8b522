package com.pingan.life.activity;

import java.util.TimerTask;

final class ExitTimerTask extends TimerTask{
	final NewMainActivity activity;
	ExitTimerTask(NewMainActivity paramNewMainActivity) {
		this.activity = paramNewMainActivity;
	}

	/**
	 * Runs on the Timer's thread, not the UI thread.
	 */
	public void run() {
		NewMainActivity.resetBackPressCount();
	}
}
