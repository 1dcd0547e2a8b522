/*
 * Lists the movies showing at one cinema. process reads the cinema and city from intent extras and
 * finishes at once if either is missing. It then sets the title, the back button and the list, and
 * requests that cinema's movies with this activity as the handler. response parses the JSON reply
 * into the items list that the adapter shows.
 */
package com.pingan.life.activity.movie;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.ListViewEndItem;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.adapter.MovieAdapter;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CinemaActivity extends BaseActivity implements HttpDataHandler {
	private MovieAdapter adapter;
	/**
	 * This list is shared with the adapter: response changes it in place, and notifyDataSetChanged
	 * makes the adapter redraw it.
	 */
	List<ListableItem> items;

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_cinema;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		final CinemasBean.Cinema cinema = (CinemasBean.Cinema) getIntent()
				.getSerializableExtra("OBJ_CINEMA");
		if (cinema == null) {
			finish();
			return;
		}
		CommonCity city = (CommonCity) getIntent().getSerializableExtra(
				"OBJ_COMMON_CITY");
		if (city == null) {
			finish();
			return;
		}

		TextView title_view = (TextView) findViewById(R.id.title);
		title_view.setText(cinema.name);
		View backView = findViewById(R.id.left_button);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new CinemaActivityFinishListener(this));

		ListView listView = (ListView) findViewById(R.id.listview);
		items = new ArrayList<ListableItem>();
		adapter = new MovieAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CinemaMovieItemClickListener(this, city, cinema));
		
		// The loading popup is shown before the request goes out, and response dismisses it first.
		showLoadingPopupWindow();
		CommonNetHelper netHelper = new CommonNetHelper(this);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		// The common request parameters are extended only with the cinema id; protocol id 0 is
		// used.
		params.put("cinemaId", cinema.id);
		netHelper.requestNetData(params,
				UrlUtils.getUrlFromMap(this, "url_search_movie"), 0, null,
				this, false);

	}

	@Override
	public void response(int protocalId, Object responseObj,
			int returnLen, int errCode) {
		dismissLoadingPopupWindow();

		byte[] responseBody = (byte[]) responseObj;
		String result = new String(responseBody);
		try {
			MoviesBean response = JsonUtil.fromJson(result, MoviesBean.class);
			// A failed status or a null movie list leaves the current items as they are, but the
			// adapter is still notified below.
			if (response.isSuccess()) {
				List<MoviesBean.Movie> movies = response.getMovieList();
				if (movies != null) {
					items.clear();
					items.addAll(movies);
					// The end marker row is added only when there is at least one movie. For
					// example, 3 movies give 4 rows and 0 movies give an empty list with no end
					// marker.
					if (items.size() > 0) {
						items.add(new ListViewEndItem(getResources().getString(
								R.string.list_view_end_item_content)));
					}
				}
			}
			adapter.notifyDataSetChanged();

		} catch (JsonSyntaxException e) {
			Toast.makeText(this, R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
		}
	}
}
