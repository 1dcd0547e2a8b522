package com.pingan.life.activity;

import com.pingan.life.ListableItem;
import com.pingan.life.R;

import java.io.Serializable;

/**
 * 使用指南二级项目
 */
public enum CardGuideFragment$CardGuideSubItem  implements ListableItem,
        Serializable {

	ITEM_1_1(R.string.card_guide_1_1, R.string.card_guide_content_1_1), ITEM_1_2(R.string.card_guide_1_2,
			R.string.card_guide_content_1_2), ITEM_1_3(R.string.card_guide_1_3,
					R.string.card_guide_content_1_3), ITEM_1_4(R.string.card_guide_1_4,
							R.string.card_guide_content_1_4), ITEM_2_1(R.string.card_guide_2_1,
									R.string.card_guide_content_2_1), ITEM_2_2(R.string.card_guide_2_2,
											R.string.card_guide_content_2_2), ITEM_2_3(R.string.card_guide_2_3, R.string.card_guide_content_2_3), ITEM_2_4(
													R.string.card_guide_2_4, R.string.card_guide_content_2_4), ITEM_2_5(
															R.string.card_guide_2_5, R.string.card_guide_content_2_5), ITEM_2_6(
																	R.string.card_guide_2_6, R.string.card_guide_content_2_6), ITEM_2_7(
																			R.string.card_guide_2_7, R.string.card_guide_content_2_7), ITEM_3_1(
																					R.string.card_guide_3_1, R.string.card_guide_content_3_1), ITEM_3_2(
																							R.string.card_guide_3_2, R.string.card_guide_content_3_2), ITEM_3_3(
																									R.string.card_guide_3_3, R.string.card_guide_content_3_3), ITEM_3_4(
																											R.string.card_guide_3_4, R.string.card_guide_content_3_4), ITEM_3_5(
																													R.string.card_guide_3_5, R.string.card_guide_content_3_5), ITEM_4_1(
																															R.string.card_guide_4_1, R.string.card_guide_content_4_1), ITEM_4_2(
																																	R.string.card_guide_4_2, R.string.card_guide_content_4_2), ITEM_5_1(
																																			R.string.card_guide_5_1, R.string.card_guide_content_5_1), ITEM_5_2(
																																					R.string.card_guide_5_2, R.string.card_guide_content_5_2), ITEM_5_3(
																																							R.string.card_guide_5_3, R.string.card_guide_content_5_3), ITEM_5_4(
																																									R.string.card_guide_5_4, R.string.card_guide_content_5_4), ITEM_5_5(
																																											R.string.card_guide_5_5, R.string.card_guide_content_5_5), ITEM_6_1(
																																													R.string.card_guide_6_1, R.string.card_guide_content_6_1), ITEM_6_2(
																																															R.string.card_guide_6_2, R.string.card_guide_content_6_2), ITEM_6_3(
																																																	R.string.card_guide_6_3, R.string.card_guide_content_6_3), ITEM_6_4(
																																																			R.string.card_guide_6_4, R.string.card_guide_content_6_4), ITEM_7_1(
																																																					R.string.card_guide_7_1, R.string.card_guide_content_7_1), ITEM_7_2(
																																																							R.string.card_guide_7_2, R.string.card_guide_content_7_2), ITEM_7_3(
																																																									R.string.card_guide_7_3, R.string.card_guide_content_7_3);

	private CardGuideFragment$CardGuideSubItem(int id, int contentId) {
		strId = id;
		this.contentId = contentId;
	}

	private int strId, contentId;

	public final int getContentId() {
		return contentId;
	}

	public final int getStrId() {
		return strId;
	}
}
