/*
 * Robolectric tests of the market screens: the tab indicator and pager, the index list with its
 * colours, refresh and the exit dialog, the market list that opens a stock ladder, ladder sorting
 * and paging, hot stocks, and a stock's news and questions. StubServer is switched down and up to
 * test failures. Screens load data on background threads, so each check of loaded rows first goes
 * through waitUntil. The private helpers at the end find a list in a screen's view tree, read text
 * by id, click action-bar items by label, and send raw HTTP requests as another client would.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatro.stub.StubServer;
import com.ixdatro.widget.DragListView;
import com.ixdatro.widget.MyActionBar;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends AppTest {

	// 行情 tab

	@Test
	public void indicatorSwitchesThePager() {
		MarketTabActivity market = launch(MarketTabActivity.class);
		// The indicator's first child holds one TextView per tab, in pager order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) market.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals("大盘", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("个股", ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		// viewPager is read directly on the activity, so this test depends on that field staying
		// visible to the package.
		assertEquals(1, market.viewPager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
		tabs.getChildAt(0).performClick();
		assertEquals(0, market.viewPager.getCurrentItem());
	}

	@Test
	public void indexesShowWithColoursAndOpenTheirDetail() {
		MarketTabActivity market = launch(MarketTabActivity.class);
		// The list is found by its adapter class because the pager holds several lists in the same
		// window.
		ListView list = list(market, MarketIndexAdapter.class);
		waitUntil("the seven indexes", () -> list.getAdapter().getCount() == 7);
		String[] names = { "上证指数", "深证成指", "沪深300", "中小板指", "创业板指", "上证180", "上证50" };
		String[] codes = { "000001", "399001", "399300", "399005", "399006", "000010", "000016" };
		// Colours are resolved from the same resources as the adapter's, so they compare as plain
		// ints.
		int orange = market.getResources().getColor(R.color.orange2);
		int green = market.getResources().getColor(R.color.green2);
		int rises = 0;
		for (int i = 0; i < 7; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], text(row, R.id.quoteName));
			assertEquals(codes[i], text(row, R.id.quoteCode));
			TextView change = (TextView) row.findViewById(R.id.todayChange);
			boolean rise = change.getText().toString().startsWith("+");
			rises += rise ? 1 : 0;
			// A change starting with "+" must be orange and any other change green, and the rate's
			// sign must agree.
			assertEquals(rise ? orange : green, change.getCurrentTextColor());
			assertEquals(rise, text(row, R.id.changeRate).startsWith("+"));
			assertTrue(Float.parseFloat(text(row, R.id.latestPrice)) > 100);
		}
		// Between one and six rises means both colours were checked on the same data.
		assertTrue(rises > 0 && rises < 7);

		// This plain ListView has no header row, so position 6 is the seventh index.
		list.performItemClick(null, 6, 6);
		Intent detail = nextStarted(market);
		assertEquals(StockInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("000016", detail.getStringExtra("stockCode"));
		assertEquals("sh", detail.getStringExtra("exchange"));
		assertEquals("上证50", detail.getStringExtra("stockName"));
		assertTrue(detail.getBooleanExtra("isIndex", false));
		// Launching the detail with the same intent checks that its title is the name, a space,
		// then the code.
		assertEquals("上证50 000016", title(launch(StockInfoActivity.class, detail)));
	}

	@Test
	public void refreshReloadsTheIndexesAndSearchOpens() {
		MarketTabActivity market = launch(MarketTabActivity.class);
		ListView shown = list(market, MarketIndexAdapter.class);
		waitUntil("the indexes", () -> shown.getAdapter().getCount() == 7);
		// A reload while the server is down leaves the list empty, with no toast.
		StubServer.setDown(true);
		click(market.getMyActionBar(), "刷新");
		// A refresh builds a new list view, so the wait needs a list other than the first one and
		// its sibling loading bar hidden before the empty count can be trusted.
		waitUntil("the reload", () -> list(market, MarketIndexAdapter.class) != shown
				&& ((View) list(market, MarketIndexAdapter.class).getParent()).findViewById(R.id.loading_bar).getVisibility() == View.GONE);
		assertEquals(0, list(market, MarketIndexAdapter.class).getAdapter().getCount());
		// A failed index load shows no toast, unlike the failed ladder load below, which shows
		// one.
		assertEquals(0, ShadowToast.shownToastCount());
		// Reset so the rest of this test sees the server up again.
		StubServer.setDown(false);
		click(market.getMyActionBar(), "刷新");
		waitUntil("the indexes again", () -> list(market, MarketIndexAdapter.class).getAdapter().getCount() == 7);

		click(market.getMyActionBar(), "搜索");
		assertEquals(SearchStockActivity.class.getName(), nextStarted(market).getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MarketTabActivity market = launch(MarketTabActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// true means the key is consumed; the screen stays open while the dialog asks.
		assertTrue(market.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("确定要退出问股吗?", shadowOf(latestDialog()).getMessage().toString());
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog flag is read only after it clears, so isFinishing is checked once the cancel
		// click has been handled.
		waitUntil("the dialog to close", () -> !market.exitDialogShowing);
		assertFalse(market.isFinishing());
		// Cancelled, Back asks again; 确定 leaves.
		market.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(latestDialog().isShowing());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("the screen to close", market::isFinishing);
	}

	@Test
	public void marketsOpenTheirLadder() {
		MarketTabActivity market = launch(MarketTabActivity.class);
		// The six market rows are there at once, with no wait.
		ListView markets = list(market, MarketStockAdapter.class);
		String[] names = { "沪市A股", "深市A股", "沪市B股", "深市B股", "中小企业板", "创业板" };
		assertEquals(6, markets.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(names[i], text(markets.getAdapter().getView(i, null, markets), R.id.quoteName));
		}
		// Position 4 is the fifth market; the ladder receives its display name, a short sub key
		// and the exchange prefix.
		markets.performItemClick(null, 4, 4);
		Intent ladder = nextStarted(market);
		assertEquals(StockLadderActivity.class.getName(), ladder.getComponent().getClassName());
		assertEquals("中小企业板", ladder.getStringExtra("indexname"));
		assertEquals("zxb", ladder.getStringExtra("subname"));
		assertEquals("sz", ladder.getStringExtra("sprefix"));
	}

	// 个股: the ladder

	@Test
	public void ladderSortsRefreshesLoadsMoreAndOpensAStock() {
		StockLadderActivity ladder = launch(StockLadderActivity.class, ladder("沪市A股", "ha", "sh"));
		// A page holds ten rows, and the ladder opens in rise order.
		waitUntil("a page of stocks", () -> ladder.adapter.getCount() == 10);
		assertEquals(0, ShadowToast.shownToastCount());
		// Ten stocks make an adapter count of 12 with header and footer, so rates() reads
		// positions 1 to 10.
		float[] rates = rates(ladder.listView);
		for (int i = 1; i < rates.length; i++) {
			assertTrue("rise first", rates[i - 1] >= rates[i]);
		}
		// The top row has a positive rate and is shown in stock_red_color.
		assertTrue(rates[0] > 0);
		View top = ladder.adapter.getView(0, null, ladder.listView);
		assertEquals(ladder.getResources().getColor(R.color.stock_red_color),
				((TextView) top.findViewById(R.id.percent)).getCurrentTextColor());

		ladder.findViewById(R.id.button_tab2).performClick();
		// The wait needs both a full page and a negative first rate, since the count is still 10
		// from the rise order.
		waitUntil("the fall order", () -> ladder.adapter.getCount() == 10 && rates(ladder.listView)[0] < 0);
		rates = rates(ladder.listView);
		for (int i = 1; i < rates.length; i++) {
			assertTrue("fall first", rates[i - 1] <= rates[i]);
		}

		ladder.onRefresh();
		// No toast came earlier in this test, so a successful refresh brings the count to exactly
		// 1.
		waitUntil("the refresh toast", () -> ShadowToast.shownToastCount() == 1);
		assertTrue(latestToast().startsWith("刷新成功: "));
		// One footer click appends the second page, giving 20 rows.
		ladder.listView.getFootView().performClick();
		waitUntil("the next page", () -> ladder.adapter.getCount() == 20);
		// Row 10 starts page two and must keep the fall order against row 9, the end of page one.
		assertTrue(rates(ladder.listView)[10] >= rates(ladder.listView)[9]);

		View row = ladder.adapter.getView(12, null, ladder.listView);
		// The list has a header row, so position 13 opens adapter row 12, the row read just above.
		ladder.listView.performItemClick(null, 13, 13);
		Intent stock = nextStarted(ladder);
		assertEquals(StockInfoActivity.class.getName(), stock.getComponent().getClassName());
		assertEquals(text(row, R.id.stock_code), stock.getStringExtra("stockCode"));
		assertEquals(text(row, R.id.stock_name), stock.getStringExtra("stockName"));
		assertEquals("sh", stock.getStringExtra("exchange"));
		// On this Shanghai A-share ladder the opened code starts with 6.
		assertTrue(text(row, R.id.stock_code).startsWith("6"));
	}

	/** A B-share ladder lists the exchange's B-shares; a row opens the stock's detail with its quote. */
	@Test
	public void bShareLadderOpensAStockWithItsQuote() {
		signIn();
		StockLadderActivity ladder = launch(StockLadderActivity.class, ladder("深市B股", "sb", "sz"));
		// This market has only four rows, fewer than a page.
		waitUntil("the B-shares", () -> ladder.adapter.getCount() == 4);
		View row = ladder.adapter.getView(0, null, ladder.listView);
		assertTrue(text(row, R.id.stock_code).startsWith("200"));
		// Position 1 is the first data row behind the header.
		ladder.listView.performItemClick(null, 1, 1);
		StockInfoActivity info = launch(StockInfoActivity.class, nextStarted(ladder));
		// Once quote is set, the previous close shown must be positive.
		waitUntil("the quote", () -> info.quote != null);
		assertEquals(text(row, R.id.stock_name) + " " + text(row, R.id.stock_code), title(info));
		assertTrue(Float.parseFloat(info.prevCloseView.getText().toString()) > 0);
	}

	@Test
	public void ladderWithTheServerDownToastsOnce() {
		// Set before launch so that the very first load fails.
		StubServer.setDown(true);
		StockLadderActivity ladder = launch(StockLadderActivity.class, ladder("创业板", "cyb", "sz"));
		waitUntil("the failure toast", () -> ShadowToast.shownToastCount() > 0);
		waitUntil("the progress bar to hide", () -> ladder.progressBar.getVisibility() == View.GONE);
		assertEquals("获取数据失败, 请稍候再试.", latestToast());
		// Exactly one toast: the failure is reported once, and the list stays empty.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(0, ladder.adapter.getCount());
	}

	// Hot stocks

	@Test
	public void hotStocksShowQuotesAndCountsAndOpenTheirStock() throws Exception {
		HotStockListActivity hot = launch(HotStockListActivity.class);
		// Ten rows on the first page; opened() takes list positions, where 1 is the first row
		// because the header is at 0.
		waitUntil("the hot stocks", () -> hot.adapter.getCount() == 10);
		View first = hot.adapter.getView(0, null, hot.listView);
		assertEquals("贵州茅台", text(first, R.id.stock_name));
		assertEquals("600519", text(first, R.id.stock_code));
		assertEquals("58", text(first, R.id.stock_count));
		assertTrue(Float.parseFloat(text(first, R.id.stock_price)) > 0);
		// Before the extra lookups, the seventh row is 600276.
		assertEquals("600276", opened(hot, 7));

		hot.listView.getFootView().performClick();
		// The second page holds the remaining three, 13 rows in all.
		waitUntil("the last three", () -> hot.adapter.getCount() == 13);
		assertEquals("002415", opened(hot, 13));

		// Three other users look at 300059 (27 askers): it passes 600276 (29).
		for (int i = 0; i < 3; i++) {
			// A new uuid on each pass gives a new CLIENT_ID, so each of the three passes counts as
			// a separate user adding 300059.
			String cid = new JSONObject(http("http://service.stockapp.example/sso", "uuid=hot" + i + "&uuid2=x")).getString("CLIENT_ID");
			http("http://service.stockapp.example/mystock.info?cid=" + cid + "&code=300059", null);
		}
		// A refresh reloads only the first page, back to 10 rows.
		hot.onRefresh();
		waitUntil("the refresh", () -> hot.adapter.getCount() == 10);
		assertTrue(latestToast().startsWith("刷新成功: "));
		// Row index 6, list position 7, now shows 27 + 3 = 30, above 600276's 29, so the two swap
		// positions 7 and 8 while the top row stays.
		assertEquals("30", text(hot.adapter.getView(6, null, hot.listView), R.id.stock_count));
		assertEquals("300059", opened(hot, 7));
		assertEquals("600276", opened(hot, 8));
		assertEquals("600519", opened(hot, 1));
	}

	// A stock's news and questions (查看更多 on the stock's detail)

	@Test
	public void stockNewsOpenByKind() {
		StockNewsActivity news = launch(StockNewsActivity.class, stock("600519", "贵州茅台"));
		// Each of the two stocks used here has two news items.
		waitUntil("the news", () -> news.adapter.getCount() == 2);
		assertEquals("600519 的相关资讯", title(news));
		View row = news.adapter.getView(0, null, news.listView);
		assertEquals("白酒行业的长期逻辑", text(row, R.id.title));
		assertEquals("中信证券", text(row, R.id.source));
		assertEquals("2024-05-28 10:07", text(row, R.id.time));
		assertEquals("专家论市", text(row, R.id.news_tag));
		assertEquals("板块聚焦", text(news.adapter.getView(1, null, news.listView), R.id.news_tag));
		// The screen opened depends on the row's tag: position 1 opens the article detail with id
		// 502, and position 2 opens the news detail with 512.
		assertOpens(news, 1, ProArticleDetailActivity.class, "502");
		assertOpens(news, 2, NewsDetailActivity.class, "512");

		StockNewsActivity twitts = launch(StockNewsActivity.class, stock("300750", "宁德时代"));
		waitUntil("the news", () -> twitts.adapter.getCount() == 2);
		// The other stock's first item opens the twitt detail with id 506.
		assertOpens(twitts, 1, TwittDetailActivity.class, "506");
	}

	@Test
	public void stockQuestionsOpenTheirDetail() {
		StockQuestionActivity questions = launch(StockQuestionActivity.class, stock("600036", "招商银行"));
		waitUntil("the questions", () -> questions.adapter.getCount() == 2);
		assertEquals("600036 的相关问题", title(questions));
		// Row index 1 is the second question; the click at position 2 opens it, because position 0
		// is the header.
		View row = questions.adapter.getView(1, null, questions.listView);
		assertEquals("招商银行最近回调较多，现在适合加仓吗？", text(row, R.id.question_title));
		assertEquals("王建国", text(row, R.id.question_author));
		// The reply time is shown behind a label prefix.
		assertEquals("回复时间: 2024-05-06 14:20", text(row, R.id.time));
		questions.listView.performItemClick(null, 2, 2);
		Intent detail = nextStarted(questions);
		assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("reqId"));
	}

	/** From a stock's detail 查看更多 opens its questions and its news; each list's 查看更多 loads the 11th row, also after a failed try. */
	@Test
	public void stockQuestionsAndNewsLoadTheirSecondPage() {
		signIn();
		StockInfoActivity info = launch(StockInfoActivity.class, stock("600030", "中信证券").putExtra("exchange", "sh"));
		// The detail screen shows five questions in its inline list before 查看更多 opens the full
		// list.
		waitUntil("five questions", () -> info.listView.getCount() == 5);
		info.moreLayout.performClick();
		StockQuestionActivity questions = launch(StockQuestionActivity.class, nextStarted(info));
		waitUntil("a page of questions", () -> questions.adapter.getCount() == 10);
		// After the helper's footer clicks, including one that fails, the 11th row must still
		// arrive.
		loadMoreAfterAFailure(questions.listView.getFootView());
		waitUntil("the 11th question", () -> questions.adapter.getCount() == 11);
		// When no rows are left, the footer is hidden.
		assertEquals(View.GONE, questions.listView.getFootView().getVisibility());

		// The radio switches the inline list to news; the wait also needs its loading bar hidden,
		// so the five rows counted are news and not leftover questions.
		info.zixunRadio.performClick();
		waitUntil("five news", () -> info.listLoadingBar.getVisibility() == View.GONE && info.listView.getCount() == 5);
		info.moreLayout.performClick();
		StockNewsActivity news = launch(StockNewsActivity.class, nextStarted(info));
		waitUntil("a page of news", () -> news.adapter.getCount() == 10);
		loadMoreAfterAFailure(news.listView.getFootView());
		waitUntil("the 11th news", () -> news.adapter.getCount() == 11);
		assertEquals(View.GONE, news.listView.getFootView().getVisibility());
	}

	/**
	 * Clicks a list position, where 0 is the header, then checks the started screen's class and
	 * its reqId extra.
	 */
	private static void assertOpens(StockNewsActivity news, int row, Class<?> detail, String id) {
		news.listView.performItemClick(null, row, row);
		Intent opened = nextStarted(news);
		assertEquals(detail.getName(), opened.getComponent().getClassName());
		assertEquals(id, opened.getStringExtra("reqId"));
	}

	/**
	 * Builds the extras a ladder screen reads: display name, sub key and exchange prefix.
	 */
	private static Intent ladder(String name, String sub, String prefix) {
		return new Intent().putExtra("indexname", name).putExtra("subname", sub).putExtra("sprefix", prefix);
	}

	private static Intent stock(String code, String name) {
		return new Intent().putExtra("stockCode", code).putExtra("stockName", name);
	}

	/** The stock code that a click on the hot list's row (1 = first) opens. */
	private static String opened(HotStockListActivity hot, int row) {
		hot.listView.performItemClick(null, row, row);
		return nextStarted(hot).getStringExtra("stockCode");
	}

	private static float[] rates(DragListView list) {
		ListAdapter adapter = list.getAdapter();
		// The header and footer are skipped: an adapter count of 12 gives 10 rates, read from
		// positions 1 to 10.
		float[] rates = new float[adapter.getCount() - 2];
		for (int i = 0; i < rates.length; i++) {
			rates[i] = Float.parseFloat(text(adapter.getView(i + 1, null, list), R.id.percent));
		}
		return rates;
	}

	/** The shown list whose adapter is of the given class. */
	private static ListView list(Activity activity, Class<?> adapter) {
		ArrayList<View> views = new ArrayList<>();
		views.add(activity.getWindow().getDecorView());
		// Breadth-first: children are appended to the list being walked, so each level is visited
		// before the next, and the match nearest the root wins.
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			if (view instanceof ListView && adapter.isInstance(((ListView) view).getAdapter())) {
				return (ListView) view;
			}
			if (view instanceof ViewGroup) {
				for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
					views.add(((ViewGroup) view).getChildAt(j));
				}
			}
		}
		// Reached only when no list in the window has that adapter; the test then fails with the
		// adapter's class name.
		throw new AssertionError("no list of " + adapter.getSimpleName());
	}

	private static void click(MyActionBar bar, String item) {
		ArrayList<View> found = new ArrayList<>();
		// Items can be labelled by text or by content description, so both are searched.
		bar.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		View view = found.get(0);
		// Climbs from the matched view to the bar's direct child, which takes the click.
		while (view.getParent() != bar) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static String title(Activity activity) {
		// The title is read from the whole window, so the first view with that id counts.
		return text(activity.getWindow().getDecorView(), R.id.action_bar_title);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A request of another phone's app: a body makes it a form POST. */
	private static String http(String url, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// With a form, setDoOutput makes HttpURLConnection send a POST; with null it sends a GET.
		if (form != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
		}
		// The body is read whole as UTF-8; getInputStream throws on an error status, which fails
		// the test.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
