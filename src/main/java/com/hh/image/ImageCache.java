/*
 * Keeps bitmaps in a string-keyed map of soft references, so the garbage collector may reclaim
 * them when memory runs short. get returns null for missing or reclaimed entries and drops the
 * reclaimed ones, and a low-memory notification from ResourceMessage triggers flush, which empties
 * the whole map.
 */
package com.hh.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorrinex.util.Tools;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Set;

/**
 * 图像软引用缓存,如Bitmap对象系统可以自行根据内存情况来确定回收策略
 */
public class ImageCache implements ResourceMessage.OnLowMemoryListener
{
	private final int CacheMaxSize = 4000000;
	private final HashMap<String, SoftReference<Bitmap>> mSoftCache = new HashMap<String, SoftReference<Bitmap>>();
	
	/**
	 * 构造函数
	 */
	public ImageCache(Context context)
	{
		// Registering here is what lets onLowMemoryReceived reach flush on this instance.
		ResourceMessage.registerOnLowMemoryListener(this);
	}
	
	/**
	 * 获取实例
	 */
	public static ImageCache from(Context context) {
		// Returns the instance held by ResourceMessage; the context argument is not used.
		return ResourceMessage.getImageCache();
	}
	
	/**
	 * 获取缓存中的图像
	 */
	public Bitmap get(String key) {
		Bitmap bitmap = null;
		SoftReference<Bitmap> ref = mSoftCache.get(key);
		if (ref == null) {
			bitmap = null;
		} else {
			bitmap = ref.get();
			if (bitmap == null) {
				mSoftCache.remove(key);
			}
		}
		return bitmap;
	}

	/**
	 * 放入缓存
	 */
	public void put(String key, Bitmap bitmap) {
		 Tools.debug("loadimg", "put bitmap to Cache:" + key );
	     mSoftCache.put(key, new SoftReference<Bitmap>(bitmap));
	}
	
	/**
	 * 获取缓存大小
	 */
	public int getCacheSize(){
		int totalSize = 0;
		Set<String> keys = mSoftCache.keySet();
		for(String key : keys){
			SoftReference<Bitmap> bitmap = mSoftCache.get(key);
			totalSize += getBitmapSize(bitmap.get());
		}
		return totalSize;
	}

	/**
	 * 获取Bitmap大小
	 */
	private int getBitmapSize(Bitmap bitmap) {
		// Counts pixels, not bytes: a 100 by 50 bitmap adds 5000, and a reclaimed one adds 0.
		return bitmap != null ? bitmap.getWidth() * bitmap.getHeight(): 0;
	}
	
	/**
	 * 清空缓存
	 */
	public void flush() {
		mSoftCache.clear();
		System.gc();
		Tools.debug("test", "释放ImageCache占用的内存资源");
	}

	@Override
	public void onLowMemoryReceived() {
		flush();
	}
}
