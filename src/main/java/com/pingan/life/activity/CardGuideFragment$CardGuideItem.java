package com.pingan.life.activity;

import com.pingan.life.ListableItem;
import com.pingan.life.R;

import java.io.Serializable;

/**
 * 使用指南项
 */
public enum CardGuideFragment$CardGuideItem implements ListableItem,
		Serializable {

	ITEM_1(R.drawable.card_guide_item_icon_1, R.string.first_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_1_1,
			CardGuideFragment$CardGuideSubItem.ITEM_1_2,
			CardGuideFragment$CardGuideSubItem.ITEM_1_3,
			CardGuideFragment$CardGuideSubItem.ITEM_1_4
	}), ITEM_2(R.drawable.card_guide_item_icon_2, R.string.second_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_2_1,
			CardGuideFragment$CardGuideSubItem.ITEM_2_2,
			CardGuideFragment$CardGuideSubItem.ITEM_2_3,
			CardGuideFragment$CardGuideSubItem.ITEM_2_4,
			CardGuideFragment$CardGuideSubItem.ITEM_2_5,
			CardGuideFragment$CardGuideSubItem.ITEM_2_6,
			CardGuideFragment$CardGuideSubItem.ITEM_2_7
	}), ITEM_3(R.drawable.card_guide_item_icon_3, R.string.third_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_3_1,
			CardGuideFragment$CardGuideSubItem.ITEM_3_2,
			CardGuideFragment$CardGuideSubItem.ITEM_3_3,
			CardGuideFragment$CardGuideSubItem.ITEM_3_4,
			CardGuideFragment$CardGuideSubItem.ITEM_3_5
	}), ITEM_4(R.drawable.card_guide_item_icon_4, R.string.fourth_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_4_1,
			CardGuideFragment$CardGuideSubItem.ITEM_4_2
	}), ITEM_5(R.drawable.card_guide_item_icon_5, R.string.fifth_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_5_1,
			CardGuideFragment$CardGuideSubItem.ITEM_5_2,
			CardGuideFragment$CardGuideSubItem.ITEM_5_3,
			CardGuideFragment$CardGuideSubItem.ITEM_5_4,
			CardGuideFragment$CardGuideSubItem.ITEM_5_5
	}), ITEM_6(R.drawable.card_guide_item_icon_6, R.string.sixth_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_6_1,
			CardGuideFragment$CardGuideSubItem.ITEM_6_2,
			CardGuideFragment$CardGuideSubItem.ITEM_6_3,
			CardGuideFragment$CardGuideSubItem.ITEM_6_4
	}), ITEM_7(R.drawable.card_guide_item_icon_7, R.string.seventh_ensure, new CardGuideFragment$CardGuideSubItem[] {
			CardGuideFragment$CardGuideSubItem.ITEM_7_1,
			CardGuideFragment$CardGuideSubItem.ITEM_7_2,
			CardGuideFragment$CardGuideSubItem.ITEM_7_3
	});

	private CardGuideFragment$CardGuideItem(int id, int strid, CardGuideFragment$CardGuideSubItem[] subItems) {
		imageId = id;
		this.strId = strid;
		this.subItems = subItems;
	}

	private int imageId;

	private int strId;

	private CardGuideFragment$CardGuideSubItem[] subItems;

	public final int getImageId() {
		return imageId;
	}

	public final int getStrId() {
		return strId;
	}

	public final CardGuideFragment$CardGuideSubItem[] getSubItems() {
		return subItems;
    }
}
