package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.bean.AdvertisementBean;

final class AdvertisementClickListener implements View.OnClickListener {
	final NewHomeFragment fragment;
	private final AdvertisementBean.Advertisement advertisement;

	AdvertisementClickListener(NewHomeFragment paramNewHomeFragment,
			AdvertisementBean.Advertisement paramAdvertisement) {
		fragment = paramNewHomeFragment;
		advertisement = paramAdvertisement;
	}

	@Override
	public void onClick(View paramView) {
		// Opens the advertisement's click address in AdvertActivity.
		Intent localIntent = new Intent(fragment.getActivity(),
				AdvertActivity.class);
		// The address is passed through Uri.parse and back to text, so the extra holds the parsed
		// URI's string form.
		localIntent.putExtra("banner", "" + Uri.parse(advertisement.click));
		// AnnouncementClickListener passes 3 to the same screen.
		localIntent.putExtra("titiletype", 2);
		fragment.startActivity(localIntent);
	}
}
