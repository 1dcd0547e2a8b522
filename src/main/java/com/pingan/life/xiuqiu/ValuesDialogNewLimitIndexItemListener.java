/*
 * When a row of ValuesDialogNew_LimitIndex is tapped, parses that row's value and sets it on the
 * dialog's rating bar, then dismisses the dialog.
 */
package com.pingan.life.xiuqiu;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表项：把选中的值写入评分条并关闭选择框
 */
final class ValuesDialogNewLimitIndexItemListener implements AdapterView.OnItemClickListener {
	private final ValuesDialogNew_LimitIndex dialog;
	private final String[] items;

	ValuesDialogNewLimitIndexItemListener(ValuesDialogNew_LimitIndex dialog, String[] items) {
		this.dialog = dialog;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// items is the dialog's menuItems array, so row i supplies menuItems[i]. For example, row
		// 7 gives "3.5", which sets a rating of 3.5.
		dialog.ratingBar.setRating(Float.parseFloat(items[position]));
		dialog.dismiss();
	}
}
