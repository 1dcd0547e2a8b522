package com.pingan.life.view.draggridview;

import android.app.Activity;
import android.view.View;

import com.pingan.common.common.DialogTools;

/**
 * This only asks for confirmation, and deletion happens in DeleteConfirmListener. The adapter's
 * context must be an Activity because it is cast to one.
 */
final class DeleteClickListener implements View.OnClickListener {
    final DragGridViewAdapter adapter;
    private final int position;

    DeleteClickListener(final DragGridViewAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        final DialogTools dlgTool = new DialogTools((Activity) adapter.context);
        dlgTool.showTwoButtonAlertDialog(adapter.context.getString(2131296580), (Activity) adapter.context, adapter.context.getString(2131296258),
                adapter.context.getString(2131296259), new DeleteConfirmListener(this, position), null);
    }
}
