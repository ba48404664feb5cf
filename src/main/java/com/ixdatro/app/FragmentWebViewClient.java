/*
 * Shows the fragment's progress bar while a page loads and hides it when the load finishes.
 */
package com.ixdatro.app;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FragmentWebViewClient extends WebViewClient {
	
	final MyWebPageFragment fragment;
	
	FragmentWebViewClient(MyWebPageFragment myWebPageFragment) {
		fragment = myWebPageFragment;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Both callbacks assume the fragment's progressBar is already set.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}
}
