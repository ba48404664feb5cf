/*
 * Shows a paged list of answered questions. A load task fetches a page over HTTP and parses the
 * JSON array into ContactInfo records, and DragListView callbacks start the refresh and load-more
 * tasks. fetchQuestions and parseQuestions are package-visible, so the load task, which is given
 * this activity, can call them. questions is the shared list, and onRefresh replaces it before
 * page 1 is loaded again.
 */
package com.ixdatro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.ixdatro.app.BaseActivity;
import com.ixdatro.model.ContactInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllQuestionsActivity extends BaseActivity implements OnRefreshLoadingMoreListener{

	ProgressBar progressBar;
	DragListView listView;
	ArrayList questions;
	AllQuestionsAdapter adapter;
	Handler handler = new Handler();
	int page;
	
	/**
	 * This is a blocking HTTP call that puts the account id and the page number into the query
	 * string.
	 */
	String fetchQuestions(int page) {
		String url = "http://service.example/reply_question.list?cid=" + AppUtils.getAccount(this) + "&page=" + page;
		return HttpUtils.httpGet(url);
	}
	
	/**
	 * Returns null for null input or for any bad entry, and in that case rows that were already
	 * parsed are dropped. An empty array gives an empty list. ContactInfo fields are used as
	 * slots: name holds ID, phone holds PRONAME, email holds PROTITLE, and so on down to zipCode,
	 * which holds PROPHOTO. Any code that reads these records has to use this mapping.
	 */
	ArrayList parseQuestions(String jsonString) {
		ArrayList replies = null;
		try {			
			if (jsonString != null) {
				replies = new ArrayList();
				JSONArray jsonArray = new JSONArray(jsonString);
				int count = jsonArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject json = jsonArray.getJSONObject(i);					
					ContactInfo reply = new ContactInfo();
					reply.setName(json.getString("ID"));
					reply.setPhone(json.getString("PRONAME"));
					reply.setEmail(json.getString("PROTITLE"));
					reply.setMobile(json.getString("ANSWERTIME"));
					reply.setAddress(json.getString("COMPANY"));
					reply.setCity(json.getString("QUESTION"));
					reply.setProvince(json.getString("ANSWER"));
					reply.setZipCode(json.getString("PROPHOTO"));
					replies.add(reply);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			replies = null;
		}
		return replies;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.allquestions);
		setTitle("大家在问");
		questions = new ArrayList();
		page = 1;
		listView = (DragListView) findViewById(R.id.questions_list_view);
		progressBar = (ProgressBar) findViewById(R.id.allquestions_progressbar);
		adapter = new AllQuestionsAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new AllQuestionsItemClickListener(this));
		
		// The first load asks for page 1 with the flag set to true. Refresh and load-more pass
		// false.
		new AllQuestionsLoadTask(this, this, 1, true).execute();
	}

	@Override
	public void onLoadMore() {
		// Load-more always asks for page 2, whatever the page field holds.
		new AllQuestionsLoadTask(this, this, 2, false).execute();
	}

	@Override
	public void onRefresh() {
		// The old list is replaced with an empty one before notifyDataSetChanged. The footer is
		// hidden and the progress bar shown while the task reloads page 1.
		questions = new ArrayList();
		adapter.notifyDataSetChanged();
		listView.getFootView().setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		new AllQuestionsLoadTask(this, this, 1, false).execute();
	}
	
}
