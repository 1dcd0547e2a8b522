/*
 * Opens the second showtime screen for a cinema tapped in the area list. The area view's current
 * movie and the chosen cinema go along as intent extras.
 */
package com.pingan.life.activity.movie.showtime;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

final class AreaChildClickListener implements ExpandableListView.OnChildClickListener {
    final ShowTimesCinemaAreaView areaView;

    AreaChildClickListener(ShowTimesCinemaAreaView areaview) {
        this.areaView = areaview;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition,
            int childPosition, long id) {
        Intent intent = new Intent(areaView.getContext(), SelectShowTimes2Activity.class);
        intent.putExtra("OBJ_MOVIE", areaView.movie);
        // Group and child positions index straight into areaGroups and each group's cinemas, so
        // those lists must be the ones the adapter shows.
        intent.putExtra("OBJ_CINEMA", areaView.areaGroups.get(groupPosition).cinemas.get(childPosition));
        areaView.getContext().startActivity(intent);
        return true;
    }
}
