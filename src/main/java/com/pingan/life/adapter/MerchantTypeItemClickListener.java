/*
 * Toggles a merchant category in or out of the adapter's selected collection each time its row is
 * tapped, then redraws the list.
 */
package com.pingan.life.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.activity.HomePage2Fragment;

/**
 * 商户分类点击事件，切换分类的选中状态
 */
final class MerchantTypeItemClickListener implements AdapterView.OnItemClickListener {

	final AddMerchantTypeAdapter adapter;

	MerchantTypeItemClickListener(AddMerchantTypeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomePage2Fragment.MerchantType type = (HomePage2Fragment.MerchantType) adapter.types.get(position);
		// Membership decides the action: an absent type is added and a present one removed, so two
		// taps return to the starting state.
		if (!adapter.selected.contains(type)) {
			adapter.selected.add(type);
		} else {
			adapter.selected.remove(type);
		}
		adapter.notifyDataSetChanged();
	}
}
