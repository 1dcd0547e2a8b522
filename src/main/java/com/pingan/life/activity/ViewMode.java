/*
 * Defines the two ways nearby store results can be shown, as a list or on a map, each holding the
 * string resource for its label.
 */
package com.pingan.life.activity;

import com.pingan.life.R;

/**
 * 附近门店的搜索结果显示的模式枚举。
 */
enum ViewMode {

	/** 列表查看模式 */
	LIST(R.string.list),
	/** 地图查看模式 */
	MAP(R.string.map);

	/** 模式名称的字符串资源ID */
	private int resId;

	private ViewMode(int resId) {
		this.resId = resId;
	}

	public int getResId() {
		return resId;
	}

}
