/*
 * Shows a remote image in an ImageView. setUrl either paints a cached bitmap at once or starts a
 * Loader task, which downloads and decodes off the main thread and then applies the result on it.
 * The view tracks one current url and one running loader. A newer setUrl cancels the old loader,
 * and a finished load is applied only if its address still equals url.
 */
package com.hh.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步加载网络图片的 ImageView：setUrl 在后台下载并显示，下载过程通过 OnImageViewLoadListener
 * 通知；cache 为 true 时图片放入共享的 ImageCache，下次同一地址直接取缓存。
 */
public class AsyncImageView extends ImageView {

	public interface OnImageViewLoadListener {
		void onLoadingStarted(AsyncImageView imageView);

		void onLoadingEnded(AsyncImageView imageView, Bitmap image);

		void onLoadingFailed(AsyncImageView imageView, Throwable error);
	}

	private OnImageViewLoadListener listener;
	private String url;
	private Loader loader;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnImageViewLoadListener(OnImageViewLoadListener listener) {
		this.listener = listener;
	}

	public void setUrl(String url) {
		setUrl(url, true);
	}

	/**
	 * A cache hit reports only onLoadingEnded, never onLoadingStarted. With cache false the lookup
	 * is skipped and a fresh download always starts.
	 */
	public void setUrl(String url, boolean cache) {
		if (loader != null) {
			// cancel(false) lets a running download finish but keeps its onPostExecute from
			// running, so an older image can't overwrite the new one.
			loader.cancel(false);
			loader = null;
		}
		this.url = url;
		Bitmap cached = cache ? ImageCache.from(getContext()).get(url) : null;
		if (cached != null) {
			setImageBitmap(cached);
			if (listener != null) {
				listener.onLoadingEnded(this, cached);
			}
			return;
		}
		loader = new Loader(url, cache);
		loader.execute();
	}

	private class Loader extends AsyncTask<Object, Object, Bitmap> {
		private final String address;
		private final boolean cache;
		private Throwable error;

		Loader(String address, boolean cache) {
			this.address = address;
			this.cache = cache;
		}

		@Override
		protected void onPreExecute() {
			if (listener != null) {
				listener.onLoadingStarted(AsyncImageView.this);
			}
		}

		@Override
		protected Bitmap doInBackground(Object... params) {
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(address).openConnection();
				InputStream in = connection.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// decodeStream returns null for data it can't decode. Setting error here keeps
				// onLoadingFailed from receiving a null Throwable.
				if (bitmap == null) {
					error = new IllegalStateException("not an image: " + address);
				}
				return bitmap;
			} catch (Exception e) {
				error = e;
				return null;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Drops a result whose address no longer matches the view's current url, and leaves
			// loader untouched in that case.
			if (!TextUtils.equals(address, url)) {
				return;
			}
			loader = null;
			if (bitmap == null) {
				if (listener != null) {
					listener.onLoadingFailed(AsyncImageView.this, error);
				}
				return;
			}
			if (cache) {
				ImageCache.from(getContext()).put(address, bitmap);
			}
			setImageBitmap(bitmap);
			if (listener != null) {
				listener.onLoadingEnded(AsyncImageView.this, bitmap);
			}
		}
	}
}
