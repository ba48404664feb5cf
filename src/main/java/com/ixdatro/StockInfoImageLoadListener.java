/*
 * Ties the stock info loading bar to an async image load: visible when loading starts, hidden when
 * it ends or fails, so a failure does not leave it showing.
 */
package com.ixdatro;

import android.graphics.Bitmap;
import android.view.View;

import com.ixdatro.widget.AsyncImageView;

class StockInfoImageLoadListener implements AsyncImageView.OnImageViewLoadListener {
	
	final StockInfoActivity activity;
	
	StockInfoImageLoadListener(StockInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingEnded(AsyncImageView imageView, Bitmap bitmap) {
		activity.loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(AsyncImageView imageView, Throwable error) {
		activity.loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingStarted(AsyncImageView imageView) {
		activity.loadingBar.setVisibility(View.VISIBLE);
	}

}
