/*
 * Shows a page of comments in a WebView and lets the user post a new one. Submit checks a
 * 20-second gap since the last successful post and rejects empty text. It then starts a
 * CommentSubmitThread that posts the comment, reqId and sessionId. That thread reports back
 * through showToast and clearInputAndReload, which post to the main-thread handler. A JavaScript
 * interface carries proId and reqId into the page.
 */
package com.ixdatro.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixdatro.R;
import com.ixdatro.util.AppUtils;
import com.ixdatro.widget.LoaderActionBarItem;
import com.ixdatro.widget.MyActionBarItem;

public class CommentActivity extends BaseActivity {

	protected WebView webView;
	ProgressBar progressBar;
	ProgressDialog progressDialog;
	Button submitButton;
	EditText commentInput;
	protected String sessionId = null;
	String reqId = null;
	String proId = null;
	Handler handler = new Handler();
	protected String jsObjectName;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.webview_comment);
		// Without extras, reqId and proId stay null and are still passed to the JavaScript
		// interface.
		if (getIntent().getExtras() != null) {
			reqId = getIntent().getExtras().getString("reqId");
			proId = getIntent().getExtras().getString("proId");
		}
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webview);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
		webView.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
		webView.setWebViewClient(new UrlLoadingWebViewClient(this));
		// A WebView holds one client, so this replaces the one before it. ProgressWebViewClient
		// extends UrlLoadingWebViewClient, so it keeps in-view link loading and adds the progress
		// bar.
		webView.setWebViewClient(new ProgressWebViewClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setLoadWithOverviewMode(true);
		JSInterface jsi = new JSInterface(this);
		jsi.setProId(proId);
		jsi.setReqId(reqId);
		webView.addJavascriptInterface(jsi, "JSInterface");
		webView.setTag("webView");
		submitButton = (Button) findViewById(R.id.cButton);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		commentInput = (EditText) findViewById(R.id.commentInput);
	}

	final static String commentTimeKey = "comment_time";

	void submitComment() {
		// With no session, the click does nothing and shows no message.
		if (sessionId == null) {
			return;
		}
		int interval = 20000;// 20 seconds
		final long lastSubmitTime = AppUtils.getPreferences(this).getLong(commentTimeKey, 0);
		// The time is saved only after a successful post and defaults to 0, so a first post always
		// passes. If the last post was at 100000 ms, a click at 115000 gives 15000 < 20000 and
		// shows the alert; a click at 120000 is allowed.
		if (System.currentTimeMillis() - lastSubmitTime < interval) {
			showAlert("您的发言太频繁，两次发言请至少间隔" + interval / 1000+ "秒。");
		} else {
			final String comment = commentInput.getText().toString();
			// Only empty text is rejected; whitespace-only text passes.
			if (comment.length() < 1) {
				showAlert("您输入的信息太短，发言至少要1个字符。");
			} else {
				progressDialog = ProgressDialog.show(CommentActivity.this, "", "正在提交...", false);
				// The dialog cannot be cancelled by the user; CommentSubmitThread cancels it when
				// it finishes.
				progressDialog.setCancelable(false);
				new CommentSubmitThread(this, comment).start();
			}
		}
	}

	private void showAlert(String message) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
				.setPositiveButton("我知道了", new DismissDialogListener(this)).setCancelable(false)
				.create().show();
	}

	// 清空输入框，刷新网页
	void clearInputAndReload() {
		// Called from CommentSubmitThread, so the view work is posted to the handler, which was
		// created on the main thread.
		handler.post(new ResetInputRunnable(this));
	}

	void showToast(String message) {
		handler.post(new ShowToastRunnable(this, message));
	}

	@Override
	public boolean onActionBarItemSelected(MyActionBarItem item, int position) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.actionbar_item_refresh:
			if (webView != null) {
				webView.reload();
			}
			((LoaderActionBarItem) item).setLoading(false);
			break;
		default:
			handled = super.onActionBarItemSelected(item, position);
			break;
		}
		return handled;
	}
}
