/*
 * Selects the today tab for one cinema. It marks the tapped view selected, records the day on the
 * adapter, loads today's show times only when none are held, then redraws.
 */
package com.pingan.life.adapter;

import android.view.View;

import com.pingan.life.bean.CinemasBean;

import java.util.List;

/**
 * 选择“今天”的点击事件
 */
final class TodayClickListener implements View.OnClickListener {

    private final List showTimeList;
    private final CinemasBean.Cinema cinema;
    final CinemaWithShowTimeAdapter adapter;

    TodayClickListener(CinemaWithShowTimeAdapter cinemawithshowtimeadapter, List list,
            CinemasBean.Cinema cinema1) {
        adapter = cinemawithshowtimeadapter;
        showTimeList = list;
        cinema = cinema1;
    }

    @Override
    public final void onClick(View v) {
        v.setSelected(true);
        adapter.selectedDay = CinemaWithShowTimeAdapter.Day.TODAY;
        // The inner list for each day sits at Day.getId() in showTimeList. An empty one is treated
        // as not loaded, so a day that was already fetched is not requested again.
        if (((List) showTimeList.get(CinemaWithShowTimeAdapter.Day.TODAY.getId())).isEmpty()) {
            adapter.loadShowTimes(CinemaWithShowTimeAdapter.Day.TODAY, cinema.id);
        }
        adapter.notifyDataSetChanged();
    }
}
