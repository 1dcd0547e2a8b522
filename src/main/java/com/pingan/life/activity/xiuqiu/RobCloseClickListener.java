/*
 * Finishes the RobXiuQiuActivity on click, the same action RobBackClickListener performs for its
 * own view.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

final class RobCloseClickListener implements View.OnClickListener
{
	final RobXiuQiuActivity activity;

	RobCloseClickListener(final RobXiuQiuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		activity.finish();
	}
}
