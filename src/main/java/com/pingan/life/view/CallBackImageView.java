/*
 * An ImageView that also acts as an image download listener and relays each callback (failure,
 * progress, success) to the Context it was created with. It relays only when that Context itself
 * implements the same listener; otherwise every callback is ignored.
 */
package com.pingan.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pingan.common.imagecache.ImageHelper;

public class CallBackImageView extends ImageView implements ImageHelper.RemoteImageDownloadListener{
	
	/**
	 * Captured in both constructors; each callback tests its type afresh before relaying.
	 */
	private Context context;

	public CallBackImageView(Context context) {
		super(context);
		this.context = context;
	}
	
	public CallBackImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}


	@Override
	public void onDownloadingFailed(String url) {
		if(context instanceof ImageHelper.RemoteImageDownloadListener){
			((ImageHelper.RemoteImageDownloadListener)context).onDownloadingFailed(url);
		}
	}


	@Override
	public void onDownloadingProgressChanged(String url, int downloadedSize,
			int totalSize) {
		if(context instanceof ImageHelper.RemoteImageDownloadListener){
			((ImageHelper.RemoteImageDownloadListener)context).onDownloadingProgressChanged(url, downloadedSize, totalSize);
		}
	}

	@Override
	public void onDownloadingSuccess(String url) {
		if(context instanceof ImageHelper.RemoteImageDownloadListener){
			((ImageHelper.RemoteImageDownloadListener)context).onDownloadingSuccess(url);
		}
	}

}
