/*
 * Opens CinemaActivity for a tapped row in the nearby cinema list and passes the cinema and the
 * list view's city. Rows that are not a Cinema are ignored.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CinemasBean.Cinema;

final class NearbyCinemaItemClickListener implements OnItemClickListener {

	final NearbyCinemaListView listView;

	NearbyCinemaItemClickListener(NearbyCinemaListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
	        int position, long id) {
		// The position counts header rows, so they are subtracted before indexing items. With one
		// header, position 1 maps to items.get(0).
		final int index = position - listView.listView.getHeaderViewsCount();
		final ListableItem item = (ListableItem) listView.items.get(index);
		Intent intent;

		// 开始跳转
		if (item instanceof Cinema) {
			intent = new Intent(listView.getContext(), CinemaActivity.class);
			intent.putExtra("OBJ_CINEMA", (Cinema) item);
			intent.putExtra("OBJ_COMMON_CITY", listView.city);
			listView.getContext().startActivity(intent);
		}
	}

}
