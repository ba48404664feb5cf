/*
 * setUrl cancels any running request and looks the URL up in the app's image cache. On a miss it
 * shows the default image and starts an ImageRequest that reports back to this view. Each callback
 * acts only if its request is still the current one, so the results of a replaced request are
 * dropped. Ending, failing and cancelling all clear the current request, and the optional listener
 * hears started, ended and failed.
 */
package com.ixdatro.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixdatro.image.ImageRequest;
import com.ixdatro.image.ImageRequestListener;
import com.ixdatro.util.AppUtils;

/**
 * An ImageView that shows the image of a URL: from the cache at once, else the default image while
 * the image loads.
 */
public class AsyncImageView extends ImageView implements ImageRequestListener {

	public interface OnImageViewLoadListener {
		void onLoadingStarted(AsyncImageView imageView);

		void onLoadingEnded(AsyncImageView imageView, Bitmap image);

		void onLoadingFailed(AsyncImageView imageView, Throwable throwable);
	}

	private int defaultResId;
	// Set only while a request is loading: ImageRequest.cancel needs a started request.
	private ImageRequest request;
	private OnImageViewLoadListener listener;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDefaultImageResource(int resId) {
		defaultResId = resId;
	}

	public void setOnImageViewLoadListener(OnImageViewLoadListener listener) {
		this.listener = listener;
	}

	public void setUrl(String url) {
		// Cancelling first stops an older, slower load from replacing the new URL's image.
		if (request != null) {
			request.cancel();
		}
		// A null URL skips both the cache and the request: the view just shows the default image.
		Bitmap bitmap = url == null ? null : AppUtils.getImageCache(getContext()).get(url);
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else {
			setImageResource(defaultResId);
			if (url != null) {
				request = new ImageRequest(url, this, null, null);
				request.start(getContext());
			}
		}
	}

	@Override
	public void onImageRequestStarted(ImageRequest request) {
		// Requests are compared by identity, so a request that setUrl replaced is ignored even for
		// the same URL.
		if (request == this.request && listener != null) {
			listener.onLoadingStarted(this);
		}
	}

	@Override
	public void onImageRequestEnded(ImageRequest request, Bitmap bitmap) {
		if (request == this.request) {
			// The field is cleared before the bitmap is shown, so a later setUrl has nothing left
			// to cancel.
			this.request = null;
			setImageBitmap(bitmap);
			if (listener != null) {
				listener.onLoadingEnded(this, bitmap);
			}
		}
	}

	@Override
	public void onImageRequestFailed(ImageRequest request, Throwable throwable) {
		if (request == this.request) {
			// On failure the default image stays shown.
			this.request = null;
			if (listener != null) {
				listener.onLoadingFailed(this, throwable);
			}
		}
	}

	@Override
	public void onImageRequestCancelled(ImageRequest request) {
		if (request == this.request) {
			this.request = null;
		}
	}
}
