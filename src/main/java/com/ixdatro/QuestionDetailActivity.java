/*
 * Shows one question and its comment thread in a DragListView and lets the user post comments.
 * onCreate reads the question id from the launching intent, wires the adapter, list and submit
 * button, then starts a QuestionListTask. Pull-to-refresh, load-more and reloadComments start
 * further tasks with different arguments. fetchComments and loadQuestion build GET requests
 * against the comment and question endpoints, and parseComments and loadQuestion turn the JSON
 * arrays into NewsItem and ProfileInfo objects. Posting is throttled by a timestamp in the app
 * preferences and runs on QuestionDetailCommentSubmitThread behind a non-cancelable progress
 * dialog.
 */
package com.ixdatro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixdatro.app.CommentActivity;
import com.ixdatro.model.NewsItem;
import com.ixdatro.model.ProfileInfo;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.Stock;
import com.ixdatro.util.StockDao;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.DragListView.OnRefreshLoadingMoreListener;
import com.ixdatro.widget.MyActionBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question detail screen: loads one question with its paged comments into a pull-to-refresh list
 * and posts new comments. Network work runs off the UI thread; results come back through handler.
 */
public class QuestionDetailActivity extends CommentActivity implements OnRefreshLoadingMoreListener {

    DragListView listView;
    ProgressBar progressBar;
    MyActionBar actionBar;
    Button submitButton;
    /**
     * Starts at 1 in onCreate.
     */
    int page;

    ProgressDialog progressDialog;

    /**
     * Preference key for the last comment time; submitComment reads it with a default of 0, so a
     * user who has never commented always passes the throttle.
     */
    final String commentTimeKey = "comment_time";

    Handler handler = new Handler();

    QuestionAdapter adapter;
    ProfileInfo question;
    EditText commentInput;
    /**
     * Raw ArrayList created empty in onCreate; parseComments builds its own separate list rather
     * than filling this one.
     */
    ArrayList comments;
    protected String questionId = null;
    /**
     * Passed as the sid query parameter and used as the gate in submitComment.
     */
    protected String sid = null;

    public QuestionDetailActivity() {
        // Repeats the field initializer of busy, so the flag is false once construction finishes.
        busy = false;
    }

    /**
     * Performs the GET and returns the raw response body from HttpUtils.httpGet. sid and
     * questionId are sent as they stand.
     */
    String fetchComments(int pageNo) {
        StringBuilder url = new StringBuilder("http://service.stocks.example/comment.list");
        // The account from AppUtils.getAccount goes out as cid, the same parameter loadQuestion
        // sends.
        url.append("?cid=").append(AppUtils.getAccount(QuestionDetailActivity.this));
        url.append("&sid=").append(sid);
        // If the intent carried no reqId, questionId is null and StringBuilder appends the text
        // "null" here.
        url.append("&iid=").append(questionId);
        url.append("&page=").append(pageNo);

        return HttpUtils.httpGet(url.toString());
    }

    final void reloadComments() {
        // Same page argument as the first load in onCreate, but the last argument is 1 instead of
        // 0.
        new QuestionListTask(this, QuestionDetailActivity.this, 1, true, 1).execute();
    }

    final void submitComment() {

        if (sid != null) {

            long timestamp = AppUtils.getPreferences(QuestionDetailActivity.this).getLong(commentTimeKey, 0);

            // Throttle of 20 seconds measured in milliseconds: with a stored time of 1,000,000 and
            // a current time of 1,015,000 the difference is 15,000, below 20,000, so the alert
            // shows and nothing is sent.
            if (System.currentTimeMillis() - timestamp < 20 * 1000) {
                showAlert("\u60a8\u7684\u53d1\u8a00\u592a\u9891\u7e41\uff0c\u4e24\u6b21\u53d1\u8a00\u8bf7\u81f3\u5c11\u95f4\u969420\u79d2\u3002");
                return;
            }

            final String comment = commentInput.getText().toString();
            // The text is not trimmed, so only a truly empty field is rejected; a single space
            // passes.
            if (comment.length() < 1) {
                showAlert("\u60a8\u8f93\u5165\u7684\u4fe1\u606f\u592a\u77ed\uff0c\u53d1\u8a00\u81f3\u5c11\u89811\u4e2a\u5b57\u7b26\u3002");
                return;
            }

            // show progress
            progressDialog = ProgressDialog.show(QuestionDetailActivity.this,
                    "", "\u6b63\u5728\u63d0\u4ea4...", false);
            // Non-cancelable so the user cannot interact while QuestionDetailCommentSubmitThread is running.
            // That thread cancels the dialog when it ends.
            progressDialog.setCancelable(false);

            // process submitting
            new QuestionDetailCommentSubmitThread(QuestionDetailActivity.this, comment).start();

        }
    }

    /**
     * Show an alert dialog with the given message
     *
     * @param msg The message to show
     */
    private void showAlert(final String msg) {
        // Non-cancelable, so the dialog closes only through the positive button's
        // CancelDialogListener.
        new AlertDialog.Builder(QuestionDetailActivity.this)
                .setTitle("\u63d0\u793a").setMessage(msg)
                .setPositiveButton("\u6211\u77e5\u9053\u4e86", new CancelDialogListener(QuestionDetailActivity.this))
                .setCancelable(false).create().show();
    }

    /**
     * Safe to call from a worker thread: the reset runs later on the UI thread via handler.
     */
    final void refreshAdapter() {
        handler.post(new ResetInputRunnable(QuestionDetailActivity.this));
    }

    /**
     * Posts to handler so it can be called from a worker thread; the toast itself is shown by
     * ShowToastRunnable on the UI thread.
     */
    final void showToast(final String msg) {
        handler.post(new ShowToastRunnable(QuestionDetailActivity.this, msg));
    }

    /**
     * Returns null when result is null or any element is malformed, and an empty list for an empty
     * JSON array. A missing key makes getString throw JSONException, which discards every item
     * already parsed, not only the bad one.
     */
    final ArrayList parseComments(String result) {
        ArrayList comments = null;
        try {
            if (result != null) {
                comments = new ArrayList();
                JSONArray arr = new JSONArray(result);
                int count = arr.length();
                for (int i = 0; i < count; i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    NewsItem comment = new NewsItem();
                    // Keys land in differently named setters: ID via setTitle, COMMENT via
                    // setDate, TIME via setUrl, CLIENTID via setImageUrl, NICK via setSummary.
                    // Code that reads these items must use the same mapping.
                    comment.setTitle(obj.getString("ID"));
                    comment.setDate(obj.getString("COMMENT"));
                    comment.setUrl(obj.getString("TIME"));
                    comment.setImageUrl(obj.getString("CLIENTID"));
                    comment.setSummary(obj.getString("NICK"));
                    comments.add(comment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            comments = null;
        }

        return comments;
    }

    /**
     * Fetches with HttpUtils.httpGet and parses the reply. It returns null when the reply is null,
     * the array is empty or any expected key is missing; only the first array element is used.
     */
    final ProfileInfo loadQuestion() {
        StringBuilder url = new StringBuilder("http://service.stocks.example/question.info");
        url.append("?cid=").append(AppUtils.getAccount(QuestionDetailActivity.this));
        url.append("&qid=").append(questionId);

        String result = HttpUtils.httpGet(url.toString());
        ProfileInfo question = null;
        try {
            if (result != null) {
                JSONArray arr = new JSONArray(result);
                if (arr != null && arr.length() >= 1) {
                    JSONObject obj = arr.getJSONObject(0);
                    question = new ProfileInfo();
                    // As in parseComments, keys go into setters by position, not by meaning:
                    // QUESTION via setPhone, COMPANY via setName, ID via setCity, and so on down
                    // to ISEVALUATE via setGender.
                    question.setPhone(obj.getString("QUESTION"));
                    question.setName(obj.getString("COMPANY"));
                    question.setCompany(obj.getString("PRONAME"));
                    question.setProvince(obj.getString("ANSWER"));
                    question.setBio(obj.getString("NICK"));
                    question.setPosition(obj.getString("PHOTO"));
                    question.setZipCode(obj.getString("ISANSWER"));
                    question.setAddress(obj.getString("ASKTIME"));
                    question.setWebsite(obj.getString("ANSWERTIME"));
                    question.setBirthday(obj.getString("QCLIENTID"));
                    question.setCity(obj.getString("ID"));
                    question.setEmail(obj.getString("PROID"));
                    question.setAvatar(obj.getString("CODE"));
                    question.setNickname(obj.getString("NAME"));
                    question.setGender(obj.getString("ISEVALUATE"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            question = null;
        }

        return question;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.question_detail);

        actionBar = getMyActionBar();

        setTitle("\u95ee\u9898\u8be6\u60c5");

        // sid is fixed to "1" here, so the null guard in submitComment only matters before
        // onCreate runs.
        sid = "1";

        if (getIntent().getExtras() != null)
            questionId = getIntent().getExtras().getString("reqId");

        // Page state resets on every creation, so a recreated activity starts from page 1 again.
        comments = new ArrayList();
        page = 1;

        adapter = new QuestionAdapter(this, QuestionDetailActivity.this);
        listView = (DragListView) findViewById(R.id.drag_list);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setOnRefreshListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        commentInput = (EditText) findViewById(R.id.comment_input);
        submitButton = (Button) findViewById(R.id.comment_submit);
        submitButton.setOnClickListener(new QuestionDetailClickListener(QuestionDetailActivity.this));

        // Initial load: the same arguments as reloadComments except the last, which is 0 here.
        new QuestionListTask(this, QuestionDetailActivity.this, 1, true, 0).execute();
    }

    @Override
    public void onRefresh() {
        new QuestionListTask(this, QuestionDetailActivity.this, 1, false, 0).execute();
    }

    @Override
    public void onLoadMore() {
        // The only caller passing 2 as the third argument; the other task arguments also differ
        // from onRefresh in the last position.
        new QuestionListTask(this, QuestionDetailActivity.this, 2, false, 1).execute();
    }

    public void startStockInfoActivity(String stock) {
        StockDao stockDao = new StockDao();
        try {
            Stock stockModel = stockDao.findStock(stock);
            if (stockModel != null) {
                // Any exchange other than "shanghai" (case-insensitive) maps to "sz". A null
                // exchange throws in toLowerCase and is swallowed by the catch below, so nothing
                // opens.
                String exchange = "shanghai".equals(stockModel.exchange.toLowerCase()) ? "sh" : "sz";
                Intent intent = new Intent(this, StockInfoActivity.class);
                intent.putExtra("stockCode", stockModel.code);
                intent.putExtra("exchange", exchange);
                intent.putExtra("stockName", stockModel.name);

                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean busy = false;

    public void startWorker(final String questionId, final String answerId, final String evaluation) {
        // Each call starts its own thread with no limit, so repeated taps run several
        // EvaluateRunnable instances at once.
        new Thread(new EvaluateRunnable(QuestionDetailActivity.this, questionId, answerId, evaluation)).start();
    }

}
