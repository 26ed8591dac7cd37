package com.norvirix.twics.inventorymanager.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.SearchManager;
import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent stock searches: a query saved through the authority that the manifest gives
 * StockSuggestionProvider comes back as a suggestion for what the user types next.
 * The Application of the manifest is not in the build yet, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockSuggestionProviderTest {

    private static final String AUTHORITY =
            "com.norvirix.twics.inventorymanager.contentprovider.StockSuggestionProvider";

    @Test
    public void savedSearchComesBackAsSuggestion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SearchRecentSuggestions(app, AUTHORITY, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES)
                .saveRecentQuery("bolt M6", null);

        List<String> found = new ArrayList<>();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // saveRecentQuery writes on a thread of its own: up to 10 s for it.
        for (int attempt = 0; attempt < 500 && found.isEmpty(); attempt++) {
            Thread.sleep(20);
            try (Cursor cursor = app.getContentResolver().query(uri, null, null, new String[] {"bolt"}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    found.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
                }
            }
        }
        assertEquals(List.of("bolt M6"), found);

        try (Cursor none = app.getContentResolver().query(uri, null, null, new String[] {"nut"}, null)) {
            assertTrue(none == null || none.getCount() == 0);
        }
    }
}
