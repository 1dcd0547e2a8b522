/*
 * Loads the next page of recommended apps once the list is scrolled to its last row, gated by the
 * fragment's pageIndex, totalPages and canLoad fields.
 */
package com.pingan.life.activity;

import android.widget.AbsListView;

//滚动自动加载
final class AppRecommendScrollListener2 implements AbsListView.OnScrollListener {

    // ------------------------- 成员变量 -------------------------

    final AppRecommendFragment fragment;

    // ------------------------- 构造函数 -------------------------

    AppRecommendScrollListener2(AppRecommendFragment fragment) {

        super();

        this.fragment = fragment;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

        // A request goes out only when the last row is visible, pageIndex is below totalPages and
        // canLoad is true. Example: pageIndex 2 of 3 becomes 3 and loads; at 3 of 3 nothing
        // happens.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && fragment.pageIndex <= fragment.totalPages) {
            if (fragment.pageIndex >= fragment.totalPages || !fragment.canLoad) {
                return;
            }
            fragment.pageIndex++;
            // While canLoad stays false, the stream of onScroll calls that follows cannot request
            // the same page again.
            fragment.canLoad = false;
            fragment.loadState = 1;
            fragment.requestAppList();
        }

    }

}
