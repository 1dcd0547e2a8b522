/*
 * Lets a clicked view show the movie activity's panel; the listener keeps no state and hands all
 * the work to MovieActivity.
 */
package com.pingan.life.activity.movie;

import android.view.View;

final class MovieShowPanelClickListener implements View.OnClickListener
{
    final MovieActivity activity;

    MovieShowPanelClickListener(MovieActivity movieActivity)
    {
        this.activity = movieActivity;
    }

    public final void onClick(View view)
    {
        // Every click passes true to setPanelVisible.
        this.activity.setPanelVisible(true);
    }
}
