package com.pingan.life.activity;

import android.support.v4.view.ViewPager;

final class ViewPagerPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final NewMainActivity activity;
	private ViewPagerPageChangeListener(NewMainActivity paramNewMainActivity) {
		this.activity = paramNewMainActivity;
	}

	/**
	 * The byte argument is ignored; this overload only forwards to the private constructor.
	 */
	ViewPagerPageChangeListener(NewMainActivity paramNewMainActivity, byte paramByte) {
		this(paramNewMainActivity);
	}

	@Override
	public void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageSelected(int paramInt) {
		// The indicator slides before currentTab is updated, so currentTab still holds the previous
		// tab during that call.
		NewMainActivity.startIndicatorAnimation(activity, paramInt);
		activity.currentTab = paramInt;
	}
}
