package com.pingan.life.activity.movie;

import android.view.View;

final class MovieShowPanelClickListener implements View.OnClickListener
{
    final MovieActivity activity;

    MovieShowPanelClickListener(MovieActivity paramMovieActivity)
    {
        this.activity = paramMovieActivity;
    }

    public final void onClick(View paramView)
    {
        // Every click passes true to setPanelVisible.
        this.activity.setPanelVisible(true);
    }
}
