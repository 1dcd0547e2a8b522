/*
 * Passes the three family-situation choices, in display order, to ValuesTextDialog together with
 * the TextView to fill.
 */
package com.pingan.life.xiuqiu;

import android.content.Context;
import android.widget.TextView;

/**
 * 家庭情况选择框，低于API 11时使用；点击列表项把值写入targetView
 */
public class ValuesDialogNew_FamilyCondition extends ValuesTextDialog {

	public ValuesDialogNew_FamilyCondition(Context context, TextView target) {
		super(context, target, new String[] { "独生子女", "非独生子女", "保密" });
	}
}
