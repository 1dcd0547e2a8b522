package com.pingan.life.activity;

import com.pingan.life.ListableItem;
import com.pingan.life.R;

import java.io.Serializable;

/**
 * A top-level help section. Each constant holds an icon, a title and the sub items shown for it.
 * Instances travel as an intent extra, which HelpCenterSubActivity reads back with
 * getSerializableExtra.
 */
public enum HelpCenterFragment$HelpCeterItem implements ListableItem, Serializable {
	ITEM_1(R.drawable.help_center_1, R.string.help_center_1, new HelpCenterFragment$HelpCeterSubItem[]{
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_1, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_2, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_3, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_4, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_5, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_6, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_1_7
	}),
	/**
	 * The order of the array decides the order of the sub list, independent of enum order.
	 */
	ITEM_2(R.drawable.help_center_2, R.string.help_center_2, new HelpCenterFragment$HelpCeterSubItem[]{
			HelpCenterFragment$HelpCeterSubItem.ITEM_2_1, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_2_2, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_2_3, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_2_4, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_2_5, 
			HelpCenterFragment$HelpCeterSubItem.ITEM_2_6
	});
	
	private HelpCenterFragment$HelpCeterItem(int imageId, int strId, HelpCenterFragment$HelpCeterSubItem[] subItems) {
		this.imageId = imageId;
		this.strId = strId;
		this.subItems = subItems;
	}

	private int imageId;
	private int strId;
	private HelpCenterFragment$HelpCeterSubItem[] subItems;

	public final int getImageId() {
		return imageId;
	}

	public final int getStrId() {
		return strId;
	}
	
	/**
	 * Returns the stored array itself, so writes by a caller change what every later screen shows.
	 */
	public final HelpCenterFragment$HelpCeterSubItem[] getSubItems() {
		return subItems;
	}
}
