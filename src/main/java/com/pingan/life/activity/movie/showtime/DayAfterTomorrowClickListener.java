/*
 * Switches the second showtime activity to the day after tomorrow. It marks that date button,
 * shows the cached showtimes, and fetches them for the current cinema only while the cache is
 * empty.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

import com.pingan.life.adapter.CinemaWithShowTimeAdapter.Day;

final class DayAfterTomorrowClickListener implements View.OnClickListener {
    final SelectShowTimes2Activity activity;

    DayAfterTomorrowClickListener(SelectShowTimes2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.updateDateButton(Day.DAY_AFTER_TOMORROW);
        activity.showTimeView.setData(activity.dayAfterShowTimes);
        // An empty list counts as not loaded, so a day with no showtimes is requested again on
        // every click.
        if (activity.dayAfterShowTimes.isEmpty()) {
            activity.loadShowTimes(Day.DAY_AFTER_TOMORROW, activity.cinema.id);
        }
    }
}
