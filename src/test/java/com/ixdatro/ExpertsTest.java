/*
 * Each test launches a screen under Robolectric with its extras and waits, idling the main looper,
 * until the screen's fields are filled from the stub server. It then reads rows by scrolling the
 * list to them, checks their text, and checks the intents the screen starts. The expected names
 * and numbers are the server's seeded data, restored before each test by AppTest.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatro.stub.StubServer;
import com.ixdatro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

/** Experts: the list, an expert's detail and info, his articles and twitts with their comments. */
public class ExpertsTest extends AppTest {

	/** The row that the list shows at this position (0 is the pull header). */
	private static View row(ListView list, int position) {
		// setSelection scrolls the row into the laid-out range, and waitUntil idles until it is
		// there. getChildAt counts only visible children: position 12 with the first visible at 10
		// is child 2.
		list.setSelection(position);
		waitUntil("row " + position, () -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Only the target class and one string extra are checked.
	 */
	private static void assertOpens(Class<?> screen, String key, String value, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(value, intent.getStringExtra(key));
	}

	private static void toast(String prefix) {
		// The match is by prefix, so the rest of the toast text isn't checked.
		waitUntil("the toast " + prefix, () -> latestToast() != null && latestToast().startsWith(prefix));
	}

	private static void dialog(String message) {
		waitUntil("the dialog " + message, () -> latestDialog() != null && message.equals(shadowOf(latestDialog()).getMessage().toString()));
	}

	@Test
	public void expertListShowsExpertsOpensOneAndAsksOne() {
		ProListActivity screen = launch(ProListActivity.class);
		// The seed's first page holds ten experts.
		waitUntil("the first page", () -> screen.experts.size() == 10);
		View first = row(screen.listView, 1);
		assertEquals("王建国", text(first, R.id.name_view));
		assertEquals("华泰证券", text(first, R.id.company_view));
		assertEquals("专家介绍: 银行、保险等金融板块", text(first, R.id.goodat_view));
		assertEquals("证书编号: 1", text(first, R.id.cert_no_view));
		assertEquals("已回答: 1", text(first, R.id.reply_count_view));
		assertEquals("好评度: 100%", text(first, R.id.satisfaction_view));

		// nextStarted takes the started intent off the queue, so each assertOpens sees the next
		// one.
		screen.listView.performItemClick(first, 1, 1);
		assertOpens(ProDetailActivity.class, "proId", "1", nextStarted(screen));
		// The ask button of the second row carries expert 2.
		row(screen.listView, 2).findViewById(R.id.btn_send_question).performClick();
		assertOpens(QuestionInputActivity.class, "proId", "2", nextStarted(screen));
	}

	@Test
	public void expertListLoadsMoreRefreshesAndFails() {
		ProListActivity screen = launch(ProListActivity.class);
		waitUntil("the first page", () -> screen.experts.size() == 10);
		assertEquals(View.VISIBLE, screen.listView.getFootView().getVisibility());
		loadMoreAfterAFailure(screen.listView.getFootView());
		// The second page adds 3 experts, giving 13, and the footer goes away because nothing is
		// left.
		waitUntil("the second page", () -> screen.experts.size() == 13);
		assertEquals(View.GONE, screen.listView.getFootView().getVisibility());

		screen.onRefresh();
		toast("刷新成功: ");
		// A refresh goes back to the first page's ten.
		assertEquals(10, screen.experts.size());

		StubServer.setDown(true);
		screen.onRefresh();
		toast("获取数据失败, 请稍候再试.");
	}

	@Test
	public void expertDetailShowsHeaderAndActionsAndOpensThem() {
		ProDetailActivity screen = launch(ProDetailActivity.class, new Intent().putExtra("proId", "1"));
		waitUntil("the expert", () -> screen.expert != null);
		View header = row(screen.projectList, 1);
		assertEquals("王建国", text(header, R.id.name_view));
		assertEquals("华泰证券", text(header, R.id.company_view));
		assertEquals("首席投资顾问", text(header, R.id.specialty_view));
		assertEquals("证书编号: 1", text(header, R.id.pro_cert_no_view));
		assertEquals("银行、保险等金融板块", text(header, R.id.goodat_view));

		// Newest first: his twitt, then his answered question, each with its own icon.
		View twitt = row(screen.projectList, 2);
		// This view holds an icon span followed by the text, hence endsWith. content_view holds
		// the time.
		assertTrue(text(twitt, R.id.certno_view).endsWith("今日银行股集体走强，对指数形成支撑，市场情绪趋于稳定。"));
		assertEquals("2024-05-26 10:49", text(twitt, R.id.content_view));
		assertEquals(R.drawable.c_icon, icon(twitt));
		screen.projectList.performItemClick(twitt, 2, 2);
		assertOpens(TwittDetailActivity.class, "reqId", "508", nextStarted(screen));
		View question = row(screen.projectList, 3);
		assertEquals(R.drawable.a_icon, icon(question));
		screen.projectList.performItemClick(question, 3, 3);
		assertOpens(QuestionDetailActivity.class, "reqId", "101", nextStarted(screen));
		screen.findViewById(R.id.prodetail_button_ask).performClick();
		assertOpens(QuestionInputActivity.class, "proId", "1", nextStarted(screen));
	}

	private static int icon(View action) {
		Spanned text = (Spanned) ((TextView) action.findViewById(R.id.certno_view)).getText();
		// Takes the first ImageSpan, which throws if there is none, and reads the resource its
		// drawable was made from.
		ImageSpan span = text.getSpans(0, text.length(), ImageSpan.class)[0];
		return shadowOf((BitmapDrawable) span.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void expertDetailRefreshReturnsToFirstPageAndUnknownExpertFails() {
		ProDetailActivity screen = launch(ProDetailActivity.class, new Intent().putExtra("proId", "3"));
		waitUntil("the actions", () -> screen.projects.size() == 10);
		screen.projectList.getFootView().performClick();
		waitUntil("the empty second page", () -> screen.projectList.getFootView().getVisibility() == View.GONE);
		// An empty second page leaves page at 1.
		assertEquals(1, screen.page);
		screen.onRefresh();
		toast("刷新时间: ");
		assertEquals(10, screen.projects.size());

		ProDetailActivity newcomer = launch(ProDetailActivity.class, new Intent().putExtra("proId", "13"));
		// Expert 13 has no actions, so the adapter holds only the header.
		waitUntil("the header of an expert with no actions", () -> newcomer.projectAdapter.getCount() == 1);

		ProDetailActivity unknown = launch(ProDetailActivity.class, new Intent().putExtra("proId", "99"));
		toast("获取数据失败, 请稍候再试.");
		// An unknown expert gives a failure toast and not even a header.
		assertEquals(0, unknown.projectAdapter.getCount());
	}

	@Test
	public void expertInfoShowsTheDetailsAndAsks() {
		ProDetailActivity detail = launch(ProDetailActivity.class, new Intent().putExtra("proId", "2"));
		waitUntil("the expert", () -> detail.expert != null);
		// The header's info button opens ProInfoActivity with the expert's name. That same intent
		// then launches it.
		row(detail.projectList, 1).findViewById(R.id.btn_pro_info).performClick();
		Intent intent = nextStarted(detail);
		assertOpens(ProInfoActivity.class, "proName", "李明", intent);

		ProInfoActivity screen = launch(ProInfoActivity.class, intent);
		assertEquals("李明", screen.nameView.getText().toString());
		assertEquals("高级分析师", screen.titleView.getText().toString());
		assertEquals("所属机构: 中信证券", screen.orgView.getText().toString());
		assertEquals("已解答: 1", screen.replyCountView.getText().toString());
		assertEquals("专注消费行业研究，曾多次获得行业研究评选奖项。", screen.detailView.getText().toString());
		screen.askButton.performClick();
		assertOpens(QuestionInputActivity.class, "proId", "2", nextStarted(screen));
	}

	@Test
	public void expertArticleShowsExpertArticleAndCommentsOpensExpertAndAsks() {
		ProArticleDetailActivity screen = launch(ProArticleDetailActivity.class, new Intent().putExtra("reqId", "501"));
		waitUntil("the article", () -> screen.article != null);
		View header = row(screen.commentList, 1);
		assertEquals("王建国", text(header, R.id.article_name_view));
		assertEquals("首席投资顾问", text(header, R.id.article_company_view));
		assertEquals("银行股估值修复的三个信号", text(header, R.id.article_specialty_view));
		assertEquals("2024-05-28 09:00", text(header, R.id.pro_detail_view));
		assertTrue(text(header, R.id.article_cert_no_view).startsWith("当前银行板块市净率处于历史低位"));
		// A click on the header's left side opens the author's detail, and its ask button opens
		// the question form, both for expert 1.
		header.findViewById(R.id.info_left_container).performClick();
		assertOpens(ProDetailActivity.class, "proId", "1", nextStarted(screen));
		header.findViewById(R.id.btn_send_question).performClick();
		assertOpens(QuestionInputActivity.class, "proId", "1", nextStarted(screen));
		View comment = row(screen.commentList, 2);
		assertEquals("股友2210", text(comment, R.id.comment_name_view));
		assertEquals("银行股确实被低估了。", text(comment, R.id.content_view));
		assertEquals("2024-05-28 10:15", text(comment, R.id.time_view));
	}

	/** Ten comments more than the seed, as other users would post them. */
	private static void postTenComments(String cid, String sid, String iid, String host) {
		for (int i = 0; i < 10; i++) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cid", cid));
			params.add(new BasicNameValuePair("iid", iid));
			params.add(new BasicNameValuePair("sid", sid));
			params.add(new BasicNameValuePair("comment", "评论" + i));
			// The server answers "1" for each accepted comment. The host decides which service
			// gets it.
			assertEquals("1", HttpUtils.httpPost("http://" + host + "/comment", params));
		}
	}

	@Test
	public void expertArticleCommentsLoadMoreAndPost() {
		// The account from signIn is sent as cid. One seeded comment plus ten posted gives a first
		// page of 10 and a second of 1.
		postTenComments(signIn(), "3", "501", "service.example");
		ProArticleDetailActivity screen = launch(ProArticleDetailActivity.class, new Intent().putExtra("reqId", "501"));
		waitUntil("the first page", () -> screen.comments.size() == 10);
		screen.commentList.getFootView().performClick();
		waitUntil("the second page", () -> screen.comments.size() == 11);

		// Empty input only gives the too-short dialog.
		screen.submitButton.performClick();
		dialog("您输入的信息太短，发言至少要1个字符。");
		screen.commentInput.setText("银行股值得长期持有");
		screen.submitButton.performClick();
		toast("提交成功");
		// The new comment shows at row 2, just below the header, and the input is cleared.
		waitUntil("the comment shown", () -> "银行股值得长期持有".equals(text(row(screen.commentList, 2), R.id.content_view)));
		assertEquals("", screen.commentInput.getText().toString());

		// A second post within 20 seconds gives the too-frequent dialog.
		screen.commentInput.setText("再说一句");
		screen.submitButton.performClick();
		dialog("您的发言太频繁，两次发言请至少间隔20秒。");
	}

	@Test
	public void twittShowsExpertTwittAndCommentsOpensExpertAndAsks() {
		TwittDetailActivity screen = launch(TwittDetailActivity.class, new Intent().putExtra("reqId", "505"));
		waitUntil("the twitt", () -> screen.newsItem != null);
		View header = row(screen.listView, 1);
		assertEquals("张华", text(header, R.id.article_name_view));
		assertEquals("投资顾问", text(header, R.id.article_company_view));
		assertEquals("午盘点评：指数窄幅震荡", text(header, R.id.article_specialty_view));
		header.findViewById(R.id.info_left_container).performClick();
		assertOpens(ProDetailActivity.class, "proId", "3", nextStarted(screen));
		header.findViewById(R.id.btn_send_question).performClick();
		assertOpens(QuestionInputActivity.class, "proId", "3", nextStarted(screen));
		View comment = row(screen.listView, 2);
		assertEquals("股友8806", text(comment, R.id.comment_name_view));
		assertEquals("下午继续观望。", text(comment, R.id.content_view));
		assertEquals("2024-05-27 12:05", text(comment, R.id.time_view));
	}

	@Test
	public void twittCommentsLoadMoreAndPost() {
		// The same flow for a twitt, posted through the quotes host.
		postTenComments(signIn(), "2", "505", "service.quotes.example");
		TwittDetailActivity screen = launch(TwittDetailActivity.class, new Intent().putExtra("reqId", "505"));
		waitUntil("the first page", () -> screen.comments.size() == 10);
		screen.listView.getFootView().performClick();
		waitUntil("the second page", () -> screen.comments.size() == 11);

		screen.sendButton.performClick();
		dialog("您输入的信息太短，发言至少要1个字符。");
		screen.inputText.setText("尾盘再看");
		screen.sendButton.performClick();
		toast("提交成功");
		waitUntil("the comment shown", () -> "尾盘再看".equals(text(row(screen.listView, 2), R.id.content_view)));
		assertEquals("", screen.inputText.getText().toString());

		screen.inputText.setText("再说一句");
		screen.sendButton.performClick();
		dialog("您的发言太频繁，两次发言请至少间隔20秒。");
	}

	@Test
	public void commentPostFailsWhenServerIsDown() {
		// Signing in first lets the post reach the server. With the server down, the failure toast
		// shows and the typed text is kept.
		signIn();
		TwittDetailActivity screen = launch(TwittDetailActivity.class, new Intent().putExtra("reqId", "505"));
		waitUntil("the twitt", () -> screen.newsItem != null);
		StubServer.setDown(true);
		screen.inputText.setText("尾盘再看");
		screen.sendButton.performClick();
		toast("提交失败，请稍候再试");
		assertEquals("尾盘再看", screen.inputText.getText().toString());
	}
}
