/*
 * Screen with online payment entries: process wires the left title button to close the screen and
 * the set and query entries to their own click listeners, using the same layout as
 * OnlinePaymentFragment.
 */
package com.pingan.life.activity;

import android.os.Bundle;

import com.pingan.life.R;

public class OnlinePaymentActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.fragment_online_payment;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		findViewById(R.id.title_btn_left).setOnClickListener(new CloseClickListener(this));
		
		findViewById(R.id.set_payment).setOnClickListener(new OnlinePaymentSettingClickListener(this));

        findViewById(R.id.query_payment).setOnClickListener(new OnlinePaymentQueryClickListener(this));
	}

}
