/*
 * Billing query menu inside the navi title-bar fragment. It sets the title, inflates its layout
 * and wires the three bill buttons to listeners that hold this fragment.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class BillingQueryFragment extends BaseNaviFragment {

	@Override
	protected View getContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// setTitle works here because BaseFragment calls getContentView after getTitleBar has
		// already created the title bar.
		setTitle(R.string.billing_query);
		View rootView = inflater.inflate(R.layout.view_billing_query_home, null);
		rootView.findViewById(R.id.button_billing_query_current_bill)
				.setOnClickListener(new BillingQueryCurrentBillListener(this));
		rootView.findViewById(R.id.button_billing_query_settled_bill)
				.setOnClickListener(new BillingQuerySettledBillListener(this));
		rootView.findViewById(R.id.button_billing_query_unsettled_bill)
				.setOnClickListener(new BillingQueryUnsettledBillListener(this));
		return rootView;
	}

}
