/*
 * Maps a stock item between the local content provider, the app and the server's inventories API.
 * Rows are read by getOne and getList through toObject and setPropertyWithLocalDb, and written
 * through getPropertyForLocalDb. save marks each local change pending; sync then uploads it
 * (insert, update or delete, chosen by server id) and pages down the server's changes through
 * setPropertyWithServerData. The sync state, updated_at_when_sync and the stored last sync time
 * decide what is uploaded, what a download may overwrite and which synced rows an entire sync
 * marks deleted. Photos are kept in the files dir, named commonId_name.
 */
package com.norvirix.twics.inventorymanager.model;

import app.binding.AccountManager;
import app.database.StockContract;
import app.device.AppUtils;

import api.ApiClient;
import api.ApiRequestHelper;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;

import retrofit2.Response;

/**
 * Local row for a stock item in the legacy stock table. Rows are soft-deleted through del_flg and
 * carry sync_state 1 until the local change has been uploaded.
 */
public class Stock extends InventoryObject implements Serializable {

    private static final long serialVersionUID = 4411931027553419283L;
    /**
     * Epoch seconds at which the last stock download started. A value of 0 means none has finished
     * yet, and that forces an entire sync.
     */
    private static final String SP_KEY_LAST_STOCK_SYNC_TIME = "SP_KEY_LAST_STOCK_SYNC_TIME";
    private static final String SP_KEY_LAST_STOCK_SYNC_SINCE_ID = "SP_KEY_LAST_STOCK_SYNC_SINCE_ID";
    /**
     * Comma-separated field names, read by getStockAttributeNamesForScan.
     */
    private static final String SP_KEY_STOCK_ATTRIBUTE_NAMES_FOR_SCAN = "SP_KEY_STOCK_ATTRIBUTE_NAMES_FOR_SCAN";
    /**
     * Read by limitOnCountOfStocks; it is -1 when never stored, which counts as no limit.
     */
    private static final String SP_KEY_LIMIT_ON_COUNT_OF_STOCKS = "SP_KEY_LIMIT_ON_COUNT_OF_STOCKS";
    /**
     * Sub-folder name used both under the files dir (kept photos) and the cache dir (temporary
     * captures).
     */
    private static final String PHOTO_DIRECTORY = "photos";
    /**
     * 0 means uploaded, 1 means a local change still to send. save always sets 1 and markSynced
     * sets 0.
     */
    private static final int SYNC_STATE_SYNCED = 0;
    private static final int SYNC_STATE_NOT_UPLOADED = 1;

    public Long mId;
    public String mTitle;
    public String mCategory;
    /**
     * Quantities are BigDecimal, and null means no value; init starts a new stock at zero.
     */
    public BigDecimal mQuantity;
    /**
     * The quantity as last read or saved with a history entry. saveWithInventoryTransaction moves
     * it up after it queues the entry.
     */
    public BigDecimal mQuantityBefore;
    public BigDecimal mOrderPoint;
    /**
     * Server-derived quantity. setQuantity shifts it by the same difference as the quantity, and
     * applyServerResponse replaces it with the server's value.
     */
    public BigDecimal mLogicalQuantity;
    public BigDecimal mPlannedPurchaseItemsQuantity;
    public BigDecimal mPlannedDeliveriesQuantity;
    public boolean mIsCheckedOrderPointWarningDisabled;
    public String mPlace;
    public String mState;
    public String mUnit;
    public String mCode;
    public String mPhotoFileName;
    public String mEtc;
    public String mCreateUserName;
    public String mUpdateUserName;
    public String mUserGroup;
    /**
     * Keyed by attribute name. The map is serialized into the optional_attributes column, so the
     * LIKE searches below match against that text.
     */
    public HashMap<String, OptionalAttribute> mOptionalAttributes;
    /**
     * A null state is written as pending by getPropertyForLocalDb but counts as not pending in
     * shouldUpload.
     */
    public Integer mSyncState;
    /**
     * Epoch seconds of the last download or upload that touched the row. It is -1 until then, and
     * hasUpdatedOld ignores that value.
     */
    public Long mUpdatedAtWhenSync;
    /**
     * Time of the last local save in epoch seconds, -1 when unknown; getUpdateDate falls back to
     * updated_at.
     */
    public Long mUpdateDate;
    public boolean mIsReceiveZaicon;
    public boolean mIsQuantityAutoConversionByUnit;
    public String mQuantityAutoConversionByUnitName;
    public BigDecimal mQuantityAutoConversionByUnitFactor;
    public BigDecimal mOptimalInventoryLevel;
    /**
     * Server id, null until the first upload is answered. syncUploadOnly uses it to tell an insert
     * from an update.
     */
    public Long mInventoryId;
    public Long mInventoryMasterId;
    /**
     * A picked photo not yet stored in the photo directory; getPhotoFile prefers it, and save
     * compresses it into place.
     */
    public File mNewPhotoFile;

    /**
     * The stock's variant as loaded from the server (app/inventory/bravifen/VariantLoadCoroutine);
     * null until loaded. Not serialized: the variant entity is not Serializable and is loaded again.
     */
    public transient com.norvirix.twics.inventorymanager.data.entity.InventoryVariant variant;
    /**
     * Model name and model number of the stock as the variant loader reads them: this version's
     * stock keeps them as its title and its code.
     */
    public String getMModelName() {
        return mTitle;
    }

    public void setMModelName(String modelName) {
        mTitle = modelName;
    }

    public String getMModelNo() {
        return mCode;
    }

    public void setMModelNo(String modelNo) {
        mCode = modelNo;
    }

    /**
     * Unit price for a receiving (isPurchase) or a packing slip: the loaded variant's purchase or
     * packing-slip unit price. This version keeps one price per variant, not per customer, so
     * customerName does not change the result; null when no variant or price is loaded.
     */
    public BigDecimal getUnitPrice(String customerName, boolean isPurchase) {
        if (variant == null) return null;
        return isPurchase ? variant.getPurchaseUnitPrice() : variant.getPackingSlipUnitPrice();
    }

    /**
     * Blank stock for reading a row or server JSON. It does not go through the context
     * constructor, so its fields stay empty until the data fills them.
     */
    public Stock() {
    }

    private Stock(Context context) {
        super(context);
    }

    /**
     * A new stock for the user to fill in, set up through the InventoryObject constructor that
     * takes a context.
     */
    public static Stock create(Context context) {
        return new Stock(context);
    }

    /**
     * A new unsaved stock holding the same values under a new common id; the photo and the server
     * ids are not copied.
     */
    public static Stock copy(Context context, Stock source) {
        Stock stock = new Stock(context);
        stock.mTitle = source.mTitle;
        stock.mCategory = source.mCategory;
        stock.mQuantity = source.mQuantity;
        stock.mOrderPoint = source.mOrderPoint;
        stock.mIsCheckedOrderPointWarningDisabled = source.mIsCheckedOrderPointWarningDisabled;
        stock.mPlace = source.mPlace;
        stock.mState = source.mState;
        stock.mUnit = source.mUnit;
        stock.mCode = source.mCode;
        stock.mEtc = source.mEtc;
        stock.mUserGroup = source.mUserGroup;
        stock.mIsReceiveZaicon = source.mIsReceiveZaicon;
        stock.mIsQuantityAutoConversionByUnit = source.mIsQuantityAutoConversionByUnit;
        stock.mQuantityAutoConversionByUnitName = source.mQuantityAutoConversionByUnitName;
        stock.mQuantityAutoConversionByUnitFactor = source.mQuantityAutoConversionByUnitFactor;
        stock.mOptimalInventoryLevel = source.mOptimalInventoryLevel;
        // The map is copied, but its OptionalAttribute values are shared with the source.
        // setOptionalAttribute on a name both stocks hold therefore changes the source too.
        if (source.mOptionalAttributes != null) {
            stock.mOptionalAttributes = new HashMap<>(source.mOptionalAttributes);
        }
        return stock;
    }

    /**
     * Counts live rows only (del_flg 0); the result is 0 when the query gives no cursor.
     */
    public static int count(Context context) {
        Cursor cursor = context.getContentResolver().query(StockContract.contentUri,
                new String[]{"COUNT(*)"},
                "del_flg=?",
                new String[]{"0"},
                null);
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * The limit stored with the account; 0 or less means no limit.
     */
    public static int limitOnCountOfStocks(Context context) {
        return AppPreferences.getPreferences(context).getInt(SP_KEY_LIMIT_ON_COUNT_OF_STOCKS, -1);
    }

    /**
     * True when no limit is set. For example, a limit of 100 allows a new stock at 99 stocks and
     * refuses it at 100.
     */
    public static boolean isUnderLimitOnCountOfStocks(Context context) {
        int limit = limitOnCountOfStocks(context);
        return limit <= 0 || count(context) < limit;
    }

    /**
     * The LIMIT rides in the sort clause, so when several rows match, the one with the lowest _id
     * wins. Returns null when nothing matches or there is no cursor.
     */
    private static Stock getOne(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(uri, null, selection, args, "_id ASC LIMIT 1");
        Stock stock = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                stock = new Stock().toObject(cursor);
            }
            cursor.close();
        }
        return stock;
    }

    /**
     * Returns all matching rows in _id order, each read through toObject on a new Stock; the list
     * is empty when the cursor is null.
     */
    private static ArrayList<Stock> getList(Context context, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(StockContract.contentUri, null, selection, args, "_id ASC");
        ArrayList<Stock> stocks = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                stocks.add(new Stock().toObject(cursor));
            }
            cursor.close();
        }
        return stocks;
    }

    /**
     * Looks up by common_id, deleted or not. Returns null when there is no row.
     */
    public static Stock get(Context context, String commonId) {
        // A null id returns null without a query.
        if (commonId == null) return null;
        return getOne(context, StockContract.contentUri, "common_id=?", new String[]{commonId});
    }

    /**
     * Like get, but skips soft-deleted rows.
     */
    public static Stock getByCommonId(Context context, String commonId) {
        if (commonId == null) return null;
        return getOne(context, StockContract.contentUri, "common_id=? AND del_flg=0", new String[]{commonId});
    }

    /**
     * Looks up by local row id through the item URI with no selection, so deleted rows are found
     * too.
     */
    public static Stock getByRowId(Context context, long rowId) {
        Uri itemUri = ContentUris.withAppendedId(StockContract.itemUri, rowId);
        return getOne(context, itemUri, null, null);
    }

    /**
     * The server inventory id is passed on as an int.
     */
    public static Stock findById(Context context, Long stockId) {
        if (stockId == null) return null;
        return getByInventoryId(context, stockId.intValue());
    }

    public static Stock findById(Context context, Integer inventoryId) {
        if (inventoryId == null) return null;
        return getByInventoryId(context, inventoryId);
    }

    /**
     * Live row by server inventory id, lowest _id first.
     */
    public static Stock getByInventoryId(Context context, int inventoryId) {
        return getOne(context, StockContract.contentUri, "inventory_id=? AND del_flg=0", new String[]{String.valueOf(inventoryId)});
    }

    /**
     * Reads the row the cursor is on; the cursor is not moved or closed.
     */
    public static Stock getByCursor(Cursor cursor) {
        return new Stock().toObject(cursor);
    }

    /**
     * The caller owns the cursor and must close it. Unlike findMultiByCode, an empty code is not
     * screened out here.
     */
    public static Cursor getCursorToFindMultiByCode(Context context, String code) {
        return context.getContentResolver().query(StockContract.contentUri, null,
                "code=? AND del_flg=0", new String[]{code}, "_id ASC");
    }

    /**
     * An empty or null code gives an empty list without a query.
     */
    public static ArrayList<Stock> findMultiByCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) return new ArrayList<>();
        return getList(context, "code=? AND del_flg=0", new String[]{code});
    }

    /**
     * The first live stock with this code (lowest _id), or null.
     */
    public static Stock findByJanCode(Context context, String janCode) {
        ArrayList<Stock> stocks = findMultiByCode(context, janCode);
        return stocks.isEmpty() ? null : stocks.get(0);
    }

    public static ArrayList<Stock> findMultiByTitle(Context context, String title) {
        if (TextUtils.isEmpty(title)) return new ArrayList<>();
        // Exact title match on live rows; an empty title gives an empty list.
        return getList(context, "title=? AND del_flg=0", new String[]{title});
    }

    /**
     * Stocks whose optional attribute named like "ZAICON ID" holds the given id.
     */
    public static ArrayList<Stock> findMultiByZaiconId(Context context, String zaiconId) {
        ArrayList<Stock> result = new ArrayList<>();
        if (TextUtils.isEmpty(zaiconId)) return result;
        // The LIKE only narrows the rows to those whose serialized attributes contain the id
        // somewhere. The loop then decides by an exact, case-insensitive value match on an
        // attribute whose name contains ZAICON ID.
        for (Stock stock : getList(context, "optional_attributes LIKE ? AND del_flg=0", new String[]{"%" + zaiconId + "%"})) {
            HashMap<String, OptionalAttribute> attributes = stock.getOptionalAttribute();
            if (attributes == null) continue;
            for (Map.Entry<String, OptionalAttribute> entry : attributes.entrySet()) {
                if (entry.getKey().contains("ZAICON ID") && zaiconId.equalsIgnoreCase(entry.getValue().getValue())) {
                    result.add(stock);
                    // Stops at the first match, so a stock joins the result at most once.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Field names shown for a stock found by a scan. Names starting with "_" are optional
     * attributes.
     */
    public static List<String> getStockAttributeNamesForScan(Context context) {
        // This default applies when nothing is stored.
        String names = AppPreferences.getPreferences(context).getString(SP_KEY_STOCK_ATTRIBUTE_NAMES_FOR_SCAN, "place,state,category");
        ArrayList<String> list = new ArrayList<>();
        // Empty parts are dropped; for example, place,,state gives place and state.
        for (String name : names.split(",")) {
            if (!name.isEmpty()) list.add(name);
        }
        return list;
    }

    /**
     * Renames an optional attribute in every stock that holds it; the rows are rewritten without a
     * new timestamp.
     */
    public static void substituteAttributeTitleForAll(Context context, String oldTitle, String newTitle) {
        // Nothing to do when the names are equal or there is no old name.
        if (TextUtils.equals(oldTitle, newTitle) || TextUtils.isEmpty(oldTitle)) return;
        // Deleted rows are included. LIKE is only a text prefilter; containsKey below picks the
        // rows that really hold the name.
        for (Stock stock : getList(context, "optional_attributes LIKE ?", new String[]{"%" + oldTitle + "%"})) {
            HashMap<String, OptionalAttribute> attributes = stock.getOptionalAttribute();
            if (attributes == null || !attributes.containsKey(oldTitle)) continue;
            OptionalAttribute old = attributes.remove(oldTitle);
            // The renamed attribute keeps the old original and current values.
            attributes.put(newTitle, new OptionalAttribute(newTitle, old.getOriginalValue(), old.getValue()));
            stock.update(context);
        }
    }

    /**
     * True when some live stock was last synced more than the given number of hours ago.
     */
    public static boolean hasUpdatedOld(Context context, int hours) {
        // For example, 24 hours puts the border 86400 seconds back. The >=0 condition leaves out
        // rows never synced, which hold -1.
        long border = AppUtils.currentEpochSeconds() - hours * 3600L;
        Cursor cursor = context.getContentResolver().query(StockContract.contentUri,
                new String[]{"_id"},
                "del_flg=0 AND updated_at_when_sync>=0 AND updated_at_when_sync<?",
                new String[]{String.valueOf(border)},
                "_id ASC LIMIT 1");
        boolean exists = false;
        if (cursor != null) {
            // Only whether such a row exists matters, hence the single _id column and LIMIT 1.
            exists = cursor.getCount() > 0;
            cursor.close();
        }
        return exists;
    }

    public static File getPhotoDirectory(Context context) {
        File directory = new File(context.getFilesDir(), PHOTO_DIRECTORY);
        // Created on first use.
        if (!directory.exists()) directory.mkdirs();
        return directory;
    }

    /**
     * The local file of a stock photo. A remote photo is named after the last part of its URL.
     */
    public static File getPhotoFile(Context context, String commonId, String photoFileName) {
        // A null or empty name has no file, and the caller gets null.
        if (TextUtils.isEmpty(photoFileName)) return null;
        String name = photoFileName;
        if (isRemotePhoto(photoFileName)) {
            // For example, a URL ending in /items/img.jpg gives img.jpg, stored as
            // commonId_img.jpg. A URL without a path gives null.
            name = Uri.parse(photoFileName).getLastPathSegment();
            if (TextUtils.isEmpty(name)) return null;
        }
        // The common id prefix keeps apart photos of different stocks that share a name.
        return new File(getPhotoDirectory(context), commonId + "_" + name);
    }

    private static boolean isRemotePhoto(String photoFileName) {
        return photoFileName.startsWith("http://") || photoFileName.startsWith("https://");
    }

    public static File createTempPhotoFile(Context context) throws IOException {
        // This lives under the cache dir, which LogoutActivity.clearCaches empties. save or
        // saveWithPhoto copies the photo into the photo directory to keep it.
        File directory = new File(context.getCacheDir(), PHOTO_DIRECTORY);
        if (!directory.exists()) directory.mkdirs();
        return File.createTempFile("photo_", ".jpg", directory);
    }

    /**
     * Writes a downloaded image body into the given file (for a photo offered from a search
     * result). Failures are recorded and leave the file as far as it was written.
     */
    public void writeResponseBodyToFile(ResponseBody body, File file) {
        // Both streams are closed by try-with-resources, also on failure.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Downloads each remote photo that has no local file yet. A failed download is recorded and
     * tried again on the next sync.
     */
    public static void downloadNotDownloadedPhotos(Context context) {
        ArrayList<Stock> stocks;
        try {
            // LIKE http% catches both http and https URLs, while the local names made here start
            // with photo_.
            stocks = getList(context, "photo_file_name LIKE ? AND del_flg=0", new String[]{"http%"});
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        for (Stock stock : stocks) {
            File file = getPhotoFile(context, stock.getCommonId(), stock.mPhotoFileName);
            // Skipped when the name is unusable or the photo is already downloaded.
            if (file == null || file.exists()) continue;
            try {
                Response<ResponseBody> response = ApiClient.create("").fetchUrl(stock.mPhotoFileName).execute();
                ApiRequestHelper.checkResponse(response);
                ResponseBody body = response.body();
                if (body == null) continue;
                // Written to a .part file first and renamed afterwards. A broken download
                // therefore never sits at the final path, where the exists check would stop any
                // retry.
                File temp = new File(file.getPath() + ".part");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // If the rename fails, the part file is dropped and the photo is fetched again on
                // a later run.
                if (!temp.renameTo(file)) temp.delete();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Removes rows that were deleted and synced more than two months ago, with their photos.
     */
    public static void deleteOldDeletedStocks(Context context) {
        // Selects rows deleted and already uploaded (sync_state 0) whose updated_at is older than
        // the border. Pending deletions stay until they reach the server.
        long border = AppUtils.currentEpochSeconds() - AppUtils.SIXTY_TWO_DAYS_SECONDS;
        ArrayList<Stock> stocks = getList(context, "del_flg=1 AND sync_state=0 AND updated_at<?", new String[]{String.valueOf(border)});
        // Photo files are removed first, because the rows are needed to find them.
        for (Stock stock : stocks) {
            File file = stock.getPhotoFile(context);
            if (file != null && file.exists()) file.delete();
        }
        // Uses the same condition as the query above, so the rows removed are the ones whose
        // photos were just deleted.
        context.getContentResolver().delete(StockContract.contentUri,
                "del_flg=1 AND sync_state=0 AND updated_at<?", new String[]{String.valueOf(border)});
    }

    /**
     * Uploads every local change that has not reached the server. Failures are added to
     * failureInfoList, so one stock does not stop the others.
     */
    public static void syncUploadOnly(Context context, ArrayList<InventoryObjectSyncFailureInfo> failureInfoList) {
        AccountManager accountManager = new AccountManager(context);
        // Every pending row, deleted ones included.
        ArrayList<Stock> stocks = getList(context, "sync_state=?", new String[]{String.valueOf(SYNC_STATE_NOT_UPLOADED)});
        for (Stock stock : stocks) {
            try {
                // Checked per stock, so without edit authority each pending stock becomes its own
                // failure entry and stays pending.
                if (!accountManager.hasEditAuthority()) {
                    throw new InsufficientPrivilegeException("編集権限が無いのに更新アップロードしようとした:Stock");
                }
                // No server id yet: the stock has never reached the server.
                if (stock.mInventoryId == null) {
                    // Deleted before its first upload, so there is nothing to delete on the
                    // server; the row is only marked synced.
                    if (stock.isDeleted()) {
                        stock.markSynced(context);
                        continue;
                    }
                    // insertToServer takes the returned id and marks the row synced through
                    // applyServerResponse.
                    stock.insertToServer(context);
                } else {
                    // Also covers deletions of stocks the server already knows.
                    stock.updateToServer(context);
                }
            } catch (IOException | InsufficientPrivilegeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // The failing stock stays pending and is tried again on the next sync.
                InventoryObjectSyncFailureInfo info = new InventoryObjectSyncFailureInfo();
                info.isUpload = true;
                info.object = stock;
                failureInfoList.add(info);
            }
        }
    }

    /**
     * Uploads local changes, then downloads the stocks changed on the server, page by page by
     * inventory id. An incremental sync asks only for changes since the last stock sync; an entire
     * sync reads every live stock and marks synced local stocks that the server no longer has as
     * deleted.
     */
    public static void sync(Context context, boolean incremental, ArrayList<InventoryObjectSyncFailureInfo> failureInfoList) throws IOException, JSONException {
        // Local changes go out first, before the download can overwrite them.
        syncUploadOnly(context, failureInfoList);

        SharedPreferences preferences = AppPreferences.getPreferences(context);
        long lastSyncTime = preferences.getLong(SP_KEY_LAST_STOCK_SYNC_TIME, 0);
        // A stored time of 0 means no stock sync has finished, so even an incremental request runs
        // as an entire sync.
        boolean useLastSyncTime = incremental && lastSyncTime > 0;
        String lastSyncTimeParam = useLastSyncTime ? AppUtils.formatIsoDateTime(lastSyncTime) : "";
        // Taken before the first request and stored at the end, so changes the server makes during
        // this download are asked for again next time.
        long startedAt = AppUtils.currentEpochSeconds();

        // Common ids the server returned across all pages; only the entire sync's deletion pass
        // uses them.
        ArrayList<String> serverCommonIds = new ArrayList<>();
        // Paging cursor: each request asks for inventories after sinceId.
        int sinceId = 0;
        while (true) {
            // The third argument is true for an entire sync and false for an incremental one.
            Response<ResponseBody> response = ApiClient.create("")
                    .listInventoriesSince(sinceId, lastSyncTimeParam, useLastSyncTime ? "false" : "true")
                    .execute();
            ApiRequestHelper.checkResponse(response);
            JSONArray jsonArray = new JSONArray(response.body().string());
            // An empty page ends the download.
            if (jsonArray.length() == 0) break;

            // For example, sinceId 0 and a page with ids 1 to 100 gives 100 for the next request.
            // A page that raises no id stops the loop instead of asking for the same page again.
            int maxId = sinceId;
            ArrayList<ContentValues> inserts = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject json = jsonArray.getJSONObject(index);
                // A bare Stock, so the common id and all fields come only from the JSON.
                Stock serverStock = new Stock().setPropertyWithServerData(AppUtils.jsonToMap(json));
                // Computed before the common-id check, so a row without a common id still moves
                // the paging on.
                if (serverStock.mInventoryId != null && serverStock.mInventoryId > maxId) {
                    maxId = serverStock.mInventoryId.intValue();
                }
                // Without a common id the row cannot be matched locally, so it is skipped.
                if (serverStock.getCommonId() == null) continue;
                serverCommonIds.add(serverStock.getCommonId());

                // Matched by common id with deleted rows included, so a soft-deleted local row is
                // overwritten rather than duplicated.
                Stock localStock = get(context, serverStock.getCommonId());
                // New to the device: the row is marked synced and queued for one bulk insert per
                // page.
                if (localStock == null) {
                    serverStock.mSyncState = SYNC_STATE_SYNCED;
                    serverStock.mUpdatedAtWhenSync = startedAt;
                    inserts.add(serverStock.getPropertyForLocalDb());
                } else if (localStock.shouldUpload() && localStock.mUpdatedAt != null && serverStock.mUpdatedAt != null
                        && localStock.mUpdatedAt > serverStock.mUpdatedAt) {
                    // A pending local change newer than the server's copy wins and waits for the
                    // next upload; an older one is overwritten below.
                    continue;
                } else {
                    // The local _id makes the update hit the existing row.
                    serverStock.mId = localStock.mId;
                    serverStock.mSyncState = SYNC_STATE_SYNCED;
                    serverStock.mUpdatedAtWhenSync = startedAt;
                    // A photo the server no longer holds is dropped, unless the device has yet to send its own.
                    if (serverStock.mPhotoFileName == null && localStock.shouldUpload()) {
                        serverStock.mPhotoFileName = localStock.mPhotoFileName;
                    }
                    // update rather than save, because save would mark the row pending again.
                    serverStock.update(context);
                }
            }
            if (!inserts.isEmpty()) {
                // Done after the page, so the new rows go in with one provider call.
                bulkInsertFromServer(context, StockContract.contentUri, inserts.toArray(new ContentValues[0]));
            }
            // No higher id on this page means no further page.
            if (maxId <= sinceId) break;
            sinceId = maxId;
        }

        // Entire sync only: the server listed every live stock, so a synced local row whose server
        // id was not listed is taken as deleted there.
        if (!useLastSyncTime) {
            // Pending rows and rows without a server id are left out, so local work is never
            // marked deleted here.
            for (Stock localStock : getList(context, "del_flg=0 AND sync_state=0 AND inventory_id IS NOT NULL", null)) {
                if (!serverCommonIds.contains(localStock.getCommonId())) {
                    localStock.mDelFlg = true;
                    localStock.update(context);
                }
            }
        }

        // Reached only when no request or parse failed, because those exceptions leave the method
        // first.
        preferences.edit().putLong(SP_KEY_LAST_STOCK_SYNC_TIME, startedAt).apply();
    }

    /**
     * Null for null, empty text, the text null or a bad number; for example, 12.50 stays 12.50.
     */
    private static BigDecimal parseDecimal(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) return null;
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Text without an exponent or trailing zeros: 12.50 gives 12.5, and 1E+2 gives 100.
     */
    private static String toPlain(BigDecimal value) {
        return value == null ? null : value.stripTrailingZeros().toPlainString();
    }

    /**
     * True only for 1, or true in any case; null and anything else give false.
     */
    private static boolean parseBoolean(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * Whole numbers are taken as epoch seconds, and other text goes to AppUtils.parseEpochSecond.
     * Null, empty text or the text null give null.
     */
    private static Long parseServerTime(Object value) {
        if (value == null) return null;
        String text = value.toString();
        if (text.isEmpty() || "null".equals(text)) return null;
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return AppUtils.parseEpochSecond(text);
        }
    }

    /**
     * Maps JSONObject.NULL and the text null to null; other values go through toString, so the
     * number 5 gives 5.
     */
    private static String stringOf(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        String text = value.toString();
        return "null".equals(text) ? null : text;
    }

    /**
     * Uses update rather than save, which would set the state back to pending and stamp a new
     * update date.
     */
    private void markSynced(Context context) {
        this.mSyncState = SYNC_STATE_SYNCED;
        this.mUpdatedAtWhenSync = AppUtils.currentEpochSeconds();
        update(context);
    }

    /**
     * -1 for a stock not yet in the local DB.
     */
    public long getId() {
        return mId == null ? -1L : mId;
    }

    /**
     * 0 until the server has assigned an id.
     */
    public long getInventoryId() {
        return mInventoryId == null ? 0L : mInventoryId;
    }

    public long getInventoryMasterId() {
        return mInventoryMasterId == null ? 0L : mInventoryMasterId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Categories are kept as one comma-joined string, so a,b gives a and b; null when there are
     * none. A name that holds a comma comes back split.
     */
    public ArrayList<String> getCategory() {
        if (TextUtils.isEmpty(mCategory)) return null;
        return new ArrayList<>(Arrays.asList(mCategory.split(",")));
    }

    public String getSerializedCategory() {
        return mCategory;
    }

    /**
     * Null or empty stores null, not an empty string.
     */
    public void setCategory(ArrayList<String> categories) {
        if (categories == null || categories.isEmpty()) {
            this.mCategory = null;
        } else {
            this.mCategory = TextUtils.join(",", categories);
        }
    }

    public void clearCategory() {
        this.mCategory = null;
    }

    /**
     * Only the categories that still exist and are not deleted.
     */
    public List<String> getCategoriesForDisplay(Context context) {
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> categories = getCategory();
        if (categories == null) return result;
        // When there are no names to check against (null), every category is kept.
        ArrayList<String> names = Category.getAllName(context);
        for (String category : categories) {
            if (names == null || names.contains(category)) result.add(category);
        }
        return result;
    }

    /**
     * Unlike getCategoriesForDisplay, this shows every stored category without checking the
     * category list.
     */
    public String getCategoryForDisplay() {
        ArrayList<String> categories = getCategory();
        return categories == null ? "" : TextUtils.join(", ", categories);
    }

    public void addCategoryTextForDisplay(Context context, StringBuilder builder) {
        // Appends the filtered names joined by a comma and space; nothing is added when there are
        // none.
        builder.append(TextUtils.join(", ", getCategoriesForDisplay(context)));
    }

    public BigDecimal getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        // Empty text clears the quantity; otherwise AppUtils.parseSignedNumber reads it.
        setQuantity(TextUtils.isEmpty(quantity) ? null : AppUtils.parseSignedNumber(quantity));
    }

    /** The logical quantity (the quantity with the planned purchases and deliveries) moves with it. */
    public void setQuantity(BigDecimal quantity) {
        // For example, logical 12, quantity 10 and new quantity 15 give a logical quantity of 12 +
        // 5 = 17. If any of the three is null, the logical quantity stays as it was.
        if (mLogicalQuantity != null && mQuantity != null && quantity != null) {
            mLogicalQuantity = mLogicalQuantity.add(quantity.subtract(mQuantity));
        }
        this.mQuantity = quantity;
    }

    public BigDecimal getQuantityBefore() {
        return mQuantityBefore;
    }

    /**
     * Empty text rather than null when there is no quantity.
     */
    public String formatQuantityForDisplay() {
        return mQuantity == null ? "" : AppUtils.formatNumber(mQuantity);
    }

    public String formatQuantityForInput() {
        // toPlain drops trailing zeros, so 3.00 shows as 3 in an input field.
        return mQuantity == null ? "" : toPlain(mQuantity);
    }

    public BigDecimal getOrderPoint() {
        return mOrderPoint;
    }

    public void setOrderPoint(String orderPoint) {
        // Empty text clears the order point.
        this.mOrderPoint = TextUtils.isEmpty(orderPoint) ? null : AppUtils.parseSignedNumber(orderPoint);
    }

    public void setOrderPoint(BigDecimal orderPoint) {
        this.mOrderPoint = orderPoint;
    }

    public void setIsOrderPointWarningDisabled(boolean disabled) {
        this.mIsCheckedOrderPointWarningDisabled = disabled;
    }

    public BigDecimal getLogicalQuantity() {
        return mLogicalQuantity;
    }

    public BigDecimal getPlannedPurchaseItemsQuantity() {
        return mPlannedPurchaseItemsQuantity;
    }

    public BigDecimal getPlannedDeliveriesQuantity() {
        return mPlannedDeliveriesQuantity;
    }

    public String getFormattedPurchaseQuantity() {
        return mPlannedPurchaseItemsQuantity == null ? "" : AppUtils.formatNumber(mPlannedPurchaseItemsQuantity);
    }

    public String getFormattedPlannedDeliveriesQuantity() {
        return mPlannedDeliveriesQuantity == null ? "" : AppUtils.formatNumber(mPlannedDeliveriesQuantity);
    }

    public boolean isUnderQuantityOrderPoint() {
        // At or below the order point counts, so quantity 5 with order point 5 is true. False when
        // either value is missing.
        return mQuantity != null && mOrderPoint != null && mQuantity.compareTo(mOrderPoint) <= 0;
    }

    public boolean isUnderLogicalQuantityOrderPoint() {
        // The same test on the logical quantity.
        return mLogicalQuantity != null && mOrderPoint != null && mLogicalQuantity.compareTo(mOrderPoint) <= 0;
    }

    public BigDecimal getOptimalInventoryLevel() {
        return mOptimalInventoryLevel;
    }

    public void setOptimalInventoryLevel(String level) {
        // Empty text clears the level.
        this.mOptimalInventoryLevel = TextUtils.isEmpty(level) ? null : AppUtils.parseSignedNumber(level);
    }

    public String getPlace() {
        return mPlace;
    }

    public void setPlace(String place) {
        this.mPlace = place;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    /**
     * A stock without a code gets its common id as code, so it can still be scanned.
     */
    public void setDefaultCode() {
        this.mCode = getCommonId();
    }

    public String getEtc() {
        return mEtc;
    }

    public void setEtc(String etc) {
        this.mEtc = etc;
    }

    public String getUserGroup() {
        return mUserGroup;
    }

    public String getCreateUserName() {
        return mCreateUserName;
    }

    public String getUpdateUserName() {
        return mUpdateUserName;
    }

    public void setIsReceiveZaicon(boolean isReceiveZaicon) {
        this.mIsReceiveZaicon = isReceiveZaicon;
    }

    public Long getCheckedAt() {
        // -1 marks a stock never stocktaken and becomes null; any other negative time does too.
        return (mCheckedAt == null || mCheckedAt < 0) ? null : mCheckedAt;
    }

    /**
     * The time of the last change by a user; falls back to updated_at for older rows.
     */
    public long getUpdateDate() {
        // For example, update_date -1 and updated_at 1000 give 1000; with both missing the result
        // is -1.
        if (mUpdateDate != null && mUpdateDate > 0) return mUpdateDate;
        return mUpdatedAt == null ? -1L : mUpdatedAt;
    }

    /**
     * Takes the checked-at time of this stock's item in a stocktake (the server's time, as text), when
     * the item has one (it was counted); in memory only, for the rows that show the item's state.
     */
    public void setCheckedAt(String serverTime) {
        Long checkedAt = parseServerTime(serverTime);
        // Unparsable or missing text keeps the current time.
        if (checkedAt != null) this.mCheckedAt = checkedAt;
    }

    public boolean isStocktaken(long since) {
        Long checkedAt = getCheckedAt();
        // since is in epoch seconds, like the checked-at time, and a stock checked exactly at
        // since counts.
        return checkedAt != null && checkedAt >= since;
    }

    public boolean isFirstStocktake() {
        // True when never stocktaken, which includes a negative stored time.
        return getCheckedAt() == null;
    }

    public boolean isQuantityAutoConversionByUnit() {
        return mIsQuantityAutoConversionByUnit;
    }

    public boolean isAutoConversionUnitEnabled() {
        // All four must hold. The positive factor keeps the divisions below away from zero and
        // negative divisors.
        return mIsQuantityAutoConversionByUnit && !TextUtils.isEmpty(mQuantityAutoConversionByUnitName)
                && mQuantityAutoConversionByUnitFactor != null && mQuantityAutoConversionByUnitFactor.signum() > 0;
    }

    public String getQuantityAutoConversionByUnitName() {
        return mQuantityAutoConversionByUnitName;
    }

    public BigDecimal getQuantityAutoConversionByUnitFactor() {
        // ONE when unset, so multiplying leaves a quantity unchanged.
        return mQuantityAutoConversionByUnitFactor == null ? BigDecimal.ONE : mQuantityAutoConversionByUnitFactor;
    }

    /**
     * The quantity in whole conversion units, e.g. 14 pieces at 6 a box give 2.
     */
    public BigDecimal getQuantitySummary() {
        if (mQuantity == null) return BigDecimal.ZERO;
        if (!isAutoConversionUnitEnabled()) return mQuantity;
        // DOWN truncates toward zero: 14 at 6 gives 2, and -14 gives -2 rather than -3.
        return mQuantity.divide(mQuantityAutoConversionByUnitFactor, 0, RoundingMode.DOWN);
    }

    /**
     * The rest in base units, e.g. 14 pieces at 6 a box give 2.
     */
    public BigDecimal getQuantitySummaryRemainder() {
        if (mQuantity == null || !isAutoConversionUnitEnabled()) return BigDecimal.ZERO;
        // 14 - 2 times 6 = 2. For -14 it is -14 - (-2 times 6) = -2, keeping the quantity's sign.
        return mQuantity.subtract(getQuantitySummary().multiply(mQuantityAutoConversionByUnitFactor));
    }

    public boolean isQuantitySummaryRemainder() {
        // False whenever conversion is off or the quantity is null.
        return getQuantitySummaryRemainder().signum() != 0;
    }

    /**
     * The given quantity in whole conversion units (as getQuantitySummary for the stock's own
     * quantity), e.g. for a transfer amount being typed.
     */
    public BigDecimal calculateQuantitySummary(BigDecimal quantity) {
        if (quantity == null) return BigDecimal.ZERO;
        if (!isAutoConversionUnitEnabled()) return quantity;
        // The same truncation as getQuantitySummary; for example, 20 at 6 gives 3 with 2 left.
        return quantity.divide(mQuantityAutoConversionByUnitFactor, 0, RoundingMode.DOWN);
    }

    /** The rest of the given quantity in base units after calculateQuantitySummary. */
    public BigDecimal calculateQuantitySummaryRemainder(BigDecimal quantity) {
        // Zero when conversion is off, so isCalculateQuantitySummaryRemainder is then false.
        if (quantity == null || !isAutoConversionUnitEnabled()) return BigDecimal.ZERO;
        return quantity.subtract(calculateQuantitySummary(quantity).multiply(mQuantityAutoConversionByUnitFactor));
    }

    public boolean isCalculateQuantitySummaryRemainder(BigDecimal quantity) {
        return calculateQuantitySummaryRemainder(quantity).signum() != 0;
    }

    /**
     * Converts summary units back to base units, so 2 at 6 gives 12. It multiplies by the stored
     * factor even when isAutoConversionUnitEnabled is false, and by 1 when none is stored.
     */
    public BigDecimal getQuantityFromSummaryUnit(BigDecimal quantity) {
        if (quantity == null) return null;
        return quantity.multiply(getQuantityAutoConversionByUnitFactor());
    }

    public HashMap<String, OptionalAttribute> getOptionalAttribute() {
        return mOptionalAttributes;
    }

    public String findOptionalAttribute(String name) {
        // Null when the map, the name or the attribute is missing.
        if (mOptionalAttributes == null || name == null) return null;
        OptionalAttribute attribute = mOptionalAttributes.get(name);
        return attribute == null ? null : attribute.getValue();
    }

    public void setOptionalAttribute(String name, String value) {
        // The map is created on the first write.
        if (mOptionalAttributes == null) mOptionalAttributes = new HashMap<>();
        OptionalAttribute attribute = mOptionalAttributes.get(name);
        if (attribute == null) {
            // A new attribute has no original value.
            mOptionalAttributes.put(name, new OptionalAttribute(name, null, value));
        } else {
            // An existing attribute keeps its original value; only its current value changes.
            attribute.setValue(value);
        }
    }

    /**
     * Applies field values keyed by field name; keys starting with "_" name optional attributes.
     */
    public void setPropertyWithMap(Map<String, String> values) {
        if (values == null) return;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Applied in the map's iteration order. A quantity entry goes through setQuantity, so
            // the logical quantity moves with it.
            setFieldValue(entry.getKey(), entry.getValue());
        }
    }

    private void setFieldValue(String fieldName, String value) {
        if (fieldName == null) return;
        // For example, _color sets the optional attribute color.
        if (fieldName.startsWith("_")) {
            setOptionalAttribute(fieldName.substring(1), value);
            return;
        }
        switch (fieldName) {
            case "title":
                mTitle = value;
                break;
            case "quantity":
                setQuantity(value);
                break;
            case "place":
                mPlace = value;
                break;
            case "state":
                mState = value;
                break;
            case "unit":
                mUnit = value;
                break;
            case "code":
                mCode = value;
                break;
            case "etc":
                mEtc = value;
                break;
            case "category":
                mCategory = value;
                break;
            // Any other name is stored as an optional attribute too, under the name as given.
            default:
                setOptionalAttribute(fieldName, value);
                break;
        }
    }

    /**
     * The text shown for a built-in field; null when the stock has no value for it.
     */
    public String getDisplayValueByFieldName(String fieldName) {
        if (fieldName == null) return null;
        switch (fieldName) {
            case "title":
                return mTitle;
            case "quantity":
                // The unit is appended without a space after the formatted number.
                return mQuantity == null ? null : AppUtils.formatNumber(mQuantity) + (mUnit == null ? "" : mUnit);
            case "logical_quantity":
                return mLogicalQuantity == null ? null : AppUtils.formatNumber(mLogicalQuantity) + (mUnit == null ? "" : mUnit);
            case "unit":
                return mUnit;
            case "place":
                return mPlace;
            case "state":
                return mState;
            case "category":
                return getCategoryForDisplay();
            case "code":
                return mCode;
            case "etc":
                return mEtc;
            case "user_group":
                return mUserGroup;
            case "order_point_quantity":
                return mOrderPoint == null ? null : AppUtils.formatNumber(mOrderPoint);
            case "optimal_inventory_level":
                return mOptimalInventoryLevel == null ? null : AppUtils.formatNumber(mOptimalInventoryLevel);
            case "checked_at":
                // Formatted only when stocktaken; a -1 time shows nothing.
                return getCheckedAt() == null ? null : AppUtils.formatDateTime(getCheckedAt());
            case "update_user_name":
                return mUpdateUserName;
            case "create_user_name":
                return mCreateUserName;
            case "update_date":
            // Both names show getUpdateDate, so a stock without update_date shows updated_at.
            case "updated_at":
                return getUpdateDate() < 0 ? null : AppUtils.formatDateTime(getUpdateDate());
            case "created_at":
                return mCreatedAt == null ? null : AppUtils.formatDateTime(mCreatedAt);
            // Unknown names are looked up as optional attributes, with the name as given.
            default:
                return findOptionalAttribute(fieldName);
        }
    }

    public File getPhotoFile(Context context) {
        // An unsaved picked photo wins, even when a stored one exists.
        if (mNewPhotoFile != null) return mNewPhotoFile;
        File file = getPhotoFile(context, getCommonId(), mPhotoFileName);
        // Only an existing file is returned, so a remote photo not yet downloaded gives null.
        return (file != null && file.exists()) ? file : null;
    }

    public void setNewPhotoFile(File photoFile) {
        this.mNewPhotoFile = photoFile;
    }

    /**
     * With the name null, getPropertyForServerWithoutImage sends an empty item_image on the next
     * upload.
     */
    public void removePhoto() {
        this.mNewPhotoFile = null;
        this.mPhotoFileName = null;
    }

    /** Removes the stock's photo: its local file, if any, and the photo name. */
    public void deletePhoto(Context context) {
        // Deletes the stored file only; a picked but unsaved photo is not deleted, only forgotten.
        File file = getPhotoFile(context, getCommonId(), mPhotoFileName);
        if (file != null && file.exists()) file.delete();
        removePhoto();
    }

    /** A fresh file name for a photo stored with this stock (unique per save). */
    public String getLocalPhotoFileName() {
        // The milliseconds make the name differ per call; the stored file also gets the common id
        // prefix.
        return "photo_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Stores the picked photo as this stock's photo under the given name (compressed into the
     * photo directory), then saves the stock with a history entry for the operation.
     */
    public void saveWithPhoto(Context context, InventoryTransactionOperation operation, String photoFileName, File photo) throws IOException {
        if (photo != null) {
            // Null when photoFileName is empty; the photo is then ignored and only the stock is
            // saved.
            File file = getPhotoFile(context, getCommonId(), photoFileName);
            if (file != null) {
                AppUtils.compressPhotoFile(photo, file);
                mPhotoFileName = photoFileName;
                // Cleared so save does not compress a photo again.
                mNewPhotoFile = null;
            }
        }
        // Saved with an empty memo, also when no photo was given.
        saveWithInventoryTransaction(context, operation, "");
    }

    public boolean shouldUpload() {
        // A null state counts as not pending.
        return mSyncState != null && mSyncState != SYNC_STATE_SYNCED;
    }

    /**
     * Reads this stock again from the local DB; null when the row is gone.
     */
    public Stock reload(Context context) {
        // Matched by common id, so a row soft-deleted meanwhile is still returned.
        return get(context, getCommonId());
    }

    /**
     * Saves the stock and queues a history entry for the change, so the server records it as an
     * inventory transaction.
     */
    public void saveWithInventoryTransaction(Context context, InventoryTransactionOperation operation, String memo) {
        // Saved first, so the row and its pending state exist before the history entry is queued.
        save(context);
        StockHistoryQueue.push(context, this, operation, memo);
        // At push time mQuantityBefore still held the earlier quantity. It moves up only now, so
        // the next entry starts from this save.
        mQuantityBefore = mQuantity;
    }

    /**
     * Marks the stock as stocktaken now and saves it with a stocktake history entry.
     */
    public void stocktakeWithSave(Context context, boolean isScanning) {
        // Epoch seconds, which isStocktaken compares against.
        this.mCheckedAt = AppUtils.currentEpochSeconds();
        // A scan and the stock list record different stocktake operations.
        InventoryTransactionOperation operation = isScanning
                ? InventoryTransactionOperation.Companion.initForScanningStocktakeCreate()
                : InventoryTransactionOperation.Companion.initForInventoriesStocktakeUpdate();
        saveWithInventoryTransaction(context, operation, "");
    }

    @Override
    public void save(Context context) {
        if (mNewPhotoFile != null) {
            // The target is commonId_ plus the picked file's name, in the photo directory.
            File file = getPhotoFile(context, getCommonId(), mNewPhotoFile.getName());
            // Skipped when the picked file already is that target.
            if (file != null && !mNewPhotoFile.equals(file)) {
                try {
                    // Writes a compressed copy and leaves the picked file where it is.
                    AppUtils.compressPhotoFile(mNewPhotoFile, file);
                    // The stored name is the picked file's own name, without the prefix.
                    mPhotoFileName = mNewPhotoFile.getName();
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // Rethrown unchecked, so the row is not saved with a photo that failed to
                    // store.
                    throw new RuntimeException(e);
                }
            }
        }
        // Every save marks the row pending and stamps the user's update date, so syncUploadOnly
        // sends it next time.
        this.mSyncState = SYNC_STATE_NOT_UPLOADED;
        this.mUpdateDate = AppUtils.currentEpochSeconds();
        super.save(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // -1 marks these times as never set; the quantity starts at zero.
        this.mCheckedAt = -1L;
        this.mSyncState = SYNC_STATE_NOT_UPLOADED;
        this.mUpdatedAtWhenSync = -1L;
        this.mUpdateDate = -1L;
        this.mQuantity = BigDecimal.ZERO;
        this.mQuantityBefore = BigDecimal.ZERO;
    }

    @Override
    public String getCommonIdColumnName() {
        return "common_id";
    }

    @Override
    public Uri getContentUri() {
        return StockContract.contentUri;
    }

    @Override
    public String getContentUrlForServer() {
        // The same URL serves reads and updates; getUpdateUrlForServer returns it too.
        return "/api/inventories/" + getCommonId() + ".json";
    }

    @Override
    public String getCreateUrlForServer() {
        return "/api/inventories.json";
    }

    @Override
    public String getDelFlgColumnName() {
        return "del_flg";
    }

    /**
     * Matches how del_flg is written: as the text 0.
     */
    @Override
    public String getFalseValue() {
        return "0";
    }

    @Override
    public String getName() {
        return mTitle;
    }

    @Override
    public String getNameColumnName() {
        return "title";
    }

    @Override
    public ContentValues getPropertyForLocalDb() {
        ContentValues values = new ContentValues();
        // Left out for a new row, so the provider assigns the id.
        if (mId != null) values.put("_id", mId);
        values.put("common_id", mCommonId);
        values.put("title", mTitle);
        values.put("category", mCategory);
        // Quantity and order point are stored as plain text. The logical and planned quantities go
        // in as doubles, which toObject reads back with realOf.
        values.put("quantity", toPlain(mQuantity));
        values.put("order_point_quantity", toPlain(mOrderPoint));
        values.put("logical_quantity", mLogicalQuantity == null ? null : mLogicalQuantity.doubleValue());
        values.put("planned_purchase_items_quantity", mPlannedPurchaseItemsQuantity == null ? null : mPlannedPurchaseItemsQuantity.doubleValue());
        values.put("planned_deliveries_quantity", mPlannedDeliveriesQuantity == null ? null : mPlannedDeliveriesQuantity.doubleValue());
        values.put("order_point_warning_disabled", mIsCheckedOrderPointWarningDisabled ? 1 : 0);
        // Written as the text 0 or 1, with a null flag counting as 0.
        values.put("del_flg", (mDelFlg != null && mDelFlg) ? "1" : "0");
        values.put("place", mPlace);
        values.put("state", mState);
        values.put("unit", mUnit);
        values.put("created_at", mCreatedAt);
        values.put("updated_at", mUpdatedAt);
        values.put("code", mCode);
        values.put("photo_file_name", mPhotoFileName);
        values.put("etc", mEtc);
        values.put("create_user_id", mCreateUserId);
        values.put("create_user_name", mCreateUserName);
        values.put("update_user_id", mUpdateUserId);
        values.put("update_user_name", mUpdateUserName);
        values.put("company_id", mCompanyId == null ? null : String.valueOf(mCompanyId));
        values.put("user_group", mUserGroup);
        // OptionalAttribute serializes the map into the text that the LIKE searches above look
        // through.
        values.put("optional_attributes", OptionalAttribute.Companion.getSerializedAttribute(mOptionalAttributes));
        // A null state is written as pending.
        values.put("sync_state", mSyncState == null ? SYNC_STATE_NOT_UPLOADED : mSyncState);
        // Null times become -1.
        values.put("checked_at", mCheckedAt == null ? -1L : mCheckedAt);
        values.put("updated_at_when_sync", mUpdatedAtWhenSync == null ? -1L : mUpdatedAtWhenSync);
        values.put("update_date", mUpdateDate == null ? -1L : mUpdateDate);
        values.put("receive_zaicon", mIsReceiveZaicon);
        values.put("is_quantity_auto_conversion_by_unit", mIsQuantityAutoConversionByUnit ? 1 : 0);
        values.put("quantity_auto_conversion_by_unit_name", mQuantityAutoConversionByUnitName);
        values.put("quantity_auto_conversion_by_unit_factor", mQuantityAutoConversionByUnitFactor == null ? null : mQuantityAutoConversionByUnitFactor.doubleValue());
        values.put("optimal_inventory_level", mOptimalInventoryLevel == null ? null : mOptimalInventoryLevel.doubleValue());
        values.put("inventory_id", mInventoryId);
        values.put("inventory_master_id", mInventoryMasterId);
        return values;
    }

    /**
     * The fields sent to the server, keyed as inventory[...]; a null field is left out so the
     * server keeps its value.
     */
    public Map<String, RequestBody> getPropertyForServerWithoutImage() {
        HashMap<String, RequestBody> map = new HashMap<>();
        // Fields with a value are sent; putIfNotNull skips null ones.
        putIfNotNull(map, "common_id", mCommonId);
        putIfNotNull(map, "title", mTitle);
        // Category, order point and optimal level go as an empty string when null, so the server
        // clears them instead of keeping the old value.
        putIfNotNull(map, "category", mCategory == null ? "" : mCategory);
        putIfNotNull(map, "quantity", mQuantity == null ? null : toPlain(mQuantity));
        putIfNotNull(map, "order_point_quantity", mOrderPoint == null ? "" : toPlain(mOrderPoint));
        putIfNotNull(map, "order_point_warning_disabled", mIsCheckedOrderPointWarningDisabled ? "1" : "0");
        putIfNotNull(map, "optimal_inventory_level", mOptimalInventoryLevel == null ? "" : toPlain(mOptimalInventoryLevel));
        putIfNotNull(map, "place", mPlace);
        putIfNotNull(map, "state", mState);
        putIfNotNull(map, "unit", mUnit);
        putIfNotNull(map, "code", mCode);
        putIfNotNull(map, "etc", mEtc);
        putIfNotNull(map, "user_group", mUserGroup);
        // Sent only when the flag has been set, true or false.
        putIfNotNull(map, "del_flg", mDelFlg == null ? null : (mDelFlg ? "1" : "0"));
        putIfNotNull(map, "create_user_id", mCreateUserId);
        putIfNotNull(map, "update_user_id", mUpdateUserId);
        putIfNotNull(map, "company_id", mCompanyId == null ? null : String.valueOf(mCompanyId));
        // Times go out as ISO text, while the local row keeps epoch seconds.
        putIfNotNull(map, "created_at", mCreatedAt == null ? null : AppUtils.formatIsoDateTime(mCreatedAt));
        putIfNotNull(map, "updated_at", mUpdatedAt == null ? null : AppUtils.formatIsoDateTime(mUpdatedAt));
        Long checkedAt = getCheckedAt();
        // Negative times (never stocktaken) are left out.
        putIfNotNull(map, "checked_at", checkedAt == null ? null : AppUtils.formatIsoDateTime(checkedAt));
        putIfNotNull(map, "receive_zaicon", mIsReceiveZaicon ? "1" : "0");
        putIfNotNull(map, "optional_attributes", OptionalAttribute.Companion.getSerializedAttribute(mOptionalAttributes));
        // No photo: an empty item_image tells the server to drop the one it holds.
        putIfNotNull(map, "item_image", mPhotoFileName == null ? "" : null);
        return map;
    }

    /**
     * For example, title becomes the part named inventory[title].
     */
    private static void putIfNotNull(Map<String, RequestBody> map, String key, String value) {
        if (value != null) {
            map.put("inventory[" + key + "]", ApiRequestHelper.createTextBody(value));
        }
    }

    @Override
    public Map<String, RequestBody> getPropertyForServerData(Context context) {
        // No image here; the photo goes as a separate part built by createPhotoPart.
        return getPropertyForServerWithoutImage();
    }

    private MultipartBody.Part createPhotoPart(Context context) {
        // No part is sent for a remote URL, since the server already holds that photo, nor when
        // the local file is missing.
        if (mPhotoFileName == null || isRemotePhoto(mPhotoFileName)) return null;
        File file = getPhotoFile(context, getCommonId(), mPhotoFileName);
        if (file == null || !file.exists()) return null;
        // The part carries the local file's name, commonId_name.
        return MultipartBody.Part.createFormData("inventory[item_image]", file.getName(),
                RequestBody.create(file, MediaType.parse("image/jpeg")));
    }

    @Override
    public String getUpdateUrlForServer() {
        return getContentUrlForServer();
    }

    @Override
    public String insertToServer(Context context) throws IOException {
        // Tags crash reports raised during this upload with the class, the action and the stock.
        FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "Stock");
        FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Insert");
        FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());

        // Sends the fields and the photo part, which may be null.
        Response<ResponseBody> response = ApiClient.create("").createInventory(getPropertyForServerData(context), createPhotoPart(context)).execute();
        ApiRequestHelper.checkResponse(response);
        // The body is read once, then both applied and returned.
        String body = response.body().string();
        applyServerResponse(context, body);
        return body;
    }

    @Override
    public void updateToServer(Context context) throws IOException {
        FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "Stock");
        FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Update");
        FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());

        Response<ResponseBody> response;
        // A soft-deleted stock is deleted on the server instead of updated.
        if (isDeleted()) {
            response = ApiClient.create("").deleteInventory(getCommonId()).execute();
            // Already gone on the server, so the deletion is done and the row is only marked
            // synced.
            if (response.code() == 404) {
                markSynced(context);
                return;
            }
        } else {
            // Sends the fields and, for a local photo, the image in one multipart request.
            response = ApiClient.create("").updateInventory(getCommonId(), getPropertyForServerData(context), createPhotoPart(context)).execute();
        }
        ApiRequestHelper.checkResponse(response);
        // Takes the answer's ids and quantities and marks the row synced.
        applyServerResponse(context, response.body().string());
    }

    /**
     * Takes the server ids, derived quantities and user groups from the answer and marks the row synced.
     */
    private void applyServerResponse(Context context, String body) {
        if (!TextUtils.isEmpty(body)) {
            try {
                // JSONTokener accepts any JSON value, but only an object is read; other values are
                // skipped.
                Object parsed = new org.json.JSONTokener(body).nextValue();
                if (parsed instanceof JSONObject) {
                    Map<String, Object> attrs = AppUtils.jsonToMap((JSONObject) parsed);
                    Object object;
                    // Only present, non-null ids are applied. A malformed one ends the reading,
                    // and the fields set before it stay.
                    if ((object = attrs.get("id")) != null && stringOf(object) != null) {
                        mInventoryId = Long.parseLong(stringOf(object));
                    }
                    if ((object = attrs.get("inventory_master_id")) != null && stringOf(object) != null) {
                        mInventoryMasterId = Long.parseLong(stringOf(object));
                    }
                    if ((object = attrs.get("logical_quantity")) != null) {
                        // A JSON null clears the logical quantity, since stringOf gives null and
                        // parseDecimal keeps it null.
                        mLogicalQuantity = parseDecimal(stringOf(object));
                    }
                    // The user groups the server gave the stock (a stock made on the device has
                    // none until then; the list shows only the stocks of the user's groups).
                    if ((object = attrs.get("user_group")) != null) {
                        mUserGroup = stringOf(object);
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Runs whatever the body held, so a row the server accepted is synced even when its answer
        // could not be read.
        markSynced(context);
    }

    /**
     * The row as InventoryObject reads it, then the logical and planned quantities once more as
     * numbers: their columns are REAL, whose text the cursor gives with six significant digits.
     */
    @Override
    public <T extends InventoryObject> T toObject(Cursor cursor) {
        // A null from the base read is passed on unchanged.
        T stock = super.toObject(cursor);
        if (stock != null) {
            mLogicalQuantity = realOf(cursor, "logical_quantity", mLogicalQuantity);
            mPlannedPurchaseItemsQuantity = realOf(cursor, "planned_purchase_items_quantity", mPlannedPurchaseItemsQuantity);
            mPlannedDeliveriesQuantity = realOf(cursor, "planned_deliveries_quantity", mPlannedDeliveriesQuantity);
        }
        return stock;
    }

    private static BigDecimal realOf(Cursor cursor, String column, BigDecimal read) {
        int index = cursor.getColumnIndex(column);
        // A missing column or an SQL NULL keeps the value already read.
        return index < 0 || cursor.isNull(index) ? read : BigDecimal.valueOf(cursor.getDouble(index));
    }

    @Override
    public void setPropertyWithLocalDb(Map<String, String> data) {
        String value;
        // Only keys present in the map are applied; absent ones keep the current value.
        if ((value = data.get("_id")) != null) this.mId = Long.parseLong(value);
        if ((value = data.get("common_id")) != null) this.mCommonId = value;
        if ((value = data.get("title")) != null) this.mTitle = value;
        if ((value = data.get("category")) != null) this.mCategory = value;
        if ((value = data.get("quantity")) != null) {
            this.mQuantity = parseDecimal(value);
            // The loaded quantity is the baseline for the next history entry.
            this.mQuantityBefore = this.mQuantity;
        }
        if ((value = data.get("order_point_quantity")) != null) this.mOrderPoint = parseDecimal(value);
        if ((value = data.get("logical_quantity")) != null) this.mLogicalQuantity = parseDecimal(value);
        if ((value = data.get("planned_purchase_items_quantity")) != null) this.mPlannedPurchaseItemsQuantity = parseDecimal(value);
        if ((value = data.get("planned_deliveries_quantity")) != null) this.mPlannedDeliveriesQuantity = parseDecimal(value);
        if ((value = data.get("order_point_warning_disabled")) != null) this.mIsCheckedOrderPointWarningDisabled = parseBoolean(value);
        // The text 1 marks a deleted row.
        if ((value = data.get("del_flg")) != null) this.mDelFlg = parseBoolean(value);
        if ((value = data.get("place")) != null) this.mPlace = value;
        if ((value = data.get("state")) != null) this.mState = value;
        if ((value = data.get("unit")) != null) this.mUnit = value;
        if ((value = data.get("created_at")) != null) this.mCreatedAt = Long.parseLong(value);
        if ((value = data.get("updated_at")) != null) this.mUpdatedAt = Long.parseLong(value);
        if ((value = data.get("code")) != null) this.mCode = value;
        if ((value = data.get("photo_file_name")) != null) this.mPhotoFileName = value;
        if ((value = data.get("etc")) != null) this.mEtc = value;
        if ((value = data.get("create_user_id")) != null) this.mCreateUserId = value;
        if ((value = data.get("create_user_name")) != null) this.mCreateUserName = value;
        if ((value = data.get("update_user_id")) != null) this.mUpdateUserId = value;
        if ((value = data.get("update_user_name")) != null) this.mUpdateUserName = value;
        // An empty company id is skipped.
        if ((value = data.get("company_id")) != null && !value.isEmpty()) this.mCompanyId = Long.parseLong(value);
        if ((value = data.get("user_group")) != null) this.mUserGroup = value;
        if ((value = data.get("optional_attributes")) != null) this.mOptionalAttributes = OptionalAttribute.Companion.parseAttribute(value);
        if ((value = data.get("sync_state")) != null) this.mSyncState = Integer.parseInt(value);
        if ((value = data.get("checked_at")) != null) this.mCheckedAt = Long.parseLong(value);
        if ((value = data.get("updated_at_when_sync")) != null) this.mUpdatedAtWhenSync = Long.parseLong(value);
        if ((value = data.get("update_date")) != null) this.mUpdateDate = Long.parseLong(value);
        if ((value = data.get("receive_zaicon")) != null) this.mIsReceiveZaicon = parseBoolean(value);
        if ((value = data.get("is_quantity_auto_conversion_by_unit")) != null) this.mIsQuantityAutoConversionByUnit = parseBoolean(value);
        if ((value = data.get("quantity_auto_conversion_by_unit_name")) != null) this.mQuantityAutoConversionByUnitName = value;
        if ((value = data.get("quantity_auto_conversion_by_unit_factor")) != null) this.mQuantityAutoConversionByUnitFactor = parseDecimal(value);
        if ((value = data.get("optimal_inventory_level")) != null) this.mOptimalInventoryLevel = parseDecimal(value);
        if ((value = data.get("inventory_id")) != null) this.mInventoryId = Long.parseLong(value);
        if ((value = data.get("inventory_master_id")) != null) this.mInventoryMasterId = Long.parseLong(value);
    }

    /**
     * Reads one inventory of the server's JSON; item_image carries the photo URL, which is stored
     * as the photo name until the photo is downloaded.
     */
    @Override
    public Stock setPropertyWithServerData(Map<String, Object> attrs) {
        Object object;
        String value;
        // The server id is kept both as text and as the inventory id.
        if ((value = stringOf(attrs.get("id"))) != null) {
            this.mIdInServerDB = value;
            this.mInventoryId = Long.parseLong(value);
        }
        // The id, master id, common id and company id keep their earlier values when absent.
        if ((value = stringOf(attrs.get("inventory_master_id"))) != null) this.mInventoryMasterId = Long.parseLong(value);
        if ((value = stringOf(attrs.get("common_id"))) != null) this.mCommonId = value;
        // Unlike the local reader, the fields from here on are always set, so a key missing from
        // the JSON clears its field.
        this.mTitle = stringOf(attrs.get("title"));
        this.mCategory = stringOf(attrs.get("category"));
        this.mQuantity = parseDecimal(stringOf(attrs.get("quantity")));
        // The baseline for the next history entry.
        this.mQuantityBefore = this.mQuantity;
        this.mOrderPoint = parseDecimal(stringOf(attrs.get("order_point_quantity")));
        this.mLogicalQuantity = parseDecimal(stringOf(attrs.get("logical_quantity")));
        this.mPlannedPurchaseItemsQuantity = parseDecimal(stringOf(attrs.get("planned_purchase_items_quantity")));
        this.mPlannedDeliveriesQuantity = parseDecimal(stringOf(attrs.get("planned_deliveries_quantity")));
        this.mIsCheckedOrderPointWarningDisabled = parseBoolean(stringOf(attrs.get("order_point_warning_disabled")));
        this.mDelFlg = parseBoolean(stringOf(attrs.get("del_flg")));
        this.mPlace = stringOf(attrs.get("place"));
        this.mState = stringOf(attrs.get("state"));
        this.mUnit = stringOf(attrs.get("unit"));
        this.mCode = stringOf(attrs.get("code"));
        this.mEtc = stringOf(attrs.get("etc"));
        this.mUserGroup = stringOf(attrs.get("user_group"));
        this.mCreateUserId = stringOf(attrs.get("create_user_id"));
        this.mCreateUserName = stringOf(attrs.get("create_user_name"));
        this.mUpdateUserId = stringOf(attrs.get("update_user_id"));
        this.mUpdateUserName = stringOf(attrs.get("update_user_name"));
        if ((value = stringOf(attrs.get("company_id"))) != null) this.mCompanyId = Long.parseLong(value);
        // Server times may come as epoch seconds or as text, and parseServerTime takes both.
        this.mCreatedAt = parseServerTime(stringOf(attrs.get("created_at")));
        this.mUpdatedAt = parseServerTime(stringOf(attrs.get("updated_at")));
        Long updateDate = parseServerTime(stringOf(attrs.get("update_date")));
        // Without update_date, the server's updated_at is used.
        this.mUpdateDate = updateDate == null ? this.mUpdatedAt : updateDate;
        Long checkedAt = parseServerTime(stringOf(attrs.get("checked_at")));
        // -1 marks a stock never stocktaken.
        this.mCheckedAt = checkedAt == null ? -1L : checkedAt;
        this.mIsReceiveZaicon = parseBoolean(stringOf(attrs.get("receive_zaicon")));
        this.mIsQuantityAutoConversionByUnit = parseBoolean(stringOf(attrs.get("is_quantity_auto_conversion_by_unit")));
        this.mQuantityAutoConversionByUnitName = stringOf(attrs.get("quantity_auto_conversion_by_unit_name"));
        this.mQuantityAutoConversionByUnitFactor = parseDecimal(stringOf(attrs.get("quantity_auto_conversion_by_unit_factor")));
        this.mOptimalInventoryLevel = parseDecimal(stringOf(attrs.get("optimal_inventory_level")));
        String optionalAttributes = stringOf(attrs.get("optional_attributes"));
        // Without an attributes value the map is null.
        this.mOptionalAttributes = optionalAttributes == null ? null : OptionalAttribute.Companion.parseAttribute(optionalAttributes);
        // item_image may be an object with a url, or the URL itself. An empty one clears the
        // photo, and a missing key leaves the photo name as it was.
        if ((object = attrs.get("item_image")) != null) {
            String url = (object instanceof Map) ? stringOf(((Map) object).get("url")) : stringOf(object);
            this.mPhotoFileName = TextUtils.isEmpty(url) ? null : url;
        }
        // Returns itself, so sync can chain the call on a new Stock.
        return this;
    }
}
