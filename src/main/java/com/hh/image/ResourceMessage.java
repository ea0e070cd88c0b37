/*
 * Holds a lazily created, process-wide ImageCache and fans out the system's low-memory callback to
 * registered listeners. Both methods lock on the class. The ComponentCallbacks is attached once,
 * on the first registration, because listeners are never removed from the list.
 */
package com.hh.image;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.lorrinex.staging.AppBootstrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享的图像缓存，以及系统内存不足时的通知：注册的监听在 onLowMemory 时收到 onLowMemoryReceived。
 */
public class ResourceMessage {

	public interface OnLowMemoryListener {
		void onLowMemoryReceived();
	}

	private static ImageCache imageCache;
	private static final List<OnLowMemoryListener> listeners = new ArrayList<OnLowMemoryListener>();

	public static synchronized ImageCache getImageCache() {
		if (imageCache == null) {
			imageCache = new ImageCache(AppBootstrap.appContext);
		}
		return imageCache;
	}

	public static synchronized void registerOnLowMemoryListener(OnLowMemoryListener listener) {
		if (listeners.isEmpty()) {
			AppBootstrap.appContext.registerComponentCallbacks(new ComponentCallbacks() {
				@Override
				public void onConfigurationChanged(Configuration newConfig) {
				}

				@Override
				public void onLowMemory() {
					// Listeners are copied under the lock and called outside it. A listener may
					// therefore register another without a ConcurrentModificationException, and
					// its work runs without holding the class lock.
					List<OnLowMemoryListener> copy;
					synchronized (ResourceMessage.class) {
						copy = new ArrayList<OnLowMemoryListener>(listeners);
					}
					for (OnLowMemoryListener l : copy) {
						l.onLowMemoryReceived();
					}
				}
			});
		}
		listeners.add(listener);
	}
}
