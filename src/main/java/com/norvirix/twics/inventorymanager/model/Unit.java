/*
 * Maps a unit record between three forms: a row reached through the UnitContract content URIs, a
 * string map read from the local database, and a map sent to or received from the server API.
 * Static lookups query the content resolver and turn the one matching row into a Unit through
 * toObject on a blank instance. The overrides supply the column names, content URI and field
 * conversions that the inherited save and sync logic uses. save adopts the common_id of a deleted
 * row with the same name before delegating to the parent, and setLastPosition moves a unit still
 * at position 0 after every other live unit.
 */
package com.norvirix.twics.inventorymanager.model;

import app.database.UnitContract;

import app.device.AppUtils;

import api.ApiClientCache;
import api.ApiRequestHelper;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class Unit extends InventoryObject implements Serializable {
    private static final long serialVersionUID = 7494715967382667328L;
    /**
     * Assigned only by setContext; the constructors hand their context to the parent instead, so
     * getContext returns null until setContext is called.
     */
    private Context mContext;
    private String mName;
    /**
     * Sort key used by getAllName; init sets it to 0, the value setLastPosition treats as not yet
     * placed.
     */
    private Integer mPosition;

    @SuppressWarnings("unused")
    public Unit() {
    }

    @SuppressWarnings("unused")
    public static Unit create(final Context context) {
        return new Unit(context);
    }

    private Unit(Context context) {
        super(context);
    }

    public static Unit create(final Context context, final String name, final Integer position) {
        return new Unit(context, name, position);
    }

    @Override
    public Unit setPropertyWithServerData(final Map<String, Object> serverData) {
        Object tmpValue;

        tmpValue = serverData.get("id");
        if (tmpValue != null) mIdInServerDB = (String) tmpValue;

        tmpValue = serverData.get("common_id");
        if (tmpValue != null) mCommonId = (String) tmpValue;

        tmpValue = serverData.get("name");
        if (tmpValue != null) mName = (String) tmpValue;

        tmpValue = serverData.get("del_flg");
        if (tmpValue != null) mDelFlg = tmpValue.equals("1");

        tmpValue = serverData.get("updated_at");
        if (tmpValue != null) mUpdatedAt = AppUtils.parseEpochSecond((String) tmpValue);

        tmpValue = serverData.get("created_at");
        if (tmpValue != null) mCreatedAt = AppUtils.parseEpochSecond((String) tmpValue);

        tmpValue = serverData.get("create_user_id");
        if (tmpValue != null) mCreateUserId = (String) tmpValue;

        tmpValue = serverData.get("update_user_id");
        if (tmpValue != null) mUpdateUserId = (String) tmpValue;

        tmpValue = serverData.get("company_id");
        if (tmpValue != null) mCompanyId = Long.parseLong((String) tmpValue);

        tmpValue = serverData.get("position");
        if (tmpValue != null) mPosition = Integer.parseInt((String) tmpValue);

        return this;
    }

    private Unit(final Context context, final String name, final Integer position) {
        super(context);
        mName = name;
        mPosition = position;
    }

    @SuppressWarnings("unused")
    public Unit(final Unit unit) {
        // Copies name and position only; the context comes from the source's getContext, the value
        // given to setContext.
        this(unit.getContext(), unit.getName(), unit.getPosition());
    }

    public static boolean exists(final Context context, String name) {
        // A null or empty name returns false without running a query.
        if (TextUtils.isEmpty(name)) return false;

        final String selection = "name=? AND " +
                "del_flg=0";
        final String[] selectionArgs = {name};
        // The LIMIT travels inside the sort-order string because this query overload has no
        // separate limit argument.
        final String sortOrder = "_id ASC LIMIT 1";
        final Cursor cursor = context.getContentResolver().query(UnitContract.contentUri, null, selection, selectionArgs, sortOrder);
        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    @SuppressWarnings("unused")
    public static Unit get(final Context context, String commonId) {
        final String selection = "common_id=?";
        final String[] selectionArgs = {commonId};
        final String sortOrder = "_id ASC LIMIT 1";
        final Cursor cursor = context.getContentResolver().query(UnitContract.contentUri, null, selection, selectionArgs, sortOrder);
        Unit unit = null;
        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            unit = (Unit) new Unit().toObject(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return unit;
    }

    /**
     * Live unit names ordered by position; null when the resolver returns no cursor, and an empty
     * list when no row matches.
     */
    public static ArrayList<String> getAllName(final Context context) {
        String query = "del_flg=0";
        String[] columns = {"name"};
        String orderBy = "position ASC";
        Cursor cursor = context.getContentResolver().query(UnitContract.contentUri, columns, query, null, orderBy);
        ArrayList<String> nameList = null;
        if (cursor != null) {
            nameList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                nameList.add(cursor.getString(0));
            }
            cursor.close();
        }
        return nameList;
    }

    /**
     * Returns the live row with that name that has the lowest _id, or null.
     */
    public static Unit getByName(final Context context, String name) {
        final String selection = "name=? AND " +
                "del_flg=0";
        final String[] selectionArgs = {name};
        final String sortOrder = "_id ASC LIMIT 1";
        final Cursor cursor = context.getContentResolver().query(UnitContract.contentUri, null, selection, selectionArgs, sortOrder);
        Unit unit = null;
        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            unit = (Unit) new Unit().toObject(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return unit;
    }

    @SuppressWarnings("WeakerAccess")
    public static Unit getByRowId(final Context context, final long rowId) {
        Uri uri = ContentUris.withAppendedId(UnitContract.itemUri, rowId);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        Unit unit = null;
        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            unit = (Unit) new Unit().toObject(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return unit;
    }

    /**
     * 同名で削除済み(del_flg=1)のunitレコードを探し、その中で最小のcommon_idを返す。
     *
     * @return 同名の削除済みレコードがあればその共通ID、なければnull
     */
    private String getDeletedSameNameCommonId(final Context context) {
        final String selection = "name=? AND " +
                "del_flg=?";
        String[] selectionArgs = {getName(), "1"};
        final String selectString = "common_id";
        String[] projection = new String[]{"MIN(" + selectString + ")"};

        // An aggregate query always yields one row, so with no match that row holds SQL NULL and
        // getString returns null.
        final Cursor cursor = context.getContentResolver().query(UnitContract.contentUri, projection, selection, selectionArgs, null);
        String commonId = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The aggregate column is looked up by the same MIN(common_id) expression it was
            // selected as.
            commonId = cursor.getString(cursor.getColumnIndexOrThrow("MIN(" + selectString + ")"));
        }
        cursor.close();
        return commonId;
    }

    private int getMaxPosition(final Context context) {
        // Excludes this unit's own common_id so its current row does not count toward the maximum.
        String args[] = {String.valueOf(getCommonId())};
        String where = "del_flg=0 AND common_id<>?";
        final Cursor cursor = context.getContentResolver().query(UnitContract.contentUri, new String[]{
                "MAX(position)"}, where, args, null);
        // MAX always yields one row, so moveToFirst succeeds; isNull detects the case with no
        // other live units, giving -1, which setLastPosition turns into position 0.
        cursor.moveToFirst();
        int maxPosition = -1;
        if (!cursor.isNull(0)) {
            maxPosition = cursor.getInt(0);
        }
        cursor.close();
        return maxPosition;
    }

    public static void sync(Context context, ArrayList<InventoryObjectSyncFailureInfo> failureInfoList) throws IllegalAccessException, java.lang.InstantiationException, JSONException {
        // The reflection exceptions declared here come from the parent sync, which receives the
        // class rather than an instance.
        InventoryObject.sync(context, Unit.class, failureInfoList);
    }

    @NonNull
    @Override
    public String getCommonIdColumnName() {
        return "common_id";
    }

    @NonNull
    @Override
    public Uri getContentUri() {
        return UnitContract.contentUri;
    }

    @NonNull
    @Override
    public String getContentUrlForServer() {
        // Always throws, as do the create and update URL getters; insertToServer and
        // updateToServer call the API service methods directly instead.
        throw new RuntimeException("このメソッドは使わない");
    }

    public Context getContext() {
        return mContext;
    }

    @NonNull
    @Override
    public String getCreateUrlForServer() {
        throw new RuntimeException("このメソッドは使わない");
    }

    @NonNull
    @Override
    public String getDelFlgColumnName() {
        return "del_flg";
    }

    @NonNull
    @Override
    public String getFalseValue(){
        return "0";
    }

    @Override
    public String getName() {
        return mName;
    }

    @NonNull
    @Override
    public String getNameColumnName() {
        return "name";
    }

    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    @Override
    public ContentValues getPropertyForLocalDb() {
        // Unlike the server map, null fields are put too, so the local row receives every column
        // including empty ones.
        ContentValues values = new ContentValues();
        values.put("common_id", mCommonId);
        values.put("company_id", mCompanyId);
        values.put("create_user_id", mCreateUserId);
        values.put("created_at", mCreatedAt);
        values.put("del_flg", mDelFlg);
        values.put("name", mName);
        values.put("update_user_id", mUpdateUserId);
        values.put("updated_at", mUpdatedAt);
        values.put("position", mPosition);
        return values;
    }

    @Override
    public Map<String, RequestBody> getPropertyForServerData(final Context ignoredContext) {
        // Only non-null fields are sent, each under a nested unit[...] key; del_flg becomes "1" or
        // "0" and timestamps are formatted by AppUtils.formatIsoDateTime. The context argument is
        // not read.
        Map<String, RequestBody> params = new HashMap<>();
        if (mCommonId != null) {
            params.put("unit[common_id]", ApiRequestHelper.toRequestBody(mCommonId));
        }
        if (mName != null) {
            params.put("unit[name]", ApiRequestHelper.toRequestBody(mName));
        }
        if (mCompanyId != null) {
            params.put("unit[company_id]", ApiRequestHelper.toRequestBody(String.valueOf(mCompanyId)));
        }
        if (mDelFlg != null) {
            params.put("unit[del_flg]", ApiRequestHelper.toRequestBody(mDelFlg ? "1" : "0"));
        }
        if (mCreateUserId != null) {
            params.put("unit[create_user_id]", ApiRequestHelper.toRequestBody(mCreateUserId));
        }
        if (mCreatedAt != null) {
            params.put("unit[created_at]", ApiRequestHelper.toRequestBody(AppUtils.formatIsoDateTime(mCreatedAt)));
        }
        if (mUpdateUserId != null) {
            params.put("unit[update_user_id]", ApiRequestHelper.toRequestBody(mUpdateUserId));
        }
        if (mUpdatedAt != null) {
            params.put("unit[updated_at]", ApiRequestHelper.toRequestBody(AppUtils.formatIsoDateTime(mUpdatedAt)));
        }
        if (mPosition != null) {
            params.put("unit[position]", ApiRequestHelper.toRequestBody(String.valueOf(mPosition)));
        }
        return params;
    }

    @NonNull
    @Override
    public String getUpdateUrlForServer() {
        throw new RuntimeException("このメソッドは使わない");
    }

    @Override
    public void init(final Context context) {
        // Position is reset after the parent init so that setLastPosition will later place the
        // unit at the end.
        super.init(context);
        mPosition = 0;
    }

    @SuppressWarnings("RedundantThrows")
    @NonNull
    @Override
    public String insertToServer(final Context context) throws IOException {
        // Tags crash reports with class, action and common_id so a failure during the call can be
        // tied to this record.
        FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "Unit");
        FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Insert");
        FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());
        Map<String, RequestBody> property = getPropertyForServerData(context);
        Call<ResponseBody> call = ApiClientCache.getService().insertUnit(property);
        Response<ResponseBody> response = call.execute();
        ApiRequestHelper.checkResponse(response);
        // Returns the raw body text unparsed; string() reads the body and closes it.
        return response.body().string();
    }

    @Override
    public void save(final Context context) {
        if (!isSaved()) {
            // 未保存で、同名の削除済み(del_flg=1)レコードがある場合は、そのcommon_idを引き継ぐ。
            String deletedSameNameCommonId = getDeletedSameNameCommonId(context);
            if (deletedSameNameCommonId != null) {
                // With several deleted rows of that name, the smallest common_id under SQL MIN is
                // the one taken.
                mCommonId = deletedSameNameCommonId;
                recordSavedState();
            }
        }
        // The parent save runs in every case, after any common_id swap.
        super.save(context);
    }

    public void setContext(final Context context) {
        mContext = context;
    }

    /**
     * Only a position of 0, the value init sets, is replaced. Example: other live positions 0, 3
     * and 5 give 6. The new value is written to the database row and to mPosition.
     */
    public void setLastPosition(final Context context) {
        int currentPosition = getPosition();
        if (currentPosition == 0) {
            int maxPosition = getMaxPosition(context);
            int nextPosition = maxPosition + 1;
            ContentValues positionValues = new ContentValues();
            positionValues.put("position", nextPosition);
            // mPosition is set before the database write; the update changes only rows whose
            // common_id equals this unit's.
            mPosition = nextPosition;
            context.getContentResolver().update(UnitContract.contentUri, positionValues, "common_id=?", new String[]{String.valueOf(getCommonId())});
        }
    }

    public void setName(String name) {
        mName = name;
    }

    @SuppressWarnings("WeakerAccess")
    public void setPosition(final Integer position) {
        mPosition = position;
    }

    @Override
    public void setPropertyWithLocalDb(final Map<String, String> localData) {
        String tmpValue;

        tmpValue = localData.get("common_id");
        if (tmpValue != null) mCommonId = tmpValue;

        tmpValue = localData.get("name");
        if (tmpValue != null) mName = tmpValue;

        tmpValue = localData.get("updated_at");
        if (tmpValue != null) mUpdatedAt = Long.parseLong(tmpValue);

        tmpValue = localData.get("del_flg");
        if (tmpValue != null) mDelFlg = "1".equals(tmpValue);

        tmpValue = localData.get("created_at");
        if (tmpValue != null) mCreatedAt = Long.parseLong(tmpValue);

        tmpValue = localData.get("create_user_id");
        if (tmpValue != null) mCreateUserId = tmpValue;

        tmpValue = localData.get("update_user_id");
        if (tmpValue != null) mUpdateUserId = tmpValue;

        tmpValue = localData.get("company_id");
        if (tmpValue != null) mCompanyId = Long.parseLong(tmpValue);

        tmpValue = localData.get("position");
        if (tmpValue != null) mPosition = Integer.parseInt(tmpValue);
    }

    @SuppressWarnings("RedundantThrows")
    @Override
    public void updateToServer(final Context context) throws IOException {
        FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "Unit");
        FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Update");
        FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());
        Map<String, RequestBody> property = getPropertyForServerData(context);
        // The record is addressed by its server id, and unlike insert nothing from the response is
        // returned; closing the body releases the connection.
        Call<ResponseBody> call = ApiClientCache.getService().updateUnit(mIdInServerDB, property);
        Response<ResponseBody> response = call.execute();
        ApiRequestHelper.checkResponse(response);
        response.body().close();
    }
}
