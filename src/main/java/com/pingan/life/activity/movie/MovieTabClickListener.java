/*
 * One listener is shared by three tab buttons. Each button id maps to TAB_0, TAB_1 or TAB_2 in
 * MovieActivity.switchTab, and a click from any other view id does nothing.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.R;

final class MovieTabClickListener implements OnClickListener {

	final MovieActivity activity;

	MovieTabClickListener(MovieActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab0Button:
			activity.switchTab(MovieActivity.Tab.TAB_0);
			break;
		case R.id.tab1Button:
			activity.switchTab(MovieActivity.Tab.TAB_1);
			break;
		case R.id.tab2Button:
			activity.switchTab(MovieActivity.Tab.TAB_2);
			break;
		}
	}

}
