/*
 * Two Robolectric tests check the news feature against a StubServer that serves two articles. The
 * first logs in, follows the home menu's "news" entry into NewsListActivity and polls until two
 * rows are shown. It then checks their order, titles, date and bold unread title, and taps the
 * first row to follow the started intent into WebViewActivity. There it checks the loaded URL and
 * that the row now shows as read. The second runs the NewsChecker worker directly and reads the
 * article ids it cached in shared preferences.
 */
package com.norvirix.twics.inventorymanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.setting.SettingTest;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * The news from the program's start: the home menu's "news" entry opens NewsListActivity, which
 * reads the replacement server's RSS feed; tapping an article opens it in WebViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void newsListShowsFeedAndOpensArticle() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // The arguments are the article id, the title shown in the row, the link the article opens
        // and its publish time; the older article is added first, yet the list shows the newer one
        // first.
        server.addNews("https://news.example/older", "Stocktake report added", "https://news.example/older",
                Instant.parse("2026-11-02T09:00:00Z"), "Older news");
        server.addNews("https://news.example/newer", "Barcode labels in colour", "https://news.example/newer",
                Instant.parse("2026-12-01T09:00:00Z"), "Newer news");
        server.startAndPointApp();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("user@example.com", "secret1"), "news");
            assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());
            NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, next).setup().get();
            ListView list = news.findViewById(android.R.id.list);
            // Polls up to 200 times with 50 ms pauses, about ten seconds, idling the main looper
            // each round, and stops once an adapter exists with at least two rows, since the rows
            // arrive after setup.
            for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertEquals(2, list.getAdapter().getCount());
            // Newest first, as the feed lists them; the row shows the title and the date.
            View row = list.getAdapter().getView(0, null, new FrameLayout(news));
            assertEquals("Barcode labels in colour", ((TextView) row.findViewById(R.id.label_title)).getText().toString());
            // The date is shown as year/month/day of the publish time, 2026-12-01T09:00Z giving
            // 2026/12/01.
            assertEquals("2026/12/01", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
            View second = list.getAdapter().getView(1, null, new FrameLayout(news));
            assertEquals("Stocktake report added", ((TextView) second.findViewById(R.id.label_title)).getText().toString());

            // Unread articles are bold; the tap marks the article read.
            assertEquals(android.graphics.Typeface.DEFAULT_BOLD, ((TextView) row.findViewById(R.id.label_title)).getTypeface());
            list.performItemClick(row, 0, 0);
            // The tap starts WebViewActivity with the article link carried in the ARG_URL extra.
            Intent article = StartProgram.nextStarted(news);
            assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
            String url = article.getStringExtra("ARG_URL");
            // Only the link followed by "?" is fixed here; the query string after it is not
            // checked.
            assertTrue(url, url.startsWith("https://news.example/newer?"));
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, article).setup().get();
            WebView web = SettingTest.find(page.getWindow().getDecorView(), WebView.class);
            assertNotNull(web);
            // The WebView's last loaded URL must equal the extra exactly.
            assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
            // Rebuilt after the tap, the same row's title is no longer bold, without reopening the
            // list.
            View readRow = list.getAdapter().getView(0, null, new FrameLayout(news));
            assertEquals(android.graphics.Typeface.DEFAULT, ((TextView) readRow.findViewById(R.id.label_title)).getTypeface());
        } finally {
            server.shutdown();
        }
    }

    /** The news check worker the application starts reads the same feed and keeps its article ids. */
    @Test
    public void newsCheckerCachesFeedIds() throws Exception {
        StubServer server = new StubServer();
        server.addNews("n-1", "First", "https://news.example/1", Instant.parse("2026-10-01T09:00:00Z"), "One");
        server.addNews("n-2", "Second", "https://news.example/2", Instant.parse("2026-12-01T09:00:00Z"), "Two");
        server.startAndPointApp();
        try {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            // The worker is built directly rather than scheduled through WorkManager; the
            // 10-second timeout on its future makes a hang fail the test instead of blocking it.
            com.norvirix.twics.inventorymanager.task.NewsChecker worker = androidx.work.testing.TestListenableWorkerBuilder
                    .from(context, com.norvirix.twics.inventorymanager.task.NewsChecker.class).build();
            androidx.work.ListenableWorker.Result result = worker.startWork().get(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(androidx.work.ListenableWorker.Result.success(), result);
            String cached = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEWS_CACHE", android.content.Context.MODE_PRIVATE)
                    .getString("SP_KEY_LIST_FOR_NEWS", null);
            // The ids are cached as a JSON array string, newest first: n-2, published in December,
            // comes before n-1 although it was added second.
            assertEquals(new org.json.JSONArray(java.util.Arrays.asList("n-2", "n-1")).toString(), cached);
        } finally {
            server.shutdown();
        }
    }
}
