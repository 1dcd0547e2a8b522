/*
 * Sets the minimum quota index on the throw screen, either from a popup list or through setStar on
 * quotaBar, depending on the index given at construction.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ThrowOneQuotaClickListener implements View.OnClickListener
{
	final ThrowOneXiuqiuActivity activity;
	private final int index;
	String title;

	ThrowOneQuotaClickListener(final ThrowOneXiuqiuActivity activity, final int index)
	{
		this.activity = activity;
		this.index = index;
		title = "额度指数大于等于";
	}

	@Override
	public final void onClick(final View v)
	{
		// For index 11 and above, the list holds "0.0" to "5.0" in steps of 0.5, eleven entries;
		// halves are exact in double, so 5.0 passes the loop test.
		if (index >= 11)
		{
			List<String> m = new ArrayList<String>();
			double i = 0;
			while (i <= 5)
			{
				m.add(i + "");
				i += 0.5;
			}
			activity.showPopupWindow(m, title, activity.quotaBar);
		}
		else
		{
			activity.setStar(title, activity.quotaBar);
		}
	}
}
