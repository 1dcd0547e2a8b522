/*
 * Lists the user's movie ticket orders with two filters: a time range, which triggers a server
 * query, and an order state, which is applied locally. process builds the views and the drop-down
 * lists, sets the state to ALL and calls searchByType(ONE_MONTH). The reply arrives in response,
 * which fills allOrders and then runs filterByState to rebuild filteredOrders. filteredOrders is
 * the list handed to the adapter. The two static show methods slide the filter lists in and out
 * and share one overlay mask.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.adapter.MovieTicketsOrderAdapter;
import com.pingan.life.adapter.PurchaseRecordStateAdapter;
import com.pingan.life.adapter.PurchaseRecordStateAdapter.SearchState;
import com.pingan.life.adapter.PurchaseRecordTypeAdapter;
import com.pingan.life.adapter.PurchaseRecordTypeAdapter.SearchType;
import com.pingan.life.bean.MovieTicktesOrderBean;
import com.pingan.life.bean.MovieTicktesOrderBean.MovieOrderItem;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.ViewUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电影购票记录界面
 */
public class MovieTicketsPurchaseRecordActivity extends BaseActivity implements HttpDataHandler {
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_movie_tickets_purchase_record;
	}

	// 顶部搜索条件：按日期、按状态
	Button typeButton;
	/**
	 * The state button's text is set from selectedState and its selected flag follows the state
	 * list's visibility.
	 */
	Button stateButton;

	/**
	 * Shared by both filter lists, so hiding either one also hides the mask.
	 */
	View overlayMask;
	ListView typeListView;
	ListView stateListView;

	// 两种搜索方式顶部弹出的动画
	TranslateAnimation typeListInAnim;
	TranslateAnimation typeListOutAnim;
	TranslateAnimation stateListInAnim;
	TranslateAnimation stateListOutAnim;

	// 搜索状态：默认为显示全部记录
	SearchState selectedState;

	// 存放所有记录
	private List<MovieOrderItem> allOrders;

	/**
	 * Never reassigned after process; it is emptied and refilled in place so the adapter keeps
	 * working on the same list object.
	 */
	List<MovieOrderItem> filteredOrders;
	MovieTicketsOrderAdapter orderAdapter;

	/**
	 * 显示或隐藏类型筛选列表
	 */
	static void showTypeList(MovieTicketsPurchaseRecordActivity activity, boolean show) {
		activity.typeButton.setSelected(show);
		activity.overlayMask.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			// The visibility check stops a repeated show call from restarting the slide-in; a
			// second show(true) only sets the button's selected state again.
			if (activity.typeListView.getVisibility() != View.VISIBLE) {
				activity.typeListView.setVisibility(View.VISIBLE);
				activity.typeListView.startAnimation(activity.typeListInAnim);
			}
		} else if (activity.typeListView.getVisibility() != View.GONE) {
			activity.typeListView.setVisibility(View.GONE);
			activity.typeListView.startAnimation(activity.typeListOutAnim);
		}
	}

	/**
	 * 显示或隐藏状态筛选列表
	 */
	static void showStateList(MovieTicketsPurchaseRecordActivity activity, boolean show) {
		activity.stateButton.setSelected(show);
		// Same logic as showTypeList, applied to the state list and its button.
		activity.overlayMask.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (activity.stateListView.getVisibility() != View.VISIBLE) {
				activity.stateListView.setVisibility(View.VISIBLE);
				activity.stateListView.startAnimation(activity.stateListInAnim);
			}
		} else if (activity.stateListView.getVisibility() != View.GONE) {
			activity.stateListView.setVisibility(View.GONE);
			activity.stateListView.startAnimation(activity.stateListOutAnim);
		}
	}

	/**
	 * 根据状态过滤要显示的记录
	 */
	void filterByState(SearchState state) {
		// 清空结果列表
		filteredOrders.clear();

		// Switching on a null state throws, so selectedState must be set before any reply arrives;
		// process sets it to ALL before the first request.
		switch (state) {
		case ALL:
			// 显示全部
			filteredOrders.addAll(allOrders);
			break;
		case SUCCESS:
			for (MovieOrderItem order : allOrders) {
				if (order.isSuccess()) {
					filteredOrders.add(order);
				}
			}
			break;
		case CANCEL:
			for (MovieOrderItem order : allOrders) {
				// CANCEL keeps every order whose isSuccess is false, so SUCCESS and CANCEL
				// together cover every order.
				if (!order.isSuccess()) {
					filteredOrders.add(order);
				}
			}
			break;
		}

		// 弹个提示，没有符合条件的记录
		if (filteredOrders.isEmpty()) {
			// Also shown after a failed or unparseable reply, because allOrders was cleared and
			// nothing was added.
			Toast.makeText(this, R.string.info_movie_ticket_empty_search_result, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void process(Bundle bundle) {
		// 需要自动登出
		setNeedAutoLogout(true);

		((TextView) findViewById(R.id.tv_Nav_Title)).setText(R.string.title_movie_tickets_purchase_record);
		View btnClose = findViewById(R.id.btn_Back);
		btnClose.setVisibility(View.VISIBLE);
		btnClose.setOnClickListener(new MovieTicketsRecordCloseListener(MovieTicketsPurchaseRecordActivity.this));

		typeButton = (Button) findViewById(R.id.btn_type_button);
		typeButton.setOnClickListener(new MovieTicketsRecordFilterShowListener(MovieTicketsPurchaseRecordActivity.this));

		stateButton = (Button) findViewById(R.id.btn_state_button);
		stateButton.setOnClickListener(new MovieTicketsRecordSearchShowListener(MovieTicketsPurchaseRecordActivity.this));

		// 顶部弹出的动画
		typeListInAnim = AnimUtil.getTopInAnim();
		typeListOutAnim = AnimUtil.getTopOutAnim();
		// The in and out animations are fetched separately for each list.
		stateListInAnim = AnimUtil.getTopInAnim();
		stateListOutAnim = AnimUtil.getTopOutAnim();

		// 电影票列表
		XListView orderListView = (XListView) findViewById(R.id.listview);

		// 初始化列表
		allOrders = new ArrayList<MovieOrderItem>();
		// Both lists must exist before the adapter is built and before searchByType can lead to
		// response.
		filteredOrders = new ArrayList<MovieOrderItem>();

		// 设置列表
		orderAdapter = new MovieTicketsOrderAdapter(MovieTicketsPurchaseRecordActivity.this, filteredOrders);
		orderListView.setAdapter(orderAdapter);

		// 设置列表项点击监听
		orderListView.setOnItemClickListener(new MovieTicketsRecordItemClickListener(MovieTicketsPurchaseRecordActivity.this, orderListView));

		// 遮罩层
		overlayMask = findViewById(R.id.rl_overlay);
		overlayMask.setVisibility(View.GONE);
		overlayMask.setOnClickListener(new MovieTicketsRecordResetListener(MovieTicketsPurchaseRecordActivity.this));

		// 准备筛选记录种类的列表
		typeListView = (ListView) findViewById(R.id.listview_type);
		PurchaseRecordTypeAdapter typeAdapter = new PurchaseRecordTypeAdapter(MovieTicketsPurchaseRecordActivity.this,
				SearchType.values());
		typeListView.setAdapter(typeAdapter);
		// Picking a time range goes to MovieTicketsRecordTypeItemListener; the range list is
		// filled from every SearchType value.
		typeListView.setOnItemClickListener(new MovieTicketsRecordTypeItemListener(MovieTicketsPurchaseRecordActivity.this));

		// 准备筛选器：筛选状态
		stateListView = (ListView) findViewById(R.id.listview_state);
		PurchaseRecordStateAdapter stateAdapter = new PurchaseRecordStateAdapter(MovieTicketsPurchaseRecordActivity.this,
				SearchState.values());
		// 设置列表项及监听
		stateListView.setAdapter(stateAdapter);
		stateListView.setOnItemClickListener(new MovieTicketsRecordStateItemListener(MovieTicketsPurchaseRecordActivity.this));

		// 设置搜索结果状态
		selectedState = SearchState.ALL;

		// 设置按钮文字
		typeButton.setText(SearchType.ONE_MONTH.getStrId());
		// The buttons start out showing ONE_MONTH and ALL, matching the request sent just below.
		stateButton.setText(selectedState.getStrId());

		// 初始筛选为一个月内的记录
		searchByType(SearchType.ONE_MONTH);
	}

	@Override
	public void response(int requestCode, Object jsonResult, int errCode, int errType) {
		// 关闭加载框
		ViewUtil.dismissLoadingPopupWindow(this);
		// Old records are dropped first, so a reply with failure or bad JSON leaves the list empty
		// instead of stale.
		allOrders.clear();

		// 字节流解码字符串
		byte[] jsonBytes = (byte[]) jsonResult;
		// The bytes are decoded with the platform default charset.
		String jsonString = new String(jsonBytes);
		try {
			// 解析JSON内容
			MovieTicktesOrderBean bean = JsonUtil.fromJson(jsonString, MovieTicktesOrderBean.class);
			// 保存所有记录
			if (bean.isSuccess()) {
				List<MovieOrderItem> list = bean.getList();
				if (list != null && !list.isEmpty()) {
					// Records are kept only when the bean reports success and the list is
					// non-empty.
					allOrders.addAll(list);
				}
			}
		} catch (JsonSyntaxException jsonException) {
			// 返回数据格式错误
			Toast.makeText(this, R.string.info_movie_ticket_illegal_response, Toast.LENGTH_SHORT).show();
		}
		// 按状态过滤记录
		filterByState(selectedState);
		// Needed because filterByState changes the list's contents without telling the adapter.
		orderAdapter.notifyDataSetChanged();
	}

	/**
	 * 根据类型搜索
	 */
	void searchByType(SearchType type) {
		// A null type sends nothing and shows no loading popup.
		if (type != null) {
			ViewUtil.showLoadingPopupWindow(this);
			// 向服务器发送请求
			CommonNetHelper netHelper = new CommonNetHelper(this);
			HashMap<String, String> hashMap = RequestUtil.getCommonMap();
			// 过滤条件：按类别
			hashMap.put("clientId", UserManager.INSTANCE.getClientNo());
			// The time range goes to the server as its type string; the state filter is never sent
			// and is applied locally in response.
			hashMap.put("selectType", type.getType());

			// 请求地址
			String url = UrlUtils.getUrlFromMap(this, "url_search_user_order_state");
			// Request code 0 with this activity as handler, so the reply arrives in response,
			// which also dismisses the loading popup.
			netHelper.requestNetData(hashMap, url, 0, null, this, false);
		}
	}
}
