package com.pingan.common.imagecache;

import android.graphics.Bitmap;
import android.view.View;

import com.pingan.common.tools.AbsInitApplication;

/**
 * 
 * <p>
 * 描述：ImageFactory
 * </p>
 *
 */
public class ImageFactory {	
	/**图片缓存管理对象*/
	private CacheManager cacheManager = null;

	/**
	 * 
	 * <p>
	 * 描述：获取图片
	 * </p>
	 * 
	 * @param url 图片地址
	 * @param view
	 * @return
	 */
	public Bitmap getAsynchronousImage(String url,View view){
		// cacheManager is created only in getCachedImage. Until that has run, and after
		// recycleBitmaps, this call throws NullPointerException.
		return this.cacheManager.loadImageWithUrl(url, view,AbsInitApplication.CACHE_SUPPORT_DISK,AbsInitApplication.CACHE_PATH);
	}

	/**
	 * 
	 * <p>
	 * 描述：从本地路径加载图片
	 * </p>
	 * 
	 * @param url
	 * @param view
	 * @return
	 */
	public Bitmap getLocalImage(String url,View view){
		return this.cacheManager.loadImageWithPath(url, view,AbsInitApplication.CACHE_SUPPORT_DISK,AbsInitApplication.CACHE_PATH);
	}

	/**
	 * 
	 * <p>
	 * 描述：从缓存中获取图片
	 * </p>
	 * 
	 * @param url
	 * @param view
	 * @return
	 */
	public Bitmap getCachedImage(String url,View view){		
		if(this.cacheManager==null){
			synchronized(this){
				// Capacity is AbsInitApplication.taskCount, read when the manager is created.
				this.cacheManager = new CacheManager(AbsInitApplication.taskCount);
			}
		}
		return this.cacheManager.getSoftReferenceImage(url, view,AbsInitApplication.CACHE_SUPPORT_DISK,AbsInitApplication.CACHE_PATH);
	}

	/**
	 * 
	 * <p>
	 * 描述：回收所有缓存的图片
	 * </p>
	 */
	public void recycleBitmaps(){
		if(this.cacheManager!=null){
			this.cacheManager.recycleAll();
			// Dropped because recycleAll leaves the manager unusable; the next getCachedImage
			// builds a new one.
			this.cacheManager = null;
		}
	}

}
