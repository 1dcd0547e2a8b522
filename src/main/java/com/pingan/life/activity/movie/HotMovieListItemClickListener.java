/*
 * Opens the movie detail screen when a row of the hot-movie list is tapped, passing the movie and
 * the list view's city; rows whose item is not a movie are ignored.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.MoviesBean;

final class HotMovieListItemClickListener implements AdapterView.OnItemClickListener
{
    final HotMovieListView view;

    HotMovieListItemClickListener(HotMovieListView hotMovieListView)
    {
        this.view = hotMovieListView;
    }

    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        // The position counts header views, so subtracting them gives the index into items; with
        // one header, position 1 maps to items index 0.
        int i = position - this.view.listView.getHeaderViewsCount();
        ListableItem item = (ListableItem)this.view.items.get(i);
        if ((item instanceof MoviesBean.Movie))
        {
            Intent intent = new Intent(this.view.getContext(), MovieDetailActivity.class);
            intent.putExtra("OBJ_MOVIE", (MoviesBean.Movie)item);
            intent.putExtra("OBJ_COMMON_CITY", this.view.city);
            this.view.getContext().startActivity(intent);
        }
    }
}
