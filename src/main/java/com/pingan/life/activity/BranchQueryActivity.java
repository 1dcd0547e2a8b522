/*
 * Menu page for branch location and customer service: process only attaches a separate listener,
 * each holding this activity, to the back button and to each of the four entries (ATM query, bank
 * branch query and two phone entries).
 */
package com.pingan.life.activity;

import android.os.Bundle;

import com.pingan.life.R;

/**
 * 机构定位和客户服务
 */
public class BranchQueryActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.branch_query_activity;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		findViewById(R.id.back_btn).setOnClickListener(new BranchQueryFinishListener(this));
		findViewById(R.id.atm_query).setOnClickListener(new BranchQueryAtmListener(this));
		findViewById(R.id.bank_branch_query).setOnClickListener(new BranchQueryBankBranchListener(this));
		findViewById(R.id.phone_signed_up).setOnClickListener(new BranchQueryPhoneSignedUpListener(this));
		findViewById(R.id.phone_insurance).setOnClickListener(new BranchQueryPhoneInsuranceListener(this));
	}

}
