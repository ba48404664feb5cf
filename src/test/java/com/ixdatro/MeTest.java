/*
 * Drives the 我的 tab and the screens its rows open under Robolectric. Each test launches an
 * activity, clicks rows or views as a user would, then checks the next started Intent, the latest
 * dialog or the latest toast. The account, software and push tests run against StubServer.
 * StubServer.setDown or AppUtils.setSessionCode steers them into failure paths. Loads finish
 * asynchronously, so every check that depends on one goes through waitUntil with a condition.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatro.stub.StubServer;
import com.ixdatro.util.AppUtils;
import com.ixdatro.widget.DragListView;
import com.umeng.fb.UMFeedbackService;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends AppTest {

	/**
	 * Indexed by list position like ROW_TEXTS. A null entry means clicking that row starts no
	 * activity. Positions 0 and 3 are the section headings, 5 runs the version check and 6 opens
	 * feedback; myTabRowsOpenTheirScreens checks those two by other means.
	 */
	private static final Class[] ROW_SCREENS = { null, MyQuestionsActivity.class, MyRecentStockActivity.class, null,
			AboutActivity.class, null, null, RecommendSoftwareActivity.class, AccountActivity.class,
			PushOptionsActivity.class };

	/**
	 * Row labels in list order. Its length is also the expected adapter count, so a new row means
	 * extending both arrays at the same index.
	 */
	private static final String[] ROW_TEXTS = { "我的问股", "我的问题", "个股浏览记录", "系统设置", "关于问股", "检查更新",
			"意见反馈", "软件推荐", "我的账户", "推送设置" };

	/**
	 * Builds a fresh row view from the adapter with no view to recycle, so the check does not
	 * depend on which children the list has laid out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Passes the position as the item id as well; performItemClick hands both to the list's item
	 * click listener.
	 */
	private static void clickRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	/** Opens the screen of a row of the 我的 tab as the user does. */
	private static <T extends android.app.Activity> T openFromMyTab(Class<T> type, int position) {
		MyPreferenceActivity me = launch(MyPreferenceActivity.class);
		clickRow((ListView) me.findViewById(R.id.list), position);
		// The Intent that the row click started is handed to launch, so the screen opens with the
		// extras the app put on it.
		return launch(type, nextStarted(me));
	}

	/**
	 * Clears the recorded toasts after a match. A later wait for the same text then needs a new
	 * toast, as in the two identical refusals of bindPhoneChecksAndServerCodes, and cannot pass on
	 * this one.
	 */
	private static void waitForToast(String text) {
		waitUntil("the toast " + text, () -> text.equals(latestToast()));
		ShadowToast.reset();
	}

	/**
	 * Clicks a bar item by its visible text. The first matching view is taken, then the walk goes
	 * up through parents until one has a click listener, because the text often sits in a child of
	 * the clickable item. No match makes found.get(0) throw IndexOutOfBoundsException.
	 */
	private static void clickView(View parent, String text) {
		ArrayList<View> found = new ArrayList<View>();
		parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		View item = found.get(0);
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		item.performClick();
	}

	/** The two sections and their rows; each row opens its screen or does its work. */
	@Test
	public void myTabRowsOpenTheirScreens() {
		MyPreferenceActivity me = launch(MyPreferenceActivity.class);
		ListView list = (ListView) me.findViewById(R.id.list);
		assertEquals(ROW_TEXTS.length, list.getAdapter().getCount());
		for (int i = 0; i < ROW_TEXTS.length; i++) {
			View row = row(list, i);
			// Heading rows are plain TextViews; item rows are layouts whose label sits under
			// R.id.label.
			TextView label = (TextView) (row instanceof TextView ? row : row.findViewById(R.id.label));
			assertEquals(ROW_TEXTS[i], label.getText().toString());
			clickRow(list, i);
			Intent started = nextStarted(me);
			// The row text is the failure message, so a mismatch names the row; a null screen
			// entry expects that no Intent was started.
			assertEquals(ROW_TEXTS[i], ROW_SCREENS[i] == null ? null : ROW_SCREENS[i].getName(),
					started == null ? null : started.getComponent().getClassName());
		}
		// Clicking 检查更新 at position 5 inside the loop shows its progress dialog asynchronously, so
		// the dialog is awaited only after all rows.
		waitUntil("the version check dialog", () -> latestDialog() != null && latestDialog().isShowing());
		ArrayList<View> found = new ArrayList<View>();
		latestDialog().getWindow().getDecorView().findViewsWithText(found, "正在验证版本信息...", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		waitForToast("您的应用已经是最新版本!");
		assertFalse(latestDialog().isShowing());
		// Position 6 must have opened the feedback service's screen with this tab as its context.
		assertSame(me, UMFeedbackService.lastOpened);
	}

	/** 推送设置 shows its title in the platform's title bar. */
	@Test
	public void pushOptionsShowsItsTitle() {
		// Position 9 is 推送设置 in ROW_TEXTS.
		PushOptionsActivity push = openFromMyTab(PushOptionsActivity.class, 9);
		ArrayList<View> found = new ArrayList<View>();
		push.getWindow().getDecorView().findViewsWithText(found, "推送设置", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		assertTrue(found.get(0).isShown());
	}

	/** Back asks before leaving; 取消 keeps the tab and asks again next time, 确定 leaves. */
	@Test
	public void backAsksBeforeLeaving() {
		MyPreferenceActivity me = launch(MyPreferenceActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		me.dispatchKeyEvent(back);
		AlertDialog dialog = latestDialog();
		assertEquals("确定要退出问股吗?", shadowOf(dialog).getMessage().toString());
		// 取消 only closes the dialog; the tab must keep running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitUntil("the dialog to close", () -> !dialog.isShowing());
		assertFalse(me.isFinishing());

		me.dispatchKeyEvent(back);
		AlertDialog again = latestDialog();
		// The second back builds a new dialog rather than reshowing the dismissed one.
		assertTrue(again != dialog && again.isShowing());
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("the tab to close", me::isFinishing);
	}

	/** The list with icon and name, load more, pull to refresh, a row's download button. */
	@Test
	public void recommendedSoftwareListsLoadsMoreRefreshesAndDownloads() {
		signIn();
		RecommendSoftwareActivity soft = openFromMyTab(RecommendSoftwareActivity.class, 7);
		DragListView list = soft.listView;
		// The first page holds 10 items. The footer stays visible after a full page, since more
		// may follow.
		waitUntil("the first page", () -> soft.software.size() == 10);
		assertEquals(View.GONE, soft.progressBar.getVisibility());
		assertEquals(View.VISIBLE, list.getFootView().getVisibility());
		View row = soft.adapter.getView(0, null, list);
		assertEquals("炒股计算器", ((TextView) row.findViewById(R.id.software_name)).getText().toString());

		list.getFootView().performClick();
		// The second page adds 3, fewer than a page of 10, which hides the footer.
		waitUntil("the second page", () -> soft.software.size() == 13);
		assertEquals(View.GONE, list.getFootView().getVisibility());

		// Refresh replaces the list with the first page again, so the count drops from 13 back to
		// 10.
		soft.onRefresh();
		waitUntil("the refresh", () -> latestToast() != null && latestToast().startsWith("刷新成功: "));
		assertEquals(10, soft.software.size());

		// The row built before the refresh still starts its download, an ACTION_VIEW Intent for
		// the package file.
		row.findViewById(R.id.download_button).performClick();
		Intent download = nextStarted(soft);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://service.stocks.example/soft/stockcalc.apk", download.getDataString());
	}

	/** The action bar's search opens the search, refresh reloads; a failed load says so. */
	@Test
	public void recommendedSoftwareActionBarAndFailure() {
		signIn();
		RecommendSoftwareActivity soft = launch(RecommendSoftwareActivity.class);
		waitUntil("the first page", () -> soft.software.size() == 10);
		clickView(soft.getMyActionBar(), "搜索");
		assertEquals(SearchStockActivity.class.getName(), nextStarted(soft).getComponent().getClassName());

		// With the server down, refresh shows the progress bar at once, then the failure toast,
		// and the 10 items already loaded stay in place.
		StubServer.setDown(true);
		clickView(soft.getMyActionBar(), "刷新");
		assertEquals(View.VISIBLE, soft.progressBar.getVisibility());
		waitForToast("获取数据失败, 请稍候再试.");
		assertEquals(View.GONE, soft.progressBar.getVisibility());
		assertEquals(10, soft.software.size());
	}

	/**
	 * Opens the password dialog from the account row, fills the three fields and presses the
	 * positive button. The caller waits for the outcome toast.
	 */
	private static void changePassword(AccountActivity account, String old, String password, String confirm) {
		account.findViewById(R.id.account_password).performClick();
		AlertDialog dialog = latestDialog();
		((EditText) dialog.findViewById(R.id.old_password_text)).setText(old);
		((EditText) dialog.findViewById(R.id.new_password_text)).setText(password);
		((EditText) dialog.findViewById(R.id.confirm_password_text)).setText(confirm);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** The password is changed over https and the new one shows. */
	@Test
	public void changePasswordShowsTheNewPassword() {
		signIn();
		AccountActivity account = openFromMyTab(AccountActivity.class, 8);
		changePassword(account, "123456", "654321", "654321");
		waitForToast("修改成功!");
		waitUntil("the new password", () -> "654321".equals(((TextView) account.findViewById(R.id.account_password_text)).getText().toString()));
	}

	/** The checks before sending, and the server's codes for a wrong old password and an expired session. */
	@Test
	public void changePasswordChecksAndServerCodes() {
		signIn();
		AccountActivity account = launch(AccountActivity.class);
		// A lone space counts as empty, so this is refused before any request.
		changePassword(account, " ", "654321", "654321");
		waitForToast("修改失败,原密码,新密码,确认密码不能为空");
		changePassword(account, "123456", "654321", "654320");
		waitForToast("修改失败,新密码和确认密码不相同");
		// A wrong old password reaches the server. Its refusal text follows the client's own 修改失败
		// prefix, hence the word appears twice.
		changePassword(account, "111111", "654321", "654321");
		waitForToast("修改失败,修改失败,原密码不正确");
		// Replacing the session code makes the server answer as for an expired session; the
		// progress dialog must still close afterwards.
		AppUtils.setSessionCode(account, "expired");
		changePassword(account, "123456", "654321", "654321");
		waitForToast("修改失败,用户验证信息已过期,需要重新登录");
		waitUntil("the progress to close", () -> !latestDialog().isShowing());
	}

	/**
	 * Opens the phone dialog from the account row, types the number and presses the positive
	 * button; the outcome arrives as a toast.
	 */
	private static void bindPhone(AccountActivity account, String phone) {
		account.findViewById(R.id.account_phone).performClick();
		AlertDialog dialog = latestDialog();
		((EditText) dialog.findViewById(R.id.phone_text)).setText(phone);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** A phone is bound and shows in full-width brackets. */
	@Test
	public void bindPhoneShowsTheNumber() {
		signIn();
		AccountActivity account = openFromMyTab(AccountActivity.class, 8);
		bindPhone(account, "13800138000");
		waitForToast("绑定成功!");
		waitUntil("the bound phone", () -> "（13800138000）".equals(((TextView) account.findViewById(R.id.account_phone_text)).getText().toString()));
	}

	/** An empty or short number is refused before sending; the server refuses a bad number and an expired session. */
	@Test
	public void bindPhoneChecksAndServerCodes() {
		signIn();
		AccountActivity account = launch(AccountActivity.class);
		bindPhone(account, "  ");
		waitForToast("绑定失败,手机号码不能为空");
		// Ten digits is one short and gets the invalid-number refusal.
		bindPhone(account, "1380013800");
		waitForToast("绑定失败,手机号码不合法,请输入有有效的手机号码");
		// Eleven digits starting with 12 gives the same text. Only the toast reset in waitForToast
		// keeps this wait from matching the previous refusal.
		bindPhone(account, "12345678901");
		waitForToast("绑定失败,手机号码不合法,请输入有有效的手机号码");
		AppUtils.setSessionCode(account, "expired");
		bindPhone(account, "13800138000");
		waitForToast("绑定失败,用户验证信息已过期,需要重新登录");
		// After every refusal the row still shows its unbound label.
		assertEquals("绑定手机", ((TextView) account.findViewById(R.id.account_phone_text)).getText().toString());
	}

	/** JPush's custom message posts a notification that opens the question. */
	@Test
	public void pushMessagePostsANotificationThatOpensTheQuestion() {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The opened broadcast is sent first and carries no extras. The count of exactly one below
		// shows that it posts no notification of its own.
		app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
		app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
				.putExtra("cn.jpush.android.TITLE", "您的问题有了回答").putExtra("cn.jpush.android.MESSAGE", "招商银行")
				.putExtra("cn.jpush.android.EXTRA", "{\"reqId\":\"101\"}"));
		waitUntil("the notification", () -> shadowOf(manager).size() > 0);
		assertEquals(1, shadowOf(manager).size());
		// The notification id is the reqId from the EXTRA JSON, here 101. The same reqId goes on
		// the Intent that opens the question.
		Notification notification = shadowOf(manager).getNotification(101);
		assertEquals("您的问题有了回答", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// getSavedIntent reads the Intent wrapped in the content PendingIntent without firing it.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("reqId"));
	}
}
