/*
 * Lists the account's questions in a pull-to-refresh DragListView. fetchPage downloads one page,
 * parseQuestions turns it into ContactInfo records, and the static questions list holds what
 * QuestionListAdapter shows. Clearing starts at showClearDialog, and clearAllQuestions runs
 * ClearQuestionsThread behind a blocking progress dialog. showMessage posts toasts to the main
 * thread.
 */
package com.ixdatro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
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

@SuppressLint("SetJavaScriptEnabled")
public class MyQuestionsActivity extends BaseActivity implements
		OnRefreshLoadingMoreListener {

	DragListView listView;
	QuestionListAdapter adapter;
	/**
	 * Static, so it outlives this activity and is shared by every instance; onCreate swaps in a
	 * new empty list each time the screen is built.
	 */
	static ArrayList questions;
	LinearLayout emptyLayout;
	ProgressBar progressBar;
	int page;

	ProgressDialog progressDialog;

	void clearAllQuestions() {
		// Kept in a field and made non-cancelable so the dialog stays up, and stays reachable for
		// dismissal, while ClearQuestionsThread runs after this method returns.
		progressDialog = ProgressDialog.show(this, "", "正在提交...", false);
		progressDialog.setCancelable(false);
		new ClearQuestionsThread(this).start();
	}

	String fetchPage(int pageIndex) {
		// The account id and the given page index go into the query string, so page 2 appends
		// page=2; the raw response, possibly null, is returned unparsed.
		return HttpUtils.httpGet("http://service.stockapp.example/client.question.list?cid=" + AppUtils.getAccount(this) + "&page=" + pageIndex);
	}
	
	/**
	 * Returns null for a null response or any JSONException, a missing key included, and an empty
	 * list for an empty array, so a failure differs from no questions. Keys map to setters by
	 * position: ID to name, PRONAME to phone, COMPANY to address, ISREAD to company, ISANSWER to
	 * website, QUESTION to city, ANSWERTIME to mobile, ASKTIME to remark.
	 */
	ArrayList parseQuestions(String response) {
		ArrayList ret = null;
		
		try {
			if (response != null) {
				ret = new ArrayList();
				
				JSONArray list = new JSONArray(response);
				int count = list.length();
				for (int i = 0; i < count; i++) {
					JSONObject data = list.getJSONObject(i);
					
					ContactInfo info = new ContactInfo();
					info.setName(data.getString("ID"));
					info.setPhone(data.getString("PRONAME"));
					info.setAddress(data.getString("COMPANY"));
					info.setCompany(data.getString("ISREAD"));
					info.setWebsite(data.getString("ISANSWER"));
					info.setCity(data.getString("QUESTION"));
					info.setMobile(data.getString("ANSWERTIME"));
					info.setRemark(data.getString("ASKTIME"));
					ret.add(info);
				}
			}
		}
		catch (JSONException ex) {
			ex.printStackTrace();
			// Drops any partly filled list so a page that failed midway is never returned.
			ret = null;
		}
		
		return ret;
	}

	void showClearDialog() {
		// Not cancelable, so the user must pick one of the two buttons; both listeners receive
		// this activity.
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("是否清空专家已回复的问题?")
				.setPositiveButton("删除", new QuestionDialogConfirmListener(this))
				.setNegativeButton("取消", new QuestionDialogDismissListener(this))
				.setCancelable(false).create().show();
	}

	/**
	 * Built during construction on the main thread, so runnables posted from worker threads run on
	 * the UI thread.
	 */
	Handler handler = new Handler();

	void showMessage(String message) {
		handler.post(new QuestionToastTask(this, message));
	}

	Button askButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.question);
		
		setTitle("我的问题");

		askButton = (Button) this.findViewById(R.id.askButton);
		askButton.setOnClickListener(new MyQuestionsRefreshClickListener(this));
		questions = new ArrayList();
		page = 1;
		adapter = new QuestionListAdapter(this, this);
		listView = (DragListView) this.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new QuestionItemClickListener(this));

		emptyLayout = (LinearLayout) this.findViewById(R.id.questionEmptyLayout);
		Button askEmpty = (Button) this.findViewById(R.id.askEmptyButton);
		askEmpty.setOnClickListener(new AskQuestionClickListener(this));

		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);

		// The first load asks for page 1 with true as its flag; onRefresh repeats page 1 with
		// false, and onLoadMore passes page 2 with false.
		new LoadQuestionsTask(this, this, 1, true).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadQuestionsTask(this, this, 2, false).execute();
	}

	@Override
	public void onRefresh() {
		new LoadQuestionsTask(this, this, 1, false).execute();
	}
}
