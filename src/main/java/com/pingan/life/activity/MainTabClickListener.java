package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.R;

final class MainTabClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	MainTabClickListener(NewMainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View view) {
		// Each tab title maps to a fixed pager index from 0 to 3, so the pager pages must stay
		// in this order.
		switch (view.getId()) {
		case R.id.tab_title1:
			NewMainActivity.viewPager.setCurrentItem(0);
			break;
		case R.id.tab_title2:
			NewMainActivity.viewPager.setCurrentItem(1);
			break;
		case R.id.tab_title3:
			NewMainActivity.viewPager.setCurrentItem(2);
			break;
		case R.id.tab_title4:
			NewMainActivity.viewPager.setCurrentItem(3);
			break;
		default:
			break;
		}
	}
}
