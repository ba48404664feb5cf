/*
 * Exercises the watchlist tab, holdings, the stock detail screen, stock search and the browsing
 * history against StubServer. Tests first prepare server state directly through HttpUtils, using
 * post, mystock.info reads and askAndAnswer. They then launch screens and wait for the
 * asynchronous loads with waitUntil or settle. Row views are built from the list adapters with the
 * DragListView header counted. Texts, colours and money strings are compared with values
 * recomputed from the loaded quote, so a moving price does not break a check. StubServer.setDown
 * sends each screen into its failure path, and the test checks the toasts and the rows that stay.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatro.stub.StubServer;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.util.StockQuote;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 自选股: my stocks, adding, holdings, stock detail, search and the browsing history. */
public class MyStockTest extends AppTest {

	/** Rows with quotes and profit, the summary in both modes, refresh and search. */
	@Test
	public void myStocksShowQuotesProfitAndRefresh() {
		String cid = signIn();
		// The first stock gets a holding of 100 shares at 7.0. The second has none, so only the
		// first row shows a profit box.
		post("mystock.save", "cid", cid, "code", "600000", "shares", "100", "price", "7.0");
		post("mystock.save", "cid", cid, "code", "000001");
		MyStockTabActivity tab = launch(MyStockTabActivity.class);
		waitUntil("two stocks", () -> tab.listView.getCount() == 2);

		View row = row(tab.listView, 0);
		// Expected texts are derived from the loaded quote rather than fixed, because the stub
		// price may move between runs.
		StockQuote quote = (StockQuote) tab.quotes.get(0);
		float change = quote.getCurrentPrice() - quote.getPreviousClose();
		assertEquals("浦发银行", text(row, R.id.name));
		assertEquals("sh600000", text(row, R.id.code));
		assertEquals(quote.getCurrentPrice() + "", text(row, R.id.price));
		// A rise shows a leading + and red; zero or a fall shows no + and green, as color decides.
		assertEquals(change > 0, text(row, R.id.upDown).startsWith("+"));
		assertEquals(color(tab, change > 0), ((TextView) row.findViewById(R.id.upDown)).getCurrentTextColor());
		assertTrue(text(row, R.id.profitValue).startsWith("盈利  ￥+"));
		assertEquals(View.GONE, row(tab.listView, 1).findViewById(R.id.profitBox).getVisibility());
		assertEquals("平安银行", text(row(tab.listView, 1), R.id.name));
		// Holding profit against the cost, then the day's profit against the previous close.
		assertEquals(money((quote.getCurrentPrice() - 7f) * 100), tab.hintText.getText().toString());
		// The check box switches the summary from holding profit to the day's profit; a change of
		// 0.12 over 100 shares shows ￥+12.00.
		tab.checkBox.performClick();
		waitUntil("the day's profit", () -> money(change * 100).equals(tab.hintText.getText().toString()));
		assertEquals(color(tab, change > 0), tab.hintText.getCurrentTextColor());

		clickBar(tab, "刷新");
		waitUntil("the refresh toast", () -> String.valueOf(latestToast()).startsWith("刷新成功: "));
		clickBar(tab, "搜索");
		assertEquals(SearchStockActivity.class.getName(), nextStarted(tab).getComponent().getClassName());
	}

	/** An empty list shows no rows; with the server down each screen says so and keeps its rows. */
	@Test
	public void emptyListAndServerDown() {
		String cid = signIn();
		// Reading mystock.info records a view of 600000 in the browsing history. It does not add
		// the stock to the watchlist, so the tab loads zero rows.
		HttpUtils.httpGet("http://service.stockapp.example/mystock.info?cid=" + cid + "&code=600000");
		MyStockTabActivity tab = launch(MyStockTabActivity.class);
		// No row count change can be awaited on an empty list, so settle is used instead. A null
		// toast then shows that the empty list is not reported.
		settle();
		assertEquals(0, tab.listView.getCount());
		assertEquals(null, latestToast());
		MyRecentStockActivity recent = launch(MyRecentStockActivity.class);
		StockInfoActivity info = launch(StockInfoActivity.class, stock("600000", "sh", "浦发银行"));
		// Opening the detail of the same 600000 leaves one history entry, so exactly one is
		// awaited.
		waitUntil("the detail and the history", () -> info.quote != null && MyRecentStockActivity.stocks.size() == 1);
		settle();

		StubServer.setDown(true);
		clickBar(tab, "刷新");
		waitUntil("the failure toast", () -> "获取数据失败, 请稍候再试.".equals(latestToast()));
		// Each failure keeps what was shown. The history keeps its one row and its clear button.
		// The detail keeps 加入自选, meaning the stock was not added.
		add(tab, "600000");
		waitUntil("the add failure", () -> "添加失败，请稍后再试".equals(latestToast()));
		recent.onRefresh();
		waitUntil("the history failure", () -> "获取数据失败, 请稍候再试.".equals(latestToast()));
		assertEquals(1, MyRecentStockActivity.stocks.size());
		assertEquals(View.VISIBLE, recent.clearButton.getVisibility());
		info.watchlistButton.performClick();
		waitUntil("the watch failure", () -> "提交失败，请稍后再试".equals(latestToast()));
		assertEquals("加入自选", info.watchlistButton.getText().toString());
		clickBar(info, "刷新");
		waitUntil("the detail failure", () -> "获取数据失败, 请稍候再试.".equals(latestToast()));
	}

	/** A stock with no questions or news says so by the radio; an index has no actions and no list. */
	@Test
	public void emptyRelatedListsAndAnIndex() {
		signIn();
		StockInfoActivity info = launch(StockInfoActivity.class, stock("600000", "sh", "浦发银行"));
		// The list loading bar hiding marks the end of the question load; the empty text then
		// names what is missing.
		waitUntil("no questions", () -> info.listLoadingBar.getVisibility() == View.GONE);
		assertEquals("没有相关问题", info.emptyText.getText().toString());
		info.zixunRadio.performClick();
		waitUntil("no news", () -> info.listLoadingBar.getVisibility() == View.GONE);
		assertEquals("没有相关资讯", info.emptyText.getText().toString());
		assertEquals(0, info.listView.getCount());

		// isIndex hides both action buttons and the related list. The title joins name and code
		// with one space.
		StockInfoActivity index = launch(StockInfoActivity.class, stock("000001", "sh", "上证指数").putExtra("isIndex", true));
		waitUntil("the index quote", () -> index.quote != null);
		assertEquals("上证指数 000001", text(index.getWindow().getDecorView(), R.id.action_bar_title));
		assertEquals(View.GONE, index.watchlistButton.getVisibility());
		assertEquals(View.GONE, index.questionButton.getVisibility());
		assertEquals("没有相关问题", index.emptyText.getText().toString());
	}

	/** After a full page of questions, a side with no news shows its hint, which opens nothing. */
	@Test
	public void noNewsAfterAFullPageOfQuestions() throws Exception {
		// Five answered questions fill the question side. The news side then has to show its own
		// empty text, and its more area must start nothing.
		askAndAnswer("600000", "浦发银行怎么看？", 5);
		StockInfoActivity info = launch(StockInfoActivity.class, stock("600000", "sh", "浦发银行"));
		waitUntil("five questions", () -> info.listView.getCount() == 5);
		info.zixunRadio.performClick();
		waitUntil("no news", () -> info.listLoadingBar.getVisibility() == View.GONE);
		assertEquals("没有相关资讯", info.emptyText.getText().toString());
		info.moreLayout.performClick();
		assertEquals(null, nextStarted(info));
	}

	/** Add by code: the clear button, too short, unknown, added (then listed), already added. */
	@Test
	public void addStockByCode() {
		signIn();
		MyStockTabActivity tab = launch(MyStockTabActivity.class);
		settle();
		// A partial code is typed only to show that the clear button empties the field.
		tab.codeInput.setText("600");
		tab.clearInputButton.performClick();
		assertEquals("", tab.codeInput.getText().toString());
		// Five digits is refused by a dialog before any request; 999999 has the full length and is
		// refused as unknown.
		add(tab, "60000");
		assertEquals("请输入完整的股票代码。", shadowOf(latestDialog()).getMessage());
		add(tab, "999999");
		assertEquals("无效的股票代码。", shadowOf(latestDialog()).getMessage());
		add(tab, "600036");
		// A successful add clears the input, and the list reloads with the new stock.
		waitUntil("the stock in the list", () -> tab.listView.getCount() == 1);
		assertEquals("添加成功!", latestToast());
		assertEquals("招商银行", text(row(tab.listView, 0), R.id.name));
		assertEquals("", tab.codeInput.getText().toString());
		add(tab, "600036");
		waitUntil("the duplicate toast", () -> "此股票已是您的自选股,不能重复添加".equals(latestToast()));
	}

	/** Long-press: an incomplete holding, a price that is no number, a saved holding, then delete. */
	@Test
	public void longPressEditsTheHoldingAndDeletes() {
		// signIn's account id feeds the save directly, which gives a watched stock with no
		// holding.
		post("mystock.save", "cid", signIn(), "code", "600000");
		MyStockTabActivity tab = launch(MyStockTabActivity.class);
		waitUntil("the stock", () -> tab.listView.getCount() == 1);
		assertEquals(View.GONE, row(tab.listView, 0).findViewById(R.id.profitBox).getVisibility());

		AlertDialog edit = holdingDialog(tab);
		assertEquals("浦发银行 持仓信息", shadowOf(edit).getTitle());
		((EditText) edit.findViewById(R.id.countField)).setText("100");
		// A count with no price is refused with the incomplete toast.
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("the incomplete toast", () -> "持仓信息不完整.".equals(latestToast()));

		edit = holdingDialog(tab);
		((EditText) edit.findViewById(R.id.countField)).setText("100");
		((EditText) edit.findViewById(R.id.ratingField)).setText(".");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A lone dot is no number and gets the same toast. Its text equals the previous one, so
		// the wait counts toasts (2) instead of matching text.
		waitUntil("the incomplete toast for a price that is no number", () -> ShadowToast.shownToastCount() == 2);
		assertEquals("持仓信息不完整.", latestToast());

		edit = holdingDialog(tab);
		((EditText) edit.findViewById(R.id.countField)).setText("100");
		((EditText) edit.findViewById(R.id.ratingField)).setText("7.5");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("the saved toast", () -> "保存成功!".equals(latestToast()));
		waitUntil("the profit box", () -> row(tab.listView, 0).findViewById(R.id.profitBox).getVisibility() == View.VISIBLE);
		// With 100 shares at 7.5, a price of 7.80 gives (7.80 − 7.5) × 100 = 30.00, shown as 盈利
		// ￥+30.00. A profit of zero or less uses 亏损.
		float profit = (((StockQuote) tab.quotes.get(0)).getCurrentPrice() - 7.5f) * 100;
		assertEquals((profit > 0 ? "盈利  " : "亏损  ") + money(profit), text(row(tab.listView, 0), R.id.profitValue));

		tab.listView.getOnItemLongClickListener().onItemLongClick(tab.listView, null, 0, 0);
		// Item 1 of the long-press menu deletes; item 0 is the holding editor that holdingDialog
		// opens.
		shadowOf(latestDialog()).clickOnItem(1);
		waitUntil("the empty list", () -> tab.listView.getCount() == 0);
		assertEquals("已删除.", latestToast());
	}

	/** The detail from a row: title, quote panel, 取消自选 / 加入自选 with the list, ask. */
	@Test
	public void stockDetailQuoteWatchAndAsk() {
		String cid = signIn();
		post("mystock.save", "cid", cid, "code", "600036");
		MyStockTabActivity tab = launch(MyStockTabActivity.class);
		waitUntil("the stock", () -> tab.listView.getCount() == 1);
		tab.listView.performItemClick(null, 0, 0);
		// The row click starts the detail, and launch reuses that Intent so the detail gets the
		// row's extras.
		StockInfoActivity info = launch(StockInfoActivity.class, nextStarted(tab));
		// The watch button becomes visible only once the quote has loaded.
		waitUntil("the quote", () -> info.watchlistButton.getVisibility() == View.VISIBLE);

		assertEquals("招商银行 600036", text(info.getWindow().getDecorView(), R.id.action_bar_title));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(info.updateTimeView.getText().toString().startsWith("最后更新: " + today + " "));
		// 35.10 is the stub's previous close for 600036. The change is price minus that close,
		// formatted to two places.
		assertEquals("35.10", info.prevCloseView.getText().toString());
		float change = info.quote.getPrice() - 35.10f;
		assertEquals(new DecimalFormat("0.00").format(info.quote.getPrice()), info.currentPriceView.getText().toString());
		// A price of 35.40 shows (+0.30. A price of 34.90 shows (-0.20, with the minus sign coming
		// from DecimalFormat.
		assertEquals((change > 0 ? "(+" : "(") + new DecimalFormat("0.00").format(change), info.changeAmountView.getText().toString());
		assertEquals(color(info, change > 0), info.changePercentView.getCurrentTextColor());
		assertTrue(info.volumeView.getText().toString().endsWith("手"));
		assertTrue(info.turnoverView.getText().toString().endsWith("元"));

		assertEquals("取消自选", info.watchlistButton.getText().toString());
		// Each press toggles the button and the server's list. myStockCount relaunches the tab to
		// read the saved count.
		info.watchlistButton.performClick();
		waitUntil("加入自选", () -> "加入自选".equals(info.watchlistButton.getText().toString()));
		assertEquals("提交成功", latestToast());
		assertEquals(0, myStockCount());
		info.watchlistButton.performClick();
		waitUntil("取消自选", () -> "取消自选".equals(info.watchlistButton.getText().toString()));
		assertEquals(1, myStockCount());

		info.questionButton.performClick();
		Intent ask = nextStarted(info);
		assertEquals(QuestionInputActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals("600036", ask.getStringExtra("stockCode"));
		assertEquals("招商银行", ask.getStringExtra("stockName"));
	}

	/** Chart periods and refresh; questions (five: 查看更多) and news (two: no link). */
	@Test
	public void stockDetailChartsAndRelatedLists() throws Exception {
		askAndAnswer("600036", "招商银行还能持有吗？", 3);
		StockInfoActivity info = launch(StockInfoActivity.class, stock("600036", "sh", "招商银行"));
		waitUntil("five questions", () -> info.listView.getCount() == 5);
		assertTrue(text(info.listView.getAdapter().getView(0, null, info.listView), R.id.text_stockinfo_item_title)
				.startsWith("[600036 招商银行] 招商银行还能持有吗？"));
		// With five questions, the empty text turns into 查看更多, which opens the full question list
		// for the code.
		assertEquals("查看更多", info.emptyText.getText().toString());
		info.moreLayout.performClick();
		Intent more = nextStarted(info);
		assertEquals(StockQuestionActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("600036", more.getStringExtra("stockCode"));

		info.zixunRadio.performClick();
		// Two news items leave the more area hidden, and a news row opens NewsDetailActivity.
		waitUntil("two news", () -> info.listView.getCount() == 2);
		assertEquals(View.GONE, info.moreLayout.getVisibility());
		info.listView.performItemClick(null, 0, 0);
		assertEquals(NewsDetailActivity.class.getName(), nextStarted(info).getComponent().getClassName());

		// Monthly is period 3 and weekly 2. Refresh reloads the chart but keeps the picked period.
		info.monthlyRadio.performClick();
		assertEquals(3, info.chartPeriodIndex);
		info.weeklyRadio.performClick();
		assertEquals(2, info.chartPeriodIndex);
		clickBar(info, "刷新");
		assertEquals(2, info.chartPeriodIndex);
		waitUntil("the chart", () -> info.loadingBar.getVisibility() == View.GONE);
	}

	/** No 查看更多 before a search; search by name (paged by 10), initials and code; open a row; clear; empty keyword. */
	@Test
	public void searchStocks() {
		SearchStockActivity search = launch(SearchStockActivity.class);
		assertEquals(View.GONE, search.listView.getFootView().getVisibility());
		// An empty keyword sends nothing: the progress bar never shows and the results stay empty.
		search.searchButton.performClick();
		assertEquals(View.GONE, search.progressBar.getVisibility());
		assertEquals(0, search.results.size());

		// 银行 matches 12 stocks, paged by 10. The footer loads the last 2, and a short page hides
		// the footer.
		search(search, "银行", 10);
		assertEquals("000001", text(row(search.listView, 0), R.id.code));
		assertEquals("平安银行", text(row(search.listView, 0), R.id.name));
		assertEquals(View.VISIBLE, search.listView.getFootView().getVisibility());
		search.listView.getFootView().performClick();
		waitUntil("the last two banks", () -> search.results.size() == 12);
		assertEquals(View.GONE, search.listView.getFootView().getVisibility());
		search(search, "ZSYH", 1);
		assertEquals("招商银行", text(row(search.listView, 0), R.id.name));
		search(search, "601318", 1);
		assertEquals("中国平安", text(row(search.listView, 0), R.id.name));

		search(search, "平安", 2);
		// Position 1 is the first result, because the DragListView header takes position 0.
		search.listView.performItemClick(null, 1, 0);
		Intent open = nextStarted(search);
		assertEquals(StockInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("000001", open.getStringExtra("stockCode"));
		assertEquals("sz", open.getStringExtra("exchange"));
		assertEquals("平安银行", open.getStringExtra("stockName"));

		search.clearButton.performClick();
		assertEquals("", search.searchInput.getText().toString());
	}

	/** The empty message, then the viewed stocks newest first, refresh, more (after a failed try), open, clear. */
	@Test
	public void recentStocks() {
		String cid = signIn();
		MyRecentStockActivity recent = launch(MyRecentStockActivity.class);
		// A fresh account has no history. The screen says so in a toast and hides its clear
		// button.
		waitUntil("the empty message", () -> "您还没有搜索过任何股票!".equals(latestToast()));
		assertEquals(View.GONE, recent.clearButton.getVisibility());

		// Each mystock.info read records a view. Ten codes plus the detail opened next make 11
		// entries, one more than a page.
		for (String code : "600000 600004 600009 600010 600011 600015 600016 600018 600019 600028".split(" ")) {
			HttpUtils.httpGet("http://service.stockapp.example/mystock.info?cid=" + cid + "&code=" + code);
		}
		StockInfoActivity info = launch(StockInfoActivity.class, stock("000001", "sz", "平安银行"));
		waitUntil("the detail", () -> info.quote != null);

		// The screen loaded while the history was empty, so onRefresh reloads it. Newest first
		// puts 000001 at row 0 and 600004, the second oldest, at row 9.
		recent.onRefresh();
		waitUntil("the first page", () -> MyRecentStockActivity.stocks.size() == 10);
		assertTrue(latestToast().startsWith("更新时间: "));
		assertEquals("000001 平安银行", text(row(recent.listView, 0), R.id.body));
		assertEquals("600004 白云机场", text(row(recent.listView, 9), R.id.body));
		assertEquals(View.VISIBLE, recent.clearButton.getVisibility());
		loadMoreAfterAFailure(recent.listView.getFootView());
		waitUntil("the oldest", () -> MyRecentStockActivity.stocks.size() == 11);
		// The oldest, 600000, arrives as row 10 on the second page.
		assertEquals("600000 浦发银行", text(row(recent.listView, 10), R.id.body));

		// Position 1 opens the first row, 000001, since the header sits at position 0.
		recent.listView.performItemClick(null, 1, 0);
		Intent open = nextStarted(recent);
		assertEquals("000001", open.getStringExtra("stockCode"));
		assertEquals("sz", open.getStringExtra("exchange"));

		recent.clearButton.performClick();
		assertEquals("是否将个股浏览记录清空?", shadowOf(latestDialog()).getMessage());
		// Confirming the dialog clears the history on the server and empties the shared list,
		// which hides the clear button.
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("the cleared list", () -> recent.clearButton.getVisibility() == View.GONE);
		assertEquals("个股浏览记录清空成功!", latestToast());
		assertEquals(0, MyRecentStockActivity.stocks.size());
	}

	/**
	 * form holds alternating names and values, so it needs an even count. An odd count makes
	 * form[i + 1] throw ArrayIndexOutOfBoundsException.
	 */
	private static String post(String path, String... form) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < form.length; i += 2) {
			params.add(new BasicNameValuePair(form[i], form[i + 1]));
		}
		return HttpUtils.httpPost("http://service.stockapp.example/" + path, params);
	}

	/**
	 * Launches a fresh tab and settles, so the count reflects the server's current list and not a
	 * screen opened earlier.
	 */
	private static int myStockCount() {
		MyStockTabActivity tab = launch(MyStockTabActivity.class);
		settle();
		return tab.listView.getCount();
	}

	/** Signs in, asks n questions about the stock, numbered after the text, and has expert 1 answer them. */
	private static void askAndAnswer(String code, String question, int n) throws Exception {
		// Each question gets its index appended, 0 to 4 for n = 5, so the texts stay distinct.
		// Answering walks page 1 of the client's list, so only questions listed there get
		// answered.
		String cid = signIn();
		for (int i = 0; i < n; i++) {
			post("client.question.add", "cid", cid, "code", code, "question", question + i, "pid", "1");
		}
		JSONArray asked = new JSONArray(HttpUtils.httpGet("http://service.stockapp.example/client.question.list?cid=" + cid + "&page=1"));
		for (int i = 0; i < asked.length(); i++) {
			StubServer.answer(asked.getJSONObject(i).getString("ID"), "1", "可以继续持有。");
		}
	}

	/** Waits until the loads queued so far have run and shown their results. */
	private static void settle() {
		// A one-element array lets the lambda set the flag. SERIAL_EXECUTOR runs tasks one at a
		// time in submission order, so once this marker runs, every AsyncTask queued before it has
		// finished its background work. Idling the main looper then runs their onPostExecute
		// steps.
		boolean[] done = new boolean[1];
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
		waitUntil("the loads", () -> done[0]);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the extras that StockInfoActivity opens with: the code, the exchange prefix sh or sz,
	 * and the name.
	 */
	private static Intent stock(String code, String exchange, String name) {
		return new Intent().putExtra("stockCode", code).putExtra("exchange", exchange).putExtra("stockName", name);
	}

	/**
	 * Types the code and presses the tab's add button, named searchButton; the result arrives as a
	 * dialog or a toast.
	 */
	private static void add(MyStockTabActivity tab, String code) {
		tab.codeInput.setText(code);
		tab.searchButton.performClick();
	}

	/**
	 * Long-presses row 0, whose menu title must be the stock name, and picks item 0. The returned
	 * dialog is the holding editor, now the latest dialog.
	 */
	private static AlertDialog holdingDialog(MyStockTabActivity tab) {
		tab.listView.getOnItemLongClickListener().onItemLongClick(tab.listView, null, 0, 0);
		assertEquals("浦发银行", shadowOf(latestDialog()).getTitle());
		shadowOf(latestDialog()).clickOnItem(0);
		return latestDialog();
	}

	/**
	 * The progress bar hiding marks the end of the search; the result count is then exact.
	 */
	private static void search(SearchStockActivity search, String keyword, int found) {
		search.searchInput.setText(keyword);
		search.searchButton.performClick();
		waitUntil(keyword, () -> search.progressBar.getVisibility() == View.GONE);
		assertEquals(found, search.results.size());
	}

	/**
	 * Finds the first view in the window that shows word and clicks its nearest clickable
	 * ancestor, so bar items whose text sits in a child view still work.
	 */
	private static void clickBar(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, word,
				View.FIND_VIEWS_WITH_TEXT);
		View item = found.get(0);
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		item.performClick();
	}

	/** The row view that the list's adapter makes for item i (after the header row of a DragListView). */
	private static View row(ListView list, int i) {
		// A DragListView keeps a header at position 0, so item 0 is adapter position 1. A list
		// with no header gives an offset of 0.
		int header = list.getHeaderViewsCount();
		return list.getAdapter().getView(i + header, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Red for a rise, green for zero or a fall, matching how rows and the summary colour a change.
	 */
	private static int color(Activity activity, boolean rise) {
		return activity.getResources().getColor(rise ? R.color.text_color_red : R.color.text_color_green);
	}

	/**
	 * DecimalFormat 0.00 supplies the minus sign and rounds half-even: 50 gives ￥+50.00, −3.456
	 * gives ￥-3.46 and 0 gives ￥0.00.
	 */
	private static String money(float amount) {
		return (amount > 0 ? "￥+" : "￥") + new DecimalFormat("0.00").format(amount);
	}
}
