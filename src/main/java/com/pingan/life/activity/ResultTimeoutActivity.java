/*
 * Page shown when the outcome of a movie-ticket payment is unknown. BaseActivity takes the layout
 * from initPageLayoutID, then process sets the title and the back button and routes both action
 * buttons to this activity's onClick.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

/**
 * 支付超时（结果未知）：可查看购票记录确认，或致电客服
 */
public class ResultTimeoutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_result_timeout;
	}

	@Override
	public void onClick(View v) {
		// The customer-service button opens the dialer with the phone_number string. The
		// purchase-status button opens the purchase record page, where the user can check whether
		// the order went through.
		switch (v.getId()) {
		case R.id.customer_service_btn:
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + this.getString(R.string.phone_number)));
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
		setNeedAutoLogout(true);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(R.string.movie_ticket_purchase);
		View backBtn = findViewById(R.id.title_back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(new ResultTimeoutBackClickListener(this));
		findViewById(R.id.customer_service_btn).setOnClickListener(this);
		findViewById(R.id.view_purchase_status_btn).setOnClickListener(this);
	}

}
