/*
 * Tests the news tab, the news detail screen with its comments, and the bridge object that pages
 * call, all against StubServer data. Screens are read as one string: texts walks the window's view
 * tree and joins every shown, non-empty TextView with a '|'. A substring assertion therefore
 * checks both the texts and their order. Comments and questions are seeded through HttpUtils
 * before a screen opens. idle or waitUntil lets the main looper and the background loads finish
 * before any check.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdatro.app.JSInterface;
import com.ixdatro.stub.StubServer;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 资讯: the news tab, news detail and the JavaScript bridge. */
public class NewsTest extends AppTest {

	private static String texts(View view) {
		StringBuilder b = new StringBuilder();
		// A parent's text comes before its children's, depth first, so a row's labels appear in
		// layout order, as in 资讯|搜索|刷新|. Hidden and empty views are left out, so a gone view
		// cannot match.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) b.append(((TextView) view).getText()).append('|');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
		return b.toString();
	}

	/**
	 * Runs the main looper's pending tasks, such as a dialog's dismissal after a button click.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String screen(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	private static NewsTabActivity newsTab() {
		NewsTabActivity tab = launch(NewsTabActivity.class);
		// The tab counts as ready only when the first page of 10 is in and the progress bar has
		// hidden.
		waitUntil("page 1", () -> tab.news.size() == 10 && tab.progressBar.getVisibility() == View.GONE);
		return tab;
	}

	private static String post(String path, String... kv) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// kv holds alternating names and values, so it needs an even count.
		for (int i = 0; i < kv.length; i += 2) params.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		return HttpUtils.httpPost("http://service.stockapp.example/" + path, params);
	}

	private static NewsDetailActivity newsDetail(String id) {
		NewsDetailActivity detail = launch(NewsDetailActivity.class, new Intent().putExtra("reqId", id));
		// The progress bar hiding marks the end of the article load, whether it succeeded or
		// failed; serverDownGivesTheFailureToast relies on the failure case.
		waitUntil("the article", () -> detail.progressBar.getVisibility() == View.GONE);
		return detail;
	}

	@Test
	public void newsTabShowsPageOneOfAllCategories() {
		NewsTabActivity tab = newsTab();
		String s = screen(tab);
		// The headings 资讯 and 全部分类 show the default of all categories.
		assertTrue(s, s.contains("资讯|") && s.contains("全部分类|"));
		// newest first, each row with its source, time and category name
		assertTrue(s, s.contains("下半年市场策略展望|招商证券|2024-05-28 11:14|专家论市|"));
		assertTrue(s, s.contains("新能源板块尾盘拉升|2024-05-27 14:35|即时评盘|"));
		// A full first page keeps the footer for more.
		assertEquals(View.VISIBLE, tab.newsList.getFootView().getVisibility());
	}

	@Test
	public void categoryPopupReloadsThePickedCategory() {
		NewsTabActivity tab = newsTab();
		tab.findViewById(R.id.newstab_sort).performClick();
		assertTrue(tab.sortPopup.isShowing());
		// Nine categories. Position 2 is 即时评盘, and position 3 is the one picked below.
		assertEquals(9, tab.popupList.getAdapter().getCount());
		assertEquals("即时评盘", tab.popupList.getAdapter().getItem(2));

		tab.popupList.performItemClick(null, 3, 3);
		// The picked category has 3 items, fewer than a page, which hides the footer. The bar
		// heading becomes the category name.
		waitUntil("重大财经", () -> tab.news.size() == 3);
		assertFalse(tab.sortPopup.isShowing());
		String s = screen(tab);
		assertTrue(s, s.contains("资讯|搜索|刷新|重大财经|"));
		assertTrue(s, s.contains("前四个月国内消费数据回暖|中国证券报|2024-05-25 12:03|重大财经|"));
		assertFalse(s, s.contains("专家论市"));
		assertEquals(View.GONE, tab.newsList.getFootView().getVisibility());
	}

	@Test
	public void pullToRefreshAndMore() {
		NewsTabActivity tab = newsTab();
		tab.onRefresh();
		waitUntil("the refresh toast", () -> latestToast() != null && latestToast().startsWith("刷新成功: "));
		assertEquals(10, tab.news.size());

		// Each footer click adds a page of 10. The last page has one item, and a short page hides
		// the footer.
		for (int size : new int[] { 20, 30, 31 }) {
			tab.newsList.getFootView().performClick();
			waitUntil("a page more", () -> tab.news.size() == size);
		}
		// Item 19 is the last of page two.
		assertEquals("519", tab.news.get(19).getTitle());
		assertEquals(View.GONE, tab.newsList.getFootView().getVisibility());
	}

	@Test
	public void actionBarSearchAndRefresh() {
		NewsTabActivity tab = newsTab();
		ViewGroup bar = tab.getMyActionBar();
		assertEquals(View.GONE, tab.getMyActionBar().getHomeButton().getVisibility());
		// The bar's last two children are search and then refresh, so this test depends on their
		// order in the bar.
		bar.getChildAt(bar.getChildCount() - 2).performClick();
		assertEquals(SearchStockActivity.class.getName(), nextStarted(tab).getComponent().getClassName());

		bar.getChildAt(bar.getChildCount() - 1).performClick();
		// The progress bar shows at once and hides when the refresh toast appears.
		assertEquals(View.VISIBLE, tab.progressBar.getVisibility());
		waitUntil("the refresh toast", () -> latestToast() != null && latestToast().startsWith("刷新成功: "));
		assertEquals(View.GONE, tab.progressBar.getVisibility());
	}

	@Test
	public void anItemOpensItsScreenByKind() {
		NewsTabActivity tab = newsTab();
		Object[][] rows = { { 1, ProArticleDetailActivity.class, "503" }, { 4, TwittDetailActivity.class, "506" },
				{ 7, NewsDetailActivity.class, "509" } };
		for (Object[] row : rows) {
			int position = (Integer) row[0];
			// Each kind of item opens its own screen with its id as reqId: positions 1, 4 and 7
			// give an article, a twitt and a news item.
			tab.newsList.performItemClick(null, position, position);
			Intent started = nextStarted(tab);
			assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
			assertEquals(row[2], started.getStringExtra("reqId"));
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		NewsTabActivity tab = newsTab();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// onKeyDown returns true, consuming back, and shows the confirm dialog instead of leaving.
		assertTrue(tab.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("确定要退出问股吗?", shadowOf(latestDialog()).getMessage());
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the 取消 click close the dialog before the finishing state is read.
		idle();
		assertFalse(tab.isFinishing());

		// after 取消 the key asks again; 确定 leaves
		tab.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(latestDialog().isShowing());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(tab.isFinishing());
	}

	@Test
	public void serverDownGivesTheFailureToast() {
		// With the server down, the first page fails, leaving no items and no footer.
		StubServer.setDown(true);
		NewsTabActivity tab = launch(NewsTabActivity.class);
		waitUntil("the failure toast", () -> "获取数据失败, 请稍候再试.".equals(latestToast()));
		assertEquals(0, tab.news.size());
		assertEquals(View.GONE, tab.newsList.getFootView().getVisibility());

		// an article that the server does not have is a failure too: no header, no comments
		StubServer.setDown(false);
		// Reset so that the toast read next is the detail's own.
		ShadowToast.reset();
		NewsDetailActivity detail = newsDetail("999");
		assertEquals("获取数据失败, 请稍候再试.", latestToast());
		// An unknown id gives an empty adapter.
		assertEquals(0, detail.adapter.getCount());
	}

	@Test
	public void newsDetailShowsTheArticleAndCommentsWithMore() {
		String account = signIn();
		// Ten comments are posted on item 509 in section 4, and the server answers "1" for each.
		// With the one comment already there, that makes 11.
		for (int i = 1; i <= 10; i++) assertEquals("1", post("comment", "cid", account, "sid", "4", "iid", "509", "comment", "评论" + i));
		NewsDetailActivity detail = newsDetail("509");
		waitUntil("the rows", () -> detail.listView.getChildCount() > 3);
		String s = screen(detail);
		assertTrue(s, s.contains("资讯正文|"));
		assertTrue(s, s.contains("央行宣布下调存款准备金率|2024-05-26 11:56|央行宣布下调金融机构存款准备金率0.25个百分点"));
		// A commenter is shown as 股友 followed by the account id.
		assertTrue(s, s.contains("股友" + account + "|"));
		// The 11 adapter rows are the article header plus the first page of 10 comments.
		assertEquals(11, detail.adapter.getCount());
		assertEquals(View.VISIBLE, detail.listView.getFootView().getVisibility());

		detail.listView.getFootView().performClick();
		waitUntil("page 2 of the comments", () -> detail.comments.size() == 11);
		// The second page holds the eleventh and oldest comment, whose text comes back through
		// getDate.
		assertEquals("利好银行和地产。", detail.comments.get(10).getDate());
		assertEquals(View.GONE, detail.listView.getFootView().getVisibility());
	}

	@Test
	public void postACommentThenTooOften() {
		String account = signIn();
		NewsDetailActivity detail = newsDetail("509");
		detail.commentInput.setText("降准利好");
		detail.sendButton.performClick();
		// The new comment goes in at index 0, newest first, ahead of the one already there, and
		// the input is cleared.
		waitUntil("the posted comment", () -> detail.comments.size() == 2);
		assertEquals("提交成功", latestToast());
		assertEquals("", detail.commentInput.getText().toString());
		assertEquals("降准利好", detail.comments.get(0).getDate());
		assertEquals("股友" + account, detail.comments.get(0).getSummary());

		detail.commentInput.setText("再说一句");
		detail.sendButton.performClick();
		// A second send right after the first is refused by a dialog about the 20-second gap, and
		// the count stays 2.
		assertEquals("您的发言太频繁，两次发言请至少间隔20秒。", shadowOf(latestDialog()).getMessage());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(latestDialog().isShowing());
		assertEquals(2, detail.comments.size());
	}

	@Test
	public void commentRulesEmptyAndRefused() {
		NewsDetailActivity detail = newsDetail("509");
		// An empty input is refused by a dialog before anything is sent.
		detail.sendButton.performClick();
		assertEquals("您输入的信息太短，发言至少要1个字符。", shadowOf(latestDialog()).getMessage());

		// not signed in: the server refuses the comment
		detail.commentInput.setText("降准利好");
		// Not signed in, the server refuses the comment. The progress dialog closes, the text
		// stays in the input to be sent again, and only the one existing comment shows.
		detail.sendButton.performClick();
		waitUntil("the failure toast", () -> "提交失败，请稍候再试".equals(latestToast()));
		waitUntil("the progress to close", () -> !detail.progressDialog.isShowing());
		assertEquals("降准利好", detail.commentInput.getText().toString());
		assertEquals(1, detail.comments.size());
	}

	@Test
	public void jsInterfaceStartsItsScreens() {
		String account = signIn();
		NewsDetailActivity page = newsDetail("509");
		// Built on the detail page, the bridge starts screens from that activity and reads the
		// signed-in client id.
		JSInterface js = new JSInterface(page);
		assertEquals(account, js.getClientId());

		// The optional second argument becomes proId. Without it only reqId is put, which
		// assertStarted checks by counting extras.
		js.startArticleDetailActivity("501", "1");
		assertStarted(page, ProArticleDetailActivity.class, "reqId", "501", "proId", "1");
		js.startArticleDetailActivity("502");
		assertStarted(page, ProArticleDetailActivity.class, "reqId", "502");
		js.startNewsDetailActivity("509");
		assertStarted(page, NewsDetailActivity.class, "reqId", "509");
		js.startTwittDetailActivity("505", "3");
		assertStarted(page, TwittDetailActivity.class, "reqId", "505", "proId", "3");
		js.startTwittDetailActivity("506");
		assertStarted(page, TwittDetailActivity.class, "reqId", "506");
		js.startProDetailActivity("2");
		assertStarted(page, ProDetailActivity.class, "proId", "2");
		js.startProListActivity();
		assertStarted(page, ProListActivity.class);
		js.startQuestionDetailActivity("101", "1");
		assertStarted(page, QuestionDetailActivity.class, "reqId", "101", "proId", "1");
		js.startQuestionDetailActivity("102");
		assertStarted(page, QuestionDetailActivity.class, "reqId", "102");
		js.startQuestionInputActivity("4");
		assertStarted(page, QuestionInputActivity.class, "proId", "4");
	}

	@Test
	public void jsInterfaceLooksTheStockUpInTheDatabase() {
		signIn();
		NewsDetailActivity page = newsDetail("509");
		JSInterface js = new JSInterface(page);
		// Only the code comes from the page; exchange and name are looked up, and an unknown code
		// starts nothing.
		js.startStockInfoActivity("600036");
		assertStarted(page, StockInfoActivity.class, "stockCode", "600036", "exchange", "sh", "stockName", "招商银行");
		js.startStockInfoActivity("000001");
		assertStarted(page, StockInfoActivity.class, "stockCode", "000001", "exchange", "sz", "stockName", "平安银行");
		js.startStockInfoActivity("999999");
		assertNull(nextStarted(page));
	}

	@Test
	public void jsInterfaceEvaluatePostsTheEvaluation() throws Exception {
		String account = signIn();
		// A question is asked and answered by expert 1, so there is an answer to evaluate.
		assertEquals("1", post("client.question.add", "cid", account, "code", "600036", "question", "招商银行能买吗", "pid", "1"));
		String qid = new JSONArray(HttpUtils.httpGet("http://service.stockapp.example/client.question.list?cid=" + account + "&page=1"))
				.getJSONObject(0).getString("ID");
		StubServer.answer(qid, "1", "可以逢低关注。");
		NewsDetailActivity page = newsDetail("509");
		JSInterface js = new JSInterface(page);
		js.setProId("1");
		// evaluate posts the rating for the question; the server's question record then shows
		// ISEVALUATE as 1.
		js.evaluate(account, qid, "1");
		waitUntil("the evaluation toast", () -> "评价成功!".equals(latestToast()));
		String info = HttpUtils.httpGet("http://service.stocks.example/question.info?cid=" + account + "&qid=" + qid);
		assertTrue(info, info.contains("\"ISEVALUATE\":\"1\""));
	}

	/**
	 * extras are name-value pairs. The last check requires the started Intent to carry exactly
	 * those extras, so any extra the test does not expect fails. An Intent with no extras counts
	 * as zero.
	 */
	private static void assertStarted(Activity from, Class<?> type, String... extras) {
		Intent started = nextStarted(from);
		assertEquals(type.getName(), started.getComponent().getClassName());
		for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i + 1], started.getStringExtra(extras[i]));
		assertEquals(extras.length / 2, started.getExtras() == null ? 0 : started.getExtras().size());
	}
}
