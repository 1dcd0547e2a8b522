/*
 * Runs on the view's UI thread after BitmapLoadTask finishes. It sets the bitmap only if the view
 * still wants that url.
 */
package com.pingan.common.view;

import android.graphics.Bitmap;

/**
 * 将Bitmap设置到View中的任务
 */
final class SetBitmapRunnable implements Runnable {

    final BitmapLoadTask task;
    
    /**
     * 远程地址
     */
    private final String url;

    /**
     * Bitmap实例
     */
    private final Bitmap bitmap;

    /**
     * 构造器
     * @param bitmapLoadTask (BitmapLoadTask)Bitmap加载任务
     * @param url (String)远程地址
     * @param bitmap (Bitmap)Bitmap实例
     */
    SetBitmapRunnable(BitmapLoadTask bitmapLoadTask, String url, final Bitmap bitmap) {
        this.task = bitmapLoadTask;
        this.url = url;
        this.bitmap = bitmap;
    }

    /**
     * 执行Bitmap加载到View中的任务
     */
    @Override
    public final void run() {
        // url is non-null here, because setImageUrl only queues non-empty urls. If a newer
        // setImageUrl call has changed the tag, this result is dropped.
        if (url.equals(task.imageView.getTag())) {
            // A null bitmap leaves the placeholder or current image unchanged.
            if (bitmap != null) {
                task.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
