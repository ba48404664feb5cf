/*
 * Shows one stock's quote, chart and a paged list of questions or news, with add and remove
 * watchlist actions. parseIntentExtras builds stockKey from exchange and code, and that key drives
 * both the quote request and the chart URL. fetchQuote, isInWatchlist, fetchPage and parseJsonList
 * do blocking network or parsing work and touch no views, while updateQuoteViews and
 * updateWatchButton only set views. newsType picks the list endpoint, the parsed field set and the
 * empty hint, chartPeriodIndex picks the chart, and loadData reruns quote, chart and list for a
 * refresh.
 */
package com.ixdatro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.StockQuote;
import com.ixdatro.util.StockQuoteClient;
import com.ixdatro.widget.AsyncImageView;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarItem;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockInfoActivity extends BaseActivity {

	static final Map configMap = CategoryConstants.buildCategoryMap();

	/**
	 * Indexed by chartPeriodIndex; each entry becomes a path segment of the chart URL.
	 */
	public static final String[] chartPeriods = {"min", "daily", "weekly", "monthly"};
	/**
	 * Read as emptyHints[newsType + 1], so questions (0) use the "no related questions" hint and
	 * news (1) the "no related news" hint; setupList and loadData use index 1 directly for
	 * indexes.
	 */
	public static final String[] emptyHints = {"查看更多", "没有相关问题", "没有相关资讯"};
	
	TextView updateTimeView;
	TextView openPriceView;
	TextView prevCloseView;
	TextView highPriceView;
	TextView lowPriceView;
	TextView turnoverView;
	TextView volumeView;
	TextView currentPriceView;
	TextView changeAmountView;
	TextView changePercentView;
	AsyncImageView chartImage;
	RadioGroup periodGroup;
	RadioButton minRadio;
	RadioButton dailyRadio;
	RadioButton weeklyRadio;
	RadioButton monthlyRadio;
	RadioGroup newsTypeGroup;
	RadioButton questionRadio;
	RadioButton zixunRadio;
	Button questionButton;
	Button watchlistButton;
	ProgressDialog submitDialog;
	
	LinearLayout moreLayout;
	TextView emptyText;
	ListView listView;
	
	/**
	 * Two decimals for prices, e.g. 12.5 shows as "12.50"; bigNumberFormat keeps one decimal for
	 * scaled totals.
	 */
	DecimalFormat priceFormat = new DecimalFormat("0.00");
	DecimalFormat bigNumberFormat = new DecimalFormat("0.0");
	String exchange = "";
	String stockCode = "";
	String stockName = "";
	String stockKey = "";
	boolean isIndex = false;
	boolean inWatchlist = false;
	boolean hasMoreRows = false;
	/**
	 * 0 selects questions and 1 selects news, both in fetchPage and in parseJsonList.
	 */
	int newsType = 0;
	int currentPage = 1;
	int chartPeriodIndex = 0;
	StockQuote quote = null;
	ProgressBar loadingBar;
	ProgressBar listLoadingBar;
	StockInfoListAdapter adapter;
	List items;
	
	Handler handler = new Handler();
	
	private MyActionBar.OnActionBarListener actionBarListener = new StockInfoActionBarListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: parseIntentExtras must set stockKey before bindViews starts the data task
		// and before loadChart builds its URL, and bindChartView must assign chartImage before
		// loadChart uses it.
		setActionBarContentView(R.layout.stockinfo);
		addActionBarItem(MyActionBarItem.Type.Refresh, R.id.MyActionBar_refresh);
		this.getMyActionBar().setOnActionBarListener(actionBarListener);
		parseIntentExtras();
		bindViews();
		bindChartView();
		loadChart(0);
		setupList();
		// loadingBar is looked up by a raw resource id and is assigned only after the tasks above
		// have started.
		loadingBar = (ProgressBar) findViewById(2131034152);
	}
	
	/**
	 * Above 10,000,000 the amount is shown in units of 100,000,000 with "亿元", and above 10,000 in
	 * units of 10,000 with "万元". For example 250,000,000 gives "2.5亿元", 50,000 gives "5.0万元" and
	 * 9,000 gives "9000.0".
	 */
	private String formatAmount(float amount) {
		String txt = null;
		if(Math.abs(amount) > 10000000) {
			txt = bigNumberFormat.format((amount / 100000000)) + "亿元";
		} else if(Math.abs(amount) > 10000) {
			txt = bigNumberFormat.format((amount / 10000)) + "万元";
		} else {
			txt = bigNumberFormat.format((amount));
		}
		return txt;
	}
	
	/**
	 * Returns null for a null response or for any JSON error, so one item missing a key discards
	 * the whole page, while an empty array returns an empty list. Each map gets DTYPE "1" for news
	 * or "0" for questions so consumers can tell the two shapes apart.
	 */
	List parseJsonList(String response) {
		List items = null;
		try {
			if(response != null) {
				Map<String, String> item = null;
				items = new ArrayList();
				JSONArray array = new JSONArray(response);
				int len = array.length();
				JSONObject json = null;
				for(int i = 0; i < len; i++) {
					json = array.getJSONObject(i);
					item = new HashMap<String, String>();
					if(newsType == 1) {
						item.put("ID", json.getString("ID"));
						item.put("FROM", json.getString("FROM"));
						item.put("CONTENT", json.getString("CONTENT"));
						item.put("TITLE", json.getString("TITLE"));
						item.put("SORTID", json.getString("SORTID"));
						item.put("ANSWERTIME", json.getString("ANSWERTIME"));
						item.put("PRONAME", json.getString("PRONAME"));
						item.put("PROTITLE", json.getString("PROTITLE"));
						item.put("PROPHOTO", json.getString("PROPHOTO"));
						item.put("COMPANY", json.getString("COMPANY"));
						item.put("CODE", json.getString("CODE"));
						item.put("NAME", json.getString("NAME"));
						item.put("DTYPE", "1");
					} else {
						item.put("ID", json.getString("ID"));
						item.put("QUESTION", json.getString("QUESTION"));
						item.put("ANSWER", json.getString("ANSWER"));
						item.put("ANSWERTIME", json.getString("ANSWERTIME"));
						item.put("PRONAME", json.getString("PRONAME"));
						item.put("PROTITLE", json.getString("PROTITLE"));
						item.put("PROPHOTO", json.getString("PROPHOTO"));
						item.put("COMPANY", json.getString("COMPANY"));
						item.put("CODE", json.getString("CODE"));
						item.put("NAME", json.getString("NAME"));
						item.put("DTYPE", "0");
					}
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			items = null;
		}
		return items;
	}
	
	/**
	 * Opens a modal, non-cancelable progress dialog and stores it in submitDialog. Dismissing it
	 * is left to other code, since this method does not close it.
	 */
	void removeFromWatchlist(View view) {
		submitDialog = ProgressDialog.show(this, "", "正在提交...", false);
		submitDialog.setCancelable(false);
		new StockInfoRemoveStockThread(this, stockCode).start();
	}
	
	/**
	 * A date is used only if it is exactly 10 characters and a time only if it is exactly 8;
	 * anything else shows zero placeholders.
	 */
	void updateQuoteViews(StockQuote quote, boolean noAction) {
		StringBuffer buf = new StringBuffer();
		String udate = null;
		String utime = null;
		if(quote.getDate()!= null && quote.getDate().length() == 10) {
			udate = quote.getDate();
		} else {
			udate = "0000-00-00";
		}
		if(quote.getTime()!= null && quote.getTime().length() == 8) {
			utime = quote.getTime();
		} else {
			utime = "00:00:00";
		}
		buf.append("最后更新:").append(" ").append(udate).append(" ").append(utime);
		updateTimeView.setText(buf.toString());
		openPriceView.setText(priceFormat.format(quote.getOpen()));
		prevCloseView.setText(priceFormat.format(quote.getPreClose()));
		highPriceView.setText(priceFormat.format(quote.getHigh()));
		lowPriceView.setText(priceFormat.format(quote.getLow()));
		
		turnoverView.setText(formatAmount(quote.getAmount()));
		volumeView.setText(formatVolume(quote.getVolume()));
		
		// Example: price 10.50 and previous close 10.00 give caid 0.50 and caip 5, shown as
		// "(+0.50" and "+5.00%)"; the parentheses are split across two views. A zero previous
		// close makes the float division yield infinity or NaN instead of throwing.
		float caid = quote.getPrice() - quote.getPreClose();
		float caip = caid / quote.getPreClose() * 100;
		String percent = priceFormat.format(caip) + "%)";
		if(caid > 0) {
			currentPriceView.setTextColor(this.getResources().getColor(R.color.stock_increase_red));
			changeAmountView.setTextColor(this.getResources().getColor(R.color.stock_increase_red));
			changePercentView.setTextColor(this.getResources().getColor(R.color.stock_increase_red));
			currentPriceView.setText(priceFormat.format(quote.getPrice()));
			changeAmountView.setText("(+" + priceFormat.format(caid));
			changePercentView.setText("+" + percent);
		} else {
			currentPriceView.setTextColor(this.getResources().getColor(R.color.stock_decrease_green));
			changeAmountView.setTextColor(this.getResources().getColor(R.color.stock_decrease_green));
			changePercentView.setTextColor(this.getResources().getColor(R.color.stock_decrease_green));
			currentPriceView.setText(priceFormat.format(quote.getPrice()));
			changeAmountView.setText("(" + priceFormat.format(caid));
			changePercentView.setText(percent);
		}
		
		// When actions are shown, fresh click listeners are attached on every call.
		if(noAction) {
			questionButton.setVisibility(View.GONE);
			watchlistButton.setVisibility(View.GONE);
		} else {
			questionButton.setVisibility(View.VISIBLE);
			watchlistButton.setVisibility(View.VISIBLE);
			updateWatchButton(inWatchlist);
			questionButton.setOnClickListener(new StockInfoAskListener(this));
			watchlistButton.setOnClickListener(new FavoriteClickListener(this));
		}
	}
	
	/**
	 * The Boolean argument shadows the field, and a null argument would throw when it is unboxed.
	 */
	void updateWatchButton(Boolean inWatchlist) {
		if(inWatchlist) {
			watchlistButton.setText("取消自选");
		} else {
			watchlistButton.setText("加入自选");
		}
	}
	
	/**
	 * Volume is divided by 100 and then labelled "手", or divided by 1,000,000 and labelled "万手"
	 * above 1,000,000. For example 50,000 gives "500.0手" and 2,000,000 gives "2.0万手".
	 */
	private String formatVolume(float volume) {
		String txt = null;
		if(Math.abs(volume) > 1000000) {
			txt = bigNumberFormat.format((volume / 1000000)) + "万手";
		} else {
			txt = bigNumberFormat.format((volume / 100)) + "手";
		}
		return txt;
	}
	
	/**
	 * Refreshes the quote, the chart at the current period and, for non-indexes, the list; it does
	 * not reset currentPage or items.
	 */
	final void loadData() {
		loadingBar.setVisibility(View.VISIBLE);
		loadChart(chartPeriodIndex);
		new StockInfoDataTask(this, this).execute();
		if(!isIndex) {
			listLoadingBar.setVisibility(View.VISIBLE);
			new StockInfoLoadTask(this, this).execute();
		} else {
			listLoadingBar.setVisibility(View.GONE);
			emptyText.setText(emptyHints[1]);
			moreLayout.setVisibility(View.VISIBLE);
		}
	}
	
	void addToWatchlist(View v) {
		submitDialog = ProgressDialog.show(StockInfoActivity.this, "", "正在提交...", false);
		submitDialog.setCancelable(false);
		
		new StockInfoAddStockThread(this, stockCode).start();
	}
	
	/**
	 * Posting through the handler lets background threads show a toast, because the handler
	 * belongs to the thread that created the activity.
	 */
	void showMessage(String msg) {
		handler.post(new CenterToastRunnable(this, msg));
	}
	
	/**
	 * Always requests 5 rows per page; newsType 1 switches the endpoint, and the result is
	 * whatever httpGet returns.
	 */
	final String fetchPage(int page) {
		String url = "http://service.stockapp.example/stock.question" + "?cid=" + AppUtils.getAccount(this) + "&code=" + stockCode + "&page=" + page + "&perpage=" + 5;
		if(newsType == 1) {
			url = "http://service.stockapp.example/stock.zixun.list" + "?cid=" + AppUtils.getAccount(this) + "&code=" + stockCode + "&page=" + page + "&perpage=" + 5;
		}
		return HttpUtils.httpGet(url);
	}
	
	/**
	 * Missing or empty string extras keep the "" defaults, e.g. exchange "ab" with code "123456"
	 * gives stockKey "ab123456" and the title "name 123456".
	 */
	private void parseIntentExtras() {
		if(this.getIntent().getExtras() != null) {
			Bundle extras = this.getIntent().getExtras();
			if(extras.getString("stockCode") != null && 
					!"".equals(extras.getString("stockCode"))) {
				stockCode = extras.getString("stockCode");
			}
			if(extras.getString("exchange") != null && 
					!"".equals(extras.getString("exchange"))) {
				exchange = extras.getString("exchange");
			}
			if(extras.getString("stockName") != null && 
					!"".equals(extras.getString("stockName"))) {
				stockName = extras.getString("stockName");
			}
			if(extras.getBoolean("isIndex")) {
				isIndex = true;
			}
			if(exchange != null && !"".equals(exchange.trim())) {
				
			}
		}
		stockKey = exchange + stockCode;
		setTitle(stockName + " " + stockCode);
	}
	
	/**
	 * Ends by starting a StockInfoDataTask, so it must run after parseIntentExtras has set
	 * stockCode and stockKey.
	 */
	private void bindViews() {
    	questionButton = (Button) findViewById(R.id.StockInfo_btn_question);
    	watchlistButton = (Button) findViewById(R.id.StockInfo_btn_watch);
    	updateTimeView = (TextView) findViewById(R.id.StockInfo_tv_update_time);
    	openPriceView = (TextView) findViewById(R.id.StockInfo_tv_open);
    	prevCloseView = (TextView) findViewById(R.id.StockInfo_tv_yesterday);
    	highPriceView = (TextView) findViewById(R.id.StockInfo_tv_high);
    	lowPriceView = (TextView) findViewById(R.id.StockInfo_tv_low);
    	turnoverView = (TextView) findViewById(R.id.StockInfo_tv_turnover);
    	volumeView = (TextView) findViewById(R.id.StockInfo_tv_volume);
    	currentPriceView = (TextView) findViewById(R.id.StockInfo_tv_current_price);
    	changeAmountView = (TextView) findViewById(R.id.StockInfo_tv_change_amount);
    	changePercentView = (TextView) findViewById(R.id.StockInfo_tv_change_rate);
    	
    	periodGroup = (RadioGroup) findViewById(R.id.StockInfo_rg_period);
    	minRadio = (RadioButton) findViewById(R.id.StockInfo_rb_min);
    	dailyRadio = (RadioButton) findViewById(R.id.StockInfo_rb_daily);
    	weeklyRadio = (RadioButton) findViewById(R.id.StockInfo_rb_weekly);
    	monthlyRadio = (RadioButton) findViewById(R.id.StockInfo_rb_monthly);
    	
    	periodGroup = (RadioGroup) findViewById(R.id.StockInfo_rg_period);
    	periodGroup.setOnCheckedChangeListener(new StockInfoTabListener(this));
    	
    	newsTypeGroup = (RadioGroup) findViewById(R.id.StockInfo_rg_type);
    	questionRadio = (RadioButton) findViewById(R.id.StockInfo_rb_question);
    	zixunRadio = (RadioButton) findViewById(R.id.StockInfo_rb_zixun);
	
    	newsTypeGroup = (RadioGroup) findViewById(R.id.StockInfo_rg_type);
    	newsTypeGroup.setOnCheckedChangeListener(new StockInfoFilterListener(this));
    	//Load data
    	new StockInfoDataTask(this, this).execute();
	}
	
	private void bindChartView() {
		chartImage = (AsyncImageView) findViewById(R.id.StockInfo_iv_chart);
	}
	
	/**
	 * Resets items and page 1. For an index no list request is made, the question hint is shown,
	 * and the more row is left visible.
	 */
	final void setupList() {
		items = new ArrayList();
		this.currentPage = 1;
    	adapter = new StockInfoListAdapter(this, this);
    	listView = (ListView) findViewById(R.id.List_questions);
    	listView.setAdapter(adapter);
    	listView.setDividerHeight(0);
    	listView.setOnItemClickListener(new StockInfoItemClickListener(this));
    	
    	emptyText = (TextView) findViewById(R.id.List_tv_empty);
    	emptyText.setText(emptyHints[newsType + 1]);
    	
		moreLayout = (LinearLayout) findViewById(R.id.List_layout_more);
		moreLayout.setOnClickListener(new StockInfoMoreClickListener(this));
		listLoadingBar = (ProgressBar) findViewById(R.id.List_pb_loading);
 
    	if(!isIndex) {
			listLoadingBar.setVisibility(View.VISIBLE);
			moreLayout.setVisibility(View.GONE);
			new StockInfoLoadTask(this, this).execute();
		} else {
			listLoadingBar.setVisibility(View.GONE);
			emptyText.setText(emptyHints[1]);
			moreLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Requests a single key and returns the first quote, or null if none come back; IOException
	 * from the client propagates to the caller.
	 */
	final StockQuote fetchQuote() throws IOException {
		StockQuote quote = null;
		StockQuoteClient client = StockQuoteClient.getInstance();
		List<StockQuote> quotes = client.fetchQuotes(new String[]{this.stockKey});
		if(quotes != null && quotes.size() > 0) {
			quote = quotes.get(0);
		}
		return quote;
	}
	
	/**
	 * True only when the first returned element's CODE equals stockCode; an empty array or a JSON
	 * error gives false.
	 */
	final boolean isInWatchlist() {
		boolean inWatchlist = false;
		String servicePoint = "http://service.stockapp.example/mystock.info" + "?cid=" + AppUtils.getAccount(this) + "&code=" + this.stockCode;
		String response = HttpUtils.httpGet(servicePoint);
		JSONArray array;
		try {
			array = new JSONArray(response);
			if(array.length() > 0) {
				JSONObject json = array.getJSONObject(0);
				if(this.stockCode.equals(json.getString("CODE"))) {
					inWatchlist = true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return inWatchlist;
	}
	
	/**
	 * An out-of-range period falls back to 0, e.g. loadChart(7) loads the "min" chart. A new load
	 * listener is attached on each call.
	 */
	public void loadChart(int period) {
		this.chartPeriodIndex = period;
    	if(this.chartPeriodIndex < 0 || this.chartPeriodIndex > 3) 
    		this.chartPeriodIndex = 0;
		chartImage.setDefaultImageResource(R.drawable.details_loading);
		String chartUrl = "http://image.sinajs.cn/newchart/" + chartPeriods[chartPeriodIndex] + "/n/" + stockKey + ".gif";
		chartImage.setUrl(chartUrl);
		chartImage.setOnImageViewLoadListener(new StockInfoImageLoadListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
