/*
 * Saves the field's text as lastKeyword before hiding the keyboard and refreshing, so the keyword
 * is stored before refresh runs.
 */
package com.pingan.life.activity;

import android.view.View;

final class SearchSubmitClickListener implements View.OnClickListener {
	final NearbyShopActivity activity;
	SearchSubmitClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onClick(View view) {
		activity.lastKeyword = activity.searchInput.getText().toString();
		activity.hideInputKeyBoard(view);
		activity.refresh();
	}
}
