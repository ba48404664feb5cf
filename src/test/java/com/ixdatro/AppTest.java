package com.ixdatro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixdatro.stub.StubServer;
import com.ixdatro.util.AppUtils;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone's part for the tests: the app's data folder exists before the Application
 * starts (a phone makes it at install time), and the replacement server under stubs/ answers the
 * app's host names. Each test starts from the server's seeded state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startPhone() {
		new File("/data/data/com.ixdatro").mkdirs();
		StubServer.start();
	}

	@Before
	public void resetServer() {
		StubServer.reset();
	}

	/** Runs the main looper, where the app's threads post their results, until the condition holds. */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts an activity as the system would for this intent, through onResume. */
	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	protected static <T extends Activity> T launch(Class<T> type) {
		return launch(type, new Intent());
	}

	/** Signs in as the launcher would: the splash screen posts sso and stores the account. */
	protected static String signIn() {
		Activity splash = launch(SplashActivity.class);
		waitUntil("the account from sso", () -> AppUtils.getAccount(splash) != null);
		waitUntil("the splash to move on", () -> shadowOf(splash).getNextStartedActivity() != null);
		return AppUtils.getAccount(splash);
	}

	/** Loads more with the server down, which toasts the failure, then loads more again with it up. */
	protected static void loadMoreAfterAFailure(View footer) {
		StubServer.setDown(true);
		footer.performClick();
		waitUntil("the failure toast", () -> "获取数据失败, 请稍候再试.".equals(latestToast()));
		StubServer.setDown(false);
		footer.performClick();
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
}
