package com.pingan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 布局中使用的Gallery
 */
public class MyGallery extends Gallery {

    /**
     * 构造器
     * @param context 环境上下文
     */
    public MyGallery(Context context) {
        super(context);
    }

    /**
     * 构造器
     * @param context 环境上下文
     * @param attrs 属性集
     */
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
