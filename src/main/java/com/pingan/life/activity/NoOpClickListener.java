/*
 * A click listener whose onClick does nothing; taps on a view using it have no effect.
 */
package com.pingan.life.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	NoOpClickListener(NewMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	public void onClick(View view) {
	}
}
