/*
 * Searches stocks locally through StockDao and shows the results in a DragListView. The clear and
 * search buttons and item clicks are handled by separate listener classes, and refresh and
 * load-more each start a SearchStockTask. The load-more footer and the progress bar start hidden,
 * and onResume and onPause report the session to MobclickAgent.
 */
package com.ixdatro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.ixdatro.util.StockDao;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchStockActivity extends Activity implements OnRefreshLoadingMoreListener {

	DragListView listView;
	SearchResultAdapter adapter;
	EditText searchInput;
	ImageButton clearButton, searchButton;
	ProgressBar progressBar;
	List results;
	/**
	 * Current page, starting at 1; searchStocks takes its page as an argument rather than reading
	 * this field.
	 */
	int page = 1;
	/**
	 * Starts empty until a search sets it.
	 */
	String keyword = "";
	Handler handler = new Handler();

	final List searchStocks(String word, int page) {
		// Creates a new StockDao on every call and asks for pages of 10 rows, so page 2 covers
		// results 11 to 20.
		return new StockDao().searchStocksPage(word, page, 10);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_stock);

		results = new ArrayList();
		searchInput = (EditText) findViewById(R.id.search_input);

		// 清空输入框
		clearButton = (ImageButton) findViewById(R.id.text_clear_button);
		clearButton.setOnClickListener(new ClearTextListener(searchInput));

		// 搜索按钮
		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchClickListener(SearchStockActivity.this));

		adapter = new SearchResultAdapter(this, SearchStockActivity.this);
		listView = (DragListView) findViewById(R.id.drag_list);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		// The footer stays hidden until results exist, so load-more cannot be triggered on an
		// empty list.
		listView.getFootView().setVisibility(View.GONE);
		listView.setOnItemClickListener(new SearchItemClickListener(SearchStockActivity.this));

		progressBar = (ProgressBar) findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics session matches this activity's
		// foreground time.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		new SearchStockTask(SearchStockActivity.this, SearchStockActivity.this, 1).execute();
	}

	@Override
	public void onLoadMore() {
		// Differs from onRefresh only in the third argument, 2 instead of 1.
		new SearchStockTask(SearchStockActivity.this, SearchStockActivity.this, 2).execute();
	}
}
