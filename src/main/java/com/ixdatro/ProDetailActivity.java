/*
 * Shows one expert's profile together with that expert's paged activity list. onCreate reads proId
 * from the intent extras, wires the DragListView and the ask button, and starts a
 * ProDetailLoadTask for page 1. Refresh starts another task for page 1 and load-more one for page
 * 2. loadExpert, fetchProjects and parseProjects all build their requests on proId.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.ListItem;
import com.ixdatro.model.ProductInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.MyActionBar;
import com.ixdatro.widget.MyActionBarItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProDetailActivity extends BaseActivity implements DragListView.OnRefreshLoadingMoreListener {

	MyActionBar actionBar;

	ProductInfo expert;

	ProgressBar progressBar;

	Button askButton;
	
	ArrayList projects;

	ProDetailAdapter projectAdapter;
	
	DragListView projectList;

	Handler handler = new Handler();
	
	int page;
	
	String proId;
	
	@Override
	public boolean onActionBarItemSelected(MyActionBarItem item, int itemPosition) {
		switch (item.getItemId()) {
		// Only the default branch exists, so every item goes to the base class.
		default:
			return super.onActionBarItemSelected(item, itemPosition);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.prodetail);

		actionBar = getMyActionBar();

		setTitle("问股专家");
		
		// getExtras() is dereferenced without a check, so starting this screen without extras
		// throws NullPointerException.
		proId = getIntent().getExtras().getString("proId");
		
		projects = new ArrayList();

		page = 1;
		projectAdapter = new ProDetailAdapter(this, this);
		
		projectList = (DragListView) findViewById(R.id.newslist);
		projectList.setAdapter(projectAdapter);
		projectList.setDividerHeight(0);
		projectList.setOnRefreshListener(this);
		projectList.setOnItemClickListener(new ProDetailItemClickListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		
		askButton = (Button) findViewById(R.id.prodetail_button_ask);
		askButton.setOnClickListener(new ProDetailAskListener(this));
		
		new ProDetailLoadTask(this, this, 1, true).execute();
	}

	/**
	 * Expects a single JSON object, not an array. The slots follow ProListActivity.parseExperts
	 * (ID to name, NAME to phone, PHOTO to email and so on), plus DETAIL to title. A null response
	 * or any JSON error returns null.
	 */
	final ProductInfo loadExpert() {
		ProductInfo form = null;
		String account = AppUtils.getAccount(this);
		
		String jsonString = HttpUtils.httpGet("http://api.stockapp.example/pro.info?cid=" + account + "&pid=" + proId);
		if (jsonString != null) {			
			try {
				JSONObject zxObj = new JSONObject(jsonString);
				{
					form = new ProductInfo();
					form.setName(zxObj.getString("ID"));
					form.setPhone(zxObj.getString("NAME"));
					form.setEmail(zxObj.getString("PHOTO"));
					form.setAddress(zxObj.getString("TITLE"));
					form.setCity(zxObj.getString("COMPANY"));
					form.setProvince(zxObj.getString("GOODAT"));
					form.setZipCode(zxObj.getString("REPLYTOTAL"));
					form.setCompany(zxObj.getString("SATISFIEDRATE"));
					form.setTitle(zxObj.getString("DETAIL"));
					form.setRemark(zxObj.getString("QNUMBER"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				form = null;
			}
		}

		return form;
	}

	@Override
	public void onRefresh() {
		new ProDetailLoadTask(this, this, 1, false).execute();
	}

	@Override
	public void onLoadMore() {
		new ProDetailLoadTask(this, this, 2, false).execute();
	}

	////////////////////////////////////////////////////////////////////////////////
	// HELPER METHODS
	////////////////////////////////////////////////////////////////////////////////

	String fetchProjects(int page) {
		String account = AppUtils.getAccount(this);
		// The query is built from the account id, proId and the page.
		return HttpUtils.httpGet("http://api.stockapp.example/pro.action.list?cid=" + account + "&pid=" + proId
				+ "&page=" + page);
	}

	/**
	 * ID, DETAILID and SORT are read with getInt, which also accepts numeric strings such as "12".
	 * A non-numeric value or a missing key makes the whole result null, while an empty array gives
	 * an empty list.
	 */
	ArrayList parseProjects(String jsonString) {
		ArrayList projects = null;

		if (jsonString != null) {
			try {
				projects = new ArrayList();

				JSONArray zxObjArray = new JSONArray(jsonString);
				int len = zxObjArray.length();

				for (int i = 0; i < len; i++) {
					JSONObject zxObj = zxObjArray.getJSONObject(i);

					ListItem project = new ListItem();

					project.setIndex(zxObj.getInt("ID"));
					project.setName(zxObj.getString("PRONAME"));
					project.setLink(zxObj.getString("CONTENT"));
					project.setIconUrl(zxObj.getString("TIME"));
					project.setTag(zxObj.getString("PROPHOTO"));
					project.setLikes(zxObj.getInt("DETAILID"));
					project.setViews(zxObj.getInt("SORT"));

					projects.add(project);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				projects = null;
			}
		}

		return projects;
	}
}
