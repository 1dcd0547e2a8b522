/*
 * Maps a tap on the list, area or map tab to the matching mode and passes it to
 * SelectShowTimesActivity.switchMode. Taps on any other view id are ignored.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

import com.pingan.life.R;
import com.pingan.life.activity.movie.MovieActivity.Tab_1_Mode;

final class TabClickListener implements View.OnClickListener {
    final SelectShowTimesActivity activity;

    TabClickListener(SelectShowTimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Tab_1_Mode mode;
        switch (v.getId()) {
        // The default case comes first but runs only when no id matches, and it returns, so
        // switchMode is never called without a mode.
        default:
            return;
        case R.id.list:
            mode = Tab_1_Mode.LIST;
            break;
        case R.id.area:
            mode = Tab_1_Mode.AREA;
            break;
        case R.id.map:
            mode = Tab_1_Mode.MAP;
            break;
        }
        SelectShowTimesActivity.switchMode(activity, mode);
    }
}
