package com.pingan.life.view;

/**
 * Settles the view on the requested page.
 */
final class HalfScreenSettleTask implements Runnable {
    final HalfScreenSlidePageView pageView;

    HalfScreenSettleTask(final HalfScreenSlidePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        // An out-of-range requested page leaves the current page, but the view still scrolls to it.
        if (pageView.requestedPage >= 0 && pageView.requestedPage < pageView.pageCount) {
            pageView.currentPage = pageView.requestedPage;
        }
        pageView.requestedPage = -1;
        pageView.scrollToCurrentPage();
    }
}
