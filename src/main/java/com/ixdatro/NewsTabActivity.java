/*
 * Shows a paged news list filtered by a category picked from a popup. onCreate fills the
 * id-to-name map, wires the action bar, the category header and the DragListView, then starts the
 * first load. Every load goes to a NewsTabLoadTask built with this activity, a page number and a
 * silent flag. fetchNewsPage and parseNewsList have package access, and fetchNewsPage sends
 * whatever sortId loadNews last set. The back key goes through a one-time exit dialog tracked by
 * exitDialogShown.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.FormInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.MyActionBarItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the news list with a category selector.
 */
public class NewsTabActivity extends BaseActivity implements DragListView.OnRefreshLoadingMoreListener {

	/** CATEGORY POPUP. */
	PopupWindow sortPopup;

	View popupView;

	ListView popupList;

	/** CONTROLS. */
	TextView titleView;
	
	LinearLayout sortLayout;

	/** NEWS ITEMS. */
	DragListView newsList;

	NewsListAdapter newsAdapter;

	ProgressBar progressBar;
	
	/**
	 * Built without a Looper argument, so it binds to the thread that creates the activity and
	 * runs posted work there.
	 */
	Handler handler = new Handler();
	
	ArrayList<FormInfo> news;

	int page = 1;
	
	/**
	 * Numeric category sent as the sid parameter; it stays 0 until loadNews parses
	 * sortIds[categoryIndex] into it.
	 */
	int sortId = 0;

	/**
	 * Index into sortIds and sortNames of the selected category; the refresh button reloads this
	 * index.
	 */
	int sortIndex = 0;

	/**
	 * Set once the exit dialog is shown; while it is true, onKeyDown passes the back key to the
	 * base class instead of opening another dialog.
	 */
	boolean exitDialogShown = false;

	Map<String, String> sortIdToName = new HashMap<String, String>();
	
	/**
	 * Parallel arrays: index i of sortIds is the id whose label is index i of sortNames.
	 * showSortPopup reads indexes 0 to 8, so both arrays need at least nine entries.
	 */
	private static final String[] sortIds = CategoryConstants.CATEGORY_IDS;
	static final String[] sortNames = CategoryConstants.CATEGORY_NAMES;
	
	@Override
	public boolean onActionBarItemSelected(MyActionBarItem item, int itemPosition) {
		switch (item.getItemId()) {
		case R.id.actionbar_search:
			startActivity(new Intent(this, SearchStockActivity.class));
			return true;
		case R.id.actionbar_refresh:
			// Reloads the current category with the progress bar shown and silent set to false.
			loadNews(sortIndex, false);
			return true;
		default:
			return super.onActionBarItemSelected(item, itemPosition);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.newstab);

		addActionBarItem(MyActionBarItem.Type.Search, R.id.actionbar_search);
		addActionBarItem(MyActionBarItem.Type.Refresh, R.id.actionbar_refresh);
		setTitle("资讯");
		
		buildSortMap();

		// HIDE THE HOME BUTTON.
		getMyActionBar().getHomeButton().setVisibility(View.GONE);

		titleView = (TextView) findViewById(R.id.title);
		
		// SORT							
		sortLayout = (LinearLayout) findViewById(R.id.newstab_sort);
		sortLayout.setOnClickListener(new NewsTabTabClickListener(this));
		
		// NEWS LIST
		news = new ArrayList();
		newsList = (DragListView) findViewById(R.id.newslist);
		newsAdapter = new NewsListAdapter(this, newsList.getContext());
		newsList.setAdapter(newsAdapter);
		newsList.setDividerHeight(0);
		newsList.setOnRefreshListener(this);
		newsList.setOnItemClickListener(createItemClickListener());

		// PROGRESS INDICATOR
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		
		// INITIAL LOAD
		loadNews(sortIndex, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back press is consumed to open the dialog; later presses fall through to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (!exitDialogShown)) {
			showExitDialog();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	////////////////////////////////////////////////////////////////////////////////
	// HELPER METHODS
	////////////////////////////////////////////////////////////////////////////////

	String fetchNewsPage(int page) {
		// Builds the query from the account id, the current sortId and the page, and returns
		// httpGet's result unchanged; for example, sortId 3 and page 2 end the query with
		// sid=3&page=2.
		String account = AppUtils.getAccount(this);
		return HttpUtils.httpGet("http://api.stockapp.example/zixun.list?cid=" + account + "&sid=" + sortId
				+ "&page=" + page);
	}

	/**
	 * Fills FormInfo slots FROM to category, TITLE to subtitle, ID to title, TIME to body and
	 * SORTID to tags. Null input returns null and an empty array returns an empty list. Malformed
	 * JSON or a missing key is rethrown as an unchecked RuntimeException instead of returning
	 * null.
	 */
	ArrayList parseNewsList(String jsonString) {
		ArrayList newsItems = null;

		if (jsonString != null) {
			try {
				newsItems = new ArrayList();

				JSONArray jsonNews = new JSONArray(jsonString);
				int len = jsonNews.length();

				for (int i = 0; i < len; i++) {
					JSONObject jsonItem = jsonNews.getJSONObject(i);

					FormInfo item = new FormInfo();

					item.setCategory(jsonItem.getString("FROM"));
					item.setSubtitle(jsonItem.getString("TITLE"));
					item.setTitle(jsonItem.getString("ID"));
					item.setBody(jsonItem.getString("TIME"));
					item.setTags(jsonItem.getString("SORTID"));

					newsItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}

		return newsItems;
	}

	/**
	 * Always starts at page 1. A non-numeric id throws NumberFormatException, and an index outside
	 * sortIds throws ArrayIndexOutOfBoundsException. sortIndex is left unchanged.
	 */
	void loadNews(int categoryIndex, boolean silent) {
		// UPDATE THE NEWS BASED ON THE SELECTED CATEGORY 
		sortId = Integer.parseInt(sortIds[categoryIndex]);

		// SHOW PROGRESS INDICATOR
		progressBar.setVisibility(View.VISIBLE);

		// UPDATE NEWS LIST IN BACKGROUND
		new NewsTabLoadTask(this, newsList.getContext(), 1, silent).execute();
	}

	void showSortPopup(View anchorView) {
		// The popup, its view and its list are built on the first call only and reused afterwards.
		if (null == sortPopup) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			popupView = inflater.inflate(R.layout.listview, null);
			popupList = (ListView) popupView.findViewById(R.id.listview_);

			List names = new ArrayList();
			
			names.add(sortNames[0]);
			names.add(sortNames[1]);
			names.add(sortNames[2]);
			names.add(sortNames[3]);
			names.add(sortNames[4]);
			names.add(sortNames[5]);
			names.add(sortNames[6]);
			names.add(sortNames[7]);
			names.add(sortNames[8]);
			
			popupList.setAdapter(new StringListAdapter(this, this, names));

			// CREATE THE POPUP
			sortPopup = new PopupWindow(popupView);
			sortPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			sortPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		}

		// A non-null background together with outside touch lets a tap outside the popup dismiss
		// it.
		sortPopup.setFocusable(true);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable());

		// DISPLAY THE POPUP BELOW THE ANCHOR
		sortPopup.showAsDropDown(anchorView);

		popupList.setOnItemClickListener(new NewsTabMenuItemClickListener(this));
	}

	////////////////////////////////
	// CLICK LISTENERS
	////////////////////////////////

	private AdapterView.OnItemClickListener createItemClickListener() {
		return new NewsTabItemClickListener(this);
	}

	private void showExitDialog() {
		Dialog dialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确定要退出问股吗?")
			.setPositiveButton("确定", new NewsTabExitConfirmListener(this))
			.setNegativeButton("取消", new DialogDismissClickListener(this))
			.create();
		dialog.setOnDismissListener(new NewsTabDismissListener(this));
		dialog.setOnCancelListener(new NewsTabCancelListener(this));
		dialog.show();
		exitDialogShown = true;
	}

	/**
	 * Loops over sortIds.length entries, so sortNames must be at least as long; a repeated id
	 * keeps the last name. Returns the same field map it fills.
	 */
	private Map buildSortMap() {
		int sortIdsLength = sortIds.length;		
		for (int i = 0; i < sortIdsLength; i ++) {
			sortIdToName.put(sortIds[i], sortNames[i]);
		}
		return sortIdToName;
	}

	@Override
	public void onLoadMore() {
		// Load-more always requests page 2, and refresh requests page 1.
		new NewsTabLoadTask(this, this, 2, false).execute();
	}

	@Override
	public void onRefresh() {
		new NewsTabLoadTask(this, this, 1, false).execute();
	}

}
