/*
 * Switches the title bar into SEARCH mode when clicked; the cancel-search handler returns it to
 * NORMAL.
 */
package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantSearchModeClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantSearchModeClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.setTitleMode(TitleMode2.SEARCH);
	}
}
