/*
 * Hides the layout given at construction, whichever view was tapped; GONE also drops its space
 * from the parent layout.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.RelativeLayout;

final class HideViewClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final RelativeLayout layout;
	HideViewClickListener(NewMainActivity mainActivity,
			RelativeLayout layoutToHide) {
		activity = mainActivity;
		layout = layoutToHide;
	}

	@Override
	public void onClick(View view) {
		layout.setVisibility(View.GONE);
	}
}
