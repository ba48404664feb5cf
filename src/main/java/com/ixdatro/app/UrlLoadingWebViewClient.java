/*
 * Keeps every link inside the same WebView, and on a load error it does nothing.
 */
package com.ixdatro.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
	final CommentActivity activity;

	UrlLoadingWebViewClient(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps the navigation out of an external browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}
}
