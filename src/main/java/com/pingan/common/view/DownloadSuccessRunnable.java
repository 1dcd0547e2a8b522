/*
 * Posted after a successful download. It calls the view's onDownloadSuccess only when the view's
 * tag still equals the finished url.
 */
package com.pingan.common.view;

/**
 * 下载成功的方法(Runnable)
 */
final class DownloadSuccessRunnable implements Runnable {

    final AbsRemoteImageView view;

    private final String url;

    /**
     * 构造器
     * @param view (AbsRemoteImageView)View
     * @param url (String)远程地址
     */
    DownloadSuccessRunnable(final AbsRemoteImageView view, final String url) {
        this.view = view;
        this.url = url;
    }

    /**
     * 执行方法（下载成功）
     */
    @Override
    public final void run() {
        if (url == null) {
            return;
        }

        // A url that no longer matches the tag belongs to an older request and is dropped.
        if (url.equals(view.getTag())) {
            view.onDownloadSuccess(url);
        }
    }
}
