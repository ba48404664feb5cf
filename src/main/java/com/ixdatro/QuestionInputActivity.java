/*
 * Lets the user pick a stock and submit a question about it, or add that stock to a watchlist.
 * onCreate binds the views, clears the shared static expert lists and starts ProListFetchThread,
 * prefills the stock from intent extras, and attaches listeners. submitQuestion and
 * checkAndSubmitStock both validate the code against StockDao before showing a non-cancelable
 * progress dialog and starting their worker thread. submitQuestion also enforces a one-minute gap
 * using a preference timestamp. Worker threads reach the UI through handler (clearInput,
 * showStatus, showMessage) and messageHandler.
 */
package com.ixdatro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixdatro.app.BaseActivity;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.Stock;
import com.ixdatro.util.StockDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuestionInputActivity extends BaseActivity {

	Button submitButton;
	EditText questionInput, codeInput;
	TextView stockNameView, tipView, priceView;
	CheckBox hintCheckBox;
	ImageView stockIcon;
	LinearLayout commonQuestionLayout, expertLayout;
	ProgressDialog progressDialog;
	ProgressBar progressBar;
	public static final String[] PRESET_QUESTIONS = { "\u540e\u5e02\u5982\u4f55\uff1f", "\u8fd8\u80fd\u6da8\u4e48\uff1f", "\u53ef\u4ee5\u4e70\u5165\u4e48\uff1f", "\u4ec0\u4e48\u65f6\u5019\u629b\u552e\uff1f" };
	/**
	 * Preference keys: askTimeKey holds the last question time read by submitQuestion, and
	 * showHintKey is declared alongside it.
	 */
	final String askTimeKey = "ask_time", showHintKey = "show_hint";
	PopupWindow popup = null;
	View popupView = null;
	ListView suggestionList = null;
	Handler handler = new Handler();
	/**
	 * Static, so the two lists are shared by every instance of this activity and outlive it;
	 * onCreate clears both before each fetch.
	 */
	public static final List expertNames = new ArrayList();
	public static final List expertIds = new ArrayList();
	/**
	 * Stays 0 unless the intent carries a non-empty proId extra.
	 */
	int proId = 0;
	String stockCode = null, stockName = null;
	List suggestions = null;
	/**
	 * One StockDao reused for the validity checks in submitQuestion and checkAndSubmitStock.
	 */
	StockDao stockQuery = new StockDao();
	Handler messageHandler = new ProListHandler(this);

	final void submitQuestion() {

		// The analytics event is logged before validation, so rejected attempts are counted too.
		MobclickAgent.onEvent(QuestionInputActivity.this, "ask_submit");

		final long timestamp = AppUtils.getPreferences(QuestionInputActivity.this)
				.getLong(askTimeKey, 0);

		// Minimum gap of 60,000 ms: a question stored 45,000 ms ago is rejected, and one never
		// stored (default 0) always passes.
		if (System.currentTimeMillis() - timestamp < 60 * 1000) {
			showAlert("\u60a8\u7684\u63d0\u95ee\u592a\u9891\u7e41\uff0c\u4e24\u6b21\u63d0\u95ee\u8bf7\u81f3\u5c11\u95f4\u96941\u5206\u949f\u3002");
			// Each rejected check makes the button clickable again so the user can retry; on the
			// success path it stays as it was while the thread runs.
			submitButton.setClickable(true);
			return;
		}

		final String stock = codeInput.getText().toString().trim();

		// Only length is checked here, after trimming; whether the code exists is left to
		// findStock below.
		if (stock.length() < 6) {
			showAlert("\u8bf7\u8f93\u5165\u5b8c\u6574\u7684\u80a1\u7968\u4ee3\u7801\u3002");
			submitButton.setClickable(true);
			return;
		}

		if (stockQuery.findStock(stock) == null) {
			showAlert("\u65e0\u6548\u7684\u80a1\u7968\u4ee3\u7801\u3002");
			submitButton.setClickable(true);
			return;
		}

		final String question = questionInput.getText().toString().trim();
		// Trimmed first, so a question of spaces around a single character still fails the
		// two-character minimum.
		if (question.length() < 2) {
			showAlert("\u60a8\u8f93\u5165\u7684\u95ee\u9898\u592a\u77ed\uff0c\u63d0\u4ea4\u7684\u95ee\u9898\u81f3\u5c11\u89812\u4e2a\u5b57\u7b26\u3002");
			submitButton.setClickable(true);
			return;
		}

		progressDialog = ProgressDialog.show(QuestionInputActivity.this, "", "\u6b63\u5728\u63d0\u4ea4...", false);
		progressDialog.setCancelable(false);

		// Stock and question are captured as final Strings, so edits made during submission do not
		// reach the thread.
		new SubmitQuestionThread(QuestionInputActivity.this, stock, question).start();
	}

	void showMessage(final String msg) {
		handler.post(new InputToastRunnable(QuestionInputActivity.this, msg));
	}

	/**
	 * Returns an empty array for null or empty input. Each entry is code, name and firstSpells
	 * joined by single spaces, e.g. "000001 Alpha A" for code "000001", name "Alpha" and
	 * firstSpells "A".
	 */
	String[] formatStocks(List stockList) {
		if (stockList == null || stockList.isEmpty()) return new String[0];

		List stocks = new ArrayList();
		for (Iterator iterator = stockList.iterator(); iterator.hasNext();) {
			Stock stock = (Stock) iterator.next();
			String item = stock.code + " " + stock.name + " " + stock.firstSpells;
			stocks.add(item);
		}
		return (String[]) stocks.toArray(new String[stocks.size()]);
	}

	/**
	 * Repeats the code checks of submitQuestion but has no time throttle and does not touch the
	 * submit button.
	 */
	final void checkAndSubmitStock() {
		final String stock = codeInput.getText().toString().trim();
		if (stock.length() < 6) {
			showAlert("\u8bf7\u8f93\u5165\u5b8c\u6574\u7684\u80a1\u7968\u4ee3\u7801\u3002");
			return;
		}

		if (stockQuery.findStock(stock) == null) {
			showAlert("\u65e0\u6548\u7684\u80a1\u7968\u4ee3\u7801\u3002");
			return;
		}

		progressDialog = ProgressDialog.show(QuestionInputActivity.this, "", "\u6b63\u5728\u63d0\u4ea4...", false);
		progressDialog.setCancelable(false);

		new QuestionInputAddStockThread(QuestionInputActivity.this, stock).start();
	}

	private void showAlert(final String msg) {
		new AlertDialog.Builder(QuestionInputActivity.this)
				.setTitle("\u63d0\u793a")
				.setMessage(msg)
				.setPositiveButton("\u6211\u77e5\u9053\u4e86",
						new DismissAndEnableListener(QuestionInputActivity.this)).setCancelable(false)
				.create().show();
	}

	final void clearInput() {
		handler.post(new QuestionInputRunnable(QuestionInputActivity.this));
	}

	final void showStatus(final String status) {
		handler.post(new HintDialogRunnable(QuestionInputActivity.this, status));
	}

	/**
	 * Both buttons receive questionText, so whichever is chosen can continue with the same
	 * question.
	 */
	final void showHintDialog(final String questionText) {

		View view = LayoutInflater.from(QuestionInputActivity.this)
				.inflate(R.layout.question_input_hint, null);

		new AlertDialog.Builder(QuestionInputActivity.this).setTitle("\u63d0\u793a").setView(view)
				.setPositiveButton("\u4e0d\u518d\u63d0\u793a", new HintConfirmListener(QuestionInputActivity.this, questionText))
				.setNegativeButton("\u6211\u77e5\u9053\u4e86", 
						new HintDismissListener(QuestionInputActivity.this, questionText))
				.setCancelable(false).create().show();
	}

	final void confirmAddToWatchlist() {
		String stockCode = codeInput.getText().toString().trim();
		String name = stockNameView.getText().toString().trim();
		String msg = null;
		// The specific prompt is used only when both the code field and the name view hold
		// non-empty text; otherwise the generic one is shown.
		if (stockCode != null && !"".equals(stockCode) && name != null && !"".equals(name))
			msg = "\u662f\u5426\u5c06\"" + stockCode + " " + name + "\"\u6dfb\u52a0\u5230\u81ea\u9009\u80a1?";
		else
			msg = "\u662f\u5426\u5c06\u8be5\u80a1\u7968\u6dfb\u52a0\u5230\u81ea\u9009\u80a1?";
		new AlertDialog.Builder(QuestionInputActivity.this)
				.setTitle("\u63d0\u793a")
				.setMessage(msg)
				.setPositiveButton("\u6dfb\u52a0",
						new QuestionInputDialogListener(QuestionInputActivity.this))
				.setNegativeButton("\u53d6\u6d88", new FinishDialogListener(QuestionInputActivity.this))
				.setCancelable(false).create().show();
	}

	/**
	 * Returns 0 when the package cannot be found, since the exception is only printed.
	 */
	final int getVersionCode() {
		int versionCode = 0;
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.question_input);
		questionInput = (EditText) findViewById(R.id.question);
		codeInput = (EditText) findViewById(R.id.stock_code_input);
		stockNameView = (TextView) findViewById(R.id.stock_name_view);
		tipView = (TextView) findViewById(R.id.stock_label);
		priceView = (TextView) findViewById(R.id.stock_price);
		hintCheckBox = (CheckBox) findViewById(R.id.hint_checkbox);
		stockIcon = (ImageView) findViewById(R.id.icon);
		commonQuestionLayout = (LinearLayout) findViewById(R.id.common_question_layout);
		expertLayout = (LinearLayout) findViewById(R.id.ask_expert_layout);

		// Cleared before ProListFetchThread starts, so entries left by an earlier instance are not
		// mixed with the new fetch.
		expertNames.clear();
		expertIds.clear();

		new ProListFetchThread(QuestionInputActivity.this).start();

		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.getString("proId") != null && !"".equals(bundle.getString("proId")))
				proId = Integer.parseInt(bundle.getString("proId"));
			stockCode = bundle.getString("stockCode");
			stockName = bundle.getString("stockName");
		}

		// Prefill needs both stockCode and stockName; if either is missing both are reset to ""
		// and only the input hint is set.
		if (stockCode != null && stockName != null) {
			codeInput.setText(stockCode);
			stockNameView.setText(stockName);
			stockIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_picked));
		}
		else {
			stockCode = "";
			stockName = "";
			codeInput.setHint("\u80a1\u7968\u4ee3\u7801/\u7b80\u62fc");
		}

		codeInput.setOnFocusChangeListener(new StockCodeFocusListener(QuestionInputActivity.this));

		commonQuestionLayout.setOnClickListener(new CommonQuestionClickListener(QuestionInputActivity.this));
		expertLayout.setOnClickListener(new ExpertClickListener(QuestionInputActivity.this));

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new SubmitClickListener(QuestionInputActivity.this));
		progressBar = (ProgressBar) findViewById(R.id.progress);
		// Hidden at start; the code shown here never makes it visible.
		progressBar.setVisibility(View.GONE);
	}
}
