/*
 * A timer task that advances the dialog's frame index on the Timer thread, then sends a message so
 * the frame is drawn on the handler's thread.
 */
package com.pingan.common.view;

import android.os.Message;

import java.util.TimerTask;

final class LoadingAnimationTask extends TimerTask {

    final CustomLoadingDialog dialog;

    /**
     * 构造器
     * @param dialog (CustomLoadingDialog)提示对话框
     */
    LoadingAnimationTask(final CustomLoadingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 执行消息任务
     */
    @Override
    public final void run() {
        // 帧索引在0到11之间循环
        if (dialog.frameIndex == 11) {
            // Frames cycle 1, 2, …, 11, 0, 1, so the first tick after start shows frame 1.
            dialog.frameIndex = 0;

        } else {
            dialog.frameIndex++;
        }

        final Message msg = new Message();
        msg.what = dialog.MESSAGE_WHAT;

        // The view is not touched here. The handler applies frameIndex as it reads it when the
        // message is handled.
        dialog.handler.sendMessage(msg);

    }
}
