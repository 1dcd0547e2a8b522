/*
 * Click listener for MainActivity that does nothing, so any click it receives has no effect.
 */
package com.pingan.life.activity;

import android.view.View;

final class MainActivityNoOpClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivityNoOpClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
    }

}
