/*
 * Loads one image off the caller's thread, either from the app's assets or from a URL stream. It
 * decodes the image, applies the optional processor and posts the outcome to its handler: 258 with
 * the bitmap, or 257 with the IOException.
 */
package com.ixdatro.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads one image on the loader's executor and reports through a LoadHandler made on the calling
 * thread: 256 started, 257 failed, 258 loaded.
 */
class LoadTask implements Runnable {

	private static final String ASSET_PREFIX = "file:///android_asset/";

	private final LoadHandler handler;
	private final String url;
	private final BitmapProcessor processor;
	private final BitmapFactory.Options options;

	LoadTask(ImageLoader loader, String url, LoadListener listener, BitmapProcessor processor,
			BitmapFactory.Options options) {
		this.handler = new LoadHandler(loader, url, listener);
		this.url = url;
		this.processor = processor;
		this.options = options;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(256);
		InputStream in = null;
		try {
			if (url.startsWith(ASSET_PREFIX)) {
				in = ImageLoader.assets.open(url.substring(ASSET_PREFIX.length()));
			} else {
				in = new URL(url).openStream();
			}
			// The task's own options win over the shared ImageLoader.decodeOptions.
			Bitmap bitmap = BitmapFactory.decodeStream(in, null,
					options != null ? options : ImageLoader.decodeOptions);
			// decodeStream gives null for data it can't decode. Throwing here sends that case down
			// the 257 path.
			if (bitmap == null) {
				throw new IOException("Cannot decode " + url);
			}
			if (processor != null) {
				bitmap = processor.transform(bitmap);
			}
			handler.sendMessage(handler.obtainMessage(258, bitmap));
		} catch (IOException e) {
			handler.sendMessage(handler.obtainMessage(257, e));
		} finally {
			// The stream is closed after the result has already been posted, so a failing close is
			// only printed.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
