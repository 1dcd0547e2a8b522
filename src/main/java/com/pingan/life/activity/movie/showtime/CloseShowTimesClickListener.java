/*
 * Click handler that closes the showtime selection activity by finishing it, which returns to the
 * previous screen.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

final class CloseShowTimesClickListener implements View.OnClickListener {
    final SelectShowTimesActivity activity;

    CloseShowTimesClickListener(SelectShowTimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
