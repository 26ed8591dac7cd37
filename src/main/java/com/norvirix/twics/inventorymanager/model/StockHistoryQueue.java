/*
 * Queues stock changes locally as inventory history entries and later uploads them to the server.
 * push checks edit authority and inserts a snapshot of the Stock, plus memo and operation, through
 * createValuesForLocal. sync reads every queued row back via getAll and toObject, uploads each one
 * with upload, and removes it with delete once it is sent. upload builds multipart fields by
 * renaming the stock's inventory fields to inventory_history fields, and it may start an
 * incremental sync when the quantity the server returns differs from the local one. Entries whose
 * upload fails keep their rows, and later entries with the same common id are held back for the
 * rest of that run.
 */
package com.norvirix.twics.inventorymanager.model;

import app.binding.AccountFeature;

import app.binding.AccountManager;

import app.database.StockHistoryQueueContract;

import app.device.AppUtils;

import api.ApiClient;

import api.ApiRequestHelper;

import preferences.AppPreferences;

import app.utils.SyncScheduler;

import app.sync2.SyncMode;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StockHistoryQueue {
    /**
     * Provider row id, set only when an entry is read back from the database. delete matches on
     * it, so it stays 0 for instances built by the public constructor.
     */
    private long mId;
    Stock mStock;
    private String mMemo;
    private InventoryTransactionOperation mOperation;
    private static int LIMIT_UPLOAD_FAIL_COUNT = 3;

    public StockHistoryQueue(Stock stock, InventoryTransactionOperation operation, String memo) {
        mStock = stock;
        mOperation = operation;
        mMemo = memo;
    }

    /**
     * Used only by getAll, which fills the fields through toObject.
     */
    private StockHistoryQueue() {
    }

    /**
     * Builds the upload fields from the stock's server properties without the image. Each
     * inventory[...] key becomes inventory_history[...], the inventory[item_image] key is dropped,
     * and inventory[updated_at] is sent as inventory_history[updated_at]. For example,
     * inventory[quantity] goes out as inventory_history[quantity].
     */
    private Map<String, RequestBody> createValuesForServer() {
        Map<String, RequestBody> value = new HashMap<>();

        Map<String, RequestBody> inventory = new HashMap<>(mStock.getPropertyForServerWithoutImage());
        for (Map.Entry<String, RequestBody> entry : inventory.entrySet()) {
            if (entry.getKey().equals("inventory[updated_at]"))
                value.put("inventory_history[updated_at]", entry.getValue());
            else if (!entry.getKey().equals("inventory[item_image]")) {
                value.put(entry.getKey().replace("inventory[", "inventory_history["), entry.getValue());

            }
        }

        // A null memo is sent as an empty string, so the memo field is always present.
        String memo = mMemo;
        if (memo == null) memo="";

        value.put("inventory_history[memo]", ApiRequestHelper.createRequestBody(memo));
        // The stock's update time is sent again as an ISO date-time string, but only when it is
        // set.
        Long updatedAt = mStock.mUpdatedAt;
        if (updatedAt != null) {
            value.put("inventory_history[updated_datetime_by_user]", ApiRequestHelper.createRequestBody(AppUtils.formatIsoDateTime(updatedAt)));
        }

        // The operation receives the whole map and returns the map that is sent, so it can add or
        // replace fields.
        if (mOperation != null) {
            value = mOperation.addOperation(value);
        }

        return value;
    }

    /**
     * Reads every queued row in the provider's default order and never returns null; with no rows
     * or a null cursor the list is empty.
     */
    public static ArrayList<StockHistoryQueue> getAll(Context context) {
        Uri uri = StockHistoryQueue.getContentUri();
        Cursor cursor =
                context.getContentResolver()
                        .query(
                                uri,
                                null,
                                null,
                                null,
                                null);
        ArrayList<StockHistoryQueue> queues = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            queues.ensureCapacity(cursor.getCount());
            while (cursor.moveToNext()) {
                StockHistoryQueue queue = new StockHistoryQueue().toObject(cursor);
                queues.add(queue);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return queues;
    }

    private static Uri getContentUri() {
        return StockHistoryQueueContract.contentUri;
    }

    /**
     * Returns true when any queued row shares the stock's common id, meaning that stock still has
     * history waiting to be sent.
     */
    public static boolean hasQueue(Context context, Stock stock) {
        Cursor cursor =
                context.getContentResolver()
                        .query(
                                StockHistoryQueue.getContentUri(),
                                null,
                                "common_id=?",
                                new String[]{stock.getCommonId()},
                                null);
        boolean hasQueue = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return hasQueue;
    }

    /**
     * Returns whether the provider gave back a URI for the new row; push ignores this result.
     */
    private boolean insert(Context context) {
        Uri uri = StockHistoryQueue.getContentUri();
        uri = context.getContentResolver().insert(uri, createValuesForLocal());

        return uri != null;
    }

    /**
     * Throws RuntimeException without queuing anything when the account lacks edit authority.
     */
    public static void push(Context context, Stock stock, InventoryTransactionOperation operation, String memo) {
        AccountManager accountManager = new AccountManager(context);
        if (!accountManager.hasEditAuthority()) {
            throw new RuntimeException("編集権限が無いにも関わらず保存しようとした");
        }
        new StockHistoryQueue(stock, operation, memo).insert(context);
    }

    /**
     * Rebuilds the Stock from the same column map through setPropertyWithLocalDb, then reads _id,
     * memo and operation from that map. A missing key leaves its field unchanged, so a row with no
     * operation leaves mOperation null.
     */
    private void setPropertyWithDB(Map<String, String> dbProperty) {
        mStock = new Stock();
        mStock.setPropertyWithLocalDb(dbProperty);

        String id = dbProperty.get("_id");
        if (id != null) this.mId = Long.parseLong(id);
        String memo = dbProperty.get("memo");
        if (memo != null) this.mMemo = memo;
        String operation = dbProperty.get("operation");
        if (operation != null) this.mOperation = InventoryTransactionOperation.fromJson(operation);
    }

    /**
     * Processes queued entries in getAll order. Every exception that escapes the loop is recorded
     * to Crashlytics and swallowed here, so a RuntimeException such as the delete-count check ends
     * the run and leaves the remaining entries queued.
     */
    public static void sync(Context context) {
        try {
            int uploadCount = 0;

            ArrayList<String> ignoredCommonId = new ArrayList<>();
            //この時点のlast_sync_timeとqueueを使うことで更新が反映されないことを回避
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            // Defaults to 0 when no sync time is stored. In that case an entry whose stock still
            // exists locally with a positive updated time is not uploaded in this run.
            long lastSyncTime = preferences.getLong("SP_KEY_LAST_SYNC_TIME", 0);
            AccountManager accountManager = new AccountManager(context);
            ArrayList<StockHistoryQueue> queues = getAll(context);
            for (StockHistoryQueue queue : queues) {
                uploadCount++;
                // Every 50th entry (the 50th, the 100th and so on) waits five seconds before its
                // upload. An interrupt only prints the stack trace, and the loop carries on.
                if(uploadCount%50==0) try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // found holds the stock's current local state and is used only to decide; the
                    // queued snapshot in queue.mStock is what gets uploaded.
                    Stock found = queue.mStock.reload(context);
                    //ローカルでの更新 またはラスト同期以降のサーバー更新があった場合はそもそもアップロードしないようにする
                    if (found == null || (!found.shouldUpload() && found.getUpdatedAt() <= lastSyncTime)) {
                        // Once an earlier entry for this common id has failed in this run, later
                        // entries for it are skipped, so one stock's history is not sent out of
                        // order.
                        if (!ignoredCommonId.contains(queue.mStock.getCommonId())) {
                            queue.upload(context, accountManager);
                            // Exactly one row must be removed for each uploaded entry. Any other
                            // count throws, and the outer catch records it and stops the loop.
                            int deleted = queue.delete(context);

                            if (deleted != 1) {
                                throw new RuntimeException("履歴をアップロードした後、なぜかアップロードした履歴が１つでなかった。削除したレコード数:" + deleted);
                            }
                        }
                    }
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "GalviDor");
                    FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Upload");
                    FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", queue.mStock.getCommonId());
                    boolean forceStop = false;
                    if (e instanceof ZaicoHttpException) {
                        ZaicoHttpException zaicoException = (ZaicoHttpException) e;

                        // Only an HTTP 406 marks the failure as a forced stop; any other
                        // IOException just holds back this stock for the rest of the run.
                        if (zaicoException.response.code() == 406) {
                            forceStop = true;
                        }
                    }
                    // A forced stop on a stock last updated more than two months ago deletes the
                    // entry so it is not retried. Otherwise the common id joins the skip list for
                    // this run, and the row stays queued for the next sync.
                    if (forceStop && queue.mStock.isUpdatedBeforeTwoMonthAgo()) {
                        queue.delete(context);
                        FirebaseCrashlytics.getInstance().recordException(new Exception("２ヶ月以上前の履歴を削除"));
                    } else {
                        ignoredCommonId.add(queue.mStock.getCommonId());
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Copies every non-NULL column of the current row, as a string, into a map keyed by column
     * name and hands the map to setPropertyWithDB. Returns null when the cursor is not on a row.
     */
    private StockHistoryQueue toObject(Cursor cursor) {
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            return null;
        }
        String[] columns = cursor.getColumnNames();
        Map<String, String> dbProperty = new HashMap<>(cursor.getCount());
        for (String column : columns) {
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            if (!cursor.isNull(columnIndex)) {
                dbProperty.put(column, cursor.getString(columnIndex));
            }
        }
        setPropertyWithDB(dbProperty);

        return this;
    }

    /**
     * Stores a snapshot of the stock's fields at queue time, plus the memo and the operation as
     * JSON. Quantity is saved as the BigDecimal's string so no precision is lost, and category and
     * optional attributes are serialized to strings.
     */
    public ContentValues createValuesForLocal() {
        ContentValues value = new ContentValues();
        value.put("common_id", mStock.mCommonId);
        value.put("created_at", mStock.mCreatedAt);
        value.put("updated_at", mStock.mUpdatedAt);
        value.put("create_user_id", mStock.mCreateUserId);
        value.put("create_user_name", mStock.mCreateUserName);
        value.put("update_user_id", mStock.mUpdateUserId);
        value.put("update_user_name", mStock.mUpdateUserName);
        value.put("company_id", mStock.mCompanyId);
        value.put("user_group", mStock.mUserGroup);
        value.put("del_flg", mStock.mDelFlg);
        value.put("title", mStock.mTitle);
        value.put("state", mStock.mState);
        value.put("place", mStock.mPlace);
        BigDecimal quantity = mStock.mQuantity;
        value.put("quantity", (quantity != null) ? quantity.toString() : null);
        value.put("code", mStock.mCode);
        value.put("etc", mStock.mEtc);
        value.put("photo_file_name", mStock.mPhotoFileName);
        value.put("unit", mStock.mUnit);
        value.put("category", mStock.getSerializedCategory());
        value.put("optional_attributes", OptionalAttribute.Companion.getSerializedAttribute(mStock.getOptionalAttribute()));
        value.put("memo", mMemo);
        String operation = mOperation.toJson();
        value.put("operation", operation);
        return value;
    }

    /**
     * Deletes by the _id read from the database and returns the row count; sync expects exactly 1.
     */
    public int delete(Context context) {
        return context.getContentResolver().delete(
                StockHistoryQueue.getContentUri(),
                "_id = ?",
                new String[]{String.valueOf(mId)}
        );
    }

    /**
     * Posts the history synchronously. A 422 is silently accepted when the account lacks the
     * GalviDor feature, and sync then deletes the entry as if it had been sent. Other responses go
     * through checkResponse, and any IOException thrown here reaches sync's catch.
     */
    public void upload(Context context, AccountManager accountManager) throws IOException {
        Call<ResponseBody> call = ApiClient.getService("").createInventory_histories(createValuesForServer());
        Response<ResponseBody> response = call.execute();

        if (!response.isSuccessful() && response.code() == 422 && !accountManager.isFunctionAvailable(AccountFeature.GalviDor)) {
            return;
        }
        ApiRequestHelper.checkResponse(response);

        if (response.isSuccessful() && response.body() != null) {
            //シンクを前にバックグランドで走らせる
            Gson gson = new Gson();
            ResponsePostInventoryHistories responsePostInventoryHistories = gson.fromJson(response.body().string(), ResponsePostInventoryHistories.class);
            // An empty latest quantity from the server leaves nothing to compare, so no sync is
            // scheduled.
            if (responsePostInventoryHistories.getLatest_inventory_quantity().equals("")) return;
            BigDecimal servedQuantity = new BigDecimal(responsePostInventoryHistories.getLatest_inventory_quantity());
            // BigDecimal.equals also compares scale, so a server value of 5.0 against a local 5
            // counts as different and schedules an incremental sync.
            if (servedQuantity.equals(mStock.mQuantity)) return;

            SyncScheduler.runSyncMode(context, SyncMode.INCREMENTAL);
        }

        if (response.body() != null) {
            response.body().close();
        }
    }
}
