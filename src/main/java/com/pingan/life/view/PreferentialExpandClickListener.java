/*
 * Expands a merchant offer list on click by making each child of the layout visible, then hiding
 * the given text view.
 */
package com.pingan.life.view;

import android.view.View;
import android.widget.TextView;

final class PreferentialExpandClickListener implements View.OnClickListener{
	
	final MerchantPreferentialInfoLayout layout;
	private final TextView textView;
	
	PreferentialExpandClickListener(MerchantPreferentialInfoLayout layout, TextView textView){
		this.layout = layout;
		this.textView = textView;
	}

	/**
	 * 展开优惠信息
	 */
	@Override
	public void onClick(View v) {
		int size = layout.getChildCount();
		for(int i = 0; i < size; ++i){
			View view = layout.getChildAt(i);
			view.setVisibility(View.VISIBLE);
		}
		// This runs after the loop, so if the text view is itself a child, it still ends up gone.
		textView.setVisibility(View.GONE);
	}
}
