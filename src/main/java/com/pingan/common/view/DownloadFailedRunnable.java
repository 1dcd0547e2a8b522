/*
 * Posted by AbsRemoteImageView after a failed download. It reports the failure to the view only if
 * the view still shows that url.
 */
package com.pingan.common.view;

/**
 * 下载失败任务类
 */
final class DownloadFailedRunnable implements Runnable {

    final AbsRemoteImageView view;

    /**
     * 远程地址
     */
    private final String url;

    /**
     * 构造器
     * @param view (AbsRemoteImageView)view
     * @param url (String)远程地址
     */
    DownloadFailedRunnable(final AbsRemoteImageView view, final String url) {
        this.view = view;
        this.url = url;
    }

    /**
     * 执行下载失败的任务
     */
    @Override
    public final void run() {
        if (url == null) {
            return;
        }

        // Comparing with the tag filters out failures for a url the view has since replaced.
        if (url.equals(view.getTag())) {
            view.onDownloadFailed(url);
        }
    }
}
