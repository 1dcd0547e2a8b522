/*
 * Fragment form of the branch and customer service menu: getContentView sets the title, inflates
 * the layout, gives each of its four entries its own listener holding this fragment, and returns
 * the inflated view.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

/**
 * 机构定位和客户服务
 */
public class BranchQueryFragment extends BaseNaviFragment {

	@Override
	protected View getContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.branch_and_service);
		View ret = inflater.inflate(R.layout.branch_query_fragment, null);
		ret.findViewById(R.id.fragment_atm_query).setOnClickListener(
				new BranchQueryFragmentAtmListener(this));
		ret.findViewById(R.id.fragment_bank_branch_query).setOnClickListener(
				new BranchQueryFragmentBankListener(this));
		ret.findViewById(R.id.fragment_phone_signed_up).setOnClickListener(
				new BranchQueryFragmentPhoneSignedUpListener(this));
		ret.findViewById(R.id.fragment_phone_insurance).setOnClickListener(
				new BranchQueryFragmentPhoneInsuranceListener(this));
		return ret;
	}

}
