/*
 * Handles a tap on a cinema row by toggling which cinema is selected. The choice lives in the
 * adapter's shared selectedCinemaId and selectedDay fields.
 */
package com.pingan.life.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.pingan.life.bean.CinemasBean;

/**
 * 选择影院点击事件
 */
final class CinemaSelectClickListener implements View.OnClickListener {

    private final CinemasBean.Cinema cinema;
    final CinemaWithShowTimeAdapter adapter;

    CinemaSelectClickListener(CinemaWithShowTimeAdapter cinemawithshowtimeadapter,
            CinemasBean.Cinema cinema1) {
        adapter = cinemawithshowtimeadapter;
        cinema = cinema1;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onClick(View v) {
        String cinemaId = cinema.id;
        // TextUtils.equals treats two nulls as equal. A second tap on the selected cinema clears
        // the selection, while a tap on another cinema resets the day to today and loads today's
        // show times for it.
        if (TextUtils.equals(cinemaId, adapter.selectedCinemaId)) {
            adapter.selectedCinemaId = null;
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectedCinemaId = cinemaId;
            adapter.selectedDay = CinemaWithShowTimeAdapter.Day.TODAY;
            adapter.loadShowTimes(CinemaWithShowTimeAdapter.Day.TODAY, cinemaId);
        }
    }
}
