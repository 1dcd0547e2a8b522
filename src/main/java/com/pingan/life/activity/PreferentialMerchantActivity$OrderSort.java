package com.pingan.life.activity;

import com.pingan.life.R;

public enum PreferentialMerchantActivity$OrderSort {
	/**
	 * Values are server sort codes, not the declaration order. The picker lists the entries in
	 * declaration order.
	 */
	DEFAULT_ORDER(R.string.order_by_default, "4"), NEAREST(
			R.string.order_by_nearest, "1"), MOST_POPULAR(
			R.string.order_by_most_popular, "2"), MOST_LIKE(
			R.string.order_by_most_like, "3"), LOW_SORT(R.string.low_sort,
			"5"), HIGH_SORT(R.string.high_sort, "6");

	private int strId;
	private String value;
	
	private PreferentialMerchantActivity$OrderSort(int strId, String v) {
		this.strId = strId;
		this.value = v;
	}

	public final int getStrId() {
		return strId;
	}

	public final String getValue() {
		return value;
	}
}
