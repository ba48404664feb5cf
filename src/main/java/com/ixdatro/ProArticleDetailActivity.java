/*
 * Shows the comments on one expert article and posts new ones. onCreate takes the article id from
 * the reqId extra, fixes sortId to "3" and starts a ProArticleLoadTask. Refresh, load-more and
 * reloadComments start further tasks with other page and flag values. fetchComments, parseComments
 * and loadArticle are network and parsing helpers with package access. A post goes from
 * submitComment to a ProArticleCommentSubmitThread, and background work reaches the UI through
 * handler via showToast and refreshCommentList.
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
import com.ixdatro.widget.MyActionBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the comments on an expert article and lets the user post a new one.
 */
public class ProArticleDetailActivity extends CommentActivity implements DragListView.OnRefreshLoadingMoreListener {

	MyActionBar actionBar;

	FormInfo article;

	/** PROGRESS INDICATOR. */
	ProgressBar progressBar;

	/** COMMENTS. */
	DragListView commentList;

	ProArticleDetailAdapter commentAdapter;
	
	ArrayList comments;
	
	int page;
	
	EditText commentInput;

	Button submitButton;

	/**
	 * Preference key for the last comment time in milliseconds. submitComment reads it with a
	 * default of 0, so a user who never posted passes the 20-second check.
	 */
	final String commentTimeKey = "comment_time";
	
	ProgressDialog submitDialog;
	
	Handler handler = new Handler();

	/**
	 * Stays null when the intent has no extras; string concatenation then sends the text null as
	 * the id.
	 */
	protected String articleId = null;

	/**
	 * submitComment does nothing while this is null.
	 */
	protected String sortId = null;

	////////////////////////////////////////////////////////////////////////////////
	// ACTIVITY LIFECYCLE
	////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarContentView(R.layout.proarticledetail);

		actionBar = getMyActionBar();
		setTitle("专家论市");
		
		sortId = "3";
		
		// GET THE ARTICLE THAT WAS PASSED IN
		if (getIntent().getExtras() != null) {
			articleId = getIntent().getExtras().getString("reqId");
		}

		// COMMENTS
		comments = new ArrayList();
		page = 1;
		commentAdapter = new ProArticleDetailAdapter(this, this);
		commentList = (DragListView) findViewById(R.id.newslist);
		commentList.setAdapter(commentAdapter);
		commentList.setDividerHeight(0);
		commentList.setOnRefreshListener(this);
		commentList.setOnItemClickListener(new ProArticleItemClickListener(this));

		// PROGRESS INDICATOR
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		// COMMENT INPUT
		commentInput = (EditText) findViewById(R.id.proarticledetail_comment_input);
		submitButton = (Button) findViewById(R.id.proarticledetail_submit);
		submitButton.setOnClickListener(new ProArticleClickListener(this));
		
		// Initial silent load of page 1; reloadComments differs only in the last argument, 1
		// instead of 0.
		new ProArticleLoadTask(this, this, 1, true, 0).execute();
	}

	////////////////////////////////////////////////////////////////////////////////
	// HELPER METHODS 
	////////////////////////////////////////////////////////////////////////////////

	String fetchComments(int page) {
		String account = AppUtils.getAccount(this);
		
		return HttpUtils.httpGet("http://api.stockapp.example/comment.list?cid=" + account + "&sid=" + sortId 
				+ "&iid=" + articleId + "&page=" + page);
	}

	final void reloadComments() {
		new ProArticleLoadTask(this, this, 1, true, 1).execute();
	}

	final void submitComment() {
		if (sortId != null) {
			// AT LEAST 20 SECONDS BETWEEN TWO COMMENTS
			if (System.currentTimeMillis() - AppUtils.getPreferences(this).getLong(commentTimeKey, 0L) < 20000L) {
				showAlert("您的发言太频繁，两次发言请至少间隔20秒。");
			} else {
				String comment = commentInput.getText().toString();
				// Only the empty string is rejected; text made only of spaces has a length of at
				// least 1 and passes.
				if (comment.length() < 1) {
					showAlert("您输入的信息太短，发言至少要1个字符。");
				} else {
					// The modal dialog goes up before the thread starts and cannot be cancelled,
					// which keeps the button covered meanwhile.
					submitDialog = ProgressDialog.show(this, "", "正在提交...", false);
					submitDialog.setCancelable(false);
					new ProArticleCommentSubmitThread(this, comment).start();
				}
			}
		}
	}

	private void showAlert(String message) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setPositiveButton("我知道了", new ProArticleDialogCancelListener(this)).setCancelable(false).create().show();
	}

	void showToast(String message) {
		// Posting to handler lets background threads ask for a toast, which then runs on the
		// thread that built the activity.
		handler.post(new ProArticleToastRunnable(this, message));
	}

	////////////////////////////////////////////////////////////////////////////////
	// EVENT HANDLERS
	////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onLoadMore() {
		new ProArticleLoadTask(this, this, 2, false, 1).execute();		
	}

	@Override
	public void onRefresh() {
		new ProArticleLoadTask(this, this, 1, false, 0).execute();
	}

	final void refreshCommentList() {
		// Posts the input-clearing runnable so the EditText is changed on the handler's thread
		// even when this is called from the submit thread.
		handler.post(new ProArticleClearInputRunnable(this));
	}

	/**
	 * Null input or any JSON error returns null, and an empty array returns an empty list. Each
	 * object fills a NewsItem: ID to title, COMMENT to date, TIME to url, CLIENTID to imageUrl and
	 * NICK to summary.
	 */
	final ArrayList parseComments(String jsonString) {
		ArrayList comments = null;
		
		if (jsonString != null) {
			try {
				comments = new ArrayList();

				// GET THE JSON ARRAY
				JSONArray jsonReplies = new JSONArray(jsonString);
				int len = jsonReplies.length();

				// PARSE THE COMMENTS
				for (int i = 0; i < len; i++) {
					JSONObject jsonComment = jsonReplies.getJSONObject(i);
										
					NewsItem comment = new NewsItem();
										
					comment.setTitle(jsonComment.getString("ID"));
					comment.setDate(jsonComment.getString("COMMENT"));
					comment.setUrl(jsonComment.getString("TIME"));
					comment.setImageUrl(jsonComment.getString("CLIENTID"));
					comment.setSummary(jsonComment.getString("NICK"));
				
					comments.add(comment);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				comments = null;
			}
		}

		return comments;
	}

	/**
	 * Uses only the first element of the returned array. A null response, an empty array or any
	 * JSON error, including a missing key, returns null. The article text lands in author and the
	 * expert fields in imageUrl, source, link and summary.
	 */
	final FormInfo loadArticle() {
		FormInfo form = null;
		String account = AppUtils.getAccount(this);
		
		String jsonString = HttpUtils.httpGet("http://api.stockapp.example/zixun.info?cid=" + account + "&zid=" + articleId);
		if (jsonString != null) {			
			try {
				JSONArray zixuns = new JSONArray(jsonString);
				if (zixuns != null && zixuns.length() >= 1) {
					JSONObject zx = zixuns.getJSONObject(0);				
					{
						FormInfo info = new FormInfo();
						info.setSubtitle(zx.getString("TITLE"));
						info.setTags(zx.getString("SORTID"));
						info.setCategory(zx.getString("FROM"));
						info.setAuthor(zx.getString("CONTENT"));
						info.setBody(zx.getString("TIME"));
						info.setImageUrl(zx.getString("PROPHOTO"));
						info.setSource(zx.getString("PROID"));
						info.setLink(zx.getString("PRONAME"));
						info.setSummary(zx.getString("PROTITLE"));
						form = info;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return form;
	}
}
