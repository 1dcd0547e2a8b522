package com.pingan.life.adapter;

import com.pingan.life.R;

/**
 * Purchase record filter states. Each state carries the string resource id used as its label.
 */
public enum PurchaseRecordStateAdapter$SearchState{
	ALL(R.string.record_search_state_all),
	SUCCESS(R.string.record_search_state_success),
	CANCEL(R.string.record_search_state_cancel);
	
	private int strId;
	
	private PurchaseRecordStateAdapter$SearchState(int strId){
		this.strId = strId;
	}
	
	public final int getStrId(){
		return strId;
	}
}
