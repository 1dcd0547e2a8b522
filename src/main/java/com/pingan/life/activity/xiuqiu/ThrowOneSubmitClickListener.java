/*
 * Copies the throw form into ThrowOneXiuqiuActivity's fields and submits it only when the
 * confession text is long enough.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.widget.Toast;

final class ThrowOneSubmitClickListener implements View.OnClickListener
{
	final ThrowOneXiuqiuActivity activity;

	ThrowOneSubmitClickListener(final ThrowOneXiuqiuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		activity.confession = activity.confessionEdit.getText().toString().trim();
		// Ratings are doubled into whole steps, so a 3.5-star bar is sent as "7".
		activity.quota = Integer.toString((int) (activity.quotaBar.getRating() * 2));
		activity.consumer = Integer.toString((int) (activity.consumerBar.getRating() * 2));
		activity.city = activity.cityText.getText().toString().trim();
		String ageRange = activity.ageText.getText().toString().trim();
		// "不限" maps to 18–60; otherwise the first two characters and the two before the last are
		// used, so "25-40岁" gives 25 and 40.
		if (ageRange.equals("不限"))
		{
			activity.age = "18";
			activity.ageAfter = "60";
		}
		else
		{
			activity.age = ageRange.substring(0, 2);
			activity.ageAfter = ageRange.substring(ageRange.length() - 3, ageRange.length() - 1);
		}

		if (activity.releaseCheckBox.isChecked())
		{
			activity.release = "0";
		}
		else
		{
			activity.release = "1";
		}

		// Requires more than five characters after trimming; the submit layout is then made
		// unclickable so it cannot submit twice.
		if (activity.confession.length() > 5)
		{
			activity.submit();
			activity.submitLayout.setClickable(false);
		}
		else
		{
			Toast.makeText(activity, "请输入大于5个汉字", Toast.LENGTH_SHORT).show();
		}
	}
}
