/*
 * Click listener that flips the held MovieActivity's first-tab mode between LIST and HORIZONTAL,
 * choosing LIST from any mode other than LIST.
 */
package com.pingan.life.activity.movie;

import android.view.View;

final class MovieActivityTabToggleListener implements View.OnClickListener {
	final MovieActivity activity;
	
	MovieActivityTabToggleListener(MovieActivity movieActivity) {
		this.activity = movieActivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.tab0Mode == MovieActivity.Tab_0_Mode.LIST) {
			activity.switchTab0Mode(MovieActivity.Tab_0_Mode.HORIZONTAL);
		} else {
			activity.switchTab0Mode(MovieActivity.Tab_0_Mode.LIST);
		}
	}

}
