/*
 * Opens the movie detail screen for one movie in the horizontal hot-movie view. Each listener is
 * built for a single movie, and a click sends that movie plus the city the view holds at click
 * time as intent extras.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.MoviesBean;

final class HotMovieHorizontalClickListener implements View.OnClickListener
{
    final HotMovieHorizontalView view;
    private final MoviesBean.Movie movie;

    HotMovieHorizontalClickListener(HotMovieHorizontalView hotMovieView, MoviesBean.Movie clickedMovie)
    {
        this.view = hotMovieView;
        this.movie = clickedMovie;
    }

    public final void onClick(View clickedView)
    {
        Intent intent = new Intent(this.view.getContext(), MovieDetailActivity.class);
        intent.putExtra("OBJ_MOVIE", this.movie);
        intent.putExtra("OBJ_COMMON_CITY", this.view.city);
        this.view.getContext().startActivity(intent);
    }
}
