/*
 * Hook for transforming a loaded bitmap, handed to ImageLoader.loadImage.
 */
package com.ixdatro.image;

import android.graphics.Bitmap;

public interface BitmapProcessor {

	public Bitmap transform(Bitmap bitmap);
}
