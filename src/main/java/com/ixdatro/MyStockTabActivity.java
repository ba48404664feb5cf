/*
 * Runs the stock-list tab. It loads the user's holdings on every resume, and fetchHoldings
 * downloads them. parseHoldings turns them into ArticleDetail records, and fetchQuotes reads the
 * PREFIX and CODE keys of such a response to ask StockQuoteClient for quotes. Adding a code goes
 * through searchStock, which checks it locally before AddStockThread runs. Editing and removing
 * act on the holding field through showPositionDialog, addHolding and removeHolding, each behind a
 * non-cancelable progress dialog, while handler carries toasts and summary updates to the main
 * thread.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.ArticleDetail;
import com.ixdatro.util.AppException;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.StockDao;
import com.ixdatro.util.StockQuoteClient;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarItem;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStockTabActivity extends BaseActivity {
	EditText codeInput = null;
	ImageButton clearInputButton = null;
	Button searchButton = null;
	TextView hintText = null;
	CheckBox checkBox = null;

	ListView listView = null;
	MyStockListAdapter adapter;
	ProgressBar progressBar;
	boolean exitDialogShowing = false;

	String lastSearch = "";
	/**
	 * Currently selected holding; addHolding, removeHolding and showPositionDialog all read it
	 * without a null check, so it must be set before any of them runs.
	 */
	ArticleDetail holding = null;
	List quotes = new ArrayList();
	List holdings = new ArrayList();
	Handler handler = new Handler();

	StockDao stockService = new StockDao();

	final String hintPreferenceKey = "show_hint";
	ProgressDialog progressDialog;
	boolean dailyProfitMode = false;
	
	String formatAmount(float amount) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		String ret = "";
		
		// The test is on the absolute value, so negatives keep their sign: 250000000 becomes 2.50
		// with the 亿 suffix, -15000 becomes -1.50 with 万, and 9999.5 falls through to 9999.50.
		if (Math.abs(amount) > 10000000f) {
			ret = decimalFormat.format(amount / 100000000f) + "亿";
		}
		else if (Math.abs(amount) > 10000f) {
			ret = decimalFormat.format(amount / 10000f) + "万";
		}
		else {
			ret = decimalFormat.format(amount);
		}
		
		return ret;
	}
	
	void postToast(String message) {
		handler.post(new StockTabToastTask(this, message));
	}

	/**
	 * Takes a fraction, not a percent: 0.05 becomes 5.00%.
	 */
	String formatPercent(float percentage) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		return decimalFormat.format(percentage * 100) + "%";
	}
	
	private void showAlert(String message) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
				.setPositiveButton("我知道了", new StockTabDialogCancelListener(this))
				.setCancelable(false).create().show();
	}

	/**
	 * Returns null, not an empty list, for a null response or an empty array. CLIENTID goes to id,
	 * CODE to title, NAME to author, PREFIX to summary, SHARES to count, and PRICE, read as a
	 * string and parsed to float, to rating. The catch leaves ret as it is, so after a
	 * JSONException the entries parsed before the bad one are still returned.
	 */
	List parseHoldings(String response) {
		List ret = null;
		
		try {
			if (response != null) {			
				JSONArray list = new JSONArray(response);
				if (list != null && list.length() > 0) {
					ret = new ArrayList();
					int count = list.length();
					for (int i = 0; i < count; i++) {
						JSONObject data = list.getJSONObject(i);
						ArticleDetail info = new ArticleDetail();
						info.setId(data.getInt("CLIENTID"));
						info.setTitle(data.getString("CODE"));
						info.setAuthor(data.getString("NAME"));
						info.setSummary(data.getString("PREFIX"));
						info.setCount(data.getInt("SHARES"));
						info.setRating(Float.parseFloat(data.getString("PRICE")));
						ret.add(info);
					}
				}
			}
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}

		return ret;
	}

	/**
	 * Takes an array of the holdings shape and joins PREFIX plus CODE for each entry with commas.
	 * Entries ab/100001 and cd/200002 give ab100001,cd200002, which is split back into an array
	 * for StockQuoteClient. Returns null for a null or empty response or when a JSON, HTTP or I/O
	 * error is caught.
	 */
	List fetchQuotes(String response) {
		List ret = null;
		
		try {
			if (response != null) {
				JSONArray list = new JSONArray(response);
				if (list != null && list.length() > 0) {
					String codes = "";
					int count = list.length();
					for (int i = 0; i < count; i++) {
						JSONObject data = list.getJSONObject(i);
						codes = codes + data.getString("PREFIX") + data.getString("CODE");
						if (i < count - 1) {
							codes = codes + ",";
						}
					}
					
					StockQuoteClient client = StockQuoteClient.getInstance();
					ret = client.fetchQuotes(codes.split(","));
				}
			}
		}
		catch (HttpException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return ret;
	}

	void addHolding() {
		String title = holding.getTitle();
		// Count and rating travel as text made by string concatenation, so 300 and 12.5f become
		// 300 and 12.5.
		String count = holding.getCount() + "";
		String rating = holding.getRating() + "";

		progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
		progressDialog.setCancelable(false);

		new SaveHoldingThread(this, title, count, rating).start();
	}

	void removeHolding() {
		// Only the title, which parseHoldings fills from CODE, identifies the stock to remove.
		String title = holding.getTitle();
		progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
		progressDialog.setCancelable(false);
		new RemoveStockThread(this, title).start();
	}

	void searchStock() {
		String symbol = codeInput.getText().toString().trim();	
		
		// Input shorter than six characters after trimming is rejected before any lookup. Longer
		// input still goes to findStock, and only a code it resolves reaches AddStockThread.
		if (symbol.length() < 6) {
			this.showAlert("请输入完整的股票代码。");
		} else {
			if (stockService.findStock(symbol) == null) {
				this.showAlert("无效的股票代码。");
			}
			else {
				progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
				progressDialog.setCancelable(false);
				
				new AddStockThread(this, symbol).start();
			}
		}
	}

	void showPositionDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.my_portfolio_dialog, null);
		
		EditText countField = (EditText) dialogView.findViewById(R.id.countField);
		EditText ratingField = (EditText) dialogView.findViewById(R.id.ratingField);

		// Zero or negative stored values show as empty fields rather than 0, so a holding with no
		// position opens blank.
		String countText = holding.getCount() > 0 ? (holding.getCount() + "") : "";
		String ratingText = holding.getRating() > 0f ? (holding.getRating() + "") : "";
		countField.setText(countText);		
		ratingField.setText(ratingText);

		// The title uses author, which parseHoldings fills from NAME.
		new AlertDialog.Builder(this).setTitle(holding.getAuthor() + " " + "持仓信息")
				.setView(dialogView)
				.setPositiveButton("保存", new HoldingSaveListener(this, countField, ratingField))
				.setNegativeButton("取消", new DialogDismissListener(this))
				.setCancelable(false).create().show();
	}
	
	private MyActionBar.OnActionBarListener actionBarListener = new StockTabActionBarListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.my_stock_tab);
		this.addActionBarItem(MyActionBarItem.Type.Search, R.id.action_search);
		this.addActionBarItem(MyActionBarItem.Type.Refresh, R.id.action_refresh);
		setTitle("自选股");

		this.codeInput = (EditText) this.findViewById(R.id.inputField);
		this.clearInputButton = (ImageButton) this.findViewById(R.id.inputClearButton);
		clearInputButton.setOnClickListener(new ClearTextListener(codeInput));
		this.searchButton = (Button) this.findViewById(R.id.submitButton);
		searchButton.setOnClickListener(new StockTabClickListener(this));
		hintText = (TextView) this.findViewById(R.id.hintText);
		checkBox = (CheckBox) this.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(new ProfitModeCheckListener(this));
		
		MyActionBar bar = this.getMyActionBar();
		// The home button is hidden on this tab, and item taps go to actionBarListener.
		bar.getHomeButton().setVisibility(View.GONE);
		bar.setOnActionBarListener(actionBarListener);

		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		this.listView = (ListView) this.findViewById(R.id.listView);
		listView.setLongClickable(true);
		adapter = new MyStockListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnItemLongClickListener(new StockLongClickListener(this));
		// No load starts here; onResume calls loadHoldings, which also covers the first display.
		listView.setOnItemClickListener(new MyStockItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;

		// Back opens the exit confirmation once; while exitDialogShowing is true a further back
		// press goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !exitDialogShowing) {
			this.confirmExit();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	float totalPositionProfit = 0f, totalDailyProfit = 0f;
	private void confirmExit() {
		AlertDialog dlg = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出示例应用吗?")
				.setPositiveButton("确定", new StockTabExitListener(this))
				.setNegativeButton("取消", new StockTabDialogDismissListener(this))
				.create();
		
		dlg.setOnDismissListener(new StockTabDismissFlagListener(this));
		dlg.setOnCancelListener(new StockTabCancelFlagListener(this));
		dlg.show();
		
		exitDialogShowing = true;
	}

	public void refreshQuotes() {
		// Posting instead of running directly lets callers on worker threads update the portfolio
		// summary on the UI thread.
		handler.post(new PortfolioSummaryUpdater(this));
	}

	String fetchHoldings() {		
		// Sends the account id with the session code, over HTTPS unlike the other requests in
		// these screens; the raw response, possibly null, is returned unparsed.
		String cid = AppUtils.getAccount(this);
		String sc = AppUtils.getSessionCode(this);
		return HttpUtils
				.httpGet("https://service.stockapp.example/mystock.list?cid=" + cid + "&sc=" + sc);
	}

	public void loadHoldings() {
		// Both loaders ask for page 1; they differ only in the boolean passed to
		// StockListLoadTask, true here and false in reloadHoldings.
		new StockListLoadTask(this, this, 1, true).execute(new Void[0]);
	}

	public void reloadHoldings() {
		new StockListLoadTask(this, this, 1, false).execute(new Void[0]);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the tab, including right after onCreate, so holdings are
		// refetched each time the screen becomes visible.
		this.loadHoldings();
	}
}
