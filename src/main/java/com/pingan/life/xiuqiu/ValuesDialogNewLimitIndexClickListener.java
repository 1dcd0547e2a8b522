/*
 * Attached by ValuesDialogNew_LimitIndex to both its confirm and its cancel button. Either button
 * only dismisses the dialog and leaves the rating unchanged.
 */
package com.pingan.life.xiuqiu;

import android.view.View;

/**
 * 确定按钮：关闭选择框（选中的值在点击列表项时已经写入）
 */
final class ValuesDialogNewLimitIndexClickListener implements View.OnClickListener {
	private final ValuesDialogNew_LimitIndex dialog;

	ValuesDialogNewLimitIndexClickListener(ValuesDialogNew_LimitIndex dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
