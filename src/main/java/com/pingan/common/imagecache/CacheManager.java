/*
 * An in-memory bitmap cache keyed by url. Bitmaps are held by soft references in a map, and a
 * bounded queue keeps urls from oldest to newest. Lookups try memory first, then a disk file named
 * by the url's MD5 in dirPath, then the path or the network; results go back to disk and memory.
 * Requesting views are tracked weakly, so eviction can skip urls still shown as a view's tag.
 * After recycleAll the map and queue are null, so the instance must not be used again.
 */
package com.pingan.common.imagecache;

import android.graphics.Bitmap;
import android.view.View;

import com.pingan.common.encrypt.MD5Encryptor;
import com.pingan.common.tools.LogsPrinter;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * <p>
 * 描述：图片缓存机制
 * </p>
 *
 */
public class CacheManager{	
	/**日志标识*/
	private final String tag = getClass().getSimpleName();
	/**图片缓存集合*/
	private Map<String, SoftReference<Bitmap>> bitmapCache = null;
	/**缓存url订列*/
	private Queue<String> urlQueue = null;
	/**最大可缓存数*/
	private int maxSize = 0;
	/**
	 * Guards the size check in storeLoadedBitmap so it is not mixed with a concurrent insert.
	 */
	private final Object queueLock = new Object();
	/**
	 * Weak references to every view that has requested an image. They are used to find urls that
	 * must not be evicted.
	 */
	private final ViewTracker viewRegistry = new ViewTracker(this);
	/**
	 * 
	 * <p>
	 * 描述：CacheManager的构造函数
	 * </p>
	 *
	 * @param maxSize --最大的图片集合数大小
	 */
	public CacheManager(int maxSize){
		this.maxSize = maxSize;
		this.bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(maxSize);
		// The queue capacity equals maxSize, so offers beyond it are refused; putBitmap evicts
		// first to leave room.
		this.urlQueue = new ArrayBlockingQueue<String>(this.maxSize);
	}
	
	 /**
	 *  
	 * <p>
	 * 描述：从缓存集合中回收最老的图片
	 * </p> 
	 */
	private synchronized void recycleOldest(){
		// The loop visits each queued url at most once. Example: with [a, b, c] where a is a live
		// view's tag, a moves to the tail, b is evicted, and [c, a] remains.
		int size = this.urlQueue.size();
		/*从最老的bitmap开始回收*/
		while(size > 0){
			String url = this.urlQueue.poll();
			size--;
			/*如果queue的url还在使用则放回queue*/
			boolean inView = false;
			for(WeakReference<View> ref : this.viewRegistry.viewRefs){
				View v = ref.get();
				if(v==null){
					continue;
				}
				// A view may carry a tag of another type, which never matches a url.
				Object viewTag = v.getTag();
				if(url.equals(viewTag)){
					LogsPrinter.debugError(this.tag, url+" reference to a view who's tag is "+viewTag);
					inView = true;
					break;
				}
			}
			if(inView){
				this.urlQueue.offer(url);
				continue;
			}
			/*释放bitmap*/
			LogsPrinter.debugError(this.tag, "recycle a bitmap who's url is "+url);
			SoftReference<Bitmap> cacheRef = this.bitmapCache.remove(url);
			if(cacheRef!=null){
				Bitmap bm = cacheRef.get();
				if(bm!=null&&!bm.isRecycled()){
					bm.recycle();	
				}				
			}
			// Only one bitmap is evicted per call.
			return;
		}
		
		/*所有url都在使用时，强制回收最老的一个*/
		if(size<=0){
			// Reached only when every queued url was in view; each was re-queued in order, so the
			// head is the oldest and is evicted anyway.
			String url = this.urlQueue.poll();
			LogsPrinter.debugError(this.tag, "some thing was wrong, recycle a bitmap who's url is "+url);
			SoftReference<Bitmap> cacheRef = this.bitmapCache.remove(url);
			if(cacheRef!=null){
				Bitmap bm = cacheRef.get();
				if(bm!=null&&!bm.isRecycled()){
					bm.recycle();
				}				
			}
		}
	}
	
	 /**
	 *  
	 * <p>
	 * 描述：保存加载到的图片
	 * </p> 
	 * bitmap -- 要被保存的bitmap图片
	 * url -- 图片的路径
	 * view -- 请求的view
	 */
	private void storeLoadedBitmap(Bitmap bitmap, String url, View view,boolean supportDisk,String dirPath){
		// A failed load leaves both caches untouched.
		if(bitmap==null){
			return;
		}
		/*保存到本地缓存*/
		if(supportDisk){
			ImageHelper.saveImageToSdCard(MD5Encryptor.encrypt(url), bitmap,dirPath);
		}	
		/*缓存在内存中*/
		if(view!=null && url.equals(view.getTag())){
			/*view仍在请求该url*/
			putBitmap(url, bitmap);
		}else{
			/*缓存还可以装得下*/
			synchronized(this.queueLock){
				int size = this.urlQueue.size();
				// A bitmap no view is waiting for is kept only if there is free room, so it never
				// pushes out another image.
				if(size<maxSize){		
					putBitmap(url, bitmap);
				}
			}
			
		}
	}
	
	/**
	 * 
	 * <p>
	 * 描述：将bitmap放入图片集合中
	 * </p>
	 * 
	 * bitmap--要被放入的bitmap图片
	 * url --图片的路径
	 */
	private synchronized void putBitmap(String url, Bitmap bitmap){
		/*如果缓存已满，则保证释放缓存*/
		int size = this.urlQueue.size();
		// Evicts only when full and the url is new. A known url is just moved to the tail, and the
		// size stays the same.
		if(size>=maxSize && (url==null || !this.bitmapCache.containsKey(url))){			
			this.recycleOldest();
		}
		if(url!=null){
			/*将bitmap放入缓存订列*/
			if(!this.bitmapCache.containsKey(url)){
				this.urlQueue.offer(url);
				this.bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
			}else{
				/*如果已经存在，先使其变成缓存订列中最新的节点*/
				for(String u : this.urlQueue){
					if(u.equals(url)){
						// The url moves to the tail and so becomes the newest entry.
						this.urlQueue.remove(u);
						this.urlQueue.offer(url);
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * <p>
	 * 描述：得到缓存中的图片
	 * </p>
	 *@param url  缓存图片的路径
	 *@param view 请求该图片的view
	 *@return 缓存中的图片
	 */
	public Bitmap getSoftReferenceImage(String url, View view,boolean supportDisk,String dirPath){
		/*当前页的view放到视图队列中跟踪传来的view*/
		boolean exist = false;
		for(WeakReference<View> ref : this.viewRegistry.viewRefs){
			View v = ref.get();
			// Views are compared by identity, so each view is registered only once.
			if(v!=null&&v==view){
				exist = true;
				break;
			}
		}
		if(!exist && view!=null){
			this.viewRegistry.viewRefs.add(new WeakReference<View>(view));
		}
		/*进入缓存，首先找内存缓存*/
		SoftReference<Bitmap> cacheRef = this.bitmapCache.get(url);
		Bitmap b = null;
		if(cacheRef!=null){
			b = cacheRef.get();
			if(b!=null&&!b.isRecycled()){
				/*使url成为队列中最新的节点*/
				this.putBitmap(url, b);
				return b;
			}else{
				// A soft reference that was cleared, or a bitmap that was already recycled, is
				// dropped from both the map and the queue so the next steps reload it.
				this.bitmapCache.remove(url);
				this.urlQueue.remove(url);
			}		
		}
		/*再找本地缓存*/
		if(supportDisk){
			// Disk files are named by the url's MD5 inside dirPath.
			b = ImageHelper.loadImageFromSdCard(MD5Encryptor.encrypt(url),dirPath);
			if(b!=null){
				/*放入内存缓存*/
				this.putBitmap(url, b);
				return b;
			}
		}		
		// Null means the url is in neither memory nor disk.
		return null;
	}
	
	/**	
	 * <p>
	 * 描述：从指定路径下面加载图片
	 * </p>
	 * @param url 图片路径
	 * @param view 
	 * @return
	 */
	public Bitmap loadImageWithPath(String url, View view,boolean supportDisk,String dirPath){
		Bitmap b = this.getSoftReferenceImage(url, view,supportDisk,dirPath);
		/*缓存中不存在则加载本地文件*/
		if(b==null){
			// On a miss the url itself is read as a file path, then cached like a download.
			b = ImageHelper.loadImageFromSdCard(url);
			/*保存到缓存*/
			this.storeLoadedBitmap(b, url, view,supportDisk,dirPath);
		}	
		
		return b;
	}
	
	
	/**
	 * <p>
	 * 描述：网络加载或者本地加载图片
	 * </p>
	 * @param url 图片路径或者网络地址
	 * @param view 
	 * @return
	 */
	public Bitmap loadImageWithUrl(String url, View view,boolean supportDisk,String dirPath){
		Bitmap b = this.getSoftReferenceImage(url, view,supportDisk,dirPath);
		if(b==null){
			/*从网络加载*/
			if(view instanceof ImageHelper.RemoteImageDownloadListener){
				// A view that implements the download listener is handed to the download.
				b = ImageHelper.downloadImageWithUrl(url, (ImageHelper.RemoteImageDownloadListener)view);
			}else{
				b = ImageHelper.downloadImageWithUrl(url);
			}
			
			/*保存到缓存*/
			this.storeLoadedBitmap(b, url, view,supportDisk,dirPath);
		}		
		return b;
	}
	
	/**  
	 * <p>
	 * 描述：清空内容
	 * </p>
	 */
	public synchronized void recycleAll(){
		// Recycles every bitmap still held, then drops all references.
		for(String key : this.bitmapCache.keySet()){
			SoftReference<Bitmap> cacheRef = this.bitmapCache.get(key);
			if(cacheRef!=null){
				Bitmap bm = cacheRef.get();
				if(bm!=null&&!bm.isRecycled()){
					bm.recycle();
				}				
			}
		}
		this.bitmapCache.clear();
		this.urlQueue.clear();
		this.bitmapCache = null;
		this.urlQueue = null;
		// Clears the tracked views as well, so nothing from this cache stays referenced.
		this.viewRegistry.viewRefs.clear();
		/*系统回收*/
		System.gc();
		try {
			// Gives the collector a short pause after System.gc before returning.
			Thread.sleep(50);
		} catch (InterruptedException e) {			
			e.printStackTrace();
		}
	}

}
