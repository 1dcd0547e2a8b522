/*
 * Selects the tomorrow tab for one cinema. It marks the tapped view selected, records the day on
 * the adapter, loads tomorrow's show times only when none are held, then redraws.
 */
package com.pingan.life.adapter;

import android.view.View;

import com.pingan.life.bean.CinemasBean;

import java.util.List;

/**
 * 选择“明天”的点击事件
 */
final class TomorrowClickListener implements View.OnClickListener {

    private final List showTimeList;
    private final CinemasBean.Cinema cinema;
    final CinemaWithShowTimeAdapter adapter;

    TomorrowClickListener(CinemaWithShowTimeAdapter cinemawithshowtimeadapter, List list,
            CinemasBean.Cinema cinema1) {
        adapter = cinemawithshowtimeadapter;
        showTimeList = list;
        cinema = cinema1;
    }

    @Override
    public final void onClick(View v) {
        v.setSelected(true);
        adapter.selectedDay = CinemaWithShowTimeAdapter.Day.TOMORROW;
        // The inner list at TOMORROW's id is checked. If it is empty, the day is fetched; if it
        // has entries, they are reused without a new request.
        if (((List) showTimeList.get(CinemaWithShowTimeAdapter.Day.TOMORROW.getId())).isEmpty()) {
            adapter.loadShowTimes(CinemaWithShowTimeAdapter.Day.TOMORROW, cinema.id);
        }
        adapter.notifyDataSetChanged();
    }
}
