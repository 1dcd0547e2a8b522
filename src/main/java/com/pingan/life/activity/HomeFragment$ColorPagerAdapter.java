package com.pingan.life.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeFragment$ColorPagerAdapter extends FragmentStatePagerAdapter {
	final HomeFragment homeFragment;
	private ArrayList<Fragment> fragments;

	public HomeFragment$ColorPagerAdapter(HomeFragment homeFragment, FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.homeFragment = homeFragment;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the same prebuilt instances each time; position must be below getCount().
		return fragments.get(position);
	}
}
