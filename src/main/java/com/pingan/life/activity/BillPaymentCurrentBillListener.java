/*
 * Click handler that opens the shared embedded web view screen on its current-bill page.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

final class BillPaymentCurrentBillListener implements View.OnClickListener {
	
	final BillPaymentActivity activity;
	BillPaymentCurrentBillListener(final BillPaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity, CommonEmbeddedWebViewActivity.class);
		// The same ENUM_EMBEDDED_WEB_ITEM key is used by the sibling listeners; only the enum
		// constant selects the page.
		intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", EmbeddedWebItem.CURRENT_BILL);
		activity.startActivity(intent);
	}
}
