/*
 * Keeps at most one area group open in CinemaAreaView's list: expanding a group collapses every
 * other group index below areas.size().
 */
package com.pingan.life.activity.movie;

import android.widget.ExpandableListView.OnGroupExpandListener;

final class CinemaAreaGroupExpandListener implements OnGroupExpandListener {

	final CinemaAreaView cinemaAreaView;

	CinemaAreaGroupExpandListener(CinemaAreaView cinemaAreaView) {
		this.cinemaAreaView = cinemaAreaView;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		int n = cinemaAreaView.areas.size();
		for (int i = 0; i < n; i++) {
			if (i != groupPosition) {
				cinemaAreaView.listView.collapseGroup(i);
			} // end of if
		} // end of for
	} // end of onGroupExpand

}
