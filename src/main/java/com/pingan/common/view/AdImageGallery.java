package com.pingan.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 广告Gallary
 */
public class AdImageGallery extends Gallery {
    
    /**
     * 回调
     */
    Runnable callback = null;

    /**
     * 自动滚动的Handler
     */
    Handler handler;
    
    /**
     * 自动滚动任务
     */
    final AdImageGallery.GalleryTask galleryTask = new AdImageGallery.GalleryTask(this);
    
    /**
     * 获取自动滚动任务
     * @return 自动滚动任务
     */
    public AdImageGallery.GalleryTask getGalleryTask() {
        return galleryTask;
    }

    /**
     * 控制滑动的对象
     */
    private AdImageGallery.IFling iFling = null;

    /**
     * 
     * 计时器
     */
    private CountDownTimer timer;

    /**
     * 构造器
     * @see android.widget.Gallery#Gallery(android.content.Context)
     * @param context 环境上下文
     */
    public AdImageGallery(Context context) {
        super(context);
    }

    /**
     * 构造器
     * @see android.widget.Gallery#Gallery(android.content.Context, android.util.AttributeSet)
     * @param context 环境上下文
     * @param attrs 属性集
     */
    public AdImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造器
     * @see android.widget.Gallery#Gallery(android.content.Context, android.util.AttributeSet, int)
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyle 默认样式
     */
    public AdImageGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 滑动执行的方法（重新开始3秒倒计时，结束后恢复自动滚动）
     * @see android.widget.Gallery#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
     * @param e1 起始滑动位置的motion事件
     * @param e2 本次滑动Action的ACTION_MOVE事件
     * @param velocityX X轴的速度
     * @param velocityY Y轴的速度
     * @return 是否完成
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 如果只有一张图时不滑动
        if (iFling != null && !iFling.lEOneImage()) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new GalleryAutoScrollTimer(this);
            // 滑动停3秒，再继续自动滑动
            timer.start();
            final int keyCode = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT
                    : KeyEvent.KEYCODE_DPAD_RIGHT;
            onKeyDown(keyCode, null);
        }
        return true;
    }

    /**
     * 拦截触摸事件
     * @see android.widget.Gallery#onInterceptTouchEvent(android.view.MotionEvent)
     * @param ev 触摸事件
     * @return 是否拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 键按下时的事件判
     * @see android.widget.Gallery#onKeyDown(int, android.view.KeyEvent)
     * @param keyCode 健的编码
     * @param event 事件
     * @return 是否完成
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // 非触摸模式下只处理确认键
        boolean retbool = false;
        if (isInTouchMode()) {
            retbool = super.onKeyDown(keyCode, event);
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    retbool = super.onKeyDown(keyCode, event);
                    break;
                default:
                    break;
            }
        }
        return retbool;
    }

    /**
     * 当点下滑动时的事件,结束自动滚动
     * @see android.widget.Gallery#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)
     * @param e1 起始滑动位置的motion事件
     * @param e2 本次滑动Action的ACTION_MOVE事件
     * @param distanceX X轴的滑动距离
     * @param distanceY Y轴的滑动距离
     * @return 是否完成
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX,
            final float distanceY) {
        if (iFling != null) {
            // 只有一张图时不滚动
            if (iFling.lEOneImage()) {
                return true;
            } else {
                galleryTask.scrollEnabled = false; // 禁止自动滚动
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        } else {
            return true;
        }
    }

    /**
     * 设置自动滚动的handler
     * @param handler 指定的handler
     */
    public void setAutoGalleryHandler(final Handler handler) {
        this.handler = handler;
    }

    /**
     * 设置callback
     * @param callBack 指定callback
     */
    public void setCallback(final Runnable callBack) {
        this.callback = callBack;
    }

    /**
     * 控制滑动的类
     * @param ageFling 聚合的对象
     */
    public void setiFling(final AdImageGallery.IFling ageFling) {
        this.iFling = ageFling;
    }

    /**
     * 自动滚动任务：每隔3秒滚到下一张并执行callback，需先设置handler并post本任务
     */
    public static final class GalleryTask implements Runnable {

        /**
         * 滚动间隔（毫秒）
         */
        private static final long INTERVAL = 3000;

        /**
         * 图片滚动的控件
         */
        final AdImageGallery gallery;

        /**
         * 是否允许自动滚动（触摸滑动时禁止，滑动停止3秒后恢复）
         */
        boolean scrollEnabled = true;

        /**
         * 构造器
         * @param gallery gallery
         */
        GalleryTask(final AdImageGallery gallery) {
            this.gallery = gallery;
        }

        /**
         * 滚到下一张，然后再次计时
         */
        @Override
        public void run() {
            if (scrollEnabled && (gallery.iFling == null || !gallery.iFling.lEOneImage())) {
                gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                if (gallery.callback != null) {
                    gallery.callback.run();
                }
            }
            if (gallery.handler != null) {
                gallery.handler.removeCallbacks(this);
                gallery.handler.postDelayed(this, INTERVAL);
            }
        }
    }

    /**
     * 控制滑动的接口
     */
    public interface IFling {

        /**
         * 图片是否不多于一张（此时不滑动）
         * @return 不多于一张时返回true
         */
        boolean lEOneImage();
    }
}
