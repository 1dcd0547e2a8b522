/*
 * Dismisses the given dialog and switches MainActivity's content to the home fragment when
 * clicked.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.common.view.CustomDialog;

final class MainActivityHomeSwitchListener implements View.OnClickListener {
    
    final MainActivity activity;
    
    private final CustomDialog dialog;

    MainActivityHomeSwitchListener(final MainActivity activity, final CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
        // A fresh HomeFragment is built on each click rather than reusing one.
        activity.switchContent(new HomeFragment());
    }

}
