/*
 * Fragment version of the merchant list on the first home page, with the same request and merge
 * logic as HomePage1Activity. getContentView builds the XListView and the adapter over the shared
 * merchants list. Loading starts later, in onActivityCreated, either right away or after
 * BaiduLocationManager reports a location. HomeFragment can call dismissLoadingPopupWindow on this
 * fragment from outside. loadPage and response work as a request and reply pair. response applies
 * the server's page number and list to the shared state, and then redraws.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class HomePage1Fragment extends BaseTitleFragment implements HttpDataHandler {

	XListView listView;

	List<MerchantsBean.Merchant> merchants;

	private MerchantAdapter adapter;

	@Override
	protected View getContentView(LayoutInflater inflater,
								  ViewGroup container, Bundle savedInstanceState) {

		View content = inflater.inflate(R.layout.fragment_home_page_1, null);
		listView = (XListView) content.findViewById(R.id.lv_content);
		listView.showHeader(true);
		listView.showFooter(false);
		listView.setHintTextColor(0xffffffff);
		listView.setTimeTextColor(0xffcccccc);
		listView.setCallback(new HomePage1FragmentRefreshCallback(this));

		merchants = new ArrayList<MerchantsBean.Merchant>();
		adapter = new MerchantAdapter(getActivity(), merchants);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new HomePage1FragmentItemClickListener(this));

		return content;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showLoadingPopupWindow();
		city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		// With no city known, the first request waits for the location listener; otherwise page 1
		// is loaded immediately.
		if (StringUtil.isEmpty(city)) {
			BaiduLocationManager.INSTANCE.getLocation(new HomePage1FragmentLocationListener(this));
		} else {
			currentPage = 1;
			loadPage(currentPage);
		}
	}

	String city;

	int currentPage = 1;

	/**
	 * Resets the list contents and page counter as one step and notifies the adapter, so the list
	 * empties at once.
	 */
	static void resetMerchantList(HomePage1Fragment fragment) {
		fragment.merchants.clear();
		fragment.currentPage = 1;
		fragment.adapter.notifyDataSetChanged();
	}

	final void loadPage(final int page) {
		CommonNetHelper netHelper = new CommonNetHelper(HomePage1Fragment.this);

		HashMap<String, String> maps = RequestUtil.getCommonMap();

		// A fresh city lookup for each request; an empty result falls back to
		// CityHelper.DEFAULT_CITY, so "city" is always filled in.
		city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		if (StringUtil.isEmpty(city)) {
			city = CityHelper.DEFAULT_CITY;
		}
		maps.put("city", city);
		maps.put("orderBy", PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER.getValue());
		maps.put("currentPage", String.valueOf(page));
		// The request asks for 20 rows of the given page in the default sort order; the fragment's
		// activity is passed as the context.
		maps.put("pageSize", "20");
		netHelper.requestNetData(maps,
				UrlUtils.getUrlFromMap(getActivity(), "url_query_activity_list"), 0,
				null, getActivity(), false);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void response(int requestCode, Object data, int extra1, int extra2) {
		// The loading popup is dismissed first, on success, failure and parse error alike.
		dismissLoadingPopupWindow();

		byte[] result = (byte[]) data;
		String str = null;
		try {
			str = new String(result);
			MerchantsBean bean = JsonUtil.fromJson(str, MerchantsBean.class);
			if (bean.isSuccess()) {
				// The server's page number becomes currentPage, and a page-1 reply clears old rows
				// before adding the new ones. Other pages are appended.
				currentPage = bean.getCurrentPage();
				if (bean.getCurrentPage() == 1) {
					merchants.clear();
				}
				List<MerchantsBean.Merchant> array = bean.getList();
				if (array != null && !array.isEmpty()) {
					merchants.addAll(array);
				}
				listView.headerFinished(true);
				// The footer, used to load more, is shown only while the server reports more
				// pages.
				if (bean.hasMore()) {
					listView.showFooter(true);
				} else {
					listView.showFooter(false);
				}
			} else {
				// The fragment may already be detached when the reply arrives, so the toast is
				// skipped when there is no activity.
				FragmentActivity activity = getActivity();
				if (activity != null) {
					Toast.makeText(activity, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
				merchants.clear();
				listView.headerFinished(false);
			}

		} catch (JsonSyntaxException e) {
			merchants.clear();
			listView.headerFinished(false);
		}
		// Runs on every path so the footer state is always finished and the adapter redraws from
		// the updated merchants list.
		listView.footerFinished();
		adapter.notifyDataSetChanged();
	}
}
