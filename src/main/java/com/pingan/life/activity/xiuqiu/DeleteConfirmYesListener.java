/*
 * Confirm action of the delete dialog: it marks the images for upload, removes the bitmap at the
 * stored position, then restores the plus tile and leaves edit mode as the cancel path does.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

final class DeleteConfirmYesListener implements View.OnClickListener {
	DeleteConfirmYesListener(final DeleteConfirmListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	public final void onClick(final View view) {
		parent.adapter.setIsNeedUploadImg(true);
		parent.adapter.dragGrid.clearIgnoredViews();
		// The removal comes before the plus bitmap is appended, so position indexes the list as it
		// stood when the dialog opened.
		parent.adapter.bitmaps.remove(position);
		parent.adapter.dragGrid.setDragLock(true);
		if (parent.adapter.isAddPlusImg()) {
			parent.adapter.bitmaps.add(parent.adapter.plusBitmap);
			parent.adapter.setShowPlusImg(true);
		}

		parent.adapter.setIsEditMode(false);
	}

	private final int position;
	final DeleteConfirmListener parent;
}
