/*
 * Confirm-button handler for ValuesDialogNew_ConsumeIndex. It only dismisses the dialog; it reads
 * and writes no value.
 */
package com.pingan.life.xiuqiu;

import android.view.View;

/**
 * 确定按钮：关闭选择框（选中的值在点击列表项时已经写入）
 */
final class ValuesDialogNewConsumeIndexClickListener implements View.OnClickListener {
	private final ValuesDialogNew_ConsumeIndex dialog;

	ValuesDialogNewConsumeIndexClickListener(ValuesDialogNew_ConsumeIndex dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
