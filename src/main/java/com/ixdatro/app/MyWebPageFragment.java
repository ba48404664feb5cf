/*
 * Shows one web page in a WebView with JavaScript enabled and exposes a JSInterface bridge named
 * "JSInterface" that already holds this fragment's reqId and proId. The url, ids, containerId and
 * activityRef are package-visible fields that the creator must set before the view is built.
 * activityRef must hold the activity by then, because the bridge takes its Context from it.
 */
package com.ixdatro.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixdatro.R;

import java.lang.ref.WeakReference;

@SuppressLint("SetJavaScriptEnabled")
public final class MyWebPageFragment extends Fragment {

	String url = null;
	String reqId = null;
	String proId = null;
	int containerId;
	ProgressBar progressBar;
	WeakReference activityRef;
	
	public MyWebPageFragment() {
	}
	
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View content = inflater.inflate(R.layout.webview, null);
		// Gives the inflated root the id the creator chose.
		content.setId(containerId);
		progressBar= (ProgressBar) content.findViewById(R.id.mwProgressBar);
		WebView webView = (WebView) content.findViewById(R.id.mwWebView);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	    webView.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); //使WebView支持JavaScript脚本
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
		webSettings.setLoadWithOverviewMode(true);
        // The bridge receives whatever activityRef holds, so its actions stop once that object is
        // collected.
        JSInterface javascriptInterface = new JSInterface((Context) activityRef.get());
        javascriptInterface.setReqId(reqId);
        javascriptInterface.setProId(proId);
        // Registered before loadUrl, so the first page load can already reach the bridge.
        webView.addJavascriptInterface(javascriptInterface, "JSInterface"); 
        webView.setTag("webView");
		webView.loadUrl(url);
		webView.setWebViewClient(new FragmentWebViewClient(this));

		return content;
	}
}
