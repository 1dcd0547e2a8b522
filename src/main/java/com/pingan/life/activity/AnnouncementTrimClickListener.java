/*
 * Routes a tapped announcement by link code like the announcement listener, except that code 0
 * sends titiletype 2 and code 2 trims linkaddress before splitting it into a preferential id and a
 * city for ActivityDetailActivity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.bean.AnnouncementBean;

final class AnnouncementTrimClickListener implements View.OnClickListener {
	final NewHomeFragment fragment;
	private final AnnouncementBean.Announcement announcement;

	AnnouncementTrimClickListener(NewHomeFragment homeFragment,
			AnnouncementBean.Announcement announcementItem) {
		fragment = homeFragment;
		announcement = announcementItem;
	}

	@Override
	public void onClick(View view) {
		if (announcement.link == 0) {
			// Failures in the code 0 branch are caught and dropped, leaving the tap without
			// effect.
			try {
				Intent advertIntent = new Intent(fragment.getActivity(),
						AdvertActivity.class);
				advertIntent.putExtra("banner", Uri.parse(announcement.linkaddress)
						+ "");
				advertIntent.putExtra("titiletype", 2);
				fragment.startActivity(advertIntent);
			} catch (Exception exception) {
			}
		}
		if ((announcement.link == 2)
				&& (!announcement.linkaddress.equals(""))) {
			// Trimming first means " 17|Beijing " yields id "17" and city "Beijing"; spaces around
			// the '|' stay, and the emptiness check above runs on the untrimmed text.
			String trimmed = announcement.linkaddress.trim();
			String preferentialId = trimmed.substring(0,
					trimmed.indexOf("|"));
			String city = trimmed.substring(
					1 + trimmed.indexOf("|"),
					trimmed.length());
			Intent detailIntent = new Intent();
			detailIntent.putExtra("PREFERENTIAL_ID", preferentialId);
			detailIntent.putExtra("STRING_CITY", city);
			detailIntent.setClass(fragment.getActivity(), ActivityDetailActivity.class);
			fragment.startActivity(detailIntent);
		}
	}
}
