/*
 * Delivers a load's progress messages to a LoadListener on the thread whose Looper the Handler was
 * created on. A successful bitmap is cached under its URL first.
 */
package com.ixdatro.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler {
	
	final ImageLoader loader;
	
	private LoadListener listener;
	
	private String url;

	LoadHandler(ImageLoader loader, String url, LoadListener listener) {
		this.loader = loader;
		this.url = url;
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		switch(message.what)
		{
		// load started
		case 256:
			if (listener != null)
				listener.onLoadStarted(loader);
			break;
		// load failed, obj holds the Throwable
		case 257:
			if (listener != null)
				listener.onLoadFailed(loader, (Throwable)message.obj);
			break;
		// load finished, obj holds the Bitmap
		case 258:
			Bitmap bitmap = (Bitmap)message.obj;
			// Stored before the listener runs, so a cache lookup made from the listener already
			// finds the bitmap.
			loader.memoryCache.put(url, bitmap);
			if (listener != null)
				listener.onLoadSucceeded(loader, bitmap);
			break;
		default:
			// Any other message code falls back to the default Handler handling.
			super.handleMessage(message);
		}
	}	
}
