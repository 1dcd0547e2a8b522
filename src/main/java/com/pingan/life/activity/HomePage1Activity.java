/*
 * Shows a paged list of merchants for the current city, refreshed through a pull-to-refresh
 * XListView. process sets up the list and shows a loading popup. If no city is known yet, it asks
 * BaiduLocationManager for a location through a listener. If a city is known, it loads page 1
 * right away. loadPage sends the request, and response merges the returned page into the shared
 * merchants list that backs the adapter. currentPage is then updated from the server's reply.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.adapter.MerchantAdapter;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePage1Activity extends BaseActivity implements HttpDataHandler{
	
	XListView listView;
	
	List<MerchantsBean.Merchant> merchants;
	
	private MerchantAdapter adapter;
	private ImageView backView;

	
	String city;

	@Override
	protected void process(Bundle savedInstanceState) {
		backView = (ImageView) findViewById(R.id.back_btn);
		backView.setOnClickListener(new HomePage1ActivityCloseListener(this));
		
		listView = (XListView)findViewById(R.id.lv_content);
		listView.showHeader(true);
		listView.showFooter(false);
		listView.setHintTextColor(0xffffffff);
		listView.setTimeTextColor(0xffcccccc);
		listView.setCallback(new HomePage1ActivityRefreshCallback(this));

		merchants = new ArrayList<MerchantsBean.Merchant>();
		adapter = new MerchantAdapter(HomePage1Activity.this, merchants);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new HomePage1ActivityItemClickListener(this));

		// The popup stays up until response dismisses it, so each path below must lead to a
		// request that gets a reply.
		showLoadingPopupWindow();
		city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		// An empty city defers the first load to the location listener; otherwise page 1 is
		// requested at once.
		if (StringUtil.isEmpty(city)) {
			BaiduLocationManager.INSTANCE.getLocation(new HomePage1ActivityLocationListener(this));
		} else {
			currentPage = 1;
			 
			loadPage(currentPage);
		}
	}
	
	/**
	 * The page number last confirmed by the server; it starts at 1 and is overwritten in response
	 * and reset by resetMerchantList.
	 */
	int currentPage = 1;

	/**
	 * Clears the list and page counter together and refreshes the adapter, so the view never shows
	 * rows from an older page sequence.
	 */
	static void resetMerchantList(HomePage1Activity activity) {
		activity.merchants.clear();
		activity.currentPage = 1;
		activity.adapter.notifyDataSetChanged();
	}

	final void loadPage(final int page) {
		CommonNetHelper netHelper = new CommonNetHelper(this);

		HashMap<String, String> maps = RequestUtil.getCommonMap();

		// The city is read again for each request. If location is still unknown,
		// CityHelper.DEFAULT_CITY is used, so a request always carries a city.
		city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		if (StringUtil.isEmpty(city)) {
			city = CityHelper.DEFAULT_CITY;
		}
		maps.put("city", city);
		maps.put("orderBy", PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER.getValue());
		// Pages are requested 20 rows at a time, sorted by the default order.
		maps.put("currentPage", String.valueOf(page));
		maps.put("pageSize", "20");
		netHelper.requestNetData(maps,
				UrlUtils.getUrlFromMap(this, "url_query_activity_list"), 0,
				null, this, false);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_home1;
	}

	@Override
	public void response(int requestCode, Object data, int extra1, int extra2) {
		dismissLoadingPopupWindow();

		byte[] result = (byte[]) data;
		String str = null;
		try {
			str = new String(result);
			MerchantsBean bean = JsonUtil.fromJson(str, MerchantsBean.class);
			if (bean.isSuccess()) {
				// The page number comes from the reply, not from the request, so the next page to
				// load follows what the server actually returned.
				currentPage = bean.getCurrentPage();
				// Page 1 replaces the list, while later pages append. For example, 20 rows already
				// shown plus a page-2 reply with 20 rows gives 40 rows.
				if (bean.getCurrentPage() == 1) {
					merchants.clear();
				}
				List<MerchantsBean.Merchant> array = bean.getList();
				if (array != null && !array.isEmpty()) {
					merchants.addAll(array);
				}

				listView.headerFinished(true);
				if (bean.hasMore()) {
					listView.showFooter(true);
				} else {
					listView.showFooter(false);
				}

			} else {
				if (HomePage1Activity.this != null) {
					Toast.makeText(HomePage1Activity.this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
				// A failed reply empties the list and marks the header refresh as unsuccessful.
				merchants.clear();
				listView.headerFinished(false);
			}
		} catch (JsonSyntaxException e) {
			merchants.clear();
			listView.headerFinished(false);
		}
		// These two calls run on every path, including a parse error, so the footer spinner always
		// stops and the list redraws.
		listView.footerFinished();
		adapter.notifyDataSetChanged();
	}


	

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

}
