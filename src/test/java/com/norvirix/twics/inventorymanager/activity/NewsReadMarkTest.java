/*
 * Checks that a news article whose guid differs from its link loses its unread mark once opened:
 * the stub server serves one article, the news list loads it, its title shows bold, and after a
 * click the same row is drawn again with the normal typeface.
 */
package com.norvirix.twics.inventorymanager.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.setting.SettingTest;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A news article whose id (guid) is not its link: reading it clears its unread mark. */
@RunWith(RobolectricTestRunner.class)
public class NewsReadMarkTest {

    @Test
    public void readArticleLosesItsUnreadMark() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // The id "news-7" and the link are set apart on purpose, so the read mark must follow the
        // id and not the link.
        server.addNews("news-7", "Barcode labels in colour", "https://news.example/labels",
                Instant.parse("2026-12-01T09:00:00Z"), "Labels");
        server.startAndPointApp();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("user@example.com", "secret1"), "news");
            NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, next).setup().get();
            ListView list = news.findViewById(android.R.id.list);
            // Waits up to 400 rounds of idling plus 50 ms for the list to fill (about 20 s), since
            // the articles arrive from the server off the main thread.
            for (int i = 0; i < 400 && list.getAdapter().getCount() < 1; i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // A fresh view from the adapter, with a throwaway parent, shows the row as the adapter
            // currently binds it.
            View row = list.getAdapter().getView(0, null, new FrameLayout(news));
            // A bold title marks the article as unread.
            assertEquals(Typeface.DEFAULT_BOLD, ((TextView) row.findViewById(R.id.label_title)).getTypeface());
            list.performItemClick(row, 0, 0);
            StartProgram.idle();
            // The row is fetched anew after the click, because the earlier view keeps the state it
            // was bound with.
            View read = list.getAdapter().getView(0, null, new FrameLayout(news));
            assertEquals(Typeface.DEFAULT, ((TextView) read.findViewById(R.id.label_title)).getTypeface());
        } finally {
            server.shutdown();
        }
    }
}
