package com.pingan.life.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 距上次刷新超过一小时后重新加载应用列表
 */
public class AppRecommendFragment$TimeTickReceiver extends BroadcastReceiver{
	
	/**
	 * After at least an hour since the last init request, resets paging, clears the list and
	 * starts again from init.
	 */
	final AppRecommendFragment fragment;
	public AppRecommendFragment$TimeTickReceiver(AppRecommendFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(Intent.ACTION_TIME_TICK.equals(intent.getAction())){
			// 1000 × 1,000,000 × 3600 = 3.6×10^12 ns, which is one hour. All factors are long, so
			// nothing overflows.
			if(System.nanoTime() - fragment.lastRefreshNanos >= 1000L * 1000000L * 3600){
				// These reset values match the field initializers in the fragment.
				fragment.pageIndex = 1;
				fragment.totalPages = 0;
				fragment.pageSize = 15;
				fragment.apps.clear();
				if(fragment.adapter != null){
					fragment.adapter.notifyDataSetChanged();
				}
				fragment.loadState = fragment.LOAD_STATE_INIT;
				fragment.requestAppInit();
			}
		}
	}
}
