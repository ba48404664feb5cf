/*
 * Shows one news article and a pull-to-refresh list of its comments. fetchArticle and
 * fetchComments download the article and a page of comments, and parseComments turns comments into
 * NewsItem records for the comments list that NewsDetailAdapter draws. NewsDetailLoadTask is
 * started with different arguments for the first load, refresh, load-more and reload.
 * submitComment checks spacing and length before starting CommentSubmitThread, while showToast and
 * notifyCommentsChanged hand work to the main thread through handler.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixdatro.app.CommentActivity;
import com.ixdatro.model.FormInfo;
import com.ixdatro.model.NewsItem;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;
import com.ixdatro.widget.MyActionBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends CommentActivity implements
		OnRefreshLoadingMoreListener {
	DragListView listView;

	NewsDetailAdapter adapter;

	/**
	 * onCreate sets sectionId to 4 and takes articleId from the reqId extra; articleId stays null
	 * when the intent has no extras. Both go into the comment queries, and articleId also goes
	 * into the article query.
	 */
	protected String sectionId = null;
	protected String articleId = null;

	FormInfo article;
	MyActionBar actionBar;
	Button sendButton;
	EditText commentInput;
	int page;
	final String commentTimeKey = "comment_time";
	ProgressBar progressBar;
	ProgressDialog progressDialog;
	Handler handler = new Handler();
	ArrayList<NewsItem> comments;

	String fetchComments(int pageIndex) {
		// The page index is sent as given, with section and article ids taken from the fields, so
		// both should be set before this runs.
		return HttpUtils.httpGet("http://service.stockapp.example/comment.list?cid=" + AppUtils.getAccount(this) + "&sid=" + this.sectionId + "&iid=" + this.articleId + "&page=" + pageIndex);
	}

	final void reloadComments() {
		// Reloads page 1 with true and 1, unlike the first load in onCreate, which passes true and
		// 0.
		new NewsDetailLoadTask(this, this, 1, true, 1).execute();
	}

	private void showAlert(String message) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
				.setPositiveButton("我知道了", new DialogCancelListener(this)).setCancelable(false)
				.create().show();
	}

	/**
	 * send the content in text input box
	 */
	final void submitComment() {
		// Returns without any alert when sectionId is null.
		if (this.sectionId != null) {
			// comment_time defaults to 0 when never stored, so the first comment passes; a stored
			// time 15000 ms ago gives a span under 20000 and an alert instead.
			long timeSpan = System.currentTimeMillis() - AppUtils.getPreferences(this).getLong(commentTimeKey, 0);
			if (timeSpan < 20000) {
				showAlert("您的发言太频繁，两次发言请至少间隔20秒。");
			} else {
				String content = commentInput.getText().toString();
				
				// Length is not trimmed, so a single space counts as enough content.
				if (content.length() < 1) {
					showAlert("您输入的信息太短，发言至少要1个字符。");
				} else {
					progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
					progressDialog.setCancelable(false);
					new CommentSubmitThread(this, content).start();
				}
			}
		}
	}

	void showToast(String message) {
		this.handler.post(new ToastRunnable(this, message));
	}
	
	/**
	 * Null for a null response or any JSONException, an empty list for an empty array. ID goes to
	 * title, COMMENT to date, TIME to url, CLIENTID to imageUrl and NICK to summary.
	 */
	final ArrayList parseComments(String response) {
		ArrayList ret = null;

		try {
			if (response != null) {
				ret = new ArrayList();
				JSONArray list = new JSONArray(response);
				int count = list.length();
				for (int i = 0; i < count; i++) {
					JSONObject data = list.getJSONObject(i);
					NewsItem info = new NewsItem();
					info.setTitle(data.getString("ID"));
					info.setDate(data.getString("COMMENT"));
					info.setUrl(data.getString("TIME"));
					info.setImageUrl(data.getString("CLIENTID"));
					info.setSummary(data.getString("NICK"));
					ret.add(info);
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
			ret = null;
		}

		return ret;
	}

	final void notifyCommentsChanged() {
		handler.post(new CommentClearRunnable(this));
	}

	/**
	 * Fetches and parses in one call and reads only the first array element: TITLE goes to
	 * subtitle, CONTENT to author and TIME to body. Null comes back for a null response, an empty
	 * array or a JSON error.
	 */
	final FormInfo fetchArticle() {
		FormInfo ret = null;
		String url = "http://service.stockapp.example/zixun.info?cid=" + AppUtils.getAccount(this) + "&zid=" + this.articleId;
		String response = HttpUtils.httpGet(url);
 
		try {
			if (response != null) {
				JSONArray list = new JSONArray(response);
				if (list != null && list.length() >= 1) {
					JSONObject data = list.getJSONObject(0);
					ret = new FormInfo();
					ret.setSubtitle(data.getString("TITLE"));
					ret.setAuthor(data.getString("CONTENT"));
					ret.setBody(data.getString("TIME"));
				}
			}
		} catch (JSONException exe) {
			exe.printStackTrace();
			ret = null;
		}

		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.news_detail);
		this.actionBar = this.getMyActionBar();
		setTitle("资讯正文");
		sectionId = "4";

		if (this.getIntent().getExtras() != null) {
			this.articleId = getIntent().getExtras().getString("reqId");
		}

		comments = new ArrayList();
		page = 1;
		adapter = new NewsDetailAdapter(this, this);
		this.listView = (DragListView) this.findViewById(R.id.listView);
		this.listView.setAdapter(adapter);
		this.listView.setDividerHeight(0);
		this.listView.setOnRefreshListener(this);
		this.listView.setOnItemClickListener(new NewsItemClickListener(this));

		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		this.commentInput = (EditText) this.findViewById(R.id.inputField);
		this.sendButton = (Button) this.findViewById(R.id.submitButton);
		sendButton.setOnClickListener(new NewsDetailClickListener(this));
		// The first load and refresh both use page 1 with 0 as the last argument; load-more uses
		// page 2 with 1.
		new NewsDetailLoadTask(this, this, 1, true, 0).execute();
	}

	@Override
	public void onLoadMore() {
		new NewsDetailLoadTask(this, this, 2, false, 1).execute();
	}

	@Override
	public void onRefresh() {
		new NewsDetailLoadTask(this, this, 1, false, 0).execute();
	}
}
