/*
 * Shows nearby cinemas for the current city in a list with a header and fetches them from the
 * server whenever the city changes. onCityChanged stores the city, shows the loading indicator and
 * calls requestCinemas. That request sends the city id, the device position when one is known and
 * a sale flag. The reply arrives in response, which clears and refills the cinema list and the
 * adapter's item list and tells the list header whether it succeeded.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.ListViewEndItem;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.adapter.CinemaAdapter;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NearbyCinemaListView extends FrameLayout implements HttpDataHandler{
	
	XListView listView;
	private CinemaAdapter adapter;
	/**
	 * getCinemas returns this list itself rather than a copy, so callers see it cleared and
	 * refilled by each response.
	 */
	private List<CinemasBean.Cinema> cinemas;
	/**
	 * Backing list of the adapter: the cinemas, followed by one end item when there is at least
	 * one cinema.
	 */
	List<ListableItem> items;
	CommonCity city;
	private MovieActivity.OnLoadingListener loadingListener;

	public NearbyCinemaListView(Context context) {
		super(context);
		initViews();
	}

	public NearbyCinemaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews(){
		listView = new XListView(getContext());
		listView.setPadding(LifeApplication.dip2Px(0), LifeApplication.dip2Px(10), 
				LifeApplication.dip2Px(0), LifeApplication.dip2Px(10));
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setDivider(null);
		listView.setSelector(R.drawable.transparent);
		listView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
		listView.showHeader(true);
		listView.showFooter(false);
		listView.setCallback(new NearbyCinemaListCallback(this));
		cinemas = new ArrayList<CinemasBean.Cinema>();
		items = new ArrayList<ListableItem>();
		adapter = new CinemaAdapter(getContext(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NearbyCinemaItemClickListener(this));
		addView(listView);
	}
	
	/**
	 * Does nothing until a city is set; the reply is delivered to response on this view.
	 */
	final void requestCinemas() {
		if(city != null){
			CommonNetHelper requester = new CommonNetHelper(this);
			HashMap<String, String> params = RequestUtil.getCommonMap();
			params.put("cityId", city.getId());
			GeoPoint gp = BaiduLocationManager.INSTANCE.getGeoPoint();
			if (null != gp) {
				try {
					// The stored point is converted with Baidu09ToGCJ02 before sending; any
					// failure is swallowed and the request goes out without coordinates. E6 values
					// are millionths of a degree, e.g. 31230416 / 1e6 gives "31.230416".
					gp = BaiduLocationManager.Baidu09ToGCJ02(gp);
					String latitude = String.valueOf(gp.getLatitudeE6() / 1e6);
					String longitude = String.valueOf(gp.getLongitudeE6() / 1e6);
					params.put("latitude", latitude);
					params.put("longitude", longitude);
				} catch (Exception e) {}
			}
			params.put("isSale", "1");
			requester.requestNetData(params, UrlUtils.getUrlFromMap(getContext(),
		            "url_search_cinema"), 564313, null,
		            getContext(), false);
		}
	}

	public List<CinemasBean.Cinema> getCinemas() {
		return cinemas;
	}

	public void onCityChanged(CommonCity city) {
		if(city != null){
			this.city = city;
			if(loadingListener != null){
				loadingListener.showLoading();
			}
			requestCinemas();
		}
	}

	@Override
	public void response(int what, Object response, int callbackId, int dataKey) {
		// Both lists are cleared before parsing, so a failed or unparsable reply leaves the list
		// empty instead of showing the previous city's cinemas.
		if(loadingListener != null){
			loadingListener.dismissLoading();
		}
		cinemas.clear();
		items.clear();
		byte[] _resp = (byte[]) response;
        String responseFromServer = new String(_resp);
        try {
	        CinemasBean cinemasData = JsonUtil.fromJson(responseFromServer, CinemasBean.class);
	        if (cinemasData.isSuccess()) {
	        	List<CinemasBean.Cinema> tempList = cinemasData.getCinemaList();
	        	if (tempList != null) {
	        		// Sorts in place by the Cinema type's natural ordering before copying into
	        		// both lists.
	        		Collections.sort(tempList);
	        		cinemas.addAll(tempList);
	        		items.addAll(cinemas);
	        		// The end item is appended only after real rows, so an empty result shows no
	        		// rows at all.
	        		if(items.size()>0){
	        			items.add(new ListViewEndItem(getResources().getString(R.string.list_view_end_item_content)));
	        		}
	        	}
	        	// headerFinished gets true on any successful reply, even an empty one, and false
	        	// on a server error or malformed JSON.
	        	listView.headerFinished(true);
	        }else{
	        	listView.headerFinished(false);
	        	Toast.makeText(getContext(), cinemasData.getRspDescription(), Toast.LENGTH_SHORT).show();
	        }
        } catch (JsonSyntaxException jse) {
        	listView.headerFinished(false);
	        Toast.makeText(getContext(), R.string.server_data_format_error, Toast.LENGTH_SHORT)
	                .show();
        }
        // The adapter is refreshed on every path, failures included, so the cleared lists are
        // redrawn.
        adapter.notifyDataSetChanged();
	}

	public void setOnLoadingListener(MovieActivity.OnLoadingListener loadingListener) {
		this.loadingListener = loadingListener;
	}

}
