/*
 * Bill payment menu screen. It wires the back button and five action buttons in its layout to
 * their own listener classes, and each listener is given this activity.
 */
package com.pingan.life.activity;

import android.os.Bundle;

import com.pingan.life.R;

/**
 * 账单缴纳
 */
public class BillPaymentActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.view_bill_payment_home;
	}

	@Override
	protected void process(Bundle arg0) {
		// Each id must exist in view_bill_payment_home. Otherwise findViewById returns null and
		// setOnClickListener throws.
		findViewById(R.id.imageview_title_bar_back).setOnClickListener(new BillPaymentBackListener(this));
		findViewById(R.id.button_billing_query_current_bill).setOnClickListener(new BillPaymentCurrentBillListener(this));
		findViewById(R.id.button_billing_query_settled_bill).setOnClickListener(new BillPaymentSettledBillListener(this));
		findViewById(R.id.button_billing_query_unsettled_bill).setOnClickListener(new BillPaymentUnsettledBillListener(this));
		findViewById(R.id.button_bill_payment_quick_repayment).setOnClickListener(new BillPaymentQuickRepaymentListener(this));
		findViewById(R.id.button_bill_payment_auto_refund).setOnClickListener(new BillPaymentAutoRefundListener(this));
	}
}
