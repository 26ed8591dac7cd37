/*
 * Drives the legacy store's content provider through the real ContentResolver after a log-in, so
 * its database is the signed-in user's. For each table the loop runs a full cycle on one row:
 * insert, type, query, update, delete. It then inserts again and deletes by table. A made-up path
 * must end in IllegalArgumentException. Rows are built from SQLite's own table schema, so the test
 * needs no per-table column lists beyond two extra values.
 */
package com.norvirix.twics.inventorymanager.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.database.CategoryContract;
import app.database.DatabaseHolder;
import app.database.InventoriesSetContract;
import app.database.InventoriesSetItemContract;
import app.database.InventoryAttachmentContract;
import app.database.InventoryAttributeContract;
import app.database.PlaceContract;
import app.database.StockContract;
import app.database.StockHistoryQueueContract;
import app.database.UnitContract;
import app.database.UserHiddenAttributeContract;

import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The legacy store's provider, as the manifest registers it, after a log-in from the program's start
 * (the store is the signed-in user's database): every URI code of its matcher is served through the
 * real ContentResolver. Per table: insert on the table URI gives the row URI, both URIs have their
 * type, the row is read by table and by row URI, updated and deleted by its row URI. An unknown
 * path is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryProviderTest {

    @Test
    public void everyUriCodeIsMatchedAndServed() throws Exception {
        StubServer server = new StubServer();
        server.addUser("provider@example.com", "secret1");
        server.startAndPointApp();
        try {
            StartProgram.logInToHome("provider@example.com", "secret1");
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            SQLiteDatabase db = DatabaseHolder.getDatabase().getReadableDatabase();
            // Each entry is the table name, its directory URI and its item URI, cast back inside
            // the loop.
            Object[][] tables = {
                    {"stock", StockContract.contentUri, StockContract.itemUri},
                    {"category", CategoryContract.contentUri, CategoryContract.itemUri},
                    {"unit", UnitContract.contentUri, UnitContract.itemUri},
                    {"inventory_attributes", InventoryAttributeContract.contentUri, InventoryAttributeContract.itemUri},
                    {"stock_history_queue", StockHistoryQueueContract.contentUri, StockHistoryQueueContract.itemUri},
                    {"place", PlaceContract.contentUri, PlaceContract.itemUri},
                    {"inventories_set", InventoriesSetContract.contentUri, InventoriesSetContract.itemUri},
                    {"inventories_set_item", InventoriesSetItemContract.contentUri, InventoriesSetItemContract.itemUri},
                    {"user_hidden_attribute", UserHiddenAttributeContract.contentUri, UserHiddenAttributeContract.itemUri},
                    {"inventory_attachment", InventoryAttachmentContract.contentUri, InventoryAttachmentContract.itemUri},
            };
            for (Object[] t : tables) {
                String table = (String) t[0];
                Uri dir = (Uri) t[1];
                Uri item = (Uri) t[2];
                ContentValues row = requiredColumns(db, table);
                Uri inserted = resolver.insert(dir, row);
                assertNotNull(table + " insert", inserted);
                long id = ContentUris.parseId(inserted);
                // The returned URI must be the item URI with the new row id appended, e.g. item/5
                // for id 5.
                assertEquals(table, ContentUris.withAppendedId(item, id), inserted);
                assertTrue(table, resolver.getType(dir).startsWith("vnd.android.cursor.dir/"));
                assertTrue(table, resolver.getType(inserted).startsWith("vnd.android.cursor.item/"));
                // The table URI must count exactly one row, so each table has to be empty after
                // the log-in.
                assertEquals(table + " by table", 1, count(resolver, dir));
                assertEquals(table + " by row", 1, count(resolver, inserted));
                // Id + 1 matches nothing, which shows that the item URI filters by its id.
                assertEquals(table + " other row", 0, count(resolver, ContentUris.withAppendedId(item, id + 1)));

                ContentValues change = new ContentValues();
                // Setting _id to its own value leaves the row as it was, yet it still counts as
                // one updated row.
                change.put("_id", id);
                assertEquals(table + " update row", 1, resolver.update(inserted, change, null, null));
                // On the table URI the same update is aimed at the row through the selection
                // argument.
                assertEquals(table + " update table", 1, resolver.update(dir, change, "_id = ?", new String[]{String.valueOf(id)}));
                assertEquals(table + " delete row", 1, resolver.delete(inserted, null, null));
                // After the delete by row URI the table is empty again, so the next step starts
                // from zero rows.
                assertEquals(table + " gone", 0, count(resolver, dir));

                // Re-inserting the row lets a delete on the table URI with no selection show that
                // it removes all rows, here one.
                resolver.insert(dir, row);
                assertEquals(table + " delete table", 1, resolver.delete(dir, null, null));
            }
            try {
                // The path "nothing" is not in the provider's matcher under its authority.
                resolver.query(Uri.parse("content://com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider/nothing"),
                        null, null, null, null);
                fail("an unknown path is refused");
            } catch (IllegalArgumentException expected) {
                // Only the message's prefix is checked, since the rest may carry the URI.
                assertTrue(expected.getMessage().startsWith("Unknown URI"));
            }
        } finally {
            server.shutdown();
        }
    }

    /**
     * Counts the rows a plain query returns (no projection, selection or order);
     * try-with-resources closes the cursor.
     */
    private static int count(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** A value for each NOT NULL column of the table (as the sync fills them: ids and texts). */
    private static ContentValues requiredColumns(SQLiteDatabase db, String table) {
        ContentValues values = new ContentValues();
        // table_info returns one row per column, with its name, a notnull flag and its default
        // value.
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (info.moveToNext()) {
                String name = info.getString(info.getColumnIndexOrThrow("name"));
                boolean notNull = info.getInt(info.getColumnIndexOrThrow("notnull")) == 1;
                // Only columns that are NOT NULL and have no default get a value, because SQLite
                // fills defaulted columns itself. The text "1" is converted by SQLite's type
                // affinity where a column is numeric.
                if (notNull && info.isNull(info.getColumnIndexOrThrow("dflt_value"))) {
                    values.put(name, "1");
                }
            }
        }
        // The stock table also gets created_at = 7, which replaces a "1" already put there.
        if (table.equals("stock")) {
            values.put("created_at", 7);
        }
        // inventory_attachment also gets the common_id "c-1", set beyond what the schema scan
        // picks.
        if (table.equals("inventory_attachment")) {
            values.put("common_id", "c-1");
        }
        return values;
    }
}
