/*
 * Exposes the app's SQLite inventory tables (stock, category, unit, attributes, places, sets, set
 * items, hidden attributes, attachments and a stock history queue) through a content provider.
 * Each request URI is matched to a numeric code: odd codes name a whole table, and even codes name
 * one row whose _id is the second path segment. query, insert, update and delete map that code to
 * a table name, and for row codes an _id clause, then run the statement on the database that
 * DatabaseHolder supplies once onCreate has opened it. bulkInsert pairs a per-table INSERT
 * statement with bindValue, which types each column. call runs one bulk text replacement across
 * stock, and writes notify observers so cursors returned by query can reload.
 */
package com.norvirix.twics.inventorymanager.contentprovider;

import app.database.CategoryContract;
import app.database.InventoriesSetContract;
import app.database.InventoriesSetItemContract;
import app.database.InventoryAttachmentContract;
import app.database.InventoryAttributeContract;
import app.database.PlaceContract;
import app.database.StockContract;
import app.database.StockHistoryQueueContract;
import app.database.UnitContract;
import app.database.UserHiddenAttributeContract;
import app.database.DatabaseHolder;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class InventoryProvider extends ContentProvider{
    /**
     * Maps an incoming URI to the code that every switch below branches on. A URI that fits
     * neither path of any contract gives NO_MATCH (-1) and reaches each switch's default, which
     * throws IllegalArgumentException.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Codes come in pairs: each contract's collection path takes an odd code and its row path
        // takes the next even code, and every switch in this class relies on that numbering under
        // this one authority.
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", StockContract.path.toString(), 1);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", StockContract.itemPath.toString(), 2);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", CategoryContract.path.toString(), 3);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", CategoryContract.itemPath.toString(), 4);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", UnitContract.path.toString(), 5);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", UnitContract.itemPath.toString(), 6);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoryAttributeContract.path.toString(), 7);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoryAttributeContract.itemPath.toString(), 8);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", StockHistoryQueueContract.path.toString(), 9);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", StockHistoryQueueContract.itemPath.toString(), 10);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", PlaceContract.path.toString(), 11);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", PlaceContract.itemPath.toString(), 12);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoriesSetContract.path.toString(), 13);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoriesSetContract.itemPath.toString(), 14);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoriesSetItemContract.path.toString(), 15);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoriesSetItemContract.itemPath.toString(), 16);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", UserHiddenAttributeContract.path.toString(), 17);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", UserHiddenAttributeContract.itemPath.toString(), 18);
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoryAttachmentContract.path.toString(), 19);
        // Code 20 is one attachment row (inventory_attachment/<_id>): query, getType, update and
        // delete handle it like the other single-row codes.
        URI_MATCHER.addURI("com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider", InventoryAttachmentContract.itemPath.toString(), 20);
    }

    /**
     * Set once in onCreate to the shared DatabaseHolder instance; every other method reads its
     * database through it, so none of them works before onCreate has run.
     */
    public DatabaseHolder databaseHolder;

    @Override
    public boolean onCreate() {
        // The context is handed to DatabaseHolder before open() is called, and only then is the
        // holder's INSTANCE kept.
        DatabaseHolder.appContext = getContext();
        DatabaseHolder.open();
        databaseHolder = DatabaseHolder.INSTANCE;
        // Returning true reports to Android that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Builds a SELECT for the matched table. Collection codes keep the caller's selection and
        // fill in a default order when none is given, while row codes add an _id condition and
        // drop any order.
        SQLiteOpenHelper db = databaseHolder.getDatabase();

        // A null helper is reported as DatabaseNotConnectedException before any SQL is built.
        if (db == null) {
            throw new DatabaseNotConnectedException();
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case 1:
                sqLiteQueryBuilder.setTables("stock");
                // A null or empty sortOrder gets this table's default of ascending created_at; a
                // caller's own order is kept as given.
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "created_at ASC";
                }
                break;
            case 2:
                sqLiteQueryBuilder.setTables("stock");
                // Row URIs carry the id as path segment 1, so inventory_attachment/7 yields _id=7.
                // SQLiteQueryBuilder joins this clause to the caller's selection with AND, so a
                // selection can only narrow that one row.
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                // A single row needs no ordering, so any order the caller passes is discarded.
                sortOrder = null;
                break;
            case 3:
                sqLiteQueryBuilder.setTables("category");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "_id ASC";
                }
                break;
            case 4:
                sqLiteQueryBuilder.setTables("category");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 5:
                sqLiteQueryBuilder.setTables("unit");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "_id ASC";
                }
                break;
            case 6:
                sqLiteQueryBuilder.setTables("unit");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 7:
                sqLiteQueryBuilder.setTables("inventory_attributes");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "_id ASC";
                }
                break;
            case 8:
                sqLiteQueryBuilder.setTables("inventory_attributes");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 9:
                sqLiteQueryBuilder.setTables("stock_history_queue");
                if (TextUtils.isEmpty(sortOrder)) {
                    // Queue rows default to ascending common_id rather than _id.
                    sortOrder = "common_id ASC";
                }
                break;
            case 10:
                sqLiteQueryBuilder.setTables("stock_history_queue");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 11:
                sqLiteQueryBuilder.setTables("place");
                if (TextUtils.isEmpty(sortOrder)) {
                    // Place defaults to ordering by its id column, as do sets, set items and
                    // hidden attributes below, while their row codes still match on _id.
                    sortOrder = "id ASC";
                }
                break;
            case 12:
                sqLiteQueryBuilder.setTables("place");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 13:
                sqLiteQueryBuilder.setTables("inventories_set");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "id ASC";
                }
                break;
            case 14:
                sqLiteQueryBuilder.setTables("inventories_set");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 15:
                sqLiteQueryBuilder.setTables("inventories_set_item");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "id ASC";
                }
                break;
            case 16:
                sqLiteQueryBuilder.setTables("inventories_set_item");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            case 17:
                sqLiteQueryBuilder.setTables("user_hidden_attribute");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "id ASC";
                }
                break;
            case 18:
                sqLiteQueryBuilder.setTables("user_hidden_attribute");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            // The whole attachment table (19) and one attachment row (20).
            case 19:
                sqLiteQueryBuilder.setTables("inventory_attachment");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "_id ASC";
                }
                break;
            case 20:
                sqLiteQueryBuilder.setTables("inventory_attachment");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                sortOrder = null;
                break;
            default:
                // Any unmatched URI ends here before any SQL runs.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // No GROUP BY or HAVING is applied; selectionArgs bind in order to the ? marks in the
        // caller's selection.
        Cursor cursor = sqLiteQueryBuilder.query(sqLiteDatabase, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request URI lets this cursor hear the notifyChange calls that the write
        // methods make for the same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        List<String> columns;
        String columnNameList;
        String placeholderList;
        String tableName;
        // attrComputational picks the binding rule in bindValue and is always set equal to the URI
        // code.
        int attrComputational;

        switch (URI_MATCHER.match(uri)) {
            case 1:
                columns = StockContract.columns;
                columnNameList = TextUtils.join(",", columns);
                // Stock takes its placeholder list from its contract, while the other tables spell
                // theirs out below.
                placeholderList = StockContract.placeholders;
                tableName = "stock";
                attrComputational = 1;
                break;
            case 11:
                columns = PlaceContract.columns;
                columnNameList = TextUtils.join(",", columns);
                // Each literal list must hold one ? per name in the contract's columns list,
                // because bindValue is called for placeholder indexes 1 to columns.size().
                placeholderList = "?,?,?";
                tableName = "place";
                attrComputational = 11;
                break;
            case 13:
                columns = InventoriesSetContract.columns;
                columnNameList = TextUtils.join(",", columns);
                placeholderList = "?,?,?,?,?,?,?";
                tableName = "inventories_set";
                attrComputational = 13;
                break;
            case 15:
                columns = InventoriesSetItemContract.columns;
                columnNameList = TextUtils.join(",", columns);
                placeholderList = "?,?,?,?";
                tableName = "inventories_set_item";
                attrComputational = 15;
                break;
            case 17:
                columns = UserHiddenAttributeContract.columns;
                columnNameList = TextUtils.join(",", columns);
                placeholderList = "?,?,?,?,?,?,?,?";
                tableName = "user_hidden_attribute";
                attrComputational = 17;
                break;
            case 19:
                columns = InventoryAttachmentContract.columns;
                columnNameList = TextUtils.join(",", columns);
                placeholderList = "?,?,?,?,?,?";
                tableName = "inventory_attachment";
                attrComputational = 19;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The writable database is opened only after the URI has been accepted.
        SQLiteDatabase db = databaseHolder.getDatabase().getWritableDatabase();
        // One transaction around the whole loop gives a single commit for all rows. Any exception
        // other than a constraint failure skips setTransactionSuccessful, so the finally block
        // rolls every row back.
        db.beginTransaction();
        int inserted = 0;
        try {
            // For a three-column table this builds INSERT INTO place (col1,col2,col3) VALUES
            // (?,?,?); with the column names joined in contract order.
            String sql =
                    "INSERT INTO " + tableName + " (" + columnNameList + ") VALUES " +
                            "(" + placeholderList + ");";
            // The statement is compiled once and re-bound for each row.
            SQLiteStatement statement = db.compileStatement(sql);

            for (ContentValues cv : values) {
                // count restarts at 0 for each row and is raised before each bind, so the first
                // column binds to index 1, as SQLite's parameter numbering requires.
                int count = 0;
                for (String colName : columns) {
                    count++;
                    // Every column of every row is bound, so a column missing from a ContentValues
                    // binds NULL instead of keeping the previous row's value.
                    bindValue(attrComputational, statement, cv, colName, count);
                }
                try {
                    // A constraint failure, such as a duplicate key, drops only that row: it is
                    // logged to Crashlytics, inserted is not raised, and the loop goes on. For
                    // example, 5 rows with one duplicate return 4.
                    statement.executeInsert();
                    inserted++;
                } catch (SQLiteConstraintException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // Marked successful only after the loop finishes, so endTransaction then commits.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Observers are notified after endTransaction commits the rows.
        getContext().getContentResolver().notifyChange(uri, null);
        // inserted counts only the rows whose executeInsert did not throw.
        return  inserted ;
    }

    /**
     * Binds one column of one row to placeholder placeholderNum, choosing the SQLite type by rule
     * set attrComputational. A missing or null value binds NULL, the listed numeric columns bind
     * as long, and everything else binds as text from getAsString. It keeps no state, so its
     * effect depends only on its arguments.
     */
    public static void bindValue(int attrComputational, SQLiteStatement statement, ContentValues values, String colName, int placeholderNum){
        Object attrValue = values.get(colName);

        switch (attrComputational) {
            case 1: {
                if (attrValue == null) {
                    statement.bindNull(placeholderNum);
                } else if (colName.equals("checked_at")
                        || colName.equals("updated_at")
                        || colName.equals("update_date")
                        || colName.equals("created_at")) {
                    // For stock only these four time columns bind as integers, with getAsLong
                    // converting the stored value; an Integer 42, for example, becomes 42L. Every
                    // other stock column, numbers included, binds as its string form.
                    statement.bindLong(placeholderNum, (long) values.getAsLong(colName));
                } else {
                    statement.bindString(placeholderNum, values.getAsString(colName));
                }
            }
            break;
            // The five remaining rule sets are identical: only the id column binds as an integer,
            // read through getAsInteger and widened to long, and all other columns bind as text.
            case 11: {
                if (attrValue == null) {
                    statement.bindNull(placeholderNum);
                } else if (colName.equals("id")) {
                    statement.bindLong(placeholderNum, (long) values.getAsInteger(colName));
                } else {
                    statement.bindString(placeholderNum, values.getAsString(colName));
                }
            }
            break;
            case 13: {
                if (attrValue == null) {
                    statement.bindNull(placeholderNum);
                } else if (colName.equals("id")) {
                    statement.bindLong(placeholderNum, (long) values.getAsInteger(colName));
                } else {
                    statement.bindString(placeholderNum, values.getAsString(colName));
                }
            }
            break;
            case 15: {
                if (attrValue == null) {
                    statement.bindNull(placeholderNum);
                } else if (colName.equals("id")) {
                    statement.bindLong(placeholderNum, (long) values.getAsInteger(colName));
                } else {
                    statement.bindString(placeholderNum, values.getAsString(colName));
                }
            }
            break;
            case 17: {
                if (attrValue == null) {
                    statement.bindNull(placeholderNum);
                } else if (colName.equals("id")) {
                    statement.bindLong(placeholderNum, (long) values.getAsInteger(colName));
                } else {
                    statement.bindString(placeholderNum, values.getAsString(colName));
                }
            }
            break;
            case 19: {
                if (attrValue == null) {
                    statement.bindNull(placeholderNum);
                } else if (colName.equals("id")) {
                    statement.bindLong(placeholderNum, (long) values.getAsInteger(colName));
                } else {
                    statement.bindString(placeholderNum, values.getAsString(colName));
                }
            }
            break;
            // A rule code outside the six handled here throws; bulkInsert only passes codes it has
            // set itself.
            default:throw new IllegalArgumentException("Unknown insertModel " + attrComputational);
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.stock";
            case 2:
                return "vnd.android.cursor.item/vnd.com.example.inventory.stock";
            case 3:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.category";
            case 4:
                return "vnd.android.cursor.item/vnd.com.example.inventory.category";
            case 5:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.unit";
            case 6:
                return "vnd.android.cursor.item/vnd.com.example.inventory.unit";
            case 7:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.inventory_attributes";
            case 8:
                return "vnd.android.cursor.item/vnd.com.example.inventory.inventory_attribute";
            case 9:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.stock_history_queue";
            case 10:
                return "vnd.android.cursor.item/vnd.com.example.inventory.stock_history_queue";
            case 11:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.place";
            case 12:
                return "vnd.android.cursor.item/vnd.com.example.inventory.place";
            case 13:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.inventories_set";
            case 14:
                return "vnd.android.cursor.item/vnd.com.example.inventory.inventories_set";
            case 15:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.inventories_set_item";
            case 16:
                return "vnd.android.cursor.item/vnd.com.example.inventory.inventories_set_item";
            case 17:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.user_hidden_attribute";
            case 18:
                return "vnd.android.cursor.item/vnd.com.example.inventory.user_hidden_attribute";
            case 19:
                return "vnd.android.cursor.dir/vnd.com.example.inventory.inventory_attachments";
            case 20:
                return "vnd.android.cursor.item/vnd.com.example.inventory.inventory_attachment";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        ContentValues values;
        boolean isInsertOrReplace = false;

        if (initialValues == null) {
            values = new ContentValues();
        } else {
            // Copying leaves the caller's ContentValues unchanged when the flag key is removed
            // below.
            values = new ContentValues(initialValues);
        }

        // The flag key turns the write into INSERT OR REPLACE, and it is taken out of values first
        // so it is not written as a column.
        if (values.containsKey("__sql_insert_or_replace__")
                && values.getAsBoolean("__sql_insert_or_replace__")){
            isInsertOrReplace = true;
            values.remove("__sql_insert_or_replace__");
        }
        long id;
        Uri newUri;
        String tableName;
        Uri contentItemUri;
        switch (URI_MATCHER.match(uri)) {
            case 1:
                tableName = "stock";
                contentItemUri = StockContract.itemUri;
                break;
            case 3:
                tableName = "category";
                contentItemUri = CategoryContract.itemUri;
                break;
            case 5:
                tableName = "unit";
                contentItemUri = UnitContract.itemUri;
                break;
            case 7:
                tableName =  "inventory_attributes";
                contentItemUri = InventoryAttributeContract.itemUri;
                break;
            case 9:
                tableName =  "stock_history_queue";
                contentItemUri = StockHistoryQueueContract.itemUri;
                break;
            case 11:
                tableName = "place";
                contentItemUri = PlaceContract.itemUri;
                break;
            case 13:
                tableName = "inventories_set";
                contentItemUri = InventoriesSetContract.itemUri;
                break;
            case 15:
                tableName = "inventories_set_item";
                contentItemUri = InventoriesSetItemContract.itemUri;
                break;
            case 17:
                tableName = "user_hidden_attribute";
                contentItemUri = UserHiddenAttributeContract.itemUri;
                break;
            case 19:
                tableName = "inventory_attachment";
                contentItemUri = InventoryAttachmentContract.itemUri;
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase sqLiteDatabase = databaseHolder.getDatabase().getWritableDatabase();
        if (isInsertOrReplace){
            // replace() removes any row that conflicts on a unique key, inserts the new one, and
            // returns the new row id, or -1 on failure.
            id = sqLiteDatabase.replace(tableName, null, values);
        } else {
            // Without the flag, a constraint conflict uses ROLLBACK, which in SQLite aborts the
            // statement and rolls back any transaction open on this connection.
            id = sqLiteDatabase.insertWithOnConflict(
                    tableName,
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_ROLLBACK
            );
        }
        // A non-positive id is treated as no insert: nothing is notified and the caller gets null.
        if (id > 0) {
            // Appends the id to the contract's row URI, so id 12 gives a URI ending in /12.
            newUri = ContentUris.withAppendedId(contentItemUri, id);
            getContext().getContentResolver().notifyChange(newUri, null);
            // Observers of the new row and of the whole table are both told.
            getContext().getContentResolver().notifyChange(uri, null);
            return newUri;
        }
        return null;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName;
        // The caller's clause is bracketed, so an OR inside it stays within a row URI's id below.
        if (!TextUtils.isEmpty(selection)) {
            selection = "(" + selection + ")";
        }
        switch (URI_MATCHER.match(uri)) {
            // On a collection URI, a null selection updates every row of the table.
            case 1:
                tableName = "stock";
                break;
            case 2:
                tableName = "stock";
                if (selection != null) {
                    // The caller's clause, bracketed above, is added after AND; left bare, an OR inside
                    // it can reach rows outside this id.
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    // With no caller clause only the id condition remains; for a stock row URI
                    // ending in 7 this gives _id = 7.
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 3:
                tableName = "category";
                break;
            case 4:
                tableName = "category";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 5:
                tableName = "unit";
                break;
            case 6:
                tableName = "unit";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 7:
                tableName =  "inventory_attributes";
                break;
            case 8:
                tableName =  "inventory_attributes";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 9:
                tableName = "stock_history_queue";
                break;
            case 10:
                tableName =  "stock_history_queue";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 12:
                tableName = "place";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 11:
                tableName = "place";
                break;
            case 14:
                tableName = "inventories_set";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 13:
                tableName = "inventories_set";
                break;
            case 16:
                tableName = "inventories_set_item";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 15:
                tableName = "inventories_set_item";
                break;
            case 18:
                tableName = "user_hidden_attribute";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 17:
                tableName = "user_hidden_attribute";
                break;
            case 19:
                tableName = "inventory_attachment";
                break;
            case 20:
                tableName = "inventory_attachment";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase db = databaseHolder.getDatabase().getWritableDatabase();

        // Returns the number of rows changed, which is 0 when the id or selection matches nothing.
        int count = db.update(tableName, values, selection, selectionArgs);
        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName;
        // As in update, the bracketed clause keeps an OR inside it within a row URI's id.
        if (!TextUtils.isEmpty(selection)) {
            selection = "(" + selection + ")";
        }
        // The database is opened before the URI is checked, so an unknown URI still opens it
        // before throwing.
        SQLiteDatabase sqLiteDatabase = databaseHolder.getDatabase().getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {

            // As in update, a collection code with a null selection deletes every row in the
            // table.
            case 1:
                tableName = "stock";
                break;
            case 2:
                tableName = "stock";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 3:
                tableName = "category";
                break;
            case 4:
                tableName = "category";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 5:
                tableName = "unit";
                break;
            case 6:
                tableName = "unit";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 7:
                tableName =  "inventory_attributes";
                break;
            case 8:
                tableName =  "inventory_attributes";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 9:
                tableName = "stock_history_queue";
                break;
            case 10:
                tableName =  "stock_history_queue";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 12:
                tableName = "place";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 11:
                tableName = "place";
                break;
            case 14:
                tableName = "inventories_set";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 13:
                tableName = "inventories_set";
                break;
            case 16:
                tableName = "inventories_set_item";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 15:
                tableName = "inventories_set_item";
                break;
            case 18:
                tableName = "user_hidden_attribute";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            case 17:
                tableName = "user_hidden_attribute";
                break;
            case 19:
                tableName = "inventory_attachment";
                break;
            case 20:
                tableName = "inventory_attachment";
                if (selection != null) {
                    selection = "_id = " + uri.getPathSegments().get(1) + " AND " + selection;
                } else {
                    selection = "_id = " + uri.getPathSegments().get(1);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // selectionArgs bind in order to the ? marks left in selection after the _id prefix.
        int count = sqLiteDatabase.delete(tableName, selection, selectionArgs);
        // Notified even when nothing was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if(method.equals("METHOD_REPLACE_INVENTORY_ATTRIBUTE_TITLE_IN_STOCKS")){
            SQLiteDatabase db = databaseHolder.getDatabase().getWritableDatabase();

            // REPLACE swaps every occurrence of the first argument for the second within
            // optional_attributes. For example, with ",Size," and ",Length,", the text "a,Size,b"
            // becomes "a,Length,b". Every row passing the WHERE clause gets sync_state=1 even when
            // its text holds no match; NULL or empty attributes are left out.
            String sQL = "UPDATE stock SET optional_attributes=REPLACE(optional_attributes,?,?)"
                    + ", sync_state=1"
                    + " WHERE optional_attributes<>''AND optional_attributes IS NOT NULL";

            // The two extras bind in order to the two ? marks, first the text to find and then its
            // replacement. execSQL returns nothing, so no changed-row count is available.
            db.execSQL(sQL, new Object[]{
                    String.valueOf(extras.getString("INVENTORY_ATTRIBUTE_TITLE_WITH_SEPARATER_BEFORE")),
                    String.valueOf(extras.getString("INVENTORY_ATTRIBUTE_TITLE_WITH_SEPARATER_AFTER"))});
            // Stock observers are told on the contract's collection URI, since these rows changed
            // outside update.
            getContext().getContentResolver().notifyChange(StockContract.contentUri, null);
            return null;
        }
        // Unrecognised method names fall through to the base class.
        return super.call(method, arg, extras);
    }

    /**
     * Thrown by query when the holder has no database helper; it is unchecked, so it reaches the
     * caller as a runtime failure.
     */
    public static class DatabaseNotConnectedException extends RuntimeException{}
}
