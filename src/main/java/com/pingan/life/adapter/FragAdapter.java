/*
 * Feeds a ViewPager its pages from a list of fragments that callers can append to, insert into or
 * replace whole. Every change calls notifyDataSetChanged so the pager re-reads the count.
 */
package com.pingan.life.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {

	/**
	 * Mutated in place by addFragment; the one-argument constructor leaves it null until
	 * setFragments.
	 */
	private List<Fragment> fragments;

	public FragAdapter(FragmentManager fm) {
		super(fm);
	}

	public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public void addFragment(int index, Fragment fragment) {
		fragments.add(index, fragment);
		notifyDataSetChanged();
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	public void setFragments(List<Fragment> fragments, FragmentManager fm) {
		if (this.fragments != null) {
			// FragmentPagerAdapter keeps page fragments in the manager and finds them by item id,
			// here the position, so old ones are removed first or they would be shown again
			// instead of the new list.
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : this.fragments) {
				ft.remove(f);
			}
			ft.commit();
			// Runs the removal at once so it is finished before the pager rebinds.
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}

}
