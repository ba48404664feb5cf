/*
 * Receives ImageRequest lifecycle events: started, ended with a bitmap, failed with a throwable,
 * or cancelled by cancel.
 */
package com.ixdatro.image;

import android.graphics.Bitmap;

public interface ImageRequestListener {

	public void onImageRequestEnded(ImageRequest request, Bitmap bitmap);

	public void onImageRequestFailed(ImageRequest request, Throwable throwable);

	public void onImageRequestStarted(ImageRequest request);

	public void onImageRequestCancelled(ImageRequest request);
}
