/*
 * Closes the transaction query screen on click by calling finish on the TransactionQueryActivity
 * it was built with.
 */
package com.pingan.life.activity;

import android.view.View;

final class TransactionQueryFinishListener implements View.OnClickListener {
    final TransactionQueryActivity activity;

    TransactionQueryFinishListener(TransactionQueryActivity transactionQueryActivity) {
        activity = transactionQueryActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
