package com.pingan.life.activity.movie;

import com.pingan.life.view.HalfScreenSlidePageView;

final class HotMovieSlidePageChangedListener implements HalfScreenSlidePageView.OnSlidePageChangedListener
{
    final HotMovieHorizontalView view;

    HotMovieSlidePageChangedListener(HotMovieHorizontalView paramHotMovieHorizontalView)
    {
        this.view = paramHotMovieHorizontalView;
    }

    public final void onSlidePageChanged(int paramInt)
    {
        // Page numbers arrive one higher than the index updateHighlight takes, so page 1 becomes 0.
        HotMovieHorizontalView.updateHighlight(this.view, paramInt - 1);
    }
}
