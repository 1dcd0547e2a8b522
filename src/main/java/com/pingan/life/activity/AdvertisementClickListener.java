/*
 * Opens AdvertActivity for one advertisement when its view is tapped, passing the advertisement's
 * click address as the banner extra and titiletype 2.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.bean.AdvertisementBean;

final class AdvertisementClickListener implements View.OnClickListener {
	final NewHomeFragment fragment;
	private final AdvertisementBean.Advertisement advertisement;

	AdvertisementClickListener(NewHomeFragment homeFragment,
			AdvertisementBean.Advertisement advertisementItem) {
		fragment = homeFragment;
		advertisement = advertisementItem;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),
				AdvertActivity.class);
		// The address goes through Uri.parse and back to text by string concatenation, so the
		// extra is stored as a String.
		intent.putExtra("banner", "" + Uri.parse(advertisement.click));
		intent.putExtra("titiletype", 2);
		fragment.startActivity(intent);
	}
}
