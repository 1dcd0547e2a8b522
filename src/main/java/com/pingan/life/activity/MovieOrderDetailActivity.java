/*
 * Shows the details of one movie ticket order, which it receives as a Serializable extra named
 * "OBJ_MOVIE_ORDER_ITEM". When that extra is absent the activity closes at once. Otherwise it
 * turns on auto logout, wires the back button and fills each field through a format string
 * resource.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.MovieTicktesOrderBean.MovieOrderItem;

/**
 * 电影订单详情
 */
public class MovieOrderDetailActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_movie_order_detail;
	}

	@Override
	protected void process(Bundle bundle) {
		// The extra is cast to MovieOrderItem, so the sender must put an object of that class
		// under this exact key.
		MovieOrderItem item = (MovieOrderItem) getIntent().getSerializableExtra("OBJ_MOVIE_ORDER_ITEM");
		if (item == null) {
			// 没有数据的话不能用
			finish();
		} else {
			// 需要自动登出
			setNeedAutoLogout(true);

			((TextView) findViewById(R.id.tv_Nav_Title)).setText(R.string.title_order_detail);
			View btnClose = findViewById(R.id.btn_Back);
			btnClose.setVisibility(View.VISIBLE);
			// The back button is hidden by default and shown only on the path where an order
			// exists.
			btnClose.setOnClickListener(new MovieOrderDetailCloseListener(MovieOrderDetailActivity.this));

			((TextView) findViewById(R.id.tv_order_id)).setText(getString(R.string.order_id_p, item.orderId));
			((TextView) findViewById(R.id.tv_confirmation_id)).setText(getString(R.string.confirmation_id, item.confirmationId));
			((TextView) findViewById(R.id.tv_movie_name)).setText(getString(R.string.movie_name_p, item.movieName));
			((TextView) findViewById(R.id.tv_cinema_name)).setText(getString(R.string.cinema_name_p, item.cinemaName));
			((TextView) findViewById(R.id.tv_hall_name)).setText(getString(R.string.hall_name_p, item.hallName));
			((TextView) findViewById(R.id.tv_show_time)).setText(getString(R.string.show_time_p, item.showTime));
			((TextView) findViewById(R.id.tv_seats)).setText(getString(R.string.seats_p, item.getSeatsString()));
			((TextView) findViewById(R.id.tv_total_price)).setText(getString(R.string.total_price_p, item.totalPrice));
		}
	}
}
