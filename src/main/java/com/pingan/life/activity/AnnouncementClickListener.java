/*
 * Routes a tapped announcement by its link code: code 0 opens AdvertActivity with linkaddress as
 * the banner and titiletype 3, code 2 splits linkaddress into an id and a city and opens
 * ActivityDetailActivity, and other codes do nothing.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.bean.AnnouncementBean;

final class AnnouncementClickListener implements View.OnClickListener {
	final NewHomeFragment fragment;
	private final AnnouncementBean.Announcement announcement;
	AnnouncementClickListener(NewHomeFragment homeFragment,
			AnnouncementBean.Announcement announcementItem) {
		fragment = homeFragment;
		announcement = announcementItem;
	}

	@Override
	public void onClick(View view) {
		if (announcement.link == 0) {
			// Any exception while building or starting this intent is caught and dropped, so the
			// tap then has no effect.
			try {
				Intent advertIntent = new Intent(fragment.getActivity(),
						AdvertActivity.class);
				advertIntent.putExtra("banner", Uri.parse(announcement.linkaddress)
						+ "");
				advertIntent.putExtra("titiletype", 3);
				fragment.startActivity(advertIntent);
			} catch (Exception ignored) {
			}
		}
		// linkaddress holds "<preferential id>|<city>"
		if ((announcement.link == 2)
				&& (!announcement.linkaddress.equals(""))) {
			// Requires a '|' in linkaddress and splits at the first one, for example "17|Beijing"
			// gives id "17" and city "Beijing"; any later '|' stays in the city.
			String preferentialId = announcement.linkaddress.substring(0,
					announcement.linkaddress.indexOf("|"));
			String city = announcement.linkaddress.substring(
					1 + announcement.linkaddress.indexOf("|"),
					announcement.linkaddress.length());
			Intent detailIntent = new Intent();
			detailIntent.putExtra("PREFERENTIAL_ID", preferentialId);
			detailIntent.putExtra("STRING_CITY", city);
			detailIntent.setClass(fragment.getActivity(), ActivityDetailActivity.class);
			fragment.startActivity(detailIntent);
		}
	}
}
