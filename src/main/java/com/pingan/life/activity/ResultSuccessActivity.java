/*
 * Success screen for a movie ticket purchase: it needs both an order and a show time from the
 * intent and closes itself if either is missing. process fills a summary from order and show-time
 * fields and shows the order's message block only when that message is non-empty. The system back
 * action reopens MovieActivity, and the two buttons open the dialer or the purchase record screen.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.bean.OrdersBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.util.StringUtil;

public class ResultSuccessActivity extends BaseActivity implements View.OnClickListener {
	
	private OrdersBean.Order order;
	
	private ShowTimesBean.ShowTime showTime;

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_result_success;
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MovieActivity.class);
		intent.putExtra("BOOL_GO_TO_MOVIE", true);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customer_service_btn:
			String num = this.getString(R.string.hotline_number);
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + num);
			intent.setData(data);
			startActivity(intent);
			break;
		case R.id.view_purchase_status_btn:
			this.startActivity(MovieTicketsPurchaseRecordActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		order = (OrdersBean.Order) this.getIntent().getSerializableExtra("OBJ_ORDER");
		// Either extra missing finishes the screen before any view is set up, so later code can
		// dereference order and showTime.
		if(order == null) {
			this.finish();
		} else {
			showTime = (ShowTimesBean.ShowTime) this.getIntent().getSerializableExtra("OBJ_SHOW_TIME");
			if(showTime == null) {
				this.finish();
			} else {
				setNeedAutoLogout(true);
				TextView titleText = (TextView) findViewById(R.id.title_text);
				titleText.setText(R.string.movie_ticket_purchase);
				View backBtn = findViewById(R.id.title_back_btn);
				backBtn.setVisibility(View.VISIBLE);
				backBtn.setOnClickListener(new ResultSuccessBackClickListener(this));		
				findViewById(R.id.customer_service_btn).setOnClickListener(this);
				findViewById(R.id.view_purchase_status_btn).setOnClickListener(this);
				// Six values fill the text in this order: order id, movie name, cinema name,
				// formatted show time, seat string and total price; they must match the
				// placeholders of movie_ticket_purchase_success_text.
				String tip = this.getString(R.string.movie_ticket_purchase_success_text, order.orderId, order.movieName, order.cinemaName, showTime.getTimeFormattedString(), order.getSeatsString(), order.totalPrice);
				TextView tipTextView = (TextView) findViewById(R.id.tip_text);
				tipTextView.setText(tip);		
				TextView messageTitle = (TextView) findViewById(R.id.message_title);
				TextView messageTV = (TextView) findViewById(R.id.message_text);
				// The message title and text are hidden or shown together, depending on whether
				// the order has a message.
				if(StringUtil.isEmpty(order.message)) {
					messageTitle.setVisibility(View.GONE);
					messageTV.setVisibility(View.GONE);
				} else {
					messageTitle.setVisibility(View.VISIBLE);
					messageTV.setVisibility(View.VISIBLE);
					messageTV.setText(order.message);
				}
			}
		}
	}

}
