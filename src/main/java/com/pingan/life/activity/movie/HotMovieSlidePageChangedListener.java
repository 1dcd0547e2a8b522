package com.pingan.life.activity.movie;

import com.pingan.life.view.HalfScreenSlidePageView;

final class HotMovieSlidePageChangedListener implements HalfScreenSlidePageView.OnSlidePageChangedListener
{
    final HotMovieHorizontalView view;

    HotMovieSlidePageChangedListener(HotMovieHorizontalView horizontalView)
    {
        this.view = horizontalView;
    }

    public final void onSlidePageChanged(int pageNumber)
    {
        // Page numbers arrive one higher than the index updateHighlight takes, so page 1 becomes 0.
        HotMovieHorizontalView.updateHighlight(this.view, pageNumber - 1);
    }
}
