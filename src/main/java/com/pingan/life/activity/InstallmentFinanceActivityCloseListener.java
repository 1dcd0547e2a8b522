/*
 * Finishes InstallmentFinanceActivity when clicked, closing the screen whose other buttons open
 * embedded web pages.
 */
package com.pingan.life.activity;

import android.view.View;

final class InstallmentFinanceActivityCloseListener implements View.OnClickListener {
    
    final InstallmentFinanceActivity activity;
    
    InstallmentFinanceActivityCloseListener(final InstallmentFinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
