package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.MoviesBean;

final class HotMovieListItemClickListener implements AdapterView.OnItemClickListener
{
    final HotMovieListView view;

    HotMovieListItemClickListener(HotMovieListView paramHotMovieListView)
    {
        this.view = paramHotMovieListView;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Positions count list header views, so subtract them to index items. With one header,
        // position 3 maps to index 2.
        int i = paramInt - this.view.listView.getHeaderViewsCount();
        ListableItem localListableItem = (ListableItem)this.view.items.get(i);
        // Items of any other ListableItem kind are ignored.
        if ((localListableItem instanceof MoviesBean.Movie))
        {
            Intent localIntent = new Intent(this.view.getContext(), MovieDetailActivity.class);
            localIntent.putExtra("OBJ_MOVIE", (MoviesBean.Movie)localListableItem);
            localIntent.putExtra("OBJ_COMMON_CITY", this.view.city);
            this.view.getContext().startActivity(localIntent);
        }
    }
}
