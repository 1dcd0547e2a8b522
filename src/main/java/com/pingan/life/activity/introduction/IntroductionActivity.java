package com.pingan.life.activity.introduction;

import android.os.Bundle;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.view.MyViewPager;

public class IntroductionActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return 2130903069;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		MyViewPager viewPager = (MyViewPager) findViewById(R.id.viewpager);
		IntroductionActivity$MyPagerAdapter adapter;

		adapter = new IntroductionActivity$MyPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);

	}

}
