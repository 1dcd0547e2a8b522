/*
 * Finishes the RobXiuQiuActivity when the view it is attached to is clicked.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

final class RobBackClickListener implements View.OnClickListener
{
	final RobXiuQiuActivity activity;

	RobBackClickListener(final RobXiuQiuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		activity.finish();
	}
}
