package com.pingan.life.activity;

import com.pingan.life.R;

public enum PreferentialMerchantActivity$DistanceSort {
	METERS_500(R.string.meters_500, "500"), METERS_1000(
			R.string.meters_1000, "1000"), METERS_1500(
			R.string.meters_1500, "1500"), METERS_2000(
			R.string.meters_2000, "2000"), METERS_5000(
			R.string.meters_5000, "5000"), WHOLE_CITY;

	/**
	 * WHOLE_CITY uses the no-arg constructor, so it keeps this label and a null value. Its request
	 * then sends a null distance.
	 */
	private int strId = R.string.whole_city;
	private String value;

	private PreferentialMerchantActivity$DistanceSort() {
	}
	
	private PreferentialMerchantActivity$DistanceSort(int strId, String v) {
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
