/*
 * Keeps the fast-index popup toast on screen by reshowing it every 500 ms while the index and
 * popup are shown and the list is visible.
 */
package com.pingan.life.view;

import android.view.View;

final class FastIndexFadeTask implements Runnable {
    final FastIndexListView listView;

    private FastIndexFadeTask(final FastIndexListView listView) {
        this.listView = listView;
    }

    FastIndexFadeTask(final FastIndexListView listView, byte unused) {
        this(listView);
    }

    @Override
    public final void run() {
        if (listView.indexShown && listView.popupShowing && listView.getVisibility() == View.VISIBLE) {
            listView.popupToast.show();
            listView.postDelayed(this, 500);
        } else {
            // Once any of those conditions fails, the loop ends and hideScheduled is cleared.
            listView.hideScheduled = false;
        }
    }
}
