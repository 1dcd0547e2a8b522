package com.pingan.life.activity;

import android.view.View;

final class SearchCancelClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;

	SearchCancelClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onClick(View view) {
		activity.hideInputKeyBoard(view);
		activity.setTitleMode(TitleMode.NORMAL);
		// Reloads only when the keyword changed and the field is empty, which resets lastKeyword to
		// empty.
		if ((activity.isKeywordChanged())
				&& (activity.searchInput.getText().toString().length() == 0)) {
			activity.lastKeyword = activity.searchInput.getText().toString();
			activity.refresh();
		}
	}
}
