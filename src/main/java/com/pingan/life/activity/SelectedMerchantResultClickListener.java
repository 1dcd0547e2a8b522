/*
 * Click handler that returns the merchant types picked in the navigation screen to its caller. It
 * puts the adapter's selected list in a result intent under LIST_ENUM_MERCHANT_TYPE, sets
 * RESULT_OK and finishes.
 */
package com.pingan.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class SelectedMerchantResultClickListener implements View.OnClickListener {

	/** The activity. */
	final AddPreferentialNavigationActivity activity;

	/**
	 * Instantiates a new selected merchant result click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	SelectedMerchantResultClickListener(AddPreferentialNavigationActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		ArrayList<HomePage2Fragment.MerchantType> seletedList = activity.merchantAdapter.getSeletedList();
		Intent intent = new Intent();
		intent.putExtra("LIST_ENUM_MERCHANT_TYPE", seletedList);
		// setResult comes before finish, so the result is delivered to the activity that started
		// this one.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
