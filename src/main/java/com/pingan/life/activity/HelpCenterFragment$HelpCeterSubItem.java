package com.pingan.life.activity;

import com.pingan.life.ListableItem;
import com.pingan.life.R;

import java.io.Serializable;

/**
 * One help topic: a title string and a body string, both resource ids. Each top-level item lists
 * the subset it shows, in its own order. Passed between activities as a serializable intent extra.
 */
public enum HelpCenterFragment$HelpCeterSubItem implements ListableItem, Serializable { 
	ITEM_1_1(R.string.help_center_item_1_1, R.string.help_center_item_1_1_content),
	ITEM_1_2(R.string.help_center_item_1_2, R.string.help_center_item_1_2_content),
	ITEM_1_3(R.string.help_center_item_1_3, R.string.help_center_item_1_3_content),
	ITEM_1_4(R.string.help_center_item_1_4, R.string.help_center_item_1_4_content),
	ITEM_1_5(R.string.help_center_item_1_5, R.string.help_center_item_1_5_content),
	ITEM_1_6(R.string.help_center_item_1_6, R.string.help_center_item_1_6_content),
	ITEM_1_7(R.string.help_center_item_1_7, R.string.help_center_item_1_7_content),
	ITEM_2_1(R.string.help_center_item_2_1, R.string.help_center_item_2_1_content),
	ITEM_2_2(R.string.help_center_item_2_2, R.string.help_center_item_2_2_content),
	ITEM_2_3(R.string.help_center_item_2_3, R.string.help_center_item_2_3_content),
	ITEM_2_4(R.string.help_center_item_2_4, R.string.help_center_item_2_4_content),
	ITEM_2_5(R.string.help_center_item_2_5, R.string.help_center_item_2_5_content),
	ITEM_2_6(R.string.help_center_item_2_6, R.string.help_center_item_2_6_content),
	ITEM_3_1(R.string.help_center_item_3_1, R.string.help_center_item_3_1_content),
	ITEM_3_2(R.string.help_center_item_3_2, R.string.help_center_item_3_2_content);
	
	/**
	 * Both ids go straight to TextView.setText, so each must be a valid string resource.
	 */
	private HelpCenterFragment$HelpCeterSubItem(int strId, int contentId) {
		this.strId = strId;
		this.contentId = contentId;
	}

	private int strId;
	private int contentId;
	
	public final int getStrId() {
		return strId;
	}
	
	public final int getContentId() {
		return contentId;
	}
}
