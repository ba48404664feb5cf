/*
 * Lists news items for one stock code. onCreate fills a category id-to-name map, reads the stock
 * code and name from the intent, and wires a DragListView with StockNewsAdapter before starting
 * StockNewsLoadTask for page 1. fetchPage and parseNews are the request and JSON-to-FormInfo
 * helpers. Refresh and load-more restart the task with page arguments 1 and 2. The static newsList
 * is shared by every instance and reset in each onCreate.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.FormInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockNewsActivity extends BaseActivity implements OnRefreshLoadingMoreListener {
  private static final String[] mapKeys = CategoryConstants.CATEGORY_IDS;
  private static final String[] mapValues = CategoryConstants.CATEGORY_NAMES;
  static ArrayList newsList;

  Handler handler = new Handler();
  ProgressBar progressBar;
  DragListView listView;
  StockNewsAdapter adapter;
  int currentPage = 1;
  int pageCount = 0;
  int loadedCount = 0;
  Map fieldMap = new HashMap<String, String>();

  String stockCode = "";
  String stockName = "";

  private AdapterView.OnItemClickListener createItemClickListener() {
    return new StockNewsItemClickListener(this);
  }

  /**
   * The URL carries the account id, the stock code and the page number.
   */
  String fetchPage(int page) {
    StringBuffer sb = new StringBuffer(50);
    sb.append("http://service.stockapp.example/stock.zixun.list?");
    sb.append("cid=").append(AppUtils.getAccount(this));
    sb.append("&code=").append(stockCode);
    sb.append("&page=").append(page);

    return HttpUtils.httpGet(sb.toString());
  }

  /**
   * Returns null when result is null. It also returns null when any element is malformed or lacks
   * a key, because getString throws and the whole list is discarded. An empty JSON array gives an
   * empty list. The local newsList shadows the static field.
   */
  ArrayList parseNews(String result) {
    ArrayList<FormInfo> newsList = null;
    try {
      if (result != null) {
        newsList = new ArrayList<FormInfo>();
        JSONArray arr = new JSONArray(result);
        for (int i = 0, size = arr.length(); i < size; i++) {
          JSONObject jo = arr.getJSONObject(i);
          FormInfo info = new FormInfo();

          // Server fields land in differently named FormInfo slots: FROM in category, TITLE in
          // subtitle, ID in title, ANSWERTIME in body and SORTID in tags. Code that reads these
          // items must use the same mapping.
          info.setCategory(jo.getString("FROM"));
          info.setSubtitle(jo.getString("TITLE"));
          info.setTitle(jo.getString("ID"));
          info.setBody(jo.getString("ANSWERTIME"));
          info.setTags(jo.getString("SORTID"));

          newsList.add(info);

        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      newsList = null;
    }
    return newsList;
  }

  /**
   * Pairs each key with the name at the same index. A repeated key keeps the later name, and a
   * mapValues array shorter than mapKeys throws ArrayIndexOutOfBoundsException.
   */
  private Map buildFieldMap() {
    int n = mapKeys.length;
    for (int i = 0; i < n; i++) {
      fieldMap.put(mapKeys[i], mapValues[i]);
    }
    return fieldMap;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.newslist);

    buildFieldMap();
    Bundle extras = getIntent().getExtras();
    // The intent must carry extras. stockCode drives both the title and every request.
    stockCode = extras.getString("stockCode");
    stockName = extras.getString("stockName");
    setTitle(stockCode + " 的相关资讯");

    // Resetting the static list here discards any items left by an earlier instance.
    newsList = new ArrayList<FormInfo>();
    listView = (DragListView) findViewById(R.id.list);
    adapter = new StockNewsAdapter(this, listView.getContext());
    listView.setAdapter(adapter);

    listView.setDividerHeight(0);
    listView.setOnRefreshListener(this);
    listView.setOnItemClickListener(createItemClickListener());
    progressBar = (ProgressBar) findViewById(R.id.progressbar);

    // The initial load passes true as the last argument; refresh and load-more pass false.
    new StockNewsLoadTask(this, this, 1, true).execute();
  }

  @Override
  public void onRefresh() {
    new StockNewsLoadTask(this, this, 1, false).execute();
  }

  @Override
  public void onLoadMore() {
    new StockNewsLoadTask(this, this, 2, false).execute();
  }
}
