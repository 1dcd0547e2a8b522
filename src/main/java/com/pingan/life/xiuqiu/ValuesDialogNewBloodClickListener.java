/*
 * Confirm-button handler for ValuesDialogNew_Blood. It only dismisses the dialog; it reads and
 * writes no value.
 */
package com.pingan.life.xiuqiu;

import android.view.View;

/**
 * 确定按钮：关闭选择框（选中的值在点击列表项时已经写入）
 */
final class ValuesDialogNewBloodClickListener implements View.OnClickListener {
	private final ValuesDialogNew_Blood dialog;

	ValuesDialogNewBloodClickListener(ValuesDialogNew_Blood dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
