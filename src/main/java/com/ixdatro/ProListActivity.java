/*
 * Shows a paged list of experts in a DragListView. onCreate starts a silent ProListLoadTask for
 * page 1. Pull-to-refresh empties the list and reloads page 1, and load-more requests page 2.
 * fetchExperts and parseExperts have package access.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.ProductInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProListActivity extends BaseActivity implements DragListView.OnRefreshLoadingMoreListener {

	DragListView listView;

	ProListAdapter adapter;
	
	ArrayList experts;
	
	ProgressBar progressBar;
	
	Handler handler = new Handler();
	
	int page;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setActionBarContentView(R.layout.prolist);
				
		setTitle("投资顾问");
		
		experts = new ArrayList();
		
		page = 1;
		listView = (DragListView) findViewById(R.id.prolist_experts_listview);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		adapter = new ProListAdapter(this, this);		
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new ProListItemClickListener(this));
		
		new ProListLoadTask(this, this, 1, true).execute();
	}
	
	////////////////////////////////////////////////////////////////////////////////
	// HELPER METHODS
	////////////////////////////////////////////////////////////////////////////////
	
	String fetchExperts(int page) {
		String account = AppUtils.getAccount(this);
		// The query uses only the account id and the page; the response is returned as is.
		return HttpUtils.httpGet("http://api.stockapp.example/pro.list?cid=" + account + "&page=" + page);
	}
	
	/**
	 * Null input or any JSON error returns null, and an empty array returns an empty list. The
	 * ProductInfo slots are ID to name, NAME to phone, PHOTO to email, TITLE to address, COMPANY
	 * to city, GOODAT to province, REPLYTOTAL to zipCode, SATISFIEDRATE to company and QNUMBER to
	 * remark.
	 */
	ArrayList parseExperts(String jsonString) {
		ArrayList experts = null;
		
		if (jsonString != null) {
			try {
				experts = new ArrayList();

				JSONArray jsonExperts = new JSONArray(jsonString);
				int len = jsonExperts.length();

				for (int i = 0; i < len; i++) {
					JSONObject jsonExpert = jsonExperts.getJSONObject(i);

					ProductInfo expert = new ProductInfo();

					expert.setName(jsonExpert.getString("ID"));
					expert.setPhone(jsonExpert.getString("NAME"));
					expert.setEmail(jsonExpert.getString("PHOTO"));
					expert.setAddress(jsonExpert.getString("TITLE"));
					expert.setCity(jsonExpert.getString("COMPANY"));
					expert.setProvince(jsonExpert.getString("GOODAT"));
					expert.setZipCode(jsonExpert.getString("REPLYTOTAL"));
					expert.setCompany(jsonExpert.getString("SATISFIEDRATE"));
					expert.setRemark(jsonExpert.getString("QNUMBER"));

					experts.add(expert);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				experts = null;
			}
		}

		return experts;
	}

	@Override
	public void onRefresh() {
		// Replaces the field with an empty list and then tells the adapter the data changed.
		experts = new ArrayList();
		adapter.notifyDataSetChanged();
		// Hides the footer view and shows the progress bar before page 1 is requested again.
		listView.getFootView().setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		
		new ProListLoadTask(this, this, 1, false).execute();
	}

	@Override
	public void onLoadMore() {
		// Load-more always asks for page 2.
		new ProListLoadTask(this, this, 2, false).execute();
	}
	
}
