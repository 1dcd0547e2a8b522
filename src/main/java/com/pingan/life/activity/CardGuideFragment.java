/*
 * Card usage guide built from two levels of enum constants: seven CardGuideItem groups, each with
 * an icon, a title and an array of CardGuideSubItem entries, and thirty sub-items, each with a
 * title and a content string. getContentView lists the groups in declaration order through
 * CommonItemAdapter and hands item clicks to a listener holding this fragment. Both enums
 * implement ListableItem and Serializable, and CardGuideSubActivity and
 * CardGuideSubContentActivity read them back from Intent extras with getSerializableExtra.
 */
package com.pingan.life.activity;

import com.pingan.life.ListableItem;
import java.io.Serializable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pingan.life.R;
import com.pingan.life.adapter.CommonItemAdapter;

/**
 * 保障卡使用指南界面
 */
public class CardGuideFragment extends BaseNaviFragment {

	@Override
	protected View getContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.ensure_card_guide);
		View view = inflater.inflate(R.layout.card_guide_fragment, null);
		ListView listView = (ListView) view.findViewById(R.id.list);
		// values() builds a new array in declaration order, so ITEM_1 is row 0 and ITEM_7 is row
		// 6; adding a constant adds a row.
		CommonItemAdapter adapter = new CommonItemAdapter(getActivity(),
				CardGuideFragment.CardGuideItem.values());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CardGuideItemClickListener(this));
		return view;
	}

	/**
	 * 使用指南二级项目
	 */
	public enum CardGuideSubItem  implements ListableItem,
	        Serializable {

		/**
		 * ITEM_2_3 is the third entry of group 2 and sits third in CardGuideItem.ITEM_2's array,
		 * and the other names follow the same group_index pattern. Each pairs a title resource
		 * with its content resource; the groups hold 4, 7, 5, 2, 5, 4 and 3 entries.
		 */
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

		/**
		 * Takes the title id first and the content id second; swapping them would show the content
		 * as the heading in CardGuideSubContentActivity.
		 */
		private CardGuideSubItem(int id, int contentId) {
			strId = id;
			this.contentId = contentId;
		}

		/**
		 * Assigned only in the constructor; no setter exists.
		 */
		private int strId, contentId;

		/**
		 * Read by CardGuideSubContentActivity for the body text.
		 */
		public final int getContentId() {
			return contentId;
		}

		/**
		 * Title resource; CardGuideSubContentActivity shows it as the sub-heading.
		 */
		public final int getStrId() {
			return strId;
		}
	}

	/**
	 * 使用指南项
	 */
	public enum CardGuideItem implements ListableItem,
			Serializable {

		/**
		 * Each group lists its sub-items in the order they appear on the second-level list, since
		 * CardGuideSubActivity passes this array straight to CommonItemAdapter.
		 */
		ITEM_1(R.drawable.card_guide_item_icon_1, R.string.first_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_1_1,
				CardGuideFragment.CardGuideSubItem.ITEM_1_2,
				CardGuideFragment.CardGuideSubItem.ITEM_1_3,
				CardGuideFragment.CardGuideSubItem.ITEM_1_4
		}), ITEM_2(R.drawable.card_guide_item_icon_2, R.string.second_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_2_1,
				CardGuideFragment.CardGuideSubItem.ITEM_2_2,
				CardGuideFragment.CardGuideSubItem.ITEM_2_3,
				CardGuideFragment.CardGuideSubItem.ITEM_2_4,
				CardGuideFragment.CardGuideSubItem.ITEM_2_5,
				CardGuideFragment.CardGuideSubItem.ITEM_2_6,
				CardGuideFragment.CardGuideSubItem.ITEM_2_7
		}), ITEM_3(R.drawable.card_guide_item_icon_3, R.string.third_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_3_1,
				CardGuideFragment.CardGuideSubItem.ITEM_3_2,
				CardGuideFragment.CardGuideSubItem.ITEM_3_3,
				CardGuideFragment.CardGuideSubItem.ITEM_3_4,
				CardGuideFragment.CardGuideSubItem.ITEM_3_5
		}), ITEM_4(R.drawable.card_guide_item_icon_4, R.string.fourth_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_4_1,
				CardGuideFragment.CardGuideSubItem.ITEM_4_2
		}), ITEM_5(R.drawable.card_guide_item_icon_5, R.string.fifth_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_5_1,
				CardGuideFragment.CardGuideSubItem.ITEM_5_2,
				CardGuideFragment.CardGuideSubItem.ITEM_5_3,
				CardGuideFragment.CardGuideSubItem.ITEM_5_4,
				CardGuideFragment.CardGuideSubItem.ITEM_5_5
		}), ITEM_6(R.drawable.card_guide_item_icon_6, R.string.sixth_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_6_1,
				CardGuideFragment.CardGuideSubItem.ITEM_6_2,
				CardGuideFragment.CardGuideSubItem.ITEM_6_3,
				CardGuideFragment.CardGuideSubItem.ITEM_6_4
		}), ITEM_7(R.drawable.card_guide_item_icon_7, R.string.seventh_ensure, new CardGuideFragment.CardGuideSubItem[] {
				CardGuideFragment.CardGuideSubItem.ITEM_7_1,
				CardGuideFragment.CardGuideSubItem.ITEM_7_2,
				CardGuideFragment.CardGuideSubItem.ITEM_7_3
		});

		/**
		 * The arguments are icon drawable, title string and sub-item array, in that order.
		 */
		private CardGuideItem(int id, int strid, CardGuideFragment.CardGuideSubItem[] subItems) {
			imageId = id;
			this.strId = strid;
			this.subItems = subItems;
		}

		private int imageId;

		/**
		 * Title resource; CardGuideSubActivity also shows it as its page title.
		 */
		private int strId;

		/**
		 * Shared by every screen that reads this constant, since each enum constant is a single
		 * instance.
		 */
		private CardGuideFragment.CardGuideSubItem[] subItems;

		public final int getImageId() {
			return imageId;
		}

		public final int getStrId() {
			return strId;
		}

		/**
		 * Returns the stored array itself, so any write to it changes the constant's sub-items for
		 * every later caller.
		 */
		public final CardGuideFragment.CardGuideSubItem[] getSubItems() {
			return subItems;
	    }
	}
}
