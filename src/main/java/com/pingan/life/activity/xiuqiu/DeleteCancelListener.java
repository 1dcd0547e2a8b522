/*
 * Cancel action of the delete confirmation: it locks dragging, re-appends the plus tile when the
 * adapter asks for it, and leaves edit mode without removing any photo.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

final class DeleteCancelListener implements View.OnClickListener {
	DeleteCancelListener(final DeleteConfirmListener parent) {
		this.parent = parent;
	}

	public final void onClick(final View view) {
		parent.adapter.dragGrid.setDragLock(true);
		if (parent.adapter.isAddPlusImg()) {
			parent.adapter.bitmaps.add(parent.adapter.plusBitmap);
			parent.adapter.setShowPlusImg(true);
		}

		parent.adapter.setIsEditMode(false);
	}

	final DeleteConfirmListener parent;
}
