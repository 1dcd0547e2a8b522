package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.MoviesBean;

/**
 * Opens MovieDetailActivity for the movie captured at construction.
 */
final class HotMovieHorizontalClickListener implements View.OnClickListener
{
    final HotMovieHorizontalView view;
    private final MoviesBean.Movie movie;

    HotMovieHorizontalClickListener(HotMovieHorizontalView paramHotMovieHorizontalView, MoviesBean.Movie paramMovie)
    {
        this.view = paramHotMovieHorizontalView;
        this.movie = paramMovie;
    }

    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.view.getContext(), MovieDetailActivity.class);
        localIntent.putExtra("OBJ_MOVIE", this.movie);
        // city is read when clicked, so the view's current city is used, not the city at
        // construction.
        localIntent.putExtra("OBJ_COMMON_CITY", this.view.city);
        this.view.getContext().startActivity(localIntent);
    }
}
