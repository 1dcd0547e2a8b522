/*
 * Connects the list's pull callbacks to NearbyCinemaListView: a header pull requests the cinemas
 * again, and a footer pull does nothing.
 */
package com.pingan.life.activity.movie;

import com.pingan.life.view.xlistview.XListView.Callback;

final class NearbyCinemaListCallback implements Callback {

	final NearbyCinemaListView listView;

	NearbyCinemaListCallback(NearbyCinemaListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onFooterTriggerd() {
	}

	@Override
	public final void onHeaderTriggerd() {
		listView.requestCinemas();

	}

}
