/*
 * Finishes ThrowOneXiuqiuActivity on click, leaving the screen without calling submit.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

final class ThrowOneBackClickListener implements View.OnClickListener
{
	final ThrowOneXiuqiuActivity activity;

	ThrowOneBackClickListener(final ThrowOneXiuqiuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		activity.finish();
	}
}
