package com.pingan.life.adapter;

import com.pingan.life.R;

/**
 * Purchase record time ranges. Each pairs a label resource with a type code from "1" to "5", which
 * getType returns.
 */
public enum PurchaseRecordTypeAdapter$SearchType {
	TODAY(R.string.today, "1"),
	ONE_MONTH(R.string.one_month, "2"),
	THREE_MONTH(R.string.three_month, "3"),
	ONE_YEAR(R.string.one_year, "4"),
	ALL(R.string.all, "5"),
	;
	
	private int strId;
	private String type;
	
	private PurchaseRecordTypeAdapter$SearchType(int strId, String type) {
		this.strId = strId;
		this.type = type;
	}
	
	public final int getStrId(){
		return strId;
	}
	
	public final String getType(){
		return type;
	}

}
