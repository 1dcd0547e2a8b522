/*
 * Shows the current user's items from the url_throw_one_xiuqiu request in a pull-to-refresh list,
 * opens an item's detail screen on tap, and deleteXiuQiu removes an item by its aballid. Both
 * requests go through CommonNetHelper and return to response, told apart by tag: 2 for a load, 1
 * for a delete. A load appends to the items list behind the adapter. A header pull therefore
 * clears that list first, and a successful delete clears it and loads again.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.adapter.XiuQiuManageAdapter;
import com.pingan.life.bean.ManageXiuQiuBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.XiuQiuListView;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiuQiuManageActivity extends BaseActivity implements HttpDataHandler
{
	XiuQiuListView listView;
	private XiuQiuManageAdapter adapter;
	/**
	 * Request tags handed to CommonNetHelper and matched in response.
	 */
	private final int deleteType = 1;
	private final int loadType = 2;
	/**
	 * Passed only to the adapter; the load request sends no page size.
	 */
	private int pageSize = 200;
	/**
	 * The adapter reads this same list, so every change to it is followed by notifyDataSetChanged.
	 */
	List<ManageXiuQiuBean.ManageXiuQiu> items;

	/**
	 * Sends userid with Gotothe 4. The reply reaches response under loadType and is appended, so
	 * callers that want a fresh list clear items first.
	 */
	final void loadXiuQiuList()
	{
		CommonNetHelper netHelper = new CommonNetHelper(this);
		HashMap<String, String> keyMap = RequestUtil.getCommonMap();
		keyMap.put("userid", XiuQiuUserManager.INSTANCE.getUserid());
		keyMap.put("Gotothe", "4");
		String url = UrlUtils.getUrlFromMap(this.getApplicationContext(), "url_throw_one_xiuqiu");
		netHelper.requestNetData(keyMap, url, loadType, null, this, false);
	}

	// 删除指定的绣球
	void deleteXiuQiu(String aballid)
	{
		// The reply reaches response under deleteType; only a successful reply triggers a reload.
		CommonNetHelper netHelper = new CommonNetHelper(this);
		HashMap<String, String> keyMap = RequestUtil.getCommonMap();
		keyMap.put("aballid", aballid);
		keyMap.put("Gotothe", "0");
		String url = UrlUtils.getUrlFromMap(this.getApplicationContext(), "xiuqiu_deleted_one");
		netHelper.requestNetData(keyMap, url, deleteType, null, this, false);
	}

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_xiu_qiu_manage;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Page timing starts here and ends in onStop under the same page name, which must match.
		TCAgent.onPageStart(this, getString(R.string.xiuqiu));
	}

	@Override
	public void onStop()
	{
		super.onStop();
		TCAgent.onPageEnd(this, getString(R.string.xiuqiu));
	}

	@Override
	protected void process(Bundle savedInstanceState)
	{
		listView = (XiuQiuListView) findViewById(R.id.user_xiuqiu);
		listView.setHintTextColor(Color.WHITE);
		listView.setTimeTextColor(Color.LTGRAY);
		listView.showHeader(true);
		listView.showFooter(false);
		listView.setCallback(new XiuQiuListView.Callback()
		{
			@Override
			public void onHeaderTriggerd()
			{
				// Cleared before reloading; otherwise the new reply would be appended to the old
				// rows.
				items.clear();
				adapter.notifyDataSetChanged();
				loadXiuQiuList();
			}

			@Override
			public void onFooterTriggerd()
			{
				loadXiuQiuList();
			}
		});
		// The callbacks read items only when triggered, and by then it has been assigned here.
		items = new ArrayList<ManageXiuQiuBean.ManageXiuQiu>();
		adapter = new XiuQiuManageAdapter(this, items, pageSize);
		adapter.setOnRightItemClickListener(new ManageRightItemClickListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(XiuQiuManageActivity.this, XiuQiuUserDetailActivity.class);
				// Positions count the list's header row, so position 1 maps to items.get(0).
				intent.putExtra("xiuqiu", items.get(position - 1));
				startActivity(intent);
			}
		});

		loadXiuQiuList();

		findViewById(R.id.back_image).setOnClickListener(new FinishManageClickListener(this));
	}

	@Override
	public void response(int s, Object p, int r, int requestTag)
	{
		if (requestTag == loadType)
		{
			byte[] response = (byte[]) p;
			// Decoded with the platform default charset.
			String responseStr = new String(response);

			try
			{
				ManageXiuQiuBean bean = JsonUtil.fromJson(responseStr, ManageXiuQiuBean.class);
				if (bean.isSuccess())
				{
					List<ManageXiuQiuBean.ManageXiuQiu> beanList = bean.getList();
					// A successful reply with no items keeps the current rows and shows the
					// no-more-data toast.
					if (beanList != null && !beanList.isEmpty())
					{
						items.addAll(beanList);
					}
					else
					{
						Toast.makeText(XiuQiuManageActivity.this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
					}
					listView.headerFinished(true);
				}
				else
				{
					items.clear();
					listView.headerFinished(false);
					Toast.makeText(XiuQiuManageActivity.this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
			}
			catch(JsonSyntaxException ex)
			{
				items.clear();
				listView.headerFinished(false);
				Toast.makeText(XiuQiuManageActivity.this, R.string.data_transform_exception, Toast.LENGTH_SHORT).show();
			}
			// Reached after every parsed or unparseable load reply, so the list and footer are
			// refreshed after errors too.
			adapter.notifyDataSetChanged();
			listView.footerFinished();
		}

		if (requestTag == deleteType)
		{
			byte[] response = (byte[]) p;
			String responseStr = new String(response);
			try
			{
				ManageXiuQiuBean bean = JsonUtil.fromJson(responseStr, ManageXiuQiuBean.class);
				if (bean.isSuccess())
				{
					items.clear();
					adapter.notifyDataSetChanged();
					loadXiuQiuList();
					Toast.makeText(XiuQiuManageActivity.this, "删除绣球成功", Toast.LENGTH_SHORT).show();
				}
			}
			catch(JsonSyntaxException ex)
			{
				// An unparseable delete reply empties the list without reloading it.
				items.clear();
				listView.headerFinished(false);
				Toast.makeText(XiuQiuManageActivity.this, R.string.data_transform_exception, Toast.LENGTH_SHORT).show();
				adapter.notifyDataSetChanged();
			}
		}
	}
}
