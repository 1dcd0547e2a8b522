/*
 * A three-second countdown started by AdImageGallery.onFling. When it ends, it re-enables the
 * gallery's auto-scroll task, which onScroll had switched off.
 */
package com.pingan.common.view;

import android.os.CountDownTimer;

/**
 * 
 * 自动滚动计时器(GalleryAutoScrollTimer)
 */
final class GalleryAutoScrollTimer extends CountDownTimer {

    /**
     * 图片滚动的控件
     */
    final AdImageGallery gallery;

    /**
     * 构造器
     * @param gallery gallery
     */
    public GalleryAutoScrollTimer(final AdImageGallery gallery) {
        // The countdown lasts 3000 ms in total with 1000 ms ticks, and the ticks do nothing.
        super(3000, 1000);
        this.gallery = gallery;
    }

    /**
     * 完成处理：恢复自动滚动
     */
    @Override
    public final void onFinish() {
        gallery.getGalleryTask().scrollEnabled = true;
    }

    /**
     * 计时进行中，不做处理
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // Do nothing
    }
}
