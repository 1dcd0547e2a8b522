/*
 * Collapses every other area group whenever one group expands, so the list shows one district's
 * cinemas at a time.
 */
package com.pingan.life.activity.movie.showtime;

import android.widget.ExpandableListView;

final class AreaGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ShowTimesCinemaAreaView areaView;

    AreaGroupExpandListener(ShowTimesCinemaAreaView areaview) {
        this.areaView = areaview;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        // The count comes from areaGroups, the list the adapter is built on, so it matches the
        // number of groups on screen.
        int count = areaView.areaGroups.size();
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) {
                areaView.listView.collapseGroup(i);
            }
        }

    }
}
