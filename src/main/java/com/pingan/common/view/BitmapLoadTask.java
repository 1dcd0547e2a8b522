/*
 * A queued work item that fetches one url's bitmap through the factory and hands the result back
 * to the view's UI thread through SetBitmapRunnable.
 */
package com.pingan.common.view;

import android.graphics.Bitmap;

import com.pingan.common.imagecache.ImageFactory;
import com.pingan.common.imagecache.ImageTask;

/**
 * Bitmap加载任务类
 */
final class BitmapLoadTask extends ImageTask {

    final AbsRemoteImageView imageView;

    private final ImageFactory factory;

    private final String url;

    /**
     * 构造器
     * @param view (AbsRemoteImageView)View
     * @param taskId (String)任务编号
     * @param factory (ImageFactory)工厂类
     * @param url (String)远程地址
     */
    BitmapLoadTask(final AbsRemoteImageView view, final String taskId, final ImageFactory factory, String url) {
        super(taskId);
        this.imageView = view;
        this.factory = factory;
        this.url = url;
    }

    /**
     * 执行任务
     */
    @Override
    public final void execute() {
        // This runs on whatever thread the executor uses. The result, which may be null, is posted
        // rather than set here because views must be changed on their UI thread.
        final Bitmap bitmap = factory.getAsynchronousImage(url, imageView);
        imageView.post(new SetBitmapRunnable(BitmapLoadTask.this, url, bitmap));
    }
}
