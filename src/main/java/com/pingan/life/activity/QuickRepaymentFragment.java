/*
 * Quick repayment screen: it sets the title, inflates its layout without a parent and gives each
 * of its two buttons its own click listener built with this fragment.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class QuickRepaymentFragment extends BaseNaviFragment {
	
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTitle(R.string.quick_repayment);
		View ret = inflater.inflate(R.layout.fragment_quick_repayment, null);
		ret.findViewById(R.id.first_repayment).setOnClickListener(new QuickRepaymentClickListener(this));
		ret.findViewById(R.id.second_repayment).setOnClickListener(new QuickRepaymentAutoRefundClickListener(this));
		return ret;
	}
}
