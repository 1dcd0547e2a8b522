/*
 * Sets the trade inquiry layout, then wires the back button and the planner and point repayment
 * entries to their click listeners.
 */
package com.pingan.life.activity;

import android.os.Bundle;

import com.pingan.life.R;

public class TransactionQueryActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.layout_trade_inquiry;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		findViewById(R.id.back_btn).setOnClickListener(
				new TransactionQueryFinishListener(this));
		findViewById(R.id.planner).setOnClickListener(
				new PurchaseRecordClickListener(this));
		findViewById(R.id.point_repayment).setOnClickListener(
				new EmbeddedWebOpenClickListener(this));
	}
}
