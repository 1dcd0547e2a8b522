/*
 * Lists merchants around one preferential offer, whose id comes from the launching intent. The
 * list can be narrowed by category, distance, sort order and a search keyword. Three drop-down
 * lists slide in from the top behind a shared overlay, and the title bar switches between a plain
 * title and a search bar. Listener objects receive this activity and change its package-visible
 * filter fields, then call refresh() or requestShopPage(), which read those fields at send time.
 * Each request takes a new, higher code from requestCounter, and response() applies only the reply
 * to the newest request: page 1 replaces the list and later pages append.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.HomePage2Fragment.MerchantType;
import com.pingan.life.activity.PreferentialMerchantActivity.DistanceSort;
import com.pingan.life.activity.PreferentialMerchantActivity.OrderSort;
import com.pingan.life.adapter.DistanceAdapter;
import com.pingan.life.adapter.MerchantAdapter;
import com.pingan.life.adapter.MerchantTypeAdapter;
import com.pingan.life.adapter.OrderAdapter;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The package-visible fields and methods are what the separate listener classes read and call.
 */
public class NearbyShopActivity extends BaseActivity implements
        HttpDataHandler {

    // 搜索，分类，排序，距离变量等
    Button searchButton;
    /**
     * Its listener switches the title bar back out of search mode.
     */
    private Button cancelButton;
    Button orderButton;
    Button distanceButton;
    Button typeButton;
    /**
     * Shared by all three drop-down lists; it is shown while one is open, and tapping it goes to
     * ResetFiltersClickListener.
     */
    View overlay;
    EditText searchInput;
    private LinearLayout searchBar;
    private TextView titleView;
    private ImageView searchIcon;
    /**
     * Null until the first setTitleMode call, so that call always takes effect.
     */
    private TitleMode titleMode;
    List<MerchantsBean.Merchant> merchants;
    XListView merchantListView;

    /**
     * Each list has its own in and out animation instances, created in process() before any list
     * is shown.
     */
    TranslateAnimation typeInAnim, typeOutAnim;
    TranslateAnimation distanceInAnim, distanceOutAnim;
    TranslateAnimation orderInAnim, orderOutAnim;
    private TranslateAnimation rightInAnim, rightOutAnim;
    /**
     * The current distance, order and category filters, read by requestShopPage each time a
     * request is built.
     */
    DistanceSort distanceSort;
    OrderSort orderSort;
    MerchantType merchantType;
    ListView typeList, distanceList;
    ListView orderList;
    private MerchantAdapter merchantAdapter;

    String cityName;
    /**
     * The keyword last committed by the search flow. It is compared in isKeywordChanged and put
     * back into the input when search mode opens.
     */
    String lastKeyword = "";
    /**
     * Sent as the "id" parameter on every request; it stays null if the intent has no such extra.
     */
    private String preferentialId;
    /**
     * Incremented before each request and used as its request code, so response() can tell
     * out-of-date replies apart.
     */
    private int requestCounter = 46414;
    /**
     * Taken from the server's reply page after each successful load.
     */
    int currentPage = 1;

    @Override
    protected int initPageLayoutID() {
        // The layout for this screen, used by the base activity.
        return R.layout.activity_near_by_shop;
    }


    @Override
    protected void process(Bundle savedInstanceState) {

        rightInAnim = AnimUtil.getRightInAnim();
        rightOutAnim = AnimUtil.getRightOutAnim();
        typeInAnim = AnimUtil.getTopInAnim();
        typeOutAnim = AnimUtil.getTopOutAnim();
        distanceInAnim = AnimUtil.getTopInAnim();
        distanceOutAnim = AnimUtil.getTopOutAnim();
        orderInAnim = AnimUtil.getTopInAnim();
        orderOutAnim = AnimUtil.getTopOutAnim();
        preferentialId = getIntent().getStringExtra("PREFERENTIAL_ID");
        cityName = getIntent().getStringExtra("STRING_CITY");

        ImageView backView = (ImageView) findViewById(R.id.title_bar_back);
        backView.setOnClickListener(new NearbyShopCloseListener(this));
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.shops_near);
        searchIcon = (ImageView) findViewById(R.id.search_icon);
        searchIcon.setOnClickListener(new SearchModeClickListener(this));
        searchBar = (LinearLayout) findViewById(R.id.search_panel);

        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new NearbySearchTextWatcher(this));
        searchButton = (Button) findViewById(R.id.search);
        searchButton.setOnClickListener(new SearchSubmitClickListener(this));
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new SearchCancelClickListener(this));
        // Because titleMode is still null, this call always applies: it hides the search bar and
        // plays the slide-out animation.
        setTitleMode(TitleMode.NORMAL);

        distanceButton = (Button) findViewById(R.id.nearby_shop_distance);
        distanceButton
                .setOnClickListener(new DistanceFilterOpenClickListener(this));
        typeButton = (Button) findViewById(R.id.nearby_shop_type);
        typeButton.setOnClickListener(new OrderFilterOpenClickListener(this));
        orderButton = (Button) findViewById(R.id.sort);
        orderButton.setOnClickListener(new SortFilterOpenClickListener(this));

        merchantListView = (XListView) findViewById(R.id.xListView);
        merchantListView.setHintTextColor(0xffffffff);
        merchantListView.setTimeTextColor(0xffcccccc);
        merchantListView.showHeader(true);
        // The load-more footer stays hidden until a reply reports more pages.
        merchantListView.showFooter(false);
        merchantListView.setCallback(new PagingLoadCallback(this));

        merchants = new ArrayList<MerchantsBean.Merchant>();
        merchantAdapter = new MerchantAdapter(this, merchants);
        merchantListView.setAdapter(merchantAdapter);
        merchantListView.setOnItemClickListener(new NearbyShopItemClickListener(this));

        // 初始化分类列表
        initTypeList();

        // 初始化距离列表
        initDistanceList();

        // Every OrderSort value is offered, with nothing filtered out.
        orderList = (ListView) findViewById(R.id.order_list);
        OrderAdapter orderAdapter = new OrderAdapter(this,
                OrderSort.values());
        orderList.setAdapter(orderAdapter);
        orderList.setOnItemClickListener(new OrderSortItemClickListener(this));
        // The starting filters are 5000 metres, the default order and all categories.
        distanceSort = DistanceSort.METERS_5000;
        orderSort = OrderSort.DEFAULT_ORDER;
        merchantType = MerchantType.ALL;

        distanceButton.setText(distanceSort.getStrId());
        typeButton.setText(R.string.my_rebate_category);
        orderButton.setText(orderSort.getStrId());
        refresh();

    }

    /**
     * 刷新数据
     */
    final void refresh() {
        // Shows the loading popup, which response() dismisses, and restarts from page 1 so the
        // reply replaces the current list.
        showLoadingPopupWindow();
        currentPage = 1;
        requestShopPage(1);
    }

    /**
     * 获取商家列表
     *
     * @param page 加载第几页
     */
    final void requestShopPage(int page) {
        // Builds the request from the current filter fields at send time. ALL sends an empty
        // category; any other type sends the text of its string resource. The search term is
        // whatever the input holds now, not lastKeyword.
        CommonNetHelper commonNetHelper = new CommonNetHelper(this);
        HashMap<String, String> params = RequestUtil.getCommonMap();
        String typeIdStr;
        if (merchantType == MerchantType.ALL) {
            typeIdStr = "";
        } else {
            typeIdStr = getString(merchantType.getStrId());
        }
        params.put("id", preferentialId);
        params.put("distance", distanceSort.getValue());
        params.put("favorableType", typeIdStr);
        params.put("orderBy", orderSort.getValue());
        params.put("search", searchInput.getText().toString());
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", "20");
        String urlStr = UrlUtils.getUrlFromMap(this, "url_query_about_shop_list");
        // The counter is bumped first, so only this request's reply will pass the check in
        // response().
        requestCounter++;
        commonNetHelper.requestNetData(params, urlStr, requestCounter, null, this, false);
    }

    /**
     * 显示或隐藏距离列表
     */
    void showDistanceList(boolean show) {
        // The button's selected state and the overlay follow the list. The visibility checks stop
        // an animation from replaying when the list is already in the requested state.
        distanceButton.setSelected(show);
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (distanceList.getVisibility() != View.VISIBLE) {
                distanceList.setVisibility(View.VISIBLE);
                distanceList.startAnimation(distanceInAnim);
            }
        } else if (distanceList.getVisibility() != View.GONE) {
            distanceList.setVisibility(View.GONE);
            distanceList.startAnimation(distanceOutAnim);
        }
    }

    /**
     * 分类列表
     */
    private void initTypeList() {
        // Offers every MerchantType except those whose isAdd() is true and HOT.
        typeList = (ListView) findViewById(R.id.sort_list);
        List<MerchantType> types = new ArrayList<MerchantType>();
        for (MerchantType type : MerchantType.values()) {
            if (!type.isAdd()) {
                if (type == MerchantType.HOT) {
                    continue;
                }
                types.add(type);
            }
        }
        MerchantTypeAdapter typeAdapter = new MerchantTypeAdapter(this, types);
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(new NearbyShopTypeItemListener(this, types));
    }

    /**
     * 显示或隐藏分类列表
     */
    void showTypeList(boolean show) {
        // Same pattern as showDistanceList: the button state and the overlay follow, and the
        // animation plays only on an actual change.
        typeButton.setSelected(show);
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (typeList.getVisibility() != View.VISIBLE) {
                typeList.setVisibility(View.VISIBLE);
                typeList.startAnimation(typeInAnim);
            }
        } else if (typeList.getVisibility() != View.GONE) {
            typeList.setVisibility(View.GONE);
            typeList.startAnimation(typeOutAnim);
        }
    }

    /**
     * 距离
     *
     */
    private void initDistanceList() {
        // The overlay is set up here, so this method must run before any showXList call touches
        // it.
        overlay = findViewById(R.id.screen_overlay);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new ResetFiltersClickListener(this));
        distanceList = (ListView) findViewById(R.id.distance_list);
        DistanceSort[] distanceSorts = DistanceSort.values();
        List<DistanceSort> sorts = new ArrayList<PreferentialMerchantActivity.DistanceSort>();
        for (DistanceSort sort : distanceSorts) {
            // WHOLE_CITY is left out of the distance choices; the same filtered list goes to the
            // adapter and the click listener, so positions line up.
            if (sort != DistanceSort.WHOLE_CITY) {
                sorts.add(sort);
            }
        }
        DistanceAdapter distanceAdapter = new DistanceAdapter(
                this, sorts);

        distanceList.setAdapter(distanceAdapter);
        distanceList
                .setOnItemClickListener(new DistanceSortItemClickListener(this, sorts));
    }

    /**
     * 显示或隐藏排序列表
     */
    void showOrderList(boolean show) {
        // Same pattern as the other show methods, applied to the sort list.
        orderButton.setSelected(show);
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (orderList.getVisibility() != View.VISIBLE) {
                orderList.setVisibility(View.VISIBLE);
                orderList.startAnimation(orderInAnim);
            }
        } else if (orderList.getVisibility() != View.GONE) {
            orderList.setVisibility(View.GONE);
            orderList.startAnimation(orderOutAnim);
        }
    }

    /**
     * 搜索关键字是否与上次不同
     */
    boolean isKeywordChanged() {
        // Example: with lastKeyword "" and an empty input this returns false; typing "tea" makes
        // it true.
        return !lastKeyword.equals(searchInput.getText().toString());
    }

    void resetPage() {
        // Only resets the counter field; no request is sent.
        currentPage = 1;
    }

    @Override
    public void response(int dataSource, Object respones, int error, int requestCode) {
        // The popup is dismissed even for replies that are out of date.
        dismissLoadingPopupWindow();
        // A reply whose code is below the latest request's only ends the header and footer
        // animations.
        if (requestCode < requestCounter) {// 不是新数据
            merchantListView.headerFinished(false);
            merchantListView.footerFinished();
            return;
        }
        byte[] data = (byte[]) respones;
        // Decodes the bytes with the platform default charset.
        String response = new String(data);
        try {
            MerchantsBean bean = JsonUtil.fromJson(response, MerchantsBean.class);
            if (bean.isSuccess()) {
                currentPage = bean.getCurrentPage();
                // Page 1 means a fresh load, so earlier items are cleared before the new ones are
                // added.
                if (bean.getCurrentPage() == 1) {
                    // the 1st page. clear the data
                    merchants.clear();
                }
                List<MerchantsBean.Merchant> list = bean.getList();
                // An empty page keeps the current items and only shows a "no more data" toast.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                } else {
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
                // A non-success reply empties the list and shows the server's own description.
                merchants.clear();
                merchantListView.headerFinished(false);
                Toast.makeText(this, bean.getRspDescription(),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON empties the list and shows the generic service error.
            merchants.clear();
            merchantListView.headerFinished(false);
            Toast.makeText(this, R.string.service_data_error,
                    Toast.LENGTH_SHORT).show();
        }
        // The adapter is refreshed and the footer stopped after every reply that passed the
        // out-of-date check.
        merchantAdapter.notifyDataSetChanged();
        merchantListView.footerFinished();

    }

    /**
     * 上侧标题模式
     *
     * @param mode NORMAL:正常模式，否则为搜索模式
     */
    public void setTitleMode(TitleMode mode) {
        // Acts only on an actual mode change. NORMAL shows the title and icon and slides the
        // search bar out. Any other mode hides them, slides the search bar in and restores
        // lastKeyword into the input.
        if (titleMode != mode) {
            titleMode = mode;

            if (mode == TitleMode.NORMAL) {
                titleView.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.VISIBLE);
                searchBar.setVisibility(View.GONE);
                searchBar.startAnimation(rightOutAnim);
            } else {
                titleView.setVisibility(View.GONE);
                searchIcon.setVisibility(View.GONE);
                searchBar.setVisibility(View.VISIBLE);
                searchBar.startAnimation(rightInAnim);
                searchInput.setText(lastKeyword);
            }
        }
    }
}
