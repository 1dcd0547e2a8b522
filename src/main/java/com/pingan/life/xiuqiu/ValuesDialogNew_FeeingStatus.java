/*
 * Passes two relationship-status choices, single and private, to ValuesTextDialog together with
 * the TextView to fill.
 */
package com.pingan.life.xiuqiu;

import android.content.Context;
import android.widget.TextView;

/**
 * 情感状态选择框，低于API 11时使用；点击列表项把值写入targetView
 */
public class ValuesDialogNew_FeeingStatus extends ValuesTextDialog {

	public ValuesDialogNew_FeeingStatus(Context context, TextView target) {
		super(context, target, new String[] { "单身", "保密" });
	}
}
