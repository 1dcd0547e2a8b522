/*
 * Opens the shared embedded web screen from the transaction query screen, telling it which page to
 * show through the ENUM_EMBEDDED_WEB_ITEM extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

final class EmbeddedWebOpenClickListener implements View.OnClickListener {
    final TransactionQueryActivity activity;

    EmbeddedWebOpenClickListener(TransactionQueryActivity transactionQueryActivity) {
        activity = transactionQueryActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CommonEmbeddedWebViewActivity.class);
        // The enum value travels as a Serializable extra, so the receiving activity must read it
        // back under this same key.
        intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", EmbeddedWebItem.ADD_VALUE_PAYMENT_QUERY);
        activity.startActivity(intent);
    }
}
