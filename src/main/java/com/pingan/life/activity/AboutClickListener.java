/*
 * Holds an AboutActivity reference for click handling on that screen.
 */
package com.pingan.life.activity;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
	} 
}
