/*
 * Confirm button of the trailer dialog shown away from Wi-Fi. It reaches the activity through the
 * parent listener and plays that activity's movie trailer.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class MovieTrailerDialogConfirmListener implements OnClickListener {

	final MovieTrailerClickListener parent;

	MovieTrailerDialogConfirmListener(MovieTrailerClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.playTrailer(parent.activity.movie.trailer);

	}

}
