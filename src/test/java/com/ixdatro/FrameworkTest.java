/*
 * Robolectric tests for the app's shared pieces: action-bar buttons, the launch of every activity
 * matched in the manifest, the pull-to-refresh list with its header row and load-more footer,
 * parsing of one quote line, the image view that loads from a URL, and searches of the bundled
 * stock database. Work that background threads post back is run by idling the main looper.
 * Callback results are captured in small arrays that the anonymous listeners write and the test
 * then reads.
 */
package com.ixdatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.ixdatro.util.Stock;
import com.ixdatro.util.StockDao;
import com.ixdatro.util.StockQuote;
import com.ixdatro.widget.AsyncImageView;
import com.ixdatro.widget.DragListView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FrameworkTest extends AppTest {

	/** Home on a screen's action bar closes it; a screen's search item opens the search. */
	@Test
	public void actionBarHomeFinishesAndSearchOpensSearch() {
		signIn();
		AboutActivity about = launch(AboutActivity.class);
		about.getMyActionBar().getHomeButton().performClick();
		assertTrue(about.isFinishing());

		MyStockTabActivity myStocks = launch(MyStockTabActivity.class);
		ArrayList<View> found = new ArrayList<View>();
		// The search item is found by its visible text, so renaming that label breaks the lookup
		// and get(0) throws IndexOutOfBoundsException.
		myStocks.getMyActionBar().findViewsWithText(found, "搜索", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		assertEquals(SearchStockActivity.class.getName(), nextStarted(myStocks).getComponent().getClassName());
	}

	@Test
	public void everyActivityOfTheManifestOpens() throws Exception {
		signIn();
		// The path is relative to the working directory, so the test must run from the module
		// root.
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		// Only entries written as android:name=".Name" directly after <activity match; an activity
		// with a full package name, or with another attribute first, is not counted.
		Matcher m = Pattern.compile("<activity android:name=\"\\.(\\w+)\"").matcher(manifest);
		int opened = 0;
		while (m.find()) {
			// Every screen gets the same set of extras so each finds whatever keys it reads; a
			// screen that reads none of them still launches.
			Intent intent = new Intent()
					.putExtra("reqId", "101").putExtra("proId", "1").putExtra("proName", "王建国")
					.putExtra("stockCode", "600036").putExtra("exchange", "sh").putExtra("stockName", "招商银行")
					.putExtra("indexname", "沪市A股").putExtra("subname", "ha").putExtra("sprefix", "sh");
			// These three detail screens get reqId 501 in place of 101.
			if (m.group(1).equals("NewsDetailActivity") || m.group(1).equals("TwittDetailActivity")
					|| m.group(1).equals("ProArticleDetailActivity")) {
				intent.putExtra("reqId", "501");
			}
			launch(Class.forName("com.ixdatro." + m.group(1)).asSubclass(Activity.class), intent);
			opened++;
		}
		// The count pins the manifest: adding or removing a matched activity needs this number
		// changed, as the loop alone would also pass with fewer screens.
		assertEquals(29, opened);
		// What the screens' threads post back runs here, and a crash in it fails the test.
		long end = System.currentTimeMillis() + 2000;
		while (System.currentTimeMillis() < end) {
			// idle() runs everything already queued on the main looper; the 50 ms sleeps give
			// background threads time to post more, for about forty rounds in the two seconds.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void dragListViewHasOneHeaderRowAndAFooterThatLoadsMore() {
		DragListView list = new DragListView(RuntimeEnvironment.getApplication(), null);
		// Slot 0 counts refresh callbacks and slot 1 load-more callbacks; an array lets the
		// anonymous listener change them.
		final int[] loads = new int[2];
		list.setOnRefreshListener(new DragListView.OnRefreshLoadingMoreListener() {
			public void onRefresh() {
				loads[0]++;
			}

			public void onLoadMore() {
				loads[1]++;
			}
		});
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		ListAdapter adapter = list.getAdapter();
		// Two items plus one header row and one footer make 4, so item "a" sits at position 1 and
		// the footer at 3.
		assertEquals(4, adapter.getCount());
		assertEquals("a", adapter.getItem(1));
		// Only the data rows are enabled; the header at 0 and the footer at 3 are not.
		assertFalse(adapter.isEnabled(0));
		assertFalse(adapter.isEnabled(3));
		assertTrue(adapter.isEnabled(1));

		// The refresh time set on the list must appear in the header row's view at position 0.
		list.setLastRefreshTime("刷新时间: 10:00");
		ArrayList<View> found = new ArrayList<View>();
		adapter.getView(0, null, list).findViewsWithText(found, "刷新时间: 10:00", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());

		list.getFootView().performClick();
		list.getFootView().performClick();
		// The second click comes while the first load is still open, so it adds no call and
		// load-more has fired once.
		assertEquals(1, loads[1]);
		// After onLoadMoreComplete(false) the footer fires again, bringing the count to 2.
		list.onLoadMoreComplete(false);
		list.getFootView().performClick();
		assertEquals(2, loads[1]);
		// Footer clicks never trigger onRefresh.
		assertEquals(0, loads[0]);
	}

	@Test
	public void stockQuoteParsesAFullLineAndGivesNullForAnEmptyOne() {
		// Inside the quotes the fields are comma-separated: name, open 35.00, previous close
		// 35.10, price 35.50, high, low, two more prices, volume, amount, ten volume and price
		// pairs, then date and time.
		StockQuote quote = StockQuote.parse("var hq_str_sh600036=\"招商银行,35.00,35.10,35.50,35.80,34.90,35.49,35.50,"
				+ "12345600,437000000.00,100,35.49,200,35.48,300,35.47,400,35.46,500,35.45,100,35.50,200,35.51,"
				+ "300,35.52,400,35.53,500,35.54,2024-05-31,15:00:03,00\";");
		assertEquals("招商银行", quote.getName());
		assertEquals(35.00f, quote.getOpen(), 0.001f);
		assertEquals(35.10f, quote.getPreClose(), 0.001f);
		assertEquals(35.50f, quote.getPrice(), 0.001f);
		assertEquals(35.80f, quote.getHigh(), 0.001f);
		assertEquals(34.90f, quote.getLow(), 0.001f);
		// Large values get wider tolerances, because near 437000000 a float is exact only to
		// within a few tens.
		assertEquals(12345600f, quote.getVolume(), 1f);
		assertEquals(437000000f, quote.getAmount(), 100f);
		assertEquals("2024-05-31", quote.getDate());
		assertEquals("15:00:03", quote.getTime());
		assertNull(StockQuote.parse("var hq_str_sh600999=\"\";"));
		// A line with only three fields gives null, the same as an empty one, not a partly filled
		// quote.
		assertNull(StockQuote.parse("var hq_str_sh600036=\"招商银行,35.00,35.10\";"));
	}

	@Test
	public void asyncImageViewShowsTheServersImageOrReportsAFailure() {
		AsyncImageView view = new AsyncImageView(RuntimeEnvironment.getApplication());
		// One slot holds either the loaded Bitmap or the Throwable, whichever callback fires, so
		// the test can tell success from failure.
		final Object[] result = new Object[1];
		view.setOnImageViewLoadListener(new AsyncImageView.OnImageViewLoadListener() {
			public void onLoadingStarted(AsyncImageView imageView) {
			}

			public void onLoadingEnded(AsyncImageView imageView, Bitmap image) {
				result[0] = image;
			}

			public void onLoadingFailed(AsyncImageView imageView, Throwable throwable) {
				result[0] = throwable;
			}
		});
		view.setUrl("http://image.sinajs.cn/newchart/daily/n/sh600036.gif");
		waitUntil("the chart", () -> result[0] != null);
		assertTrue(result[0] instanceof Bitmap);
		assertEquals(result[0], ((BitmapDrawable) view.getDrawable()).getBitmap());

		// Cleared so that the wait below does not pass at once on the first load's bitmap.
		result[0] = null;
		// Set before the failing URL, so that after the failure the view shows this drawable,
		// which the last line checks by its resource id.
		view.setDefaultImageResource(R.drawable.default_avatar);
		view.setUrl("http://service.stockapp.example/nothing/here.png");
		waitUntil("the failure", () -> result[0] != null);
		assertTrue(result[0] instanceof Throwable);
		assertEquals(R.drawable.default_avatar, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void stockDaoSearchesTheBundledDatabase() {
		StockDao dao = new StockDao();
		// Code matches as a prefix in searchStocks, anywhere in searchStocksPage.
		assertEquals("[000001, 000002]", codes(dao.searchStocks("00000")));
		// The arguments are query, page and page size; pages start at 1.
		assertEquals("[000001, 000002, 600000]", codes(dao.searchStocksPage("00000", 1, 10)));
		assertEquals("[600036]", codes(dao.searchStocks("ZSYH")));
		assertEquals("[600028, 601088]", codes(dao.searchStocksPage("ZGSH", 1, 10)));
		// No match gives null rather than an empty list, so callers must check for null.
		assertNull(dao.searchStocks("QQQQ"));
		// Twelve banks: ten a page, then two, then none.
		assertEquals(10, dao.searchStocksPage("银行", 1, 10).size());
		assertEquals(2, dao.searchStocksPage("银行", 2, 10).size());
		// A page past the end also gives null.
		assertNull(dao.searchStocksPage("银行", 3, 10));
		Stock stock = dao.findStock("招商银行");
		assertEquals("600036", stock.code);
		assertEquals("shanghai", stock.exchange);
		assertEquals("招商银行", dao.findStock("600036").name);
		// findStock takes a full name or a code; a partial name gives null.
		assertNull(dao.findStock("招商"));
	}

	/**
	 * Turns a result list into its codes in List.toString form, such as "[600036]", so a whole
	 * result compares as one string; each element must be a Stock.
	 */
	private static String codes(List<?> stocks) {
		ArrayList<String> codes = new ArrayList<String>();
		for (Object stock : stocks) {
			codes.add(((Stock) stock).code);
		}
		return codes.toString();
	}
}
