/*
 * Opens the cinema screen when a cinema row inside an area group of CinemaAreaView's list is
 * tapped. The group position picks the area and the child position picks the cinema in it; that
 * cinema and the view's city go to CinemaActivity.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.pingan.life.adapter.AreaAdapter.AreaWithCinemas;

final class CinemaAreaChildClickListener implements OnChildClickListener {
	final CinemaAreaView cinemaAreaView;

	CinemaAreaChildClickListener(CinemaAreaView cinemaAreaView) {
		this.cinemaAreaView = cinemaAreaView;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
	        int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(cinemaAreaView.getContext(),
		        CinemaActivity.class);
		intent.putExtra("OBJ_CINEMA",
		        ((AreaWithCinemas) cinemaAreaView.areas.get(groupPosition)).cinemas
		                .get(childPosition));
		intent.putExtra("OBJ_COMMON_CITY", cinemaAreaView.city);
		cinemaAreaView.getContext().startActivity(intent);
		// Returning true marks the click as handled.
		return true;
	}
}
