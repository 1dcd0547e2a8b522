/*
 * A centered loading dialog with a message text and an optional frame animation. While it shows, a
 * daemon Timer runs LoadingAnimationTask every 100 ms; the task advances frameIndex and sends a
 * message to handler. LoadingHandlerCallback then sets the matching drawable from loadingImages as
 * the image view's background, which is why the fields these helpers touch are package-private.
 * Views and the image array are found by resource name through ReflectionUtils. The handler is
 * built without a Looper, so frames are drawn on the thread that created the dialog.
 */
package com.pingan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pingan.common.tools.ReflectionUtils;

import java.util.Date;
import java.util.Timer;

/**
 * 加载提示对话框。<br/>
 * 
 */
public class CustomLoadingDialog extends Dialog {

    /**
     * 
     * 对话框尺寸
     */
    private int dialogSize = 278;

    /**
     * 文本标签
     */
    private View textView;

    /**
     * 
     * 计时器（显示时运行，关闭时停止）
     */
    Timer timer = null;

    /**
     * 是否播放加载动画
     */
    private boolean animated = false;

    /**
     * 帧索引
     */
    int frameIndex = 0;

    /**
     * 
     * 消息标识（唯一）
     */
    int MESSAGE_WHAT = 0;

    /**
     * 图片数组
     */
    int[] loadingImages = null; // 加载时的图片数组

    /**
     * 消息处理句柄
     */
    Handler handler = new Handler(new LoadingHandlerCallback(this));
    
    /**
     * 图片VIEW
     */
    View imageView;

    /**
     * 构造器
     * @see android.app.Dialog#Dialog(android.content.Context, int)
     * @param context 环境上下文
     * @param layout 布局ID
     * @param theme 主题ID
     */
    public CustomLoadingDialog(Context context, int layout, int theme) {
        super(context, theme);
        this.setContentView(layout);

        final Window window = this.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();

        // Size is dialogSize in density-independent units. For example, 278 × 2.0 gives 556 px,
        // and 278 × 1.33 gives 369.74, which the cast truncates to 369.
        final float density = getDensity(context);

        animated = true;

        params.width = (int) (dialogSize * density);
        params.height = (int) (dialogSize * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        imageView = findViewById(ReflectionUtils.getResIdFromName(context.getPackageName(),
                "R.id.loadingImageView"));
        textView = findViewById(ReflectionUtils.getResIdFromName(context.getPackageName(),
                "R.id.loadingTextView"));

        // The array holds drawable ids. Because frameIndex runs up to 11, it needs at least 12
        // entries.
        final int resID = ReflectionUtils.getResIdFromName(context.getPackageName(),
                "R.array.loading_images");
        loadingImages = context.getResources().getIntArray(resID);
    }

    /**
     * 构造器
     * @see android.app.Dialog#Dialog(android.content.Context, int)
     * @param context 环境上下文
     * @param layout 布局ID
     * @param theme 主题ID
     * @param packageName 小于-1时查找图片视图并加载图片数组
     */
    public CustomLoadingDialog(Context context, int layout, int theme, int packageName) {
        super(context, theme);
        this.setContentView(layout);

        final Window window = this.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();

        final float density = getDensity(context);

        params.width = (int) (dialogSize * density);
        params.height = (int) (dialogSize * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        textView = findViewById(ReflectionUtils.getResIdFromName(context.getPackageName(),
                "R.id.loadingTextView"));
        // Only a value below -1, such as -2, turns on animation. With -1 or more, imageView and
        // loadingImages stay null and onStart starts no timer.
        if (packageName < -1) {
            animated = true;
            imageView = findViewById(ReflectionUtils.getResIdFromName(context.getPackageName(),
                    "R.id.loadingImageView"));

            final int resID = ReflectionUtils.getResIdFromName(context.getPackageName(),
                    "R.array.loading_images");
            loadingImages = context.getResources().getIntArray(resID);
        }
    }

    /**
     * 获得显示密度（静态）
     * @param context 环境上下文
     * @return 当前显示密度
     */
    private static float getDensity(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * 显示时开始每100毫秒换一帧
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (animated && imageView != null) {
            // Timer(true) runs on a daemon thread. The first run is scheduled at once with new
            // Date(), then repeats every 100 ms.
            timer = new Timer(true);
            timer.schedule(new LoadingAnimationTask(this), new Date(), 100);
        }
    }

    /**
     * 关闭时停止计时器
     */
    @Override
    protected void onStop() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped, and onStart builds a
            // new one each time the dialog shows.
            timer.cancel();
            timer = null;
        }
        super.onStop();
    }

    /**
     * 设置提示内容
     * @param message 内容
     */
    public void setMessage(final String message) {
        ((TextView) textView).setText(message);
    }

}
