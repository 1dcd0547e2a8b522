/*
 * Base ImageView that shows a remote image through an ImageFactory cache and an ImageTaskExecutor,
 * both supplied by the subclass. setImageUrl tags the view with the requested url, then shows a
 * cached bitmap at once, or shows a default resource and queues a BitmapLoadTask. Download
 * callbacks from ImageHelper are posted to this view as small Runnables. These forward to the
 * abstract onDownload hooks only while the view's tag still equals the url, so results for a url
 * the view no longer shows are dropped.
 */
package com.pingan.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pingan.common.imagecache.ImageFactory;
import com.pingan.common.imagecache.ImageHelper;
import com.pingan.common.imagecache.ImageTaskExecutor;

/**
 * 远程ImageView抽象类
 */
public abstract class AbsRemoteImageView extends ImageView implements
        ImageHelper.RemoteImageDownloadListener {

    /**
     * 构造器
     * @param context (Conetext)环境上下文
     */
    public AbsRemoteImageView(Context context) {
        super(context);
    }

    /**
     * 构造器
     * @param context (Context)环境上下文
     * @param attrs (AttributeSet)属性集
     */
    public AbsRemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取ImageFactory
     * @return (ImageFactory)ImageFactory
     */
    protected abstract ImageFactory getImageFactory();
    
    /**
     * 获取ImageTaskExecutor
     * @return (ImageTaskExecutor)ImageTaskExecutor
     */
    protected abstract ImageTaskExecutor getTaskExecutor();

    /**
     * 由{@link ImageHelper}回调，在远程资源下载成功后启动。
     * 
     * @param url
     *            图片下载的地址
     */
    protected abstract void onDownloadSuccess(String url);

    /**
     * 由{@link ImageHelper}回调，在远程资源下载失败时启动。
     * 
     * @param url
     *            图片下载的地址
     */
    protected abstract void onDownloadFailed(String url);

    /**
     * 由{@link ImageHelper}回调，在远程资源下载进度变化时启动。
     * 
     * @param url
     *            图片下载的地址
     */
    protected abstract void onDownloadChanged(String url, int totalSize, int downloadSize);

    /**
     * 下载失败时的响应（提供响应方法）
     * @param url (String)下载的地址
     */
    @Override
    public void onDownloadingFailed(String url) {
        // post moves the work onto the UI thread that owns this view.
        post(new DownloadFailedRunnable(this, url));
    }

    /**
     * 下载进度发生改变的响应（提供响应方法）
     * @param url (String)下载的地址
     * @param downloadSize (int)已下载大小
     * @param totalSize (int)总共大小
     */
    @Override
    public void onDownloadingProgressChanged(String url, int downloadSize, int totalSize) {
        // The listener supplies downloadSize before totalSize, while the runnable and
        // onDownloadChanged take the total first.
        post(new DownloadProgressRunnable(this, url, totalSize, downloadSize));
    }

    /**
     * 下载成功的响应（提供响应方法）
     * @param url (String)下载的地址
     */
    @Override
    public void onDownloadingSuccess(String url) {
        post(new DownloadSuccessRunnable(this, url));
    }

    /**
     * 设置图片地址
     * @param url (String)地址
     * @param defaultResourceId (int)默认资源ID
     */
    public void setImageUrl(final String url, final int defaultResourceId) {
        // An empty or null url shows only the default resource and returns before setTag, so the
        // tag keeps any earlier url.
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultResourceId);
            return;
        }
        
        final ImageFactory factory = getImageFactory();
        final ImageTaskExecutor taskExecutor = getTaskExecutor();
        // Without a factory or executor nothing changes, not even the tag.
        if (factory == null || taskExecutor == null) {
            return;
        }
        
        try {
            // The tag is set before the lookup, so any result posted for an older url no longer
            // matches.
            setTag(url);

            Bitmap image = factory.getCachedImage(url, this);
            if (image != null) {
                setImageBitmap(image);
            } else {
                // A resource id of 0 or below means no placeholder is set.
                if (defaultResourceId > 0) {
                    setImageResource(defaultResourceId);
                }
                // Urls recorded in ImageHelper.set404 are not requested again, and the placeholder
                // stays.
                if (ImageHelper.set404.contains(url)) {
                    return;
                }
                
                // The url also serves as the task id.
                taskExecutor.addNewTask(new BitmapLoadTask(this, url, factory, url));
            }
        } catch (Exception ex) {
            // 忽略
        }
    }

}
