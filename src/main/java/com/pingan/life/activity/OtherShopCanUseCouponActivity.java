/*
 * Lists, page by page, the merchants where the coupon identified by the intent's preferential id
 * can be used, loaded twenty at a time with pull-to-refresh and load-more. process sets up the
 * title, the sort button, the list and the sort popup, chooses the starting order from the located
 * city and loads page 1. loadPage posts the query to the ticket shop list URL and tags it with a
 * freshly incremented requestId. response ignores any reply older than that id, then rebuilds or
 * extends the merchants list held by the adapter, or clears it on failure. The static helpers
 * change the activity's package-visible fields for callers outside it.
 */
package com.pingan.life.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.PreferentialMerchantActivity.OrderSort;
import com.pingan.life.adapter.MerchantAdapter;
import com.pingan.life.adapter.OrderAdapter;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.bean.MerchantsBean.Merchant;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherShopCanUseCouponActivity extends BaseActivity implements HttpDataHandler {
    
    /**
     * Required; without it the activity finishes before building the page.
     */
    private String preferentialId; // 商家优惠id
    private MerchantAdapter merchantAdapter;
    /**
     * Bumped on every loadPage call; replies carrying a smaller rspCode are treated as stale.
     */
    private int requestId = 8314;
    String city;
    XListView merchantListView;
    /**
     * Filled and cleared in place by response, then pushed to merchantAdapter through
     * notifyDataSetChanged.
     */
    List<Merchant> merchants;
    Button sortButton;
    OrderSort orderSort; // 商家排序方式
    View maskView;
    ListView orderListView;
    /**
     * Updated from the server's reported page on each successful reply.
     */
    int currentPage = 1; // 当前要查询的页码
    
    TranslateAnimation topInAnim;
    TranslateAnimation topOutAnim;
    
    @Override
    protected int initPageLayoutID() {
        return R.layout.common_merchant_list;
    }
    
    @Override
    protected void process(Bundle savedInstanceState) {
        preferentialId = getIntent().getStringExtra("PREFERENTIAL_ID");
        // The city is read before the id check, so it goes unused when the activity finishes.
        city = getIntent().getStringExtra("STRING_CITY");
        // Finishing here happens before any view is looked up or any request is sent.
        if (StringUtil.isEmpty(preferentialId)) {
            finish();
            return;
        }
        
        // 初始化页面标题部分
        ((TextView) findViewById(R.id.common_title_text))
                .setText(R.string.PreferentialMerchantActivity_other_shop_can_use_coupon);
        
        // 初始化返回按钮
        View topLeftBackImageView = findViewById(R.id.common_top_left_back_image);
        topLeftBackImageView.setVisibility(View.VISIBLE);
        topLeftBackImageView.setOnClickListener(new OtherShopCanUseCouponBackClickListener(this));
        
        // 初始化排序按钮
        sortButton = (Button) findViewById(R.id.common_top_right_sort_button);
        sortButton.setOnClickListener(new OtherShopCanUseCouponShowPopupClickListener(this));
        // Temporary choice; the comparison with the located city below decides the real order.
        orderSort = OrderSort.NEAREST;
        sortButton.setText(orderSort.getStrId());
        
        topInAnim = AnimUtil.getTopInAnim();
        topOutAnim = AnimUtil.getTopOutAnim();
        
        // 初始化详情列表
        merchantListView = (XListView) findViewById(R.id.common_merchant_list_listview);
        merchantListView.setHintTextColor(Color.WHITE);
        merchantListView.setTimeTextColor(Color.LTGRAY);
        merchantListView.showHeader(true);
        merchantListView.showFooter(false);
        merchantListView.setCallback(new OtherShopCanUseCouponLoadMoreCallback(this));
        merchants = new ArrayList<MerchantsBean.Merchant>();
        merchantAdapter = new MerchantAdapter(this, merchants);
        merchantListView.setAdapter(merchantAdapter);
        merchantListView.setOnItemClickListener(new OtherShopCanUseCouponItemClickListener(this));
        
        maskView = findViewById(R.id.common_merchant_list_mask);
        maskView.setVisibility(View.GONE);
        maskView.setOnClickListener(new OtherShopCanUseCouponHidePopupClickListener(this));
        
        orderListView = (ListView) findViewById(R.id.common_list);
        OrderAdapter adapter = new OrderAdapter(this, OrderSort.values());
        orderListView.setAdapter(adapter);
        orderListView.setOnItemClickListener(new OtherShopCanUseCouponOrderItemClickListener(this));
        
        // Substitutes the default city so that city is non-null for the equals call and for the
        // query.
        if (StringUtil.isEmpty(city)) {
            city = CityHelper.DEFAULT_CITY;
        }
        
        String currentCity = null;
        BaiduLocationManager locationManager = BaiduLocationManager.INSTANCE;
        // When the browsed city is the one the device is located in, results are sorted nearest
        // first; otherwise, including when the located city is unknown and equals returns false,
        // the default order applies.
        if (city.equals(currentCity = locationManager.getCurrentFormattedCity())) {
            orderSort = OrderSort.NEAREST;
            sortButton.setText(orderSort.getStrId());
        } else {
            orderSort = OrderSort.DEFAULT_ORDER;
            sortButton.setText(orderSort.getStrId());
        }
        
        // Shown here and hidden at the start of response on every path.
        showLoadingPopupWindow();
        currentPage = 1;
        loadPage(currentPage);
    }
    
    /**
     * The parameter shadows the currentPage field, so the caller decides which page is fetched.
     */
    final void loadPage(int currentPage) {
        CommonNetHelper loader = new CommonNetHelper(this);
        HashMap<String, String> params = RequestUtil.getCommonMap();
        params.put("id", preferentialId);
        params.put("city", city);
        params.put("orderBy", orderSort.getValue());
        params.put("currentPage", String.valueOf(currentPage));
        // Each request asks for 20 merchants.
        params.put("pageSize", "20");
        
        BaiduLocationManager locationManager = BaiduLocationManager.INSTANCE;
        GeoPoint point = locationManager.getGeoPoint();
        // The position is added only when a location fix exists; otherwise the server gets no
        // coordinates.
        if (point != null) {
            // E6 values are millionths of a degree, e.g. 121473701 / 1E6 gives 121.473701.
            double lat = point.getLatitudeE6() / 1E6;
            double lng = point.getLongitudeE6() / 1E6;
            // Longitude is sent as latAndLng_x and latitude as latAndLng_y.
            params.put("latAndLng_x", String.valueOf(lng));
            params.put("latAndLng_y", String.valueOf(lat));
        }
        
        // Incremented before the request goes out, so this request carries the newest id.
        requestId++;
        
        String url = UrlUtils.getUrlFromMap(this, "url_query_ticket_shop_list");
        loader.requestNetData(params, url, requestId, null, this, false);
    }
    
    /**
     * Resets the page counter only; no request is sent from here.
     */
    static void resetCurrentPage(OtherShopCanUseCouponActivity activity) {
        activity.currentPage = 1;
    }
    
    // 显示或隐藏排序列表
    static void showOrderList(OtherShopCanUseCouponActivity activity, boolean show) {
        // The button's selected state and the mask visibility follow the flag on every call.
        activity.sortButton.setSelected(show);
        activity.maskView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Animating only when the visibility actually changes stops repeated calls from
            // replaying the slide.
            if (activity.orderListView.getVisibility() != View.VISIBLE) {
                activity.orderListView.setVisibility(View.VISIBLE);
                activity.orderListView.startAnimation(activity.topInAnim);
            }
        } else if (activity.orderListView.getVisibility() != View.GONE) {
            activity.orderListView.setVisibility(View.GONE);
            activity.orderListView.startAnimation(activity.topOutAnim);
        }
    }
    
    @Override
    public void response(int what, Object obj, int stateCode, int rspCode) {
        // Dismissed before the stale check so that even an ignored reply removes the loading
        // popup.
        dismissLoadingPopupWindow();
        
        // Stale reply: if requestId has moved from 8315 to 8316 and a reply tagged 8315 arrives,
        // the list is left alone and only the header and footer are closed.
        if (rspCode < requestId) {
            merchantListView.headerFinished(false);
            merchantListView.footerFinished();
            return;
        }
        
        // The body bytes are decoded with the platform default charset.
        String json = new String((byte[]) obj);
        try {
            MerchantsBean bean = JsonUtil.fromJson(json, MerchantsBean.class);
            if (bean.isSuccess()) {
                // Stores the page the server reports, not the page that was asked for.
                currentPage = bean.getCurrentPage();
                // A first page replaces the list; any later page is appended to it.
                if (bean.getCurrentPage() == 1) {
                    merchants.clear();
                }
                
                List<Merchant> list = bean.getList();
                
                // An empty or missing page leaves the existing items in place and only shows a
                // toast.
                if (list == null || list.isEmpty()) {
                    // 没有查询到数据
                    
                    Toast.makeText(this,
                            R.string.no_data,
                            Toast.LENGTH_SHORT).show();
                    
                } else {
                    // 查询到了数据
                    
                    merchants.addAll(list);
                    
                }
                
                merchantListView.headerFinished(true);
                
                // The load-more footer is shown only while the server reports more pages.
                if (bean.hasMore()) {
                    merchantListView.showFooter(true);
                } else {
                    merchantListView.showFooter(false);
                }
            } else {
                // 服务器返回异常
                
                merchants.clear();
                // A failed reply clears everything already listed, including earlier pages, and
                // hides the footer.
                merchantListView.headerFinished(false);
                merchantListView.showFooter(false);
                
                Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            // JSON that cannot be parsed gets the same clearing as a failed reply, with a generic
            // server message.
            merchants.clear();
            merchantListView.headerFinished(false);
            merchantListView.showFooter(false);
            
            // 服务器返回异常
            Toast.makeText(this, R.string.common_server_exception, Toast.LENGTH_SHORT).show();
        }
        
        // Runs after every non-stale reply so the list view matches the updated data.
        merchantAdapter.notifyDataSetChanged();
        merchantListView.footerFinished();
    }
}
