package com.pingan.life.activity;

import android.view.View;
import android.widget.RelativeLayout;

final class HideViewClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final RelativeLayout layout;
	HideViewClickListener(NewMainActivity paramNewMainActivity,
			RelativeLayout paramRelativeLayout) {
		activity = paramNewMainActivity;
		layout = paramRelativeLayout;
	}

	@Override
	public void onClick(View paramView) {
		// Hides the layout given at construction, not the clicked view.
		layout.setVisibility(View.GONE);
	}
}
