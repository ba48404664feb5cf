/*
 * Shows the account's stock browsing history in a pull-to-refresh list. fetchPage downloads a
 * page, parseStocks turns it into CommentInfo records, and the static stocks list holds what
 * StockListAdapter draws. The clear button leads through showClearDialog to clearAllViews, which
 * runs ClearStockHistoryThread behind a non-cancelable progress dialog. showMessage hands toasts
 * to the main thread.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.CommentInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.StockDao;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;
import com.ixdatro.widget.MyActionBarItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRecentStockActivity extends BaseActivity implements
		OnRefreshLoadingMoreListener {

	Button clearButton;
	DragListView listView;
	StockListAdapter adapter;
	ProgressBar progressBar;
	StockDao stockService = new StockDao();
	ProgressDialog progressDialog;

	int page;
	/**
	 * Static, so it outlives the activity and is shared across instances; onCreate replaces it
	 * with a new empty list on every creation.
	 */
	static ArrayList stocks;
	/**
	 * Created on the main thread during construction, so posted toast tasks run on the UI thread
	 * whichever thread calls showMessage.
	 */
	Handler handler = new Handler();
	
	boolean isBusy = false;
	
	void clearAllViews() {
		// Stored in a field so it stays reachable while ClearStockHistoryThread works after this
		// method returns.
		progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
		progressDialog.setCancelable(false);
		new ClearStockHistoryThread(this).start();
	}

	String fetchPage(int pageIndex) {
		return HttpUtils.httpGet("http://service.stockapp.example/client.view_stock.list?cid=" + AppUtils.getAccount(this) + "&page=" + pageIndex);
	}
	
	/**
	 * Null for a null response or any JSONException, including a missing key; an empty array gives
	 * an empty list. NAME goes into content, CODE into author and TIME into date.
	 */
	ArrayList parseStocks(String response) {
		ArrayList ret = null;
		
		try {
			if (response != null) {
				ret = new ArrayList();
				
				JSONArray list = new JSONArray(response);
				int count = list.length();
				for (int i = 0; i < count; i++) {
					JSONObject data = list.getJSONObject(i);
					
					CommentInfo info = new CommentInfo();
					info.setContent(data.getString("NAME"));		
					info.setAuthor(data.getString("CODE"));
					info.setDate(data.getString("TIME"));
					ret.add(info);
				}
			}
		}
		catch (JSONException ex) {
			ex.printStackTrace();
			// Discards entries parsed before the failure so no partial page is returned.
			ret = null;
		}
		
		return ret;
	}

	void showClearDialog() {
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("是否将个股浏览记录清空?")
				.setPositiveButton("删除", new StockDialogConfirmListener(this))
				.setNegativeButton("取消", new StockDialogDismissListener(this))
				.setCancelable(false).create().show();
	}

	void showMessage(String message) {
		handler.post(new StockToastTask(this, message));
	}

	@Override
	public boolean onActionBarItemSelected(MyActionBarItem item, int position) {
		boolean ret = false;
		
		switch (item.getItemId()) {
		// The refresh item is reported as handled and returns true without starting a load; every
		// other id goes to BaseActivity, whose answer is returned.
		case R.id.action_refresh:
			ret = true;
			break;
		default:
			ret = super.onActionBarItemSelected(item, position);
			break;
		}

		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.my_recent);
		
		setTitle("个股浏览记录");

		clearButton = (Button) this.findViewById(R.id.clearButton);
		clearButton.setOnClickListener(new StockClearClickListener(this));
		stocks = new ArrayList();
		page = 1;
		listView = (DragListView) this.findViewById(R.id.listView);
		adapter = new StockListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);;
		listView.setOnItemClickListener(new StockItemClickListener(this));

		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);

		// new Void[0] is the empty varargs array execute takes. The first load uses page 1 with
		// true, refresh page 1 with false, and load-more page 2 with false.
		new LoadStocksTask(this, this, 1, true).execute(new Void[0]);
	}

	@Override
	public void onLoadMore() {
		new LoadStocksTask(this, this, 2, false).execute(new Void[0]);
	}

	@Override
	public void onRefresh() {
		new LoadStocksTask(this, this, 1, false).execute(new Void[0]);
	}
}
