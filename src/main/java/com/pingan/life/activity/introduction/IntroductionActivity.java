package com.pingan.life.activity.introduction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import java.util.ArrayList;

import android.os.Bundle;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.view.MyViewPager;

public class IntroductionActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_introduction;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		MyViewPager viewPager = (MyViewPager) findViewById(R.id.viewpager);
		IntroductionActivity.MyPagerAdapter adapter;

		adapter = new IntroductionActivity.MyPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);

	}

	public static class MyPagerAdapter extends
			FragmentStatePagerAdapter {
		final IntroductionActivity activity;
		private ArrayList<Fragment> fragments;

		public MyPagerAdapter(IntroductionActivity activity,
				FragmentManager fm) {
			super(fm);
			this.activity = activity;
			Page1Fragment localPage1Fragment;
			Bundle localBundle;
			Page4Fragment localPage4Fragment;
			Page1Fragment localPage1Fragment3;
			Page1Fragment localPage1Fragment2;
			localPage1Fragment = new Page1Fragment();
			localBundle = new Bundle();
			localBundle.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_1);
			localPage1Fragment.setArguments(localBundle);
			localPage1Fragment2 = new Page1Fragment();
			localBundle = new Bundle();
			localBundle.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_2);
			localPage1Fragment2.setArguments(localBundle);
			localPage1Fragment3 = new Page1Fragment();
			localBundle = new Bundle();
			localBundle.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_3);
			localPage1Fragment3.setArguments(localBundle);
			localPage4Fragment = new Page4Fragment();
			localBundle = new Bundle();
			localBundle.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_4);
			localPage4Fragment.setArguments(localBundle);
			this.fragments = new ArrayList<Fragment>();
			this.fragments.add(localPage1Fragment);
			this.fragments.add(localPage1Fragment2);
			this.fragments.add(localPage1Fragment3);
			this.fragments.add(localPage4Fragment);
		}

		public int getCount() {
			return this.fragments.size();
		}

		public Fragment getItem(int paramInt) {
			return this.fragments.get(paramInt);
		}
	}
}
