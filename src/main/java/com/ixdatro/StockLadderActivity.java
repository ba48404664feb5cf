/*
 * Shows a paged, sortable list of stocks for one index. onCreate reads the index name, sub-name
 * and symbol prefix from the intent, builds the sort key, and wires the list, sort tabs and action
 * bar before starting a load. fetchPage and parseStockList are package-visible fetch and parse
 * helpers. The initial load, pull-to-refresh and load-more all start StockLadderLoadTask with this
 * activity, differing only in the page and silent arguments.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.StockQuoteClient;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpException;
import org.json.JSONArray;
import org.json.JSONException;

public class StockLadderActivity extends BaseActivity implements OnRefreshLoadingMoreListener {
  DragListView listView;
  StockLadderAdapter adapter;
  ProgressBar progressBar;
  List stockList = null;
  List items = null;
  /**
   * stockList and items start empty in onCreate. Each parseStockList call replaces codes with the
   * bare codes of the latest reply.
   */
  List codes = null;
  RadioGroup tabGroup = null;
  RadioButton radioAsc = null;
  RadioButton radioDesc = null;

  String indexName = "";
  String subName = "";
  String symbolPrefix = "";
  /**
   * Sent as skey. It is the sub-name, an underscore and a sort order; for example, subName "x"
   * gives "x_desc" at startup.
   */
  String sortKey = "";

  static final String[] sortOrders = { "asc", "desc" };

  Handler handler = new Handler();
  int currentPage;

  private MyActionBar.OnActionBarListener actionBarListener = new StockLadderActionBarListener(this);

  /**
   * Builds the URL from the account id, the current sortKey and the given page, so a sort change
   * takes effect on the next fetch. It returns whatever HttpUtils.httpGet returns.
   */
  String fetchPage(int page) {
    String req = "http://service.stockapp.example/market.stock.list?cid=" + AppUtils.getAccount(this) + "&skey="
        + sortKey + "&page=" + page;
    return HttpUtils.httpGet(req);
  }

  /**
   * Expects a JSON array of bare codes. Each code gets symbolPrefix prepended, the results are
   * joined with commas, and the string is split back into an array for the quote client. Example:
   * prefix "sh" and ["600000","600001"] give "sh600000,sh600001", which becomes two symbols. A
   * null result or an empty array returns null. HTTP, IO and JSON errors are rethrown as
   * RuntimeException.
   */
  List parseStockList(String result) {
    List stockList = null;
    try {
      if (result != null) {
        JSONArray arr = new JSONArray(result);
        // Holds the codes without the prefix, in the same order the prefixed symbols are built.
        codes = new ArrayList();
        String codeStr = "";
        if (arr != null && arr.length() > 0) {
          int size = arr.length();
          for (int i = 0; i < size; i++) {
            codeStr += symbolPrefix + arr.getString(i);
            if (i < size - 1) {
              codeStr += ",";
            }
            codes.add(arr.getString(i));
          }
          stockList = StockQuoteClient.getInstance().fetchQuotes(codeStr.split(","));
        }
      }
    } catch (HttpException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } catch (JSONException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    return stockList;
  }

  /**
   * Makes the progress bar visible before starting a page-1 task; silent is passed through
   * unchanged.
   */
  void loadData(boolean silent) {
    progressBar.setVisibility(View.VISIBLE);
    new StockLadderLoadTask(this, this, 1, silent).execute();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.stockladder);

    addActionBarItem(MyActionBarItem.Type.Search, R.id.search_stock_button);
    addActionBarItem(MyActionBarItem.Type.Refresh, R.id.refresh_button);
    getMyActionBar().setOnActionBarListener(actionBarListener);

    Bundle extras = getIntent().getExtras();
    indexName = extras.getString("indexname");
    subName = extras.getString("subname");
    symbolPrefix = extras.getString("sprefix");
    // The list starts in descending order, which is index 1 of sortOrders.
    sortKey = subName + "_" + sortOrders[1];
    setTitle(indexName);

    progressBar = (ProgressBar) findViewById(R.id.progressbar);

    items = new ArrayList();
    stockList = new ArrayList();

    currentPage = 1;
    // button_tab2 is held as the ascending button and button_tab1 as the descending one.
    radioAsc = (RadioButton) findViewById(R.id.button_tab2);
    radioDesc = (RadioButton) findViewById(R.id.button_tab1);

    listView = (DragListView) findViewById(R.id.list);
    adapter = new StockLadderAdapter(this, this);

    listView.setAdapter(adapter);
    listView.setDividerHeight(0);
    listView.setOnRefreshListener(this);
    listView.setOnItemClickListener(new StockLadderItemClickListener(this));

    tabGroup = (RadioGroup) findViewById(R.id.tabgroup);
    tabGroup.setOnCheckedChangeListener(new StockLadderSortListener(this));

    loadData(true);
  }

  @Override
  public void onRefresh() {
    // Refresh passes 1 and load-more passes 2 as the third task argument. Unlike loadData, neither
    // makes the progress bar visible.
    new StockLadderLoadTask(this, this, 1, false).execute();
  }

  @Override
  public void onLoadMore() {
    new StockLadderLoadTask(this, this, 2, false).execute();
  }
}
