/*
 * Connects the hot-movie list's pull gestures to HotMovieListView: a header trigger reloads
 * through requestMovies, while a footer trigger does nothing.
 */
package com.pingan.life.activity.movie;

import com.pingan.life.view.xlistview.XListView;

final class HotMovieListCallback implements XListView.Callback
{
    final HotMovieListView view;

    HotMovieListCallback(HotMovieListView hotMovieListView)
    {
        this.view = hotMovieListView;
    }

    public final void onFooterTriggerd()
    {
    }

    public final void onHeaderTriggerd()
    {
        this.view.requestMovies();
    }
}
