/*
 * Shows four introduction pages in a pager. The activity inflates its layout, finds the pager and
 * gives it an adapter. The adapter's constructor builds all four page fragments up front, each
 * with a layout id under the "INT_LAYOUT_ID" argument key. The pager then asks the adapter for the
 * page count and for each page by position.
 */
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

		// The adapter uses this activity's support fragment manager, so the page fragments are
		// attached to this activity.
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
			Page1Fragment page1Fragment;
			Bundle args;
			Page4Fragment page4Fragment;
			Page1Fragment page3Fragment;
			Page1Fragment page2Fragment;
			// The first three pages share one fragment type and differ only in the layout id in
			// their arguments; the fourth page uses a separate fragment type.
			page1Fragment = new Page1Fragment();
			args = new Bundle();
			args.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_1);
			page1Fragment.setArguments(args);
			page2Fragment = new Page1Fragment();
			args = new Bundle();
			args.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_2);
			page2Fragment.setArguments(args);
			page3Fragment = new Page1Fragment();
			args = new Bundle();
			args.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_3);
			page3Fragment.setArguments(args);
			page4Fragment = new Page4Fragment();
			args = new Bundle();
			args.putInt("INT_LAYOUT_ID", R.layout.fragment_introduction_page_4);
			page4Fragment.setArguments(args);
			// List order is page order: position 0 holds page 1 and position 3 holds page 4, so
			// getCount returns 4.
			this.fragments = new ArrayList<Fragment>();
			this.fragments.add(page1Fragment);
			this.fragments.add(page2Fragment);
			this.fragments.add(page3Fragment);
			this.fragments.add(page4Fragment);
		}

		public int getCount() {
			return this.fragments.size();
		}

		public Fragment getItem(int position) {
			// The prebuilt instance is returned each time instead of a new one; a position outside
			// 0 to 3 makes ArrayList.get throw IndexOutOfBoundsException.
			return this.fragments.get(position);
		}
	}
}
