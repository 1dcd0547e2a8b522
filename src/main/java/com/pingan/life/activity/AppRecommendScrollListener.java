package com.pingan.life.activity;

import android.widget.AbsListView;

/**
 * Requests the next page of recommended apps when the list is scrolled to its end.
 */
final class AppRecommendScrollListener implements AbsListView.OnScrollListener {

	/** The activity. */
	final AppRecommendActivity activity;

	/**
	 * Instantiates a new app recommend scroll listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppRecommendScrollListener(AppRecommendActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
	        final int totalItemCount) {
		// The last row is visible when first + visible equals total, e.g. 10 + 10 = 20. More is
		// loaded only while page < pageTotal and hasMore is set.
		if ((firstVisibleItem + visibleItemCount == totalItemCount) && (activity.page <= activity.pageTotal)) {
			if (activity.page < activity.pageTotal && activity.hasMore) {
				// page is advanced before the request, so requestAppList fetches the new page; no
				// further page is asked for until this one has arrived.
				activity.page++;
				activity.hasMore = false;
				activity.loadingStyle = 1;
				activity.requestAppList();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {

	}
}
