/*
 * Copies a fixed link text to the clipboard through ShareActivity.copyToClipboard, then tells the
 * user with a short copy_to_clipboard toast.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;

final class ShareAppClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareAppClickListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    /**
     * The toast is shown whatever copyToClipboard did.
     */
    @Override
    public final void onClick(View v) {
        ShareActivity.copyToClipboard("m.vendor.example/p1", activity);
        Toast.makeText(activity, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show();
    }
}
