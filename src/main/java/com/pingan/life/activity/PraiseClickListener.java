package com.pingan.life.activity;

import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.ActivityDetailBean.ActivityDetailBody;
import com.pingan.life.util.Utils;

/**
 * Handles a tap on the praise button. It raises the shown count by one locally, marks the activity
 * as praised and disables the button.
 */
final class PraiseClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/** The body. */
	private final ActivityDetailBody body;

	/** The praise view. */
	private final TextView praiseView;

	/**
	 * Instantiates a new praise click listener.
	 * 
	 * @param activity
	 *            the activity
	 * @param body
	 *            the body
	 * @param praiseView
	 *            the praise view
	 */
	PraiseClickListener(ActivityDetailActivity activity, ActivityDetailBody body, TextView praiseView) {
		this.activity = activity;
		this.body = body;
		this.praiseView = praiseView;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		try {
			// The new count is body.shop.praise plus one, so "41" shows 42. If praise is not a
			// number, the catch below ends the click and nothing changes.
			int praiseNum = Integer.valueOf(body.shop.praise) + 1;
			String praised = activity.getPraise(Integer.toString(praiseNum));
			praiseView.setText(activity.getString(R.string.praised_count, praised));
			Utils.addPraised(activity.activityId);
			activity.praiseButton.setBackgroundResource(R.drawable.btn_yours_sty);
			ActivityDetailActivity.sendPraise(activity);
			// The button is disabled only after every earlier step has succeeded.
			activity.praiseButton.setEnabled(false);
		} catch (Exception e) {

		}
	}
}
