/*
 * When a list row of ValuesDialogNew_Age is tapped, writes that row's string to the dialog's
 * target view, then dismisses the dialog.
 */
package com.pingan.life.xiuqiu;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表项：把选中的值写入目标TextView并关闭选择框
 */
final class ValuesDialogNewAgeItemListener implements AdapterView.OnItemClickListener {
	private final ValuesDialogNew_Age dialog;
	private final String[] items;

	ValuesDialogNewAgeItemListener(ValuesDialogNew_Age dialog, String[] items) {
		this.dialog = dialog;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index, so items must be in the same order as the
		// dialog's list.
		dialog.targetView.setText(items[position]);
		dialog.dismiss();
	}
}
