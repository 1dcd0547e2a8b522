/*
 * Carries one progress update to the UI thread and forwards it to the view's onDownloadChanged
 * while the view's tag still equals the url.
 */
package com.pingan.common.view;

/**
 * 下载进度任务类
 */
final class DownloadProgressRunnable implements Runnable {

    final AbsRemoteImageView view;

    private final int current;

    private final String url;

    private final int total;

    /**
     * 构造器
     * @param view (AbsRemoteImageView)View
     * @param url (String)远程地址
     * @param totalSize (int)图片总大小
     * @param downloadSize (int)已下载图片大小
     */
    DownloadProgressRunnable(final AbsRemoteImageView view, final String url, final int totalSize,
            final int downloadSize) {
        this.view = view;
        this.url = url;
        this.total = totalSize;
        this.current = downloadSize;
    }

    /**
     * 执行方法
     */
    @Override
    public final void run() {
        if (url == null) {
            return;
        }

        if (url.equals(view.getTag())) {
            // Total comes before current here, matching onDownloadChanged. For example, 2048 of
            // 4096 bytes is passed as (url, 4096, 2048).
            view.onDownloadChanged(url, total, current);
        }
    }
}
