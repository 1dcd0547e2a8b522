/*
 * Switches the second showtime activity to today. It marks today's date button, shows today's
 * cached showtimes, and loads them for the current cinema only while that cache is empty.
 */
package com.pingan.life.activity.movie.showtime;

import android.view.View;

import com.pingan.life.adapter.CinemaWithShowTimeAdapter.Day;

final class TodayClickListener implements View.OnClickListener {
    final SelectShowTimes2Activity activity;

    TodayClickListener(SelectShowTimes2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.updateDateButton(Day.TODAY);
        activity.showTimeView.setData(activity.todayShowTimes);
        if (activity.todayShowTimes.isEmpty()) {
            activity.loadShowTimes(Day.TODAY, activity.cinema.id);
        }
    }
}
