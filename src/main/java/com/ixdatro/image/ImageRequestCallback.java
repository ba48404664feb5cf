/*
 * Forwards loader events to the request's listener and drops results and failures for a cancelled
 * request. After a load ends it resets the request's future.
 */
package com.ixdatro.image;

import android.graphics.Bitmap;

class ImageRequestCallback implements LoadListener {

	final ImageRequest request;

	ImageRequestCallback(ImageRequest request) {
		this.request = request;
	}

	@Override
	public void onLoadFailed(ImageLoader loader, Throwable throwable) {
		if (request.listener != null && !request.isCancelled()) {
			request.listener.onImageRequestFailed(request, throwable);
		}
		// Clearing future marks the request idle so start can run it again.
		request.future = null;

	}

	@Override
	public void onLoadStarted(ImageLoader loader) {
		if (request.listener != null) {
			request.listener.onImageRequestStarted(request);
		}

	}

	@Override
	public void onLoadSucceeded(ImageLoader loader, Bitmap bitmap) {
		if (request.listener != null && !request.isCancelled()) {
			request.listener.onImageRequestEnded(request, bitmap);
		}
		request.future = null;

	}
}
