/*
 * Callbacks for one image load, each given the ImageLoader that ran it.
 */
package com.ixdatro.image;

import android.graphics.Bitmap;

public interface LoadListener
{
    public void onLoadStarted(ImageLoader loader);

    public void onLoadSucceeded(ImageLoader loader, Bitmap image);

    public void onLoadFailed(ImageLoader loader, Throwable throwable);
}
