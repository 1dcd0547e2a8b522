/*
 * Reacts to a tapped show time. A logged-out user gets a toast and is sent to the login screen.
 * For a logged-in user, the cinema and the chosen show time are handed to the adapter and
 * searchCardNo is started. Login state is read from the UserManager singleton.
 */
package com.pingan.life.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.manager.UserManager;
import com.pingan.life.view.ShowTimeItemView;

/**
 * 放映时间点击事件
 */
final class ShowTimeClickListener implements ShowTimeItemView.OnTimeClickListener {

    private final CinemasBean.Cinema cinema;
    final CinemaWithShowTimeAdapter adapter;

    ShowTimeClickListener(CinemaWithShowTimeAdapter cinemawithshowtimeadapter,
            CinemasBean.Cinema cinema1) {
        adapter = cinemawithshowtimeadapter;
        cinema = cinema1;
    }

    @Override
    public final void onClick(ShowTimesBean.ShowTime showtime) {
        // On the logged-out path the adapter's cinema and showTime fields are left unchanged.
        if (!UserManager.INSTANCE.isLogin()) {
            Toast.makeText(adapter.activity, R.string.notice_select_seat_without_login,
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            // Both are stored on the adapter before searchCardNo runs.
            adapter.cinema = cinema;
            adapter.showTime = showtime;
            // searchCardNo is a static method that receives the adapter itself rather than the two
            // values.
            CinemaWithShowTimeAdapter.searchCardNo(adapter);
        }
    }
}
