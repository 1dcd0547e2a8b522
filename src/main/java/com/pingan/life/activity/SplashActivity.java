/*
 * Shows the splash layout and posts a SplashNavigationTask to run 2500 ms after process. Pressing
 * back sets backPressed before the default back handling; the posted task is not removed.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.os.Handler;

import com.pingan.life.R;

public class SplashActivity extends BaseActivity {
	boolean backPressed = false;

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_splash;
	}

	@Override
	public void onBackPressed() {
		backPressed = true;
		super.onBackPressed();
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		new Handler().postDelayed(new SplashNavigationTask(this), 2500);
	}
}
