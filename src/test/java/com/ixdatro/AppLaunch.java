package com.ixdatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as a phone would, under Robolectric: `mvn -q test -Dtest=AppLaunch`. It does the
 * phone's part only (the replacement server answers, the data folder exists, the launcher starts
 * SplashActivity, the TabHost starts the shown tab) and prints what each screen shows. On a first
 * run the user agreement waits for the user: its agree button is pressed as the user would.
 */
public class AppLaunch extends AppTest {

	@Test
	public void launch() {
		Activity screen = launch(SplashActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		while (!(screen instanceof MainActivity)) {
			Activity current = screen;
			if (current instanceof UserAgreementActivity) {
				print(current);
				System.out.println("(the user agrees)");
				current.findViewById(R.id.agree_button).performClick();
			}
			waitUntil("the next screen", () -> shadowOf(current).peekNextStartedActivity() != null);
			if (!(current instanceof UserAgreementActivity)) {
				print(current);
			}
			screen = start(nextStarted(current));
		}
		print(screen);
		TabHost tabs = ((MainActivity) screen).getTabHost();
		Activity shown = start(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent());
		long end = System.currentTimeMillis() + 3000;
		waitUntil("the tab to load", () -> System.currentTimeMillis() > end);
		print(shown);
	}

	private static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		printTexts(activity.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
