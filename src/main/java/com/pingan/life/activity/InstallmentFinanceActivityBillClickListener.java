/*
 * Opens CommonEmbeddedWebViewActivity on click, naming the embedded page to show through the
 * ENUM_EMBEDDED_WEB_ITEM extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

final class InstallmentFinanceActivityBillClickListener implements View.OnClickListener {
    
    final InstallmentFinanceActivity activity;
    
    InstallmentFinanceActivityBillClickListener(final InstallmentFinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity, CommonEmbeddedWebViewActivity.class);
        // BILL_INSTALLMENTS is the item chosen here; the query and single-sum listeners differ
        // only in this value.
        intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", EmbeddedWebItem.BILL_INSTALLMENTS);
        activity.startActivity(intent);
    }

}
