/*
 * Caches the CallBackImageView of one grid cell for reuse, tied to its adapter.
 */
package com.pingan.life.activity.xiuqiu;

import com.pingan.life.view.CallBackImageView;

final class ImageViewHolder {
	ImageViewHolder(final MyXiuQiuIntroductionAdapter adapter) {
		this.adapter = adapter;
	}

	CallBackImageView imageView;
	final MyXiuQiuIntroductionAdapter adapter;
}
