/*
 * Shows discount merchants near the user as a pull-to-refresh list, in pages of 20. Each request
 * carries the current city, or the default city when none is known, plus the device coordinates
 * when a location fix exists. Every request takes a new, higher request code from requestCounter,
 * and response() drops any reply whose code is below the latest one, so only the newest request
 * updates the list. A reply for page 1 replaces the list, while later pages append to it. Six
 * category tabs share one click listener, and the list's refresh, paging and item clicks are
 * delegated to separate listener objects that receive this fragment.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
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
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 近处优惠
 */
public class NearPreferentialFragment extends BaseFragment implements HttpDataHandler {

    /**
     * Backing list shared with the adapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    List<MerchantsBean.Merchant> merchants;
    XListView listView;
    private MerchantAdapter adapter;
    /**
     * Overwritten by each requestShopList call with the located city or the default city.
     */
    String city;
    /**
     * Taken from the server's reply after each successful load, so it tracks the last page
     * actually received.
     */
    int currentPage = 1;

    private ImageView tabFirst;
    private ImageView tabSecond, tabThird, tabFourth;
    private ImageView tabFifth, tabSixth;
    /**
     * Incremented before each request and used as its request code; a reply carrying a lower code
     * is treated as out of date.
     */
    private int requestCounter = 46414;

    final void requestShopList() {
        CommonNetHelper commonNetHelper = new CommonNetHelper(this);
        HashMap<String, String> params = RequestUtil.getCommonMap();
        // An empty favorableType is sent on every request from this screen.
        params.put("favorableType", "");
        city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
        if (StringUtil.isEmpty(city)) {
            city = CityHelper.DEFAULT_CITY;
        }
        params.put("city", city);
        // The sort order is always the default order here.
        params.put("orderBy", PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER.getValue());
        // Asks for currentPage, 20 per page: callers set it to 1, load-more to the next page.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", "20");

        GeoPoint location = BaiduLocationManager.INSTANCE.getGeoPoint();
        if (location != null) {
            // Converts E6 integer coordinates to degrees; for example, 31230416 becomes 31.230416.
            // Longitude is sent as x and latitude as y.
            String s1 = String.valueOf((double) (location.getLatitudeE6()) / 1e6);

            String s2 = String.valueOf((double) (location.getLongitudeE6()) / 1e6);
            params.put("latAndLng_x", s2);
            params.put("latAndLng_y", s1);

        }
        String urlStr = UrlUtils.getUrlFromMap(getActivity(), "url_query_shop_list");
        // The counter is bumped first, so this request's code becomes the only one response() will
        // accept.
        requestCounter++;
        commonNetHelper.requestNetData(params, urlStr, requestCounter, null, getActivity(), false);
    }

    /**
     * 打开指定类型的优惠商户列表
     */
    void showMerchantType(HomePage2Fragment.MerchantType type) {
        // The chosen category enum travels to the merchant list screen as an intent extra.
        Intent intent = new Intent(getActivity(), PreferentialMerchantActivity.class);
        intent.putExtra("ENUM_MERCHANT_TYPE", type);
        startActivity(intent);
    }

    void resetPage() {
        currentPage = 1;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent.
        View view = inflater.inflate(R.layout.fragment_neal_preferential_main, null);

        // This first request is sent before the list and adapter exist; its reply arrives
        // asynchronously, after this method has built them. If onActivityCreated sends another
        // request first, this reply gets the older code and is dropped.
        requestShopList();

        tabFirst = (ImageView) view.findViewById(R.id.near_preferential_tab_1);
        // Layout ids and field names do not follow the same order; each id is wired to the field
        // it is assigned to here.
        tabFifth = (ImageView) view.findViewById(R.id.near_preferential_tab_2);
        tabSecond = (ImageView) view.findViewById(R.id.near_preferential_tab_3);
        tabThird = (ImageView) view.findViewById(R.id.near_preferential_tab_4);
        tabFourth = (ImageView) view.findViewById(R.id.near_preferential_tab_5);
        tabSixth = (ImageView) view.findViewById(R.id.near_preferential_tab_6);
        // 设置监听器

        View.OnClickListener listener = new NearPreferentialClickListener(this);
        // All six tabs share one listener instance.
        tabFirst.setOnClickListener(listener);
        tabFifth.setOnClickListener(listener);
        tabSecond.setOnClickListener(listener);
        tabThird.setOnClickListener(listener);
        tabFourth.setOnClickListener(listener);
        tabSixth.setOnClickListener(listener);

        listView = (XListView) view.findViewById(R.id.xListView);
        // The pull-down header is on from the start, and the load-more footer stays hidden until a
        // reply reports more pages.
        listView.showHeader(true);
        listView.showFooter(false);
        listView.setHintTextColor(0xffffffff);
        listView.setTimeTextColor(0xffcccccc);
        listView.setCallback(new NearPreferentialCallbackListener(this));
        // The list is created here and handed to the adapter, so both refer to the same data.
        merchants = new ArrayList<MerchantsBean.Merchant>();
        adapter = new MerchantAdapter(getActivity(), merchants);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NearPreferentialItemClickListener(this)
        );

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading popup is dismissed in response(), whatever the reply turns out to be.
        showLoadingPopupWindow();
        city = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
        // With no known city, the location listener is asked to take over; otherwise the list is
        // reloaded from page 1 straight away.
        if (StringUtil.isEmpty(city)) {
            BaiduLocationManager.INSTANCE.getLocation(new NearPreferentialLocationListener(this));
        } else {
            currentPage = 1;
            requestShopList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the superclass state is saved; the list and page are rebuilt by a new request.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        TCAgent.onPageStart(getActivity(), getString(R.string.near_preferential));
    }

    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(getActivity(), getString(R.string.near_preferential));
    }

    @Override
    public void response(int dataSource, Object respones, int error, int requestCode) {
        // The popup is dismissed even for out-of-date replies.
        dismissLoadingPopupWindow();
        // Example: after two requests the counter is 46416, so a late reply coded 46415 only ends
        // the header and footer animations.
        if (requestCode < requestCounter) {
            // 不是新数据
            listView.headerFinished(false);
            listView.footerFinished();
            return;
        }
        byte[] data = (byte[]) respones;
        // Null data skips the list update and only ends the header and footer.
        if (data != null) {
            // Decodes the bytes with the platform default charset.
            String response = new String(data);
            try {
                MerchantsBean bean = JsonUtil.fromJson(response, MerchantsBean.class);
                if (bean.isSuccess()) {
                    currentPage = bean.getCurrentPage();
                    // Page 1 means a fresh load, so earlier results are cleared before the new
                    // ones are added.
                    if (bean.getCurrentPage() == 1) {
                        // the 1st page. clear the data
                        merchants.clear();
                    }
                    List<MerchantsBean.Merchant> list = bean.getList();
                    // An empty page keeps the current items and shows a "no more data" toast.
                    if (list == null || list.isEmpty()) {
                        Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                    } else {
                        merchants.addAll(list);
                    }
                    listView.headerFinished(true);
                    // The load-more footer appears only while the server reports further pages.
                    if (bean.hasMore()) {
                        listView.showFooter(true);

                    } else {
                        listView.showFooter(false);
                    }
                } else {
                    // A non-success reply empties the list, stops the header without success,
                    // hides the footer and shows the server's description.
                    merchants.clear();
                    listView.headerFinished(false);
                    listView.showFooter(false);
                    Toast.makeText(getActivity(), bean.getRspDescription(), Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON gets the same reset as a failed reply, with the generic service
                // error text.
                merchants.clear();
                listView.headerFinished(false);
                listView.showFooter(false);
                Toast.makeText(getActivity(), R.string.service_data_error, Toast.LENGTH_SHORT)
                        .show();
            }
            // The adapter is refreshed after every reply that passed the out-of-date check and
            // carried data.
            adapter.notifyDataSetChanged();
            listView.footerFinished();
        } else {
            listView.headerFinished(false);
            listView.footerFinished();
        }
    }
}
