/*
 * Dialog built from a layout and theme the caller supplies. Its message text and confirm button
 * are found by resource name, so that layout must define the ids dialog_message and
 * dialog_confirm.
 */
package com.pingan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pingan.common.tools.ReflectionUtils;

/**
 * 自定义提示框：布局中含 id 为 dialog_message 的文本与 dialog_confirm 的确认按钮。
 * 确认监听器自行关闭对话框。
 */
public class CustomDialog extends Dialog {
	private final TextView messageView;
	private final TextView confirmButton;

	public CustomDialog(Context context, int layoutResId, int themeResId, boolean flag) {
		super(context, themeResId);
		// The content view must be set before the lookups below, or findViewById has no views to
		// search.
		setContentView(layoutResId);
		String pkg = context.getPackageName();
		// The ids are resolved at run time through the R class of the context's package name.
		messageView = (TextView) findViewById(ReflectionUtils.getResIdFromName(pkg, "R.id.dialog_message"));
		confirmButton = (TextView) findViewById(ReflectionUtils.getResIdFromName(pkg, "R.id.dialog_confirm"));
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setConfirmButtonText(String text) {
		confirmButton.setText(text);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}
}
