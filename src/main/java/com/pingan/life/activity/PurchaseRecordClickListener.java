/*
 * Opens the movie ticket purchase record when a user is logged in; otherwise shows the
 * not-logged-in toast and opens the login screen instead.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

final class PurchaseRecordClickListener implements View.OnClickListener {
    final TransactionQueryActivity activity;

    PurchaseRecordClickListener(TransactionQueryActivity transactionQueryActivity) {
        activity = transactionQueryActivity;
    }

    @Override
    public final void onClick(View v) {
        if (UserManager.INSTANCE.isLogin()) {
            Intent intent = new Intent(activity, MovieTicketsPurchaseRecordActivity.class);
            activity.startActivity(intent);
            // The early return keeps a logged-in click from also reaching the login path below.
            return;
        }
        Toast.makeText(activity, R.string.login_unlogin, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
