/*
 * A Handler callback that draws CustomLoadingDialog's current animation frame on the handler's
 * thread.
 */
package com.pingan.common.view;

import android.os.Handler;
import android.os.Message;

/**
 * 加载动画的消息回调
 */
final class LoadingHandlerCallback implements Handler.Callback {

    /**
     * 加载提示对话框
     */
    final CustomLoadingDialog dialog;

    /**
     * 构造器
     * @param dialog (CustomLoadingDialog)加载提示对话框
     */
    LoadingHandlerCallback(final CustomLoadingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 处理消息
     * @param msg (Message)消息
     */
    @Override
    public final boolean handleMessage(final Message msg) {
        if (msg.what == dialog.MESSAGE_WHAT) {
            // frameIndex indexes loadingImages directly, so the array must cover indexes 0 to 11.
            dialog.imageView.setBackgroundResource(dialog.loadingImages[dialog.frameIndex]);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
