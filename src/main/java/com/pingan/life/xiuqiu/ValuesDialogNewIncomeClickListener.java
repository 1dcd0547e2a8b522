package com.pingan.life.xiuqiu;

import android.view.View;

/**
 * 确定按钮：关闭选择框（选中的值在点击列表项时已经写入）
 */
final class ValuesDialogNewIncomeClickListener implements View.OnClickListener {
	private final ValuesDialogNew_Income dialog;

	ValuesDialogNewIncomeClickListener(ValuesDialogNew_Income dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
