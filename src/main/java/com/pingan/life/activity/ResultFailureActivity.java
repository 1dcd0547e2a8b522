/*
 * Failure screen for a movie ticket purchase: process sets the title and back button and fills the
 * tip from the STRING_MESSAGE_INFO extra through the failure_text format. The customer service
 * button routes to onClick, which opens the dialer on the phone_number resource.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

public class ResultFailureActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_result_failure;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customer_service_btn:
			String num = this.getString(R.string.phone_number);
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + num);
			intent.setData(data);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		setNeedAutoLogout(true);
		String message = getIntent().getStringExtra("STRING_MESSAGE_INFO");
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(R.string.movie_ticket_purchase);
		View backBtn = findViewById(R.id.title_back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(new ResultFailureBackClickListener(this));		
		findViewById(R.id.customer_service_btn).setOnClickListener(this);
		TextView tipTextView = (TextView) findViewById(R.id.failure_tip_text);
		// message is null when the extra is absent and is passed to the format as it is.
		String tip = this.getString(R.string.failure_text, message);
		tipTextView.setText(tip);
	}

}
