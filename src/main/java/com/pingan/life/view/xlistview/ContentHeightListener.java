/*
 * Copies the header's content height into the XListView after a layout pass, then unregisters
 * itself so this happens only once.
 */
package com.pingan.life.view.xlistview;

import android.view.ViewTreeObserver;

final class ContentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

    ContentHeightListener(final XListView xListView) {
		listView = xListView;
	}

	public final void onGlobalLayout() {
		listView.headerViewHeight = listView.headerView.getContentHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
