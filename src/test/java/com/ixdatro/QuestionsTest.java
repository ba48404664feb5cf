/*
 * Robolectric tests that drive the question screens against StubServer: the main question tab, the
 * ask form, the paged all-questions and my-questions lists, and a question's detail with its
 * comments. Each test launches an activity, waits for its background load to fill views or static
 * lists, and then checks text, icons, visibility and the Intent each click starts. Server data is
 * set before a screen loads, either with StubServer calls such as setDown and answer or by posting
 * straight through HttpUtils, so the screen reads it on its next load. The ask_time and
 * comment_time preferences are rewritten between steps to move the rate-limit checks into or out
 * of their windows.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatro.model.ContactInfo;
import com.ixdatro.stub.StubServer;
import com.ixdatro.util.AppUtils;
import com.ixdatro.util.HttpUtils;
import com.ixdatro.widget.MyActionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 问股 tab, asking a question, all questions, my questions and a question's detail. */
public class QuestionsTest extends AppTest {

	/**
	 * Reads a TextView's current text by id; if the id names another view type, the cast throws
	 * ClassCastException.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Searches only inside one row built by row(), so a lookup cannot match the same id in another
	 * row or elsewhere in the activity.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the ImageView's current drawable was created from, via Robolectric's
	 * shadow, so icons can be compared with R.drawable constants.
	 */
	private static int imageOf(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The row the list shows at this position (0 is DragListView's own header). */
	private static View row(ListView list, int position) {
		// Passing null as convertView makes the adapter build a fresh view from its current data,
		// even if the ListView has not laid out its children.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Pairs a click with nextStarted, so each navigation assertion reads the Intent that this
	 * click produced.
	 */
	private static Intent clickAndNext(Activity a, View v) {
		v.performClick();
		return nextStarted(a);
	}

	/**
	 * Takes alternating key and value arguments; for example post(url, "cid", "7", "pid", "0")
	 * sends cid=7 and pid=0. An odd count throws ArrayIndexOutOfBoundsException on the last key.
	 */
	private static String post(String url, String... kv) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < kv.length; i += 2) params.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		return HttpUtils.httpPost(url, params);
	}

	/**
	 * Adds a question through the HTTP API instead of the form, so a test can seed many questions
	 * quickly; pid is always sent as 0.
	 */
	private static String ask(String cid, String code, String question) {
		return post("http://service.stockapp.example/client.question.add", "cid", cid, "code", code, "question", question, "pid", "0");
	}

	/**
	 * Focusing the code field and then the question field makes the code field lose focus, which
	 * the following assertions rely on to run the stock code check without pressing submit.
	 */
	private static void leaveCode(QuestionInputActivity a, String code) {
		a.codeInput.setText(code);
		a.codeInput.requestFocus();
		a.questionInput.requestFocus();
	}

	/**
	 * Idling the main looper after the click runs the tasks the click queued, so its effect is
	 * visible to the next assertion.
	 */
	private static void pressOk(AlertDialog d) {
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 问股 tab

	@Test
	public void mainTabShowsItsPartsAndOpensTheirScreens() {
		MainTabActivity a = launch(MainTabActivity.class);
		// The count text stays empty until the index data arrives, so its length gates every later
		// assertion.
		waitUntil("the index", () -> text(a, R.id.problem_count).length() > 0);
		assertEquals("已有25个问题在这里解决", text(a, R.id.problem_count));
		assertEquals("比亚迪销量很好，股价为什么不涨？", text(a, R.id.sample_question));
		assertEquals("解答专家: 杨帆", text(a, R.id.expert_name));
		assertEquals("回复时间: 2024-05-19 14:33", text(a, R.id.reply_time));
		assertEquals("贵州茅台 平安银行 招商银行", text(a, R.id.stock_name_1) + " " + text(a, R.id.stock_name_2) + " " + text(a, R.id.stock_name_3));
		assertEquals(R.drawable.stock_trend_up, imageOf(a, R.id.stock_trend_1));
		assertEquals(R.drawable.stock_trend_down, imageOf(a, R.id.stock_trend_2));
		assertEquals(R.drawable.stock_trend_up, imageOf(a, R.id.stock_trend_3));
		assertEquals("刘洋", text(a, R.id.pro_name_4));
		assertEquals("机构: 华泰证券", text(a, R.id.pro_company_1));
		assertEquals(View.GONE, a.findViewById(R.id.loading_bar_1).getVisibility());

		// The sample question card opens the detail of its own question id.
		assertEquals("114", clickAndNext(a, a.findViewById(R.id.sample_frame)).getStringExtra("reqId"));
		Intent stock = clickAndNext(a, a.findViewById(R.id.stock_layout_2));
		assertEquals(StockInfoActivity.class.getName(), stock.getComponent().getClassName());
		assertEquals("000001 sz 平安银行", stock.getStringExtra("stockCode") + " " + stock.getStringExtra("exchange") + " " + stock.getStringExtra("stockName"));
		// Cards are checked in order: card i + 1 must start ProDetailActivity with proId i + 1.
		int[] cards = { R.id.pro_frame_1, R.id.pro_frame_2, R.id.pro_frame_3, R.id.pro_frame_4 };
		for (int i = 0; i < 4; i++) {
			Intent pro = clickAndNext(a, a.findViewById(cards[i]));
			assertEquals(ProDetailActivity.class.getName(), pro.getComponent().getClassName());
			assertEquals(String.valueOf(i + 1), pro.getStringExtra("proId"));
		}
		// The banner opens its image address with ACTION_VIEW, not an activity of the app.
		Intent ad = clickAndNext(a, a.findViewById(R.id.ad_banner));
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		assertEquals("http://service.stockapp.example/img/ad.png", ad.getDataString());
		assertEquals(AllQuestionsActivity.class.getName(), clickAndNext(a, a.findViewById(R.id.layout_qa_header)).getComponent().getClassName());
		assertEquals(HotStockListActivity.class.getName(), clickAndNext(a, a.findViewById(R.id.layout_hot_stock_header)).getComponent().getClassName());
		assertEquals(ProListActivity.class.getName(), clickAndNext(a, a.findViewById(R.id.layout_service_header)).getComponent().getClassName());
		assertEquals(QuestionInputActivity.class.getName(), clickAndNext(a, a.findViewById(R.id.submit_btn)).getComponent().getClassName());
		MyActionBar bar = a.getMyActionBar();
		// The action bar's second-to-last child opens the stock search; the last child reloads, as
		// the next test uses.
		assertEquals(SearchStockActivity.class.getName(), clickAndNext(a, bar.getChildAt(bar.getChildCount() - 2)).getComponent().getClassName());
	}

	@Test
	public void mainTabRefreshReloads() {
		MainTabActivity a = launch(MainTabActivity.class);
		waitUntil("the index", () -> text(a, R.id.problem_count).length() > 0);
		// Answering question 101 on the stub changes which question the index shows as its sample,
		// so the reload is detected by the new sample text.
		StubServer.answer("101", "1", "可以分批买入。");
		MyActionBar bar = a.getMyActionBar();
		bar.getChildAt(bar.getChildCount() - 1).performClick();
		waitUntil("the reload", () -> text(a, R.id.sample_question).startsWith("招商银行"));
		assertEquals("解答专家: 王建国", text(a, R.id.expert_name));
	}

	@Test
	public void aDownServerGivesEachScreenItsFailureMessage() {
		signIn();
		StubServer.setDown(true);
		MainTabActivity tab = launch(MainTabActivity.class);
		launch(AllQuestionsActivity.class);
		launch(MyQuestionsActivity.class);
		launch(QuestionDetailActivity.class, new Intent().putExtra("reqId", "101"));
		// Each of the four screens shows one failure toast; counting them checks that none is
		// missing or doubled, and since they share one text any of them may be the latest.
		waitUntil("four failure toasts", () -> ShadowToast.shownToastCount() == 4);
		assertEquals("获取数据失败, 请稍候再试.", latestToast());
		// After the failed load the tab leaves its count empty.
		assertEquals("", text(tab, R.id.problem_count));

		QuestionInputActivity a = launch(QuestionInputActivity.class);
		a.codeInput.setText("600519");
		a.questionInput.setText("后市如何？");
		a.findViewById(R.id.submit_button).performClick();
		waitUntil("the failure toast", () -> "提交失败，请稍后再试".equals(latestToast()));
		// After a failed post the submit button must become clickable again, so the user can
		// retry.
		waitUntil("the submit button again", () -> a.submitButton.isClickable());
	}

	// Ask a question

	@Test
	public void askQuestionChecksTheStockCodeWhenTheFieldIsLeft() {
		QuestionInputActivity a = launch(QuestionInputActivity.class);
		// A two-digit code gets the too-short message and the red cross icon.
		leaveCode(a, "60");
		assertEquals("长度太短,无效", text(a, R.id.stock_name_view));
		assertEquals(R.drawable.ic_highlight_off_red_400_24dp, imageOf(a, R.id.icon));
		// Six digits that match no stock give the invalid-code message.
		leaveCode(a, "999999");
		assertEquals("无效代码", text(a, R.id.stock_name_view));
		leaveCode(a, "600519");
		assertEquals("贵州茅台", text(a, R.id.stock_name_view));
		// A matched code shows the stock name in green with the check icon.
		assertEquals(a.getResources().getColor(R.color.text_green), a.stockNameView.getCurrentTextColor());
		assertEquals(R.drawable.ic_check_black_24dp, imageOf(a, R.id.icon));

		// A four-digit prefix matching several stocks opens a pick list, which has three entries
		// in the stub data.
		leaveCode(a, "6013");
		AlertDialog pick = latestDialog();
		assertEquals("请选择您要提问的股票", shadowOf(pick).getTitle());
		assertEquals(3, shadowOf(pick).getItems().length);
		// Items read as code, a space, then name, so splitting on the space gives the two values
		// the form must show after the pick.
		String first = shadowOf(pick).getItems()[0].toString();
		shadowOf(pick).clickOnItem(0);
		assertEquals(first.split(" ")[0], text(a, R.id.stock_code_input));
		assertEquals(first.split(" ")[1], text(a, R.id.stock_name_view));
	}

	@Test
	public void askQuestionPicksAPresetQuestionAndAnExpert() {
		QuestionInputActivity a = launch(QuestionInputActivity.class);
		// The preset list has four questions; picking index 1 copies PRESET_QUESTIONS[1] into the
		// question field.
		a.findViewById(R.id.common_question_layout).performClick();
		assertEquals(4, shadowOf(latestDialog()).getItems().length);
		shadowOf(latestDialog()).clickOnItem(1);
		assertEquals(QuestionInputActivity.PRESET_QUESTIONS[1], text(a, R.id.question));

		// expertNames is static and filled by a background load, so the test waits for all 13
		// before opening the picker.
		waitUntil("the experts", () -> QuestionInputActivity.expertNames.size() == 13);
		a.findViewById(R.id.ask_expert_layout).performClick();
		assertEquals("张华", shadowOf(latestDialog()).getItems()[2]);
		shadowOf(latestDialog()).clickOnItem(2);
		// Picking item 2 gives proId 3, so the id is the list index plus one here; the expert name
		// then takes the stock label's place and the price is hidden.
		assertEquals(3, a.proId);
		assertEquals("张华", text(a, R.id.stock_label));
		assertEquals(View.VISIBLE, a.findViewById(R.id.stock_label).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.stock_price).getVisibility());
	}

	@Test
	public void askQuestionRefusesTooOftenAShortOrUnknownCodeAndAShortQuestion() {
		QuestionInputActivity a = launch(QuestionInputActivity.class);
		View submit = a.findViewById(R.id.submit_button);
		// An ask_time 30 seconds old is inside the one-minute limit, so the first case is refused
		// for frequency.
		AppUtils.getPreferences(a).edit().putLong("ask_time", System.currentTimeMillis() - 30000).commit();
		// Each case holds code, question and the expected dialog message. The last question is
		// three characters long but is refused as shorter than 2, so the spaces are not counted.
		String[][] cases = { { "600519", "后市如何？", "您的提问太频繁，两次提问请至少间隔1分钟。" },
				{ "60051", "后市如何？", "请输入完整的股票代码。" },
				{ "999999", "后市如何？", "无效的股票代码。" },
				{ "600519", " 后 ", "您输入的问题太短，提交的问题至少要2个字符。" } };
		for (String[] c : cases) {
			a.codeInput.setText(c[0]);
			a.questionInput.setText(c[1]);
			submit.performClick();
			assertEquals(c[2], shadowOf(latestDialog()).getMessage());
			pressOk(latestDialog());
			// After each refusal the submit button must be clickable again.
			assertTrue(submit.isClickable());
			// Moving ask_time 61 seconds back clears the frequency check, so each later case fails
			// only on its own input.
			AppUtils.getPreferences(a).edit().putLong("ask_time", System.currentTimeMillis() - 61000).commit();
		}
	}

	@Test
	public void askQuestionPostsShowsTheHintAndTheQuestionThenShowsInMyQuestions() {
		signIn();
		QuestionInputActivity a = launch(QuestionInputActivity.class);
		leaveCode(a, "600519");
		a.questionInput.setText("还能涨么？");
		a.findViewById(R.id.submit_button).performClick();
		// The hint dialog is told apart from other dialogs by its 不再提示 positive button.
		waitUntil("the hint dialog", () -> latestDialog() != null && latestDialog().isShowing()
				&& "不再提示".equals(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
		// Pressing it finishes the ask screen and stores 1 under show_hint.
		pressOk(latestDialog());
		assertTrue(a.isFinishing());
		assertEquals(1L, AppUtils.getPreferences(a).getLong("show_hint", 0));

		MyQuestionsActivity mine = launch(MyQuestionsActivity.class);
		// questions is a static list filled by the background load, so the test polls its size.
		waitUntil("my questions", () -> MyQuestionsActivity.questions.size() == 1);
		// Position 1 is the first data row, right after the list's header.
		View first = row(mine.listView, 1);
		assertEquals("您提交了问题", text(first, R.id.title));
		assertEquals("还能涨么？", text(first, R.id.body));

		// 不再提示 keeps the hint away: the next question offers to add its stock to my stocks.
		AppUtils.getPreferences(a).edit().putLong("ask_time", 0).commit();
		// ask_time was reset to 0 just above, so this second question is not refused for
		// frequency.
		QuestionInputActivity again = launch(QuestionInputActivity.class);
		leaveCode(again, "600036");
		again.questionInput.setText("可以买入么？");
		again.findViewById(R.id.submit_button).performClick();
		waitUntil("the offer to add the stock", () -> latestDialog() != null && latestDialog().isShowing()
				&& "是否将\"600036 招商银行\"添加到自选股?".equals(shadowOf(latestDialog()).getMessage()));
		pressOk(latestDialog());
		// The finish and the success toast are awaited together because both follow the OK press.
		waitUntil("the stock added", () -> again.isFinishing() && "添加成功!".equals(latestToast()));
		// The account's stock list is read straight from the server to show that the add reached
		// it.
		assertTrue(HttpUtils.httpGet("http://service.stockapp.example/mystock.list?cid=" + AppUtils.getAccount(again)).contains("600036"));
	}

	@Test
	public void askQuestionOpenedWithAnExpertOrAStockComesFilled() {
		// A proId extra makes the screen load that expert's name into the stock label and hide the
		// price.
		QuestionInputActivity a = launch(QuestionInputActivity.class, new Intent().putExtra("proId", "2"));
		waitUntil("the expert's name", () -> "李明".equals(text(a, R.id.stock_label)));
		assertEquals(View.GONE, a.findViewById(R.id.stock_price).getVisibility());

		// Stock extras fill the code and name directly and show the picked icon instead of the
		// check icon a lookup gives.
		QuestionInputActivity b = launch(QuestionInputActivity.class,
				new Intent().putExtra("stockCode", "600036").putExtra("stockName", "招商银行"));
		assertEquals("600036", text(b, R.id.stock_code_input));
		assertEquals("招商银行", text(b, R.id.stock_name_view));
		assertEquals(R.drawable.ic_picked, imageOf(b, R.id.icon));
	}

	// All questions

	@Test
	public void allQuestionsListsRefreshesLoadsMoreAndOpensARow() {
		// Pages hold 10 questions and the stub has 25, so three loads give 10, 20 and then 25, and
		// the footer hides after the short last page.
		AllQuestionsActivity a = launch(AllQuestionsActivity.class);
		waitUntil("page 1", () -> a.questions.size() == 10);
		View first = row(a.listView, 1);
		assertEquals("比亚迪销量很好，股价为什么不涨？", text(first, R.id.question_title));
		assertEquals("杨帆", text(first, R.id.question_author));
		assertEquals("回复时间: 2024-05-19 14:33", text(first, R.id.time));
		// The status icon stays hidden in this list's row.
		assertEquals(View.GONE, first.findViewById(R.id.status_icon).getVisibility());
		assertEquals(View.VISIBLE, a.listView.getFootView().getVisibility());

		a.listView.getFootView().performClick();
		waitUntil("page 2", () -> a.questions.size() == 20);
		a.listView.getFootView().performClick();
		waitUntil("page 3", () -> a.questions.size() == 25);
		assertEquals(View.GONE, a.listView.getFootView().getVisibility());

		// Refresh replaces the list with page 1 rather than appending to it.
		a.onRefresh();
		waitUntil("the refresh", () -> latestToast() != null && latestToast().startsWith("刷新成功: "));
		assertEquals(10, a.questions.size());

		// Position 2 is the second question because position 0 is the header; its reqId is 113.
		a.listView.performItemClick(null, 2, 2);
		Intent detail = nextStarted(a);
		assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("113", detail.getStringExtra("reqId"));
	}

	// My questions

	@Test
	public void myQuestionsEmptyStateOffersToAsk() {
		signIn();
		MyQuestionsActivity a = launch(MyQuestionsActivity.class);
		// With no questions the empty layout replaces the list, and the clear button stays hidden.
		waitUntil("the empty state", () -> a.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.listView.getVisibility());
		assertEquals(View.GONE, a.askButton.getVisibility());
		assertEquals(QuestionInputActivity.class.getName(),
				clickAndNext(a, a.findViewById(R.id.askEmptyButton)).getComponent().getClassName());
	}

	@Test
	public void myQuestionsLoadMoreAfterAFailure() {
		String cid = signIn();
		// Eleven questions fill one page of 10 and leave one for the next page.
		for (int i = 1; i <= 11; i++) {
			ask(cid, "600519", "茅台问题" + i);
		}
		MyQuestionsActivity a = launch(MyQuestionsActivity.class);
		waitUntil("a page", () -> MyQuestionsActivity.questions.size() == 10);
		// loadMoreAfterAFailure drives the footer through a failed load; the eleventh question
		// must still arrive afterwards.
		loadMoreAfterAFailure(a.listView.getFootView());
		waitUntil("the 11th question", () -> MyQuestionsActivity.questions.size() == 11);
	}

	@Test
	public void myQuestionsMarksAnsweredOnesAndClearsThem() {
		String cid = signIn();
		ask(cid, "600519", "茅台还能买么？");
		ask(cid, "600036", "招行还能涨么？");
		MyQuestionsActivity a = launch(MyQuestionsActivity.class);
		waitUntil("my questions", () -> MyQuestionsActivity.questions.size() == 2);
		assertEquals(View.GONE, a.askButton.getVisibility());
		// Questions come newest first, so index 1 holds the first one asked; its getName value is
		// the question id passed to the stub and later read back as reqId.
		String answeredId = ((ContactInfo) MyQuestionsActivity.questions.get(1)).getName();
		StubServer.answer(answeredId, "1", "可以逢低买入。");

		a.onRefresh();
		// The clear button is hidden while nothing is answered and shows once the refresh brings
		// an answer.
		waitUntil("the answer", () -> a.askButton.getVisibility() == View.VISIBLE);
		View answered = row(a.listView, 2);
		assertEquals("华泰证券专家王建国回复了您的问题", text(answered, R.id.title));
		assertEquals(View.VISIBLE, answered.findViewById(R.id.status_icon).getVisibility());
		assertEquals("茅台还能买么？", text(answered, R.id.body));
		// The unanswered row keeps its title and its status icon stays hidden.
		assertEquals(View.GONE, row(a.listView, 1).findViewById(R.id.status_icon).getVisibility());
		a.listView.performItemClick(null, 2, 2);
		assertEquals(answeredId, nextStarted(a).getStringExtra("reqId"));

		// After confirmation the button clears the answered questions; the unanswered one remains
		// and the button hides again.
		a.askButton.performClick();
		assertEquals("是否清空专家已回复的问题?", shadowOf(latestDialog()).getMessage());
		pressOk(latestDialog());
		waitUntil("the cleared list", () -> MyQuestionsActivity.questions.size() == 1 && a.askButton.getVisibility() == View.GONE);
		assertEquals("您提交了问题", text(row(a.listView, 1), R.id.title));
	}

	// Question detail

	private static QuestionDetailActivity openDetail(String reqId) {
		// The question field is set when the detail load completes, so callers get a screen whose
		// header row is ready.
		QuestionDetailActivity a = launch(QuestionDetailActivity.class, new Intent().putExtra("reqId", reqId));
		waitUntil("the question", () -> a.question != null);
		return a;
	}

	@Test
	public void questionDetailShowsQuestionAnswerAndCommentsWithMore() {
		String cid = signIn();
		// Nine new comments plus those the stub already holds are more than one page of 10, so the
		// footer loads the eleventh.
		for (int i = 1; i <= 9; i++) {
			post("http://service.example/comment", "cid", cid, "iid", "101", "sid", "1", "comment", "评论" + i);
		}
		QuestionDetailActivity a = openDetail("101");
		View header = row(a.listView, 1);
		assertTrue(text(header, R.id.support_list_item_content).endsWith("招商银行最近回调较多，现在适合加仓吗？"));
		assertEquals("[600036 招商银行]", text(header, R.id.support_list_item_info));
		assertEquals("王建国", text(header, R.id.detail_pro_name));
		assertTrue(text(header, R.id.support_list_item_reply).startsWith("招行基本面稳健"));
		// The evaluate bar stays hidden here because this account did not ask question 101.
		assertEquals(View.GONE, header.findViewById(R.id.detail_evaluate_l).getVisibility());
		assertEquals(10, a.comments.size());
		// Comments are listed newest first, so the first comment row shows the ninth one posted,
		// with 股友 and the cid as its author.
		assertEquals("评论9", text(row(a.listView, 2), R.id.comment_item_body));
		assertEquals("股友" + cid, text(row(a.listView, 2), R.id.comment_item_name));

		a.listView.getFootView().performClick();
		waitUntil("more comments", () -> a.comments.size() == 11);
		assertEquals(View.GONE, a.listView.getFootView().getVisibility());
	}

	@Test
	public void questionDetailPostsACommentAfterItsChecks() {
		signIn();
		QuestionDetailActivity a = openDetail("102");
		// A comment_time 10 seconds old is inside the 20-second limit.
		AppUtils.getPreferences(a).edit().putLong("comment_time", System.currentTimeMillis() - 10000).commit();
		a.commentInput.setText("说得好");
		a.findViewById(R.id.comment_submit).performClick();
		assertEquals("您的发言太频繁，两次发言请至少间隔20秒。", shadowOf(latestDialog()).getMessage());
		pressOk(latestDialog());

		// Zeroing comment_time passes the frequency check, so the empty text reaches the length
		// check.
		AppUtils.getPreferences(a).edit().putLong("comment_time", 0).commit();
		a.commentInput.setText("");
		a.findViewById(R.id.comment_submit).performClick();
		assertEquals("您输入的信息太短，发言至少要1个字符。", shadowOf(latestDialog()).getMessage());
		pressOk(latestDialog());

		a.commentInput.setText("说得好");
		a.findViewById(R.id.comment_submit).performClick();
		waitUntil("the new comment", () -> a.comments.size() == 1);
		assertEquals("提交成功", latestToast());
		assertEquals("", text(a, R.id.comment_input));
		// On success the input is cleared and the new comment fills position 1 + 1, after the
		// header and question rows.
		assertEquals("说得好", text(row(a.listView, 1 + 1), R.id.comment_item_body));
	}

	@Test
	public void questionDetailEvaluatesTheAskersOwnAnswerOnce() {
		String cid = signIn();
		ask(cid, "600519", "茅台还能买么？");
		launch(MyQuestionsActivity.class);
		waitUntil("my question", () -> MyQuestionsActivity.questions.size() == 1);
		String id = ((ContactInfo) MyQuestionsActivity.questions.get(0)).getName();
		// Answering the account's own question is what makes the evaluate bar show.
		StubServer.answer(id, "2", "长期持有。");

		QuestionDetailActivity a = openDetail(id);
		View header = row(a.listView, 1);
		assertEquals(View.VISIBLE, header.findViewById(R.id.detail_evaluate_l).getVisibility());
		header.findViewById(R.id.detail_agree).performClick();
		waitUntil("the evaluation", () -> "评价成功!".equals(latestToast()));
		// The bar stays hidden both on this screen and when the detail is opened again, so the
		// evaluation is allowed only once.
		assertEquals(View.GONE, row(a.listView, 1).findViewById(R.id.detail_evaluate_l).getVisibility());
		assertEquals(View.GONE, row(openDetail(id).listView, 1).findViewById(R.id.detail_evaluate_l).getVisibility());
	}

	@Test
	public void questionDetailOpensTheExpertTheStockAndAsksTheExpert() {
		QuestionDetailActivity a = openDetail("103");
		View header = row(a.listView, 1);
		// The avatar opens the expert with proId 3 for question 103, the profile line opens the
		// question's stock, and the ask link passes the same proId to the ask screen.
		Intent pro = clickAndNext(a, header.findViewById(R.id.support_list_item_avatar));
		assertEquals(ProDetailActivity.class.getName(), pro.getComponent().getClassName());
		assertEquals("3", pro.getStringExtra("proId"));
		Intent stock = clickAndNext(a, header.findViewById(R.id.detail_pro_profile));
		assertEquals(StockInfoActivity.class.getName(), stock.getComponent().getClassName());
		assertEquals("000001 sz 平安银行", stock.getStringExtra("stockCode") + " " + stock.getStringExtra("exchange") + " " + stock.getStringExtra("stockName"));
		Intent ask = clickAndNext(a, header.findViewById(R.id.open_question_input));
		assertEquals(QuestionInputActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals("3", ask.getStringExtra("proId"));
	}
}
