/*
 * Click handler for a home-page advertisement banner, bound to one advertisement and to the
 * HomeFragment that shows it.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.bean.AdvertisementBean;

final class HomeAdvertisementClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	private final AdvertisementBean.Advertisement advertisement;

	HomeAdvertisementClickListener(HomeFragment fragment, AdvertisementBean.Advertisement advertisement) {
		this.fragment = fragment;
		this.advertisement = advertisement;
	}

	@Override
	public void onClick(View v) {
		// Opens the banner's click address in AdvertActivity, as AdvertisementClickListener does for NewHomeFragment.
		Intent intent = new Intent(fragment.getActivity(), AdvertActivity.class);
		// The click address goes through Uri.parse and is turned back into text by string
		// concatenation, so AdvertActivity receives it as a string under "banner"; "titiletype" is
		// passed as 2.
		intent.putExtra("banner", "" + Uri.parse(advertisement.click));
		intent.putExtra("titiletype", 2);
		fragment.startActivity(intent);
	}
}
