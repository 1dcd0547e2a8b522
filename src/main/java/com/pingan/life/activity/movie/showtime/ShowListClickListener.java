/*
 * Click handler that shows the selection activity's panel with setPanelVisible(true), the
 * counterpart of HideListClickListener.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

final class ShowListClickListener implements View.OnClickListener {
    final SelectShowTimesActivity activity;

    ShowListClickListener(SelectShowTimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setPanelVisible(true);
    }
}
