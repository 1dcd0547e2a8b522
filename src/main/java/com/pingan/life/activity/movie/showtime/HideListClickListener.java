/*
 * Click handler that hides the selection activity's panel with setPanelVisible(false), undoing
 * ShowListClickListener.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

final class HideListClickListener implements View.OnClickListener {
    final SelectShowTimesActivity activity;

    HideListClickListener(SelectShowTimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setPanelVisible(false);
    }
}
