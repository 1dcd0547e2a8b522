/*
 * Switches the second showtime activity to tomorrow. It marks tomorrow's date button, shows
 * tomorrow's cached showtimes, and loads them for the current cinema only while that cache is
 * empty.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

import com.pingan.life.adapter.CinemaWithShowTimeAdapter.Day;

final class TomorrowClickListener implements View.OnClickListener {
    final SelectShowTimes2Activity activity;

    TomorrowClickListener(SelectShowTimes2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.updateDateButton(Day.TOMORROW);
        activity.showTimeView.setData(activity.tomorrowShowTimes);
        if (activity.tomorrowShowTimes.isEmpty()) {
            activity.loadShowTimes(Day.TOMORROW, activity.cinema.id);
        }
    }
}
