/*
 * Passes seven income brackets to ValuesTextDialog, in ascending order from under 5000 to over
 * 50000, together with the TextView to fill.
 */
package com.pingan.life.xiuqiu;

import android.content.Context;
import android.widget.TextView;

/**
 * 收入选择框，低于API 11时使用；点击列表项把值写入targetView
 */
public class ValuesDialogNew_Income extends ValuesTextDialog {

	public ValuesDialogNew_Income(Context context, TextView target) {
		super(context, target, new String[] { "5000以下", "5000~7000元", "7000~10000元", "10000~15000元", "15000~20000元", "20000~50000元", "50000以上" });
	}
}
