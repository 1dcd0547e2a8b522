/*
 * ImageView with the two standard constructors plus a setImageUrl method taking a picture URL.
 */
package com.pingan.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 网络图片控件
 *
 */
public class RemoteImageView extends ImageView {
	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RemoteImageView(Context context) {
		super(context);
	}

	/**
	 * The body is empty, so the URL does not change what the view shows.
	 */
	public void setImageUrl(String picUrl) {
	}
}
