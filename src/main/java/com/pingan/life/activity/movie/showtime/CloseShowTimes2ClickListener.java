/*
 * Click handler that closes the second showtime activity by finishing it, which returns to the
 * previous screen.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

final class CloseShowTimes2ClickListener implements View.OnClickListener {
    final SelectShowTimes2Activity activity;

    CloseShowTimes2ClickListener(SelectShowTimes2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
