/*
 * Click handler that closes the CardGuideSubActivity it holds.
 */
package com.pingan.life.activity;

import android.view.View;

final class CardGuideSubFinishListener implements
        View.OnClickListener {

    final CardGuideSubActivity activity;

    CardGuideSubFinishListener(
            final CardGuideSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
