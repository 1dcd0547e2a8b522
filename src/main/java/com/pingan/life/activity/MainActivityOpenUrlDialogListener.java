/*
 * Dismisses the given dialog, opens a URL fixed at construction in whichever app handles
 * ACTION_VIEW, then finishes MainActivity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.common.view.CustomDialog;

final class MainActivityOpenUrlDialogListener implements View.OnClickListener {

    final MainActivity activity;

    private final String url;

    private final CustomDialog dialog;

    MainActivityOpenUrlDialogListener(final MainActivity activity, final CustomDialog dialog,
            final String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onClick(final View v) {
        // The dialog is dismissed first, before MainActivity finishes.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setFlags replaces any earlier flags with REORDER_TO_FRONT; finish runs right after the
        // start call.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
    }

}
