/*
 * Shows the help-center menu as a list and defines the enums that hold all help text as resource
 * IDs. getContentView sets the title, inflates a list and fills it with every HelpCeterItem
 * through CommonItemAdapter. Row clicks go to HelpCenterItemClickListener, which is given this
 * fragment. Each HelpCeterItem carries an icon, a title and an ordered array of HelpCeterSubItem
 * entries. Each sub item pairs a question title with its answer text. Both enums are Serializable,
 * so a constant can be put into an Intent extra and read back as the same constant.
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

public class HelpCenterFragment extends BaseNaviFragment {

    @Override
    protected View getContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        setTitle(R.string.help_center_title);

        // Inflating with a null root means the layout_* attributes on the layout's root are not
        // applied against a parent here; the base class decides where the returned view is
        // attached.
        View content = inflater.inflate(R.layout.common_listview, null);

        ListView lvContent = (ListView) content.findViewById(R.id.lv_content);

        // values() returns the constants in declaration order, so the list shows ITEM_1 then
        // ITEM_2; a new constant becomes a new row in that position.
        lvContent.setAdapter(new CommonItemAdapter(getActivity(), HelpCenterFragment.HelpCeterItem.values()));

        lvContent.setOnItemClickListener(new HelpCenterItemClickListener(this));

        return content;
    }

	/**
	 * Each constant holds two string resource IDs: a short title for list rows and the full answer
	 * text for the detail screen.
	 */
	public enum HelpCeterSubItem implements ListableItem, Serializable { 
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
	
		private HelpCeterSubItem(int strId, int contentId) {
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

	/**
	 * Each constant adds a drawable icon and a fixed, ordered sub-item array: seven entries for
	 * ITEM_1 and six for ITEM_2. That order is the row order on the next screen.
	 */
	public enum HelpCeterItem implements ListableItem, Serializable {
		ITEM_1(R.drawable.help_center_1, R.string.help_center_1, new HelpCenterFragment.HelpCeterSubItem[]{
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_1, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_2, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_3, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_4, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_5, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_6, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_1_7
		}),
		ITEM_2(R.drawable.help_center_2, R.string.help_center_2, new HelpCenterFragment.HelpCeterSubItem[]{
				HelpCenterFragment.HelpCeterSubItem.ITEM_2_1, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_2_2, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_2_3, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_2_4, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_2_5, 
				HelpCenterFragment.HelpCeterSubItem.ITEM_2_6
		});
	
		private HelpCeterItem(int imageId, int strId, HelpCenterFragment.HelpCeterSubItem[] subItems) {
			this.imageId = imageId;
			this.strId = strId;
			this.subItems = subItems;
		}

		private int imageId;
		private int strId;
		private HelpCenterFragment.HelpCeterSubItem[] subItems;

		public final int getImageId() {
			return imageId;
		}

		public final int getStrId() {
			return strId;
		}
	
		/**
		 * Returns the enum's own array, not a copy, so a caller that writes into it changes the
		 * list that every later caller sees.
		 */
		public final HelpCenterFragment.HelpCeterSubItem[] getSubItems() {
			return subItems;
		}
	}
}
