/*
 * Robolectric tests for start-up and the main screen: SplashActivity storing the account, the
 * agreement shown only on first run, the server-down and update dialogs, and the tab bar.
 * StubServer is switched off or given a higher version code before the splash launches. Each test
 * then waits either for the next started activity or for a dialog with a given title. The update
 * tests compare the downloaded file with stubs/app.apk byte for byte.
 */
package com.ixdatro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixdatro.stub.StubServer;
import com.ixdatro.util.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

	/**
	 * Peeking only waits for the splash to start something and leaves the Intent queued for
	 * nextStarted to take.
	 */
	private static Intent waitForNext(SplashActivity splash) {
		waitUntil("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null);
		return nextStarted(splash);
	}

	/**
	 * Matching on the title keeps an earlier dialog that is still showing from being taken for the
	 * expected one.
	 */
	private static AlertDialog waitForDialog(String title) {
		waitUntil("the dialog " + title, () -> latestDialog() != null && latestDialog().isShowing()
				&& title.equals(shadowOf(latestDialog()).getTitle().toString()));
		return latestDialog();
	}

	/** sso stores the account; the first run asks the agreement once, then Main opens on 问股. */
	@Test
	public void launchAsksTheAgreementOnceThenOpensMain() {
		SplashActivity splash = launch(SplashActivity.class);
		Intent next = waitForNext(splash);
		// On first run the splash goes to the agreement, after storing the account, session code
		// and validate code.
		assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
		String account = AppUtils.getAccount(splash);
		assertTrue(account != null && AppUtils.getSessionCode(splash) != null && AppUtils.getValidateCode(splash) != null);
		assertTrue(splash.isFinishing());

		UserAgreementActivity agreement = launch(UserAgreementActivity.class);
		agreement.findViewById(R.id.agree_button).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(agreement).getComponent().getClassName());
		assertTrue(agreement.isFinishing());

		MainActivity main = launch(MainActivity.class);
		assertEquals("问股", main.getTabHost().getCurrentTabTag());

		// A second launch skips the agreement and keeps the same account, so the stored values are
		// reused.
		SplashActivity again = launch(SplashActivity.class);
		assertEquals(MainActivity.class.getName(), waitForNext(again).getComponent().getClassName());
		assertEquals(account, AppUtils.getAccount(again));
	}

	/** Without the server the app cannot be used: the dialog's 确定 closes it. */
	@Test
	public void launchWithoutTheServerShowsTheDialogAndClosesTheApp() {
		StubServer.setDown(true);
		SplashActivity splash = launch(SplashActivity.class);
		AlertDialog dialog = waitForDialog("无法连接服务器");
		assertEquals("本客户端需要在联网情况下使用, 请检查您的网络连接.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("the app to close", splash::isFinishing);
		// 确定 finishes the splash without starting any other activity.
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
	}

	/** A newer version is downloaded, checked against its MD5 and handed to the installer. */
	@Test
	public void newerVersionIsDownloadedAndInstalled() throws Exception {
		// A higher version code on the server makes the splash offer the update.
		StubServer.setVersionCode(2);
		SplashActivity splash = launch(SplashActivity.class);
		AlertDialog dialog = waitForDialog("发现新版本");
		assertEquals("版本号:1.1, 点击\"确定\"开始更新.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent install = waitForNext(splash);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The file is saved in a downloads folder under the same parent as the app's files
		// directory.
		assertEquals(new File(splash.getFilesDir().getParent(), "downloads"), apk.getParentFile());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/app.apk")), Files.readAllBytes(apk.toPath()));
		assertTrue(splash.isFinishing());
	}

	/** A download that fails shows the error dialog, whose 确定 closes the app. */
	@Test
	public void failedDownloadShowsTheErrorDialog() {
		StubServer.setVersionCode(2);
		SplashActivity splash = launch(SplashActivity.class);
		AlertDialog dialog = waitForDialog("发现新版本");
		// The server goes down only after the dialog appears, so the version check succeeds and
		// just the download fails.
		StubServer.setDown(true);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog error = waitForDialog("错误");
		assertEquals("下载失败,请稍后再试,或者前往电子市场下载最新版本进行更新.", shadowOf(error).getMessage().toString());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("the app to close", splash::isFinishing);
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
	}

	/** The radio buttons switch the tabs, the index bar shows both indexes, ask opens the question screen. */
	@Test
	public void mainScreenSwitchesTabsShowsIndexesAndAsks() {
		signIn();
		// The activity is built with a controller so the test can pause and resume it later.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		TabHost tabs = main.getTabHost();
		RadioGroup group = (RadioGroup) main.findViewById(R.id.main_tab_group);
		// Radio button i selects tab i, whose tag must be tabTitles[i] and whose content Intent
		// must target tabClasses[i]; the loop expects five buttons.
		for (int i = 0; i < 5; i++) {
			group.getChildAt(i).performClick();
			assertEquals(MainActivity.tabTitles[i], tabs.getCurrentTabTag());
			assertEquals(MainActivity.tabClasses[i].getName(),
					shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		}

		TextView sh = (TextView) main.findViewById(R.id.sh_index);
		TextView sz = (TextView) main.findViewById(R.id.sz_index);
		// The test waits only for the sz text, then expects both index texts to be filled.
		waitUntil("the index bar", () -> sz.getText().length() > 0);
		assertTrue(sh.getText().toString(), sh.getText().toString().startsWith("上证指数 "));
		assertTrue(sz.getText().toString(), sz.getText().toString().startsWith("深证成指 "));

		main.findViewById(R.id.ask_button).performClick();
		assertEquals(QuestionInputActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		// Opening the ask screen hides main_content, and a pause and resume shows it again, so it
		// is not left hidden on return.
		assertEquals(View.GONE, main.findViewById(R.id.main_content).getVisibility());
		controller.pause().resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_content).getVisibility());
		main.findViewById(R.id.access_cell).performClick();
		assertEquals(QuestionInputActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}
}
