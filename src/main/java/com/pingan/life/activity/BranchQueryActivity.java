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
		findViewById(R.id.back_btn).setOnClickListener(new BranchQueryBackListener(this));
		findViewById(R.id.phone_signed_up).setOnClickListener(new BranchQueryPhoneSignedUpListener(this));
		findViewById(R.id.phone_insurance).setOnClickListener(new BranchQueryPhoneInsuranceListener(this));
	}

}
