/*
 * Click handler that closes the CardGuideSubContentActivity it holds.
 */
package com.pingan.life.activity;

import android.view.View;

final class CardGuideSubContentFinishListener implements
        View.OnClickListener {

    final CardGuideSubContentActivity activity;

    CardGuideSubContentFinishListener(
            final CardGuideSubContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
