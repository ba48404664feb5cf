/*
 * Lists recommended software in a DragListView with pull-to-refresh and load-more. onCreate adds
 * two action bar items, sets the listener and adapter, then loads the first page through
 * loadSoftware. fetchSoftwareList builds the paged GET request, and parseSoftware turns the JSON
 * array into OrderInfo records. Each list gesture starts a LoadRecommendTask with its own page
 * argument.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.OrderInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarItem.Type;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendSoftwareActivity extends BaseActivity implements
		OnRefreshLoadingMoreListener {

	List software = null;
	Handler handler = new Handler();
	ProgressBar progressBar;
	DragListView listView;
	RecommendAdapter adapter;
	int page;

	/**
	 * Performs the GET and returns the raw response body.
	 */
	String fetchSoftwareList(int pageNo) {
		StringBuilder url = new StringBuilder("http://service.stocks.example/");
		url.append("recommend.software.list");
		url.append("?cid=").append(
				AppUtils.getAccount(RecommendSoftwareActivity.this));
		// The account id and the page number are the only query parameters.
		url.append("&page=").append(pageNo);

		return HttpUtils.httpGet(url.toString());
	}

	/**
	 * Returns null for null data, malformed JSON, a missing key, or an empty array. Unlike
	 * parseComments in the question screen, an empty reply gives null, not an empty list.
	 */
	List parseSoftware(String data) {
		try {
			if (data != null) {
				JSONArray arr = new JSONArray(data);
				if (arr != null && arr.length() > 0) {
					List software = new ArrayList();
					int size = arr.length();
					for (int i = 0; i < size; i++) {
						JSONObject obj = arr.getJSONObject(i);
						OrderInfo item = new OrderInfo();

						// Software fields go into OrderInfo setters by position: id via
						// setOrderNo, name via setCustomerName, namecn via setTitle, iconurl via
						// setPrice, and so on to isdeleted via setUpdatedAt. Readers of these
						// items must use the same mapping.
						item.setOrderNo(obj.getString("id"));
						item.setCustomerName(obj.getString("name"));
						item.setTitle(obj.getString("namecn"));
						item.setPrice(obj.getString("iconurl"));
						item.setQuantity(obj.getString("version"));
						item.setTotal(obj.getString("versioncode"));
						item.setPayMethod(obj.getString("pack"));
						item.setStatus(obj.getString("channel"));
						item.setShipAddress(obj.getString("homelink"));
						item.setRemark(obj.getString("downloadurl"));
						item.setPhone(obj.getString("intro"));
						item.setReceiver(obj.getString("size"));
						item.setZipCode(obj.getString("downloadtimes"));
						item.setInvoice(obj.getString("sort"));
						item.setNote(obj.getString("starlevel"));
						item.setCreatedAt(obj.getString("created"));
						item.setUpdatedAt(obj.getString("isdeleted"));

						software.add(item);
					}
					return software;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	void loadSoftware(boolean initial) {
		// Only this path shows the progress bar; onRefresh and onLoadMore start tasks without it.
		progressBar.setVisibility(View.VISIBLE);
		new LoadRecommendTask(RecommendSoftwareActivity.this,
				RecommendSoftwareActivity.this, 1, initial).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.recommend);

		addActionBarItem(Type.Search, 2131034127);
		addActionBarItem(Type.Refresh, 2131034123);

		// actionBarListener is declared below, but field initializers run during construction, so
		// it is already set when onCreate reads it.
		getMyActionBar().setOnActionBarListener(actionBarListener);
		setTitle("\u8f6f\u4ef6\u63a8\u8350");

		progressBar = (ProgressBar) findViewById(R.id.progress);

		software = new ArrayList();
		// Page state resets on creation; the tasks themselves receive a fixed first argument of 1
		// or 2, not this field.
		page = 1;
		listView = (DragListView) findViewById(R.id.drag_list);
		adapter = new RecommendAdapter(this, RecommendSoftwareActivity.this);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);

		loadSoftware(true);
	}

	@Override
	public void onRefresh() {
		new LoadRecommendTask(RecommendSoftwareActivity.this,
				RecommendSoftwareActivity.this, 1, false).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadRecommendTask(RecommendSoftwareActivity.this,
				RecommendSoftwareActivity.this, 2, false).execute();
	}

	private MyActionBar.OnActionBarListener actionBarListener = new RecommendActionBarListener(
			RecommendSoftwareActivity.this);
}
