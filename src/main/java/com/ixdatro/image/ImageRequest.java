/*
 * Wraps one image load. start hands the URL to a shared ImageLoader with an ImageRequestCallback,
 * and the callback clears future when the load ends, so the request can be started again.
 */
package com.ixdatro.image;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.concurrent.Future;

public class ImageRequest {

	/**
	 * Created on the first start and shared by all requests.
	 */
	private static ImageLoader loader;

	private String url;
	private BitmapProcessor processor;
	private BitmapFactory.Options options;

	public ImageRequest(String url, ImageRequestListener listener,
			BitmapProcessor processor, BitmapFactory.Options options) {
		this.url = url;
		this.listener = listener;
		this.processor = processor;
		this.options = options;
	}

	ImageRequestListener listener;
	Future future;

	/**
	 * Does nothing before start or after the load has ended, while future is null.
	 */
	public void cancel() {
		if (future != null && !isCancelled()) {
			// Passing false lets a task that is already running finish; the callback then skips
			// the listener because isCancelled is true.
			future.cancel(false);
			if (listener != null)
				listener.onImageRequestCancelled(this);
		}
	}

	public void start(Context context) {
		// A second start while a load is pending does nothing.
		if (future == null) {
			if (loader == null)
				loader = new ImageLoader(context);
			future = loader.loadImage(url, new ImageRequestCallback(this),
					processor, options);
		}
	}

	public final boolean isCancelled() {
		return future != null && future.isCancelled();
	}
}
