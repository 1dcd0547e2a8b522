/*
 * Handles a tap on a grid item's delete button by opening a two-button confirm dialog; only the
 * confirm button gets a listener, which carries this item's position on to remove it.
 */
package com.pingan.life.view.draggridview;

import android.app.Activity;
import android.view.View;

import com.pingan.common.common.DialogTools;
import com.pingan.life.R;

final class DeleteClickListener implements View.OnClickListener {
    final DragGridViewAdapter adapter;
    private final int position;

    DeleteClickListener(final DragGridViewAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // context.
        final DialogTools dlgTool = new DialogTools((Activity) adapter.context);
        dlgTool.showTwoButtonAlertDialog(adapter.context.getString(R.string.confirm_delete), (Activity) adapter.context, adapter.context.getString(R.string.confirm),
                adapter.context.getString(R.string.cancel), new DeleteConfirmListener(this, position), null);
    }
}
