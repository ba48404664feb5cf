/*
 * Lists questions about one stock, page by page. onCreate stores the intent's stock code and name
 * in a CommentInfo, wires the list, and starts StockQuestionLoadTask for page 1. fetchPage
 * requests a page for that code, and parseQuestions maps the JSON array into ContactInfo records.
 * Refresh and load-more restart the task with page arguments 1 and 2. The static questionList is
 * shared across instances and reset in onCreate.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.CommentInfo;
import com.ixdatro.model.ContactInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockQuestionActivity extends BaseActivity implements OnRefreshLoadingMoreListener {
  Handler handler = new Handler();
  ProgressBar progressBar;
  DragListView listView;
  StockQuestionAdapter adapter;
  int currentPage;
  /**
   * Holds the stock code in author and the stock name in content.
   */
  CommentInfo stock;
  static ArrayList questionList;

  /**
   * The URL uses the code stored in stock's author field, so onCreate must run first.
   */
  String fetchPage(int page) {
    String result = null;
    String req = "http://service.stockapp.example/stock.question?cid=" + AppUtils.getAccount(this) + "&code="
        + stock.getAuthor() + "&page=" + page;
    result = HttpUtils.httpGet(req);
    // Log.d rejects a null message, so a failed request is logged as "null"
    Log.d("ooqqxx", String.valueOf(result));
    return result;
  }

  /**
   * A null result gives null. A malformed element or missing key makes getString throw, which
   * drops the whole list to null. An empty array gives an empty list.
   */
  ArrayList parseQuestions(String result) {
    ArrayList<ContactInfo> questionList = null;
    try {
      if (result != null) {
        questionList = new ArrayList<ContactInfo>();
        JSONArray arr = new JSONArray(result);
        int size = arr.length();
        for (int i = 0; i < size; i++) {
          JSONObject jo = arr.getJSONObject(i);
          ContactInfo info = new ContactInfo();
          // Question fields land in ContactInfo slots: ID in name, PRONAME in phone, PROTITLE in
          // email, ANSWERTIME in mobile, COMPANY in address, QUESTION in city, ANSWER in province
          // and PROPHOTO in zip code.
          info.setName(jo.getString("ID"));
          info.setPhone(jo.getString("PRONAME"));
          info.setEmail(jo.getString("PROTITLE"));
          info.setMobile(jo.getString("ANSWERTIME"));
          info.setAddress(jo.getString("COMPANY"));
          info.setCity(jo.getString("QUESTION"));
          info.setProvince(jo.getString("ANSWER"));
          info.setZipCode(jo.getString("PROPHOTO"));

          questionList.add(info);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      questionList = null;
    }
    return questionList;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.stockquestion);

    // getExtras must be non-null here, with the stock code that fetchPage later sends.
    Bundle extras = getIntent().getExtras();
    stock = new CommentInfo();
    stock.setAuthor(extras.getString("stockCode"));
    stock.setContent(extras.getString("stockName"));
    setTitle(stock.getAuthor() + " 的相关问题");

    // Resetting the static list discards any items left by an earlier instance.
    questionList = new ArrayList<ContactInfo>();

    currentPage = 1;

    listView = (DragListView) findViewById(R.id.list);
    adapter = new StockQuestionAdapter(this, this);
    listView.setAdapter(adapter);
    listView.setDividerHeight(0);
    listView.setOnRefreshListener(this);
    listView.setOnItemClickListener(new StockQuestionItemClickListener(this));

    progressBar = (ProgressBar) findViewById(R.id.progressbar);
    new StockQuestionLoadTask(this, this, 1, true).execute();
  }

  @Override
  public void onRefresh() {
    new StockQuestionLoadTask(this, this, 1, false).execute();
  }

  @Override
  public void onLoadMore() {
    new StockQuestionLoadTask(this, this, 2, false).execute();
  }
}
