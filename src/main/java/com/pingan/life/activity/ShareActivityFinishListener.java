/*
 * Closes the share screen when clicked, by calling finish on the ShareActivity held since
 * construction.
 */
package com.pingan.life.activity;

import android.view.View;

final class ShareActivityFinishListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareActivityFinishListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
