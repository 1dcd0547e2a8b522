/*
 * Plays the detail screen's movie trailer on click after checking the network. With no network it
 * shows the activity's warning. On Wi-Fi it plays the trailer at once. On any other connection it
 * asks first.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.common.common.DialogTools;
import com.pingan.common.tools.CommonHelper;
import com.pingan.life.R;

final class MovieTrailerClickListener implements OnClickListener {

	final MovieDetailActivity activity;

	MovieTrailerClickListener(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The network check comes first, so the Wi-Fi test only runs when some connection exists.
		if (!CommonHelper.isNetworkAvailable(activity)) {
			activity.showNetWarningInfo();
		} else {
			if (MovieDetailActivity.isWifiConnected(activity)) {
				activity.playTrailer(activity.movie.trailer);
			} else {
				// Away from Wi-Fi a two-button dialog is shown, and confirming calls playTrailer.
				new DialogTools(activity).showTwoButtonAlertDialog(
				        activity.getString(R.string.predict_dest_tip),
				        activity,
				        activity.getString(R.string.report_error_submit),
				        activity.getString(R.string.predict_dialog_negtive),
				        new MovieTrailerDialogConfirmListener(this), null);
			}
		}
	}

}
