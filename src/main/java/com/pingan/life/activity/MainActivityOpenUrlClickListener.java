/*
 * Opens a URL fixed at construction in whichever app handles ACTION_VIEW, then finishes
 * MainActivity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MainActivityOpenUrlClickListener implements View.OnClickListener {
    
    final MainActivity activity;
    
    private final String url;
    
    MainActivityOpenUrlClickListener(final MainActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setFlags replaces any earlier flags with REORDER_TO_FRONT; finish runs right after the
        // start call.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
    }
    
}
