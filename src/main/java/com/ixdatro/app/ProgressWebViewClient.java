/*
 * Adds the comment screen's progress bar to the URL loading behaviour of its parent client.
 */
package com.ixdatro.app;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

class ProgressWebViewClient extends UrlLoadingWebViewClient {
	
	final CommentActivity activity;
	
	ProgressWebViewClient(CommentActivity commentActivity) {
		super(commentActivity);
		activity = commentActivity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// The parent call runs first, then the bar is hidden; onPageStarted shows it again for the
		// next load.
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
