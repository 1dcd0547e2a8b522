/*
 * Click handler that closes the ContactUsActivity it holds.
 */
package com.pingan.life.activity;

import android.view.View;

final class ContactUsFinishListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactUsFinishListener(final ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
