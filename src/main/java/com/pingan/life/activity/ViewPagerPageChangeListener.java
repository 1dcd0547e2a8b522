package com.pingan.life.activity;

import android.support.v4.view.ViewPager;

final class ViewPagerPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final NewMainActivity activity;
	private ViewPagerPageChangeListener(NewMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * The byte argument is ignored; this overload only forwards to the private constructor.
	 */
	ViewPagerPageChangeListener(NewMainActivity mainActivity, byte ignored) {
		this(mainActivity);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The indicator slides before currentTab is updated, so currentTab still holds the previous
		// tab during that call.
		NewMainActivity.startIndicatorAnimation(activity, position);
		activity.currentTab = position;
	}
}
