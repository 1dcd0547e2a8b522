/*
 * Fragment form of the transaction query screen. It sets its title, inflates the same trade
 * inquiry layout without a parent, and binds the planner and point repayment entries to listeners
 * different from the activity's.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class TransactionQueryFragment extends BaseNaviFragment {
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.title_trade_inquiry);
		View view = inflater.inflate(R.layout.layout_trade_inquiry, null);

		view.findViewById(R.id.planner).setOnClickListener(
			new MovieTicketRecordClickListener(TransactionQueryFragment.this));
		view.findViewById(R.id.point_repayment).setOnClickListener(
			new AddValuePaymentQueryClickListener(TransactionQueryFragment.this));
		return  view;
	}
}
