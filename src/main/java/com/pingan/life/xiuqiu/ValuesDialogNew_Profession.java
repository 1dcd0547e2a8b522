/*
 * Passes eleven occupation choices, ending with a catch-all other, to ValuesTextDialog together
 * with the TextView to fill.
 */
package com.pingan.life.xiuqiu;

import android.content.Context;
import android.widget.TextView;

/**
 * 职业选择框，低于API 11时使用；点击列表项把值写入targetView
 */
public class ValuesDialogNew_Profession extends ValuesTextDialog {

	public ValuesDialogNew_Profession(Context context, TextView target) {
		super(context, target, new String[] { "公务员/事业单位", "教师", "银行/保险/投资/金融", "计算机/通信/互联网", "电子商务", "医生", "律师", "房地产/建筑", "商业/服务业/个体经营", "传媒/娱乐/文化", "其他" });
	}
}
