/*
 * Shows the installment-finance layout as an activity. It wires the back button to a close
 * listener and the report, single-sum and query buttons to activity-specific listeners, each of
 * which receives this activity.
 */
package com.pingan.life.activity;

import android.os.Bundle;

import com.pingan.life.R;

public class InstallmentFinanceActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.fragment_installmentfinance;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		findViewById(R.id.title_back).setOnClickListener(
				new InstallmentFinanceActivityCloseListener(this));
		findViewById(R.id.report_button).setOnClickListener(
				new InstallmentFinanceActivityBillClickListener(this));
		findViewById(R.id.singlesum_button).setOnClickListener(
				new InstallmentFinanceActivitySingleSumListener(this));
		findViewById(R.id.query_button).setOnClickListener(
				new InstallmentFinanceActivityQueryListener(this));
	}
}
