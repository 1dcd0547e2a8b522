/*
 * Long-pressing a photo outside edit mode removes the plus tile from the list, hides it in the
 * adapter and switches the activity into edit mode.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.widget.AdapterView;

final class ImageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	ImageItemLongClickListener(final MyXiuQiuIntroductionEditActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(final AdapterView<?> parentView, final View itemView,
			final int position, final long id) {
		if (!activity.photoAdapter.getIsEditModeMode()) {
			activity.photoBitmaps.remove(activity.plusBitmap);
			activity.photoAdapter.setShowPlusImg(false);
			activity.setIsEditMode(true, false);
			// Returning true consumes the long press; in edit mode, false lets the event pass on.
			return true;
		}
		return false;
	}

	final MyXiuQiuIntroductionEditActivity activity;
}
