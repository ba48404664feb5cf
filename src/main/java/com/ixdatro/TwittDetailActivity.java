/*
 * Shows one commentary item with its comment thread and an input for posting a comment. onCreate
 * fixes sourceId to "2", takes the item id from the optional "reqId" extra, and starts
 * TwittDetailLoadTask. fetchPage, parseComments and fetchNewsInfo are the request and JSON helpers
 * for the comments and for the item itself. Posting goes through submitComment, which throttles
 * and validates the text, shows a blocking progress dialog and hands the text to
 * TwittDetailCommentSubmitThread.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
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

public class TwittDetailActivity extends CommentActivity implements OnRefreshLoadingMoreListener {
  /**
   * Preferences key read by submitComment as the time of the last comment, in milliseconds.
   */
  final String commentTimeKey = "comment_time";
  /**
   * Created with the activity, so runnables posted by showToast and refreshView run on the thread
   * that built the activity.
   */
  Handler handler = new Handler();
  MyActionBar actionBar;
  DragListView listView;
  ProgressBar progressBar;
  TwittDetailAdapter adapter;
  int currentPage;
  ArrayList comments;
  EditText inputText;
  Button sendButton;
  ProgressDialog progressDialog;
  /**
   * Stays null when the intent has no extras. It is then concatenated into the URLs as the text
   * "null".
   */
  protected String newsId = null;
  FormInfo newsItem;
  protected String sourceId = null;

  /**
   * Requests one comment page for this source and item. sourceId and newsId are set in onCreate.
   */
  String fetchPage(int page) {
    String req = "http://service.stockapp.example/comment.list?cid=" + AppUtils.getAccount(this) + "&sid=" + sourceId
        + "&iid=" + newsId + "&page=" + page;
    return HttpUtils.httpGet(req);
  }

  /**
   * A null result gives null, and so does any malformed element or missing key; an empty array
   * gives an empty list. Fields land in NewsItem slots: ID in title, COMMENT in date, TIME in url,
   * CLIENTID in imageUrl and NICK in summary.
   */
  final ArrayList parseComments(String result) {
    ArrayList<NewsItem> newsList = null;
    try {
      if (result != null) {
        newsList = new ArrayList<NewsItem>();
        JSONArray arr = new JSONArray(result);
        for (int i = 0, size = arr.length(); i < size; i++) {
          JSONObject jo = arr.getJSONObject(i);
          NewsItem info = new NewsItem();
          info.setTitle(jo.getString("ID"));
          info.setDate(jo.getString("COMMENT"));
          info.setUrl(jo.getString("TIME"));
          info.setImageUrl(jo.getString("CLIENTID"));
          info.setSummary(jo.getString("NICK"));

          newsList.add(info);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      newsList = null;
    }
    return newsList;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.twittdetail);

    actionBar = getMyActionBar();
    setTitle("即时评盘");
    sourceId = "2";

    if (getIntent().getExtras() != null) {
      newsId = getIntent().getExtras().getString("reqId");
    }
    comments = new ArrayList();
    currentPage = 1;

    adapter = new TwittDetailAdapter(this, this);

    listView = (DragListView) findViewById(R.id.list);
    listView.setAdapter(adapter);

    listView.setDividerHeight(0);
    listView.setOnRefreshListener(this);
    listView.setOnItemClickListener(new TwittDetailItemClickListener(this));
    progressBar = (ProgressBar) findViewById(R.id.progressbar);

    inputText = (EditText) findViewById(R.id.input);
    sendButton = (Button) findViewById(R.id.sendbutton);
    sendButton.setOnClickListener(new TwittDetailClickListener(this));
    // The five-argument task starts four ways: (1, true, 0) here, (1, false, 0) on refresh, (2,
    // false, 1) on load-more and (1, true, 1) from reloadComments.
    new TwittDetailLoadTask(this, this, 1, true, 0).execute();
  }

  @Override
  public void onRefresh() {
    new TwittDetailLoadTask(this, this, 1, false, 0).execute();
  }

  @Override
  public void onLoadMore() {
    new TwittDetailLoadTask(this, this, 2, false, 1).execute();
  }

  /**
   * Uses only the first element of the reply. A null result, an empty array, malformed JSON or a
   * missing key all return null.
   */
  final FormInfo fetchNewsInfo() {
    FormInfo news = null;
    StringBuffer sb = new StringBuffer(50);
    sb.append("http://service.stockapp.example/zixun.info?");
    sb.append("cid=").append(AppUtils.getAccount(this));
    sb.append("&zid=").append(newsId);
    String result = HttpUtils.httpGet(sb.toString());
    if (result != null) {
      try {
        JSONArray arr = new JSONArray(result);
        if (arr != null && arr.length() >= 1) {
          JSONObject jo = arr.getJSONObject(0);
          news = new FormInfo();
          news.setSubtitle(jo.getString("TITLE"));
          news.setTags(jo.getString("SORTID"));
          news.setCategory(jo.getString("FROM"));
          news.setAuthor(jo.getString("CONTENT"));
          news.setBody(jo.getString("TIME"));
          news.setImageUrl(jo.getString("PROPHOTO"));
          news.setSource(jo.getString("PROID"));
          news.setLink(jo.getString("PRONAME"));
          news.setSummary(jo.getString("PROTITLE"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
        news = null;
      }
    }
    return news;
  }

  /**
   * The dialog is non-cancelable, so it closes only through its positive button, which is handled
   * by TwittDetailDialogCancelListener.
   */
  private void showAlert(String message) {
    TwittDetailDialogCancelListener listener = new TwittDetailDialogCancelListener(this);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("提示").setMessage(message).setPositiveButton("我知道了", listener).setCancelable(false);
    AlertDialog alert = builder.create();
    alert.show();
  }

  void showToast(String message) {
    handler.post(new TwittDetailToastRunnable(this, message));
  }

  /**
   * Posts TwittDetailClearInputRunnable to handler instead of touching the views directly.
   */
  final void refreshView() {
    handler.post(new TwittDetailClearInputRunnable(this));
  }

  /**
   * Does nothing when sourceId is null. Otherwise it checks the time gap, then the length, and
   * only then shows the progress dialog and starts the submit thread with the text read at this
   * moment.
   */
  final void submitComment() {
    if (sourceId != null) {
      // at least 20 seconds must pass between two comments
      SharedPreferences sp = AppUtils.getPreferences(this);
      // With no stored time, the default 0 makes elapsed huge, so a first comment passes. Example:
      // a stored time of 100000 and a current time of 115000 give 15000, which is below 20000, so
      // the alert is shown and nothing is sent.
      long elapsed = System.currentTimeMillis() - sp.getLong(commentTimeKey, 0L);
      if (elapsed < 20000) {
        showAlert("您的发言太频繁，两次发言请至少间隔20秒。");
      } else {
        final String content = inputText.getText().toString();
        // Only an empty string is rejected; whitespace-only text has a length of at least 1 and is
        // sent.
        if (content.length() < 1) {
          showAlert("您输入的信息太短，发言至少要1个字符。");
        } else {
          // Non-cancelable, so it stays on screen until code elsewhere closes it.
          progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
          progressDialog.setCancelable(false);
          new TwittDetailCommentSubmitThread(this, content).start();
        }
      }
    }
  }

  /**
   * Reloads page 1 with the same flags as the initial load, but with a last argument of 1.
   */
  final void reloadComments() {
    new TwittDetailLoadTask(this, this, 1, true, 1).execute();
  }

}
