/*
 * Runs when a delete is confirmed: it removes the item at the stored position from the adapter's
 * list, locks the new first and last positions against dragging, and redraws the grid.
 */
package com.pingan.life.view.draggridview;

import android.view.View;

import java.util.Arrays;

final class DeleteConfirmListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    private final int position;

    DeleteConfirmListener(final DeleteClickListener deleteListener, final int position) {
        this.deleteListener = deleteListener;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        deleteListener.adapter.gridView.clearIgnoredViews();
        deleteListener.adapter.items.remove(position);
        // Locks index 0 and the last index; with 6 items left, that locks 0 and 5.
        deleteListener.adapter.gridView.setLockedItemList(Arrays.asList(0, deleteListener.adapter.items.size() - 1));
        deleteListener.adapter.notifyDataSetChanged();
    }
}
