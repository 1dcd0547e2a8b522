/*
 * Finishes MainActivity and then calls exitApp when a dialog using this listener is cancelled, for
 * example by the back key.
 */
package com.pingan.life.activity;

import android.content.DialogInterface;

final class MainActivityCancelListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    MainActivityCancelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        activity.finish();
        activity.exitApp();
    }

}
