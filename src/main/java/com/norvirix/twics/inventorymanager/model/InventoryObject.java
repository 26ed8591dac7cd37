/*
 * Base type for records kept in a local content provider and mirrored on a server, identified by a
 * random UUID common id and carrying timestamps, user and company ids, a server id and a delete
 * flag. Subclasses supply content URIs, column names, server URLs and the mappings to and from
 * ContentValues, cursors and server maps, and this class uses them for local insert and update and
 * for syncing. sync loads one class's local and server rows, matches them by common id, and splits
 * them into local updates, local inserts, server updates and uploads of local-only rows, each
 * group run oldest update first. I/O and permission failures are logged and pushed onto the
 * caller's failure list instead of stopping the run. save checks the stored authority, writes
 * locally, then schedules an incremental sync.
 */
package com.norvirix.twics.inventorymanager.model;

import app.binding.AccountManager;
import app.binding.AppConfig;

import app.device.AppUtils;

import api.InventoryManagerApi;
import api.ApiClientCache;
import api.ApiRequestHelper;

import app.sync2.SyncMode;

import app.utils.SyncScheduler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.listeners.IndexedKeys;

/**
 * Equality and hash code rest only on mCommonId, so local and server copies of one record are
 * found with indexOf and removed from lists by common id.
 */
public abstract class InventoryObject implements Serializable {
    private static final long serialVersionUID = 2230986580974518713L;
    protected String mCommonId;
    protected Long mCreatedAt;
    protected Long mUpdatedAt;
    protected Long mCheckedAt;
    protected String mCreateUserId;
    protected String mUpdateUserId;
    protected Long mCompanyId;
    /**
     * Server-side id; before a local row is uploaded as an update it is copied from the matching
     * server copy.
     */
    protected String mIdInServerDB;
    protected Boolean mDelFlg;
    /**
     * True once the object was read from or inserted into the local database; save uses it to
     * choose update over insert.
     */
    private boolean mIsSaved;

    /**
     * Leaves every field null; reflection uses it in getAllFromLocal and toInventoryObject, where
     * setPropertyWithLocalDb or setPropertyWithServerData fills the fields afterwards.
     */
    public InventoryObject() {
    }

    /**
     * A new record gets a fresh UUID, timestamps set to now with the current user and company, and
     * a false delete flag; it is not yet saved, so its first save inserts.
     */
    public InventoryObject(Context context) {
        mCommonId = createCommonId();
        init(context);
    }

    public static int bulkInsertFromServer(Context context, Uri contentUri, ContentValues[] contentValues) {
        return context.getContentResolver().bulkInsert(contentUri, contentValues);
    }

    private static String createCommonId() {
        return UUID.randomUUID().toString();
    }

    /**
     * One throwaway instance supplies the content URI; each row then gets its own fresh instance
     * through toObject, which also marks it as saved, and reflection errors are rethrown
     * unchecked.
     */
    private static ArrayList<InventoryObject> getAllFromLocal(Context context, Class<? extends InventoryObject> clazz) {
        try {
        ArrayList<InventoryObject> objects = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(clazz.newInstance().getContentUri(), null, null, null, null);
        // A null cursor or one with no rows yields an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            objects.ensureCapacity(cursor.getCount());
            while (cursor.moveToNext()) {
                objects.add(clazz.newInstance().toObject(cursor));
            }
        }
        if (cursor != null) cursor.close();
        return objects;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only Unit, Category and InventoryAttribute have a list endpoint; any other class throws
     * IllegalArgumentException, which the catch rethrows unchanged.
     */
    private static ArrayList<InventoryObject> getAllFromServer(Context context, Class<? extends InventoryObject> clazz) throws IllegalAccessException, InstantiationException, JSONException {
        try {
        InventoryManagerApi api = ApiClientCache.getApi();
        Call<ResponseBody> call;
        if (clazz == Unit.class) {
            call = api.listUnits();
        } else if (clazz == Category.class) {
            call = api.listCategories();
        } else if (clazz == InventoryAttribute.class)
            call = api.listInventoryAttributes();
        else throw new IllegalArgumentException("clazzはUnit/Category/InventoryAttributeのいずれかのはず");
        Response<ResponseBody> response = call.execute();
        // The response must pass checkResponse before the body is read as a JSON array of objects,
        // each turned into an instance of clazz.
        ApiRequestHelper.checkResponse(response);

        JSONArray jsonArray = new JSONArray(response.body().string());
        ArrayList<InventoryObject> inventoryObjects = new ArrayList<>(jsonArray.length());
        for (int intIdx = 0; intIdx < jsonArray.length(); intIdx++) {
            inventoryObjects.add(InventoryObject.toInventoryObject(jsonArray.getJSONObject(intIdx), clazz));
        }
        return inventoryObjects;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original exception, checked or not, escapes
     * without being declared; the RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private boolean insert(Context context) {
        return context.getContentResolver().insert(getContentUri(), getPropertyForLocalDb()) != null;
    }

    private boolean isCreatedAfter(long bestBeforeTime) {
        return mCreatedAt > bestBeforeTime;
    }

    private boolean isUpdatedAfter(long bestBeforeTime) {
        return mUpdatedAt > bestBeforeTime;
    }

    /**
     * Records the exception to Crashlytics with a clock key holding the current UTC time as
     * year/month/day hour:minute:second.
     */
    private static void logException(Exception e) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Object[] values = new Object[]{now};
        final String clock = String.format("%1$tY/%1$tm/%1$td %1$TH:%1$TM:%1$TS", values);
        FirebaseCrashlytics.getInstance().setCustomKey("clock", clock);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * For each pair of entries sharing a common id it reports the duplicate and marks for removal
     * the one with the older updatedAt; on a tie the earlier index is marked.
     */
    private static void removeOldSameCommonIdObjects(ArrayList<InventoryObject> objects) {
        ArrayList<Integer> remove = new ArrayList<>();
        for (int ascIdx = 0; ascIdx < objects.size() - 1; ascIdx++) {
            if (remove.contains(ascIdx)) continue;
            String ascCommonId = objects.get(ascIdx).getCommonId();
            for (int descIdx = ascIdx + 1; descIdx < objects.size(); descIdx++) {
                if (remove.contains(descIdx)) continue;
                if (TextUtils.equals(ascCommonId, objects.get(descIdx).getCommonId())) {
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(IndexedKeys.concat("同じcommon_idを持つものがサーバから送られた:", ascCommonId)));
                    if (objects.get(ascIdx).getUpdatedAt() > objects.get(descIdx).getUpdatedAt()) {
                        remove.add(descIdx);
                        continue;
                    }
                    remove.add(ascIdx);
                }
            }
        }
        for (Integer index : remove) {
            // The cast selects remove(int), removing by position; passing the Integer would call
            // remove(Object) instead.
            objects.remove((int) index);
        }
    }

    private void setDelFlg(boolean delFlg) {
        this.mDelFlg = delFlg;
    }

    /**
     * For each live server object it finds the first live local object with the same name; if
     * their common ids differ, the local one is flagged deleted and written locally without a new
     * timestamp. Example: server "Box" with id A and local "Box" with id B makes B deleted, so the
     * local-only pass in sync skips it instead of uploading a second "Box".
     */
    private static void solveSameNameDifferentCommonIdObjects(Context context, ArrayList<InventoryObject> serverObjs, ArrayList<InventoryObject> localObjs) {
        for (InventoryObject serverObj : serverObjs) {
            for (InventoryObject localObj : localObjs) {
                if (!TextUtils.equals(serverObj.getName(), localObj.getName()) || serverObj.isDeleted() || localObj.isDeleted()) {
                    continue;
                }
                if (!serverObj.getCommonId().equals(localObj.getCommonId())) {
                    //local側を削除扱いにする
                    localObj.setDelFlg(true);
                    localObj.update(context);
                    if (context.getApplicationContext() instanceof InventoryManagerApplication) {
                        ((InventoryManagerApplication) context.getApplicationContext()).logGeneralEvent("同期時に同名異なるcommonIdのオブジェクトを削除", "クラス:" + localObj.getClass().getSimpleName() + ",名前:" + localObj.getName() + ",commonId:" + localObj.getCommonId());
                    }
                }
                // Stops at the first live local object with the same name, whether or not the ids
                // matched.
                break;
            }
        }
    }

    /**
     * Permissions are read once up front and checked again per upload; local rows are loaded
     * before the server call, and unchecked exceptions from the fetch or from a failed local
     * insert end the whole run.
     */
    public static void sync(Context context, Class<? extends InventoryObject> clazz, ArrayList<InventoryObjectSyncFailureInfo> failureInfoStack) throws IllegalAccessException, InstantiationException, JSONException {
        ArrayList<InventoryObject> localObjs = getAllFromLocal(context, clazz);
        AccountManager accountManager = new AccountManager(context);

        // 在庫管理権限チェック
        boolean notHaveEditAuth = !accountManager.hasEditAuthority();

        // 管理者権限チェック（属性用）
        boolean notHaveAdminAuth = !accountManager.hasAdminAuthority();

        ArrayList<InventoryObject> serverObjs;
        if (clazz == Stock.class) {
            throw new RuntimeException("呼び出されないはず");
        } else {
            serverObjs = getAllFromServer(context, clazz);

            if ((clazz == InventoryAttribute.class) || (clazz == Unit.class) || (clazz == Category.class)) {
                solveSameNameDifferentCommonIdObjects(context, serverObjs, localObjs);
            }
        }

        ArrayList<InventoryObject> insertObjs = new ArrayList<>();
        ArrayList<InventoryObject> updateFromServerOjbs = new ArrayList<>();
        ArrayList<InventoryObject> updateToServerObjs = new ArrayList<>();

        // True when the server list is empty or every server row is deleted; it decides below
        // whether the first uploaded Unit or Category gets setLastPosition.
        boolean isAllRemoteDeleted = true;
        for (InventoryObject serverObj : serverObjs) {
            if (!serverObj.isDeleted()) {
                isAllRemoteDeleted = false;
                break;
            }
        }
        for (InventoryObject serverObj : serverObjs) {
            // indexOf relies on equals, so this finds the local row with the same common id.
            int sameObjIndex = localObjs.indexOf(serverObj);
            if (sameObjIndex >= 0) {
                // Positive means the server copy is newer: server 1000, local 900 gives 100 and
                // the local row is overwritten; negative uploads the local row unless both sides
                // are deleted; zero does nothing.
                long diffTime = serverObj.compareUpdateAtTo(localObjs.get(sameObjIndex));
                if (diffTime > 0) {
                    updateFromServerOjbs.add(serverObj);
                } else if (diffTime < 0) {
                    InventoryObject insideLocalObj = localObjs.get(sameObjIndex);
                    if (!(serverObj.isDeleted() && insideLocalObj.isDeleted())) {
                        insideLocalObj.setIdInServerDB(serverObj.getIdInServerDB());
                        updateToServerObjs.add(insideLocalObj);
                    }
                }
                // Removing matched rows leaves localObjs holding only rows the server lacks, which
                // are uploaded in the last loop.
                localObjs.remove(sameObjIndex);
                continue;
            }
            insertObjs.add(serverObj);
        }
        // Chronologic orders by updatedAt ascending, so each group applies its oldest change
        // first.
        Collections.sort(localObjs, new Chronologic());
        Collections.sort(updateToServerObjs, new Chronologic());
        Collections.sort(insertObjs, new Chronologic());
        Collections.sort(updateFromServerOjbs, new Chronologic());

        for (InventoryObject updateFromServerOjb : updateFromServerOjbs) {
            try {
                // A false return from the local update is only reported; an IOException instead
                // queues the object with isUpload false.
                if (!updateFromServerOjb.updateFromServer(context))
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("サーバで更新された在庫オブジェクトの更新に失敗しました."));
            } catch (IOException e) {
                logException(e);
                InventoryObjectSyncFailureInfo info = new InventoryObjectSyncFailureInfo();
                info.isUpload = false;
                info.object = updateFromServerOjb;
                failureInfoStack.add(info);
            }
        }
        for (InventoryObject insertObj : insertObjs) {
            try {
                // A false return throws a RuntimeException that the IOException catch does not
                // handle, so it ends the sync.
                if (!insertObj.insertFromServer(context))
                    throw new RuntimeException("サーバで新たに作成した在庫オブジェクトの挿入に失敗しました.");
            } catch (IOException e) {
                logException(e);
                InventoryObjectSyncFailureInfo info = new InventoryObjectSyncFailureInfo();
                info.isUpload = false;
                info.object = insertObj;
                failureInfoStack.add(info);
            }
        }
        for (InventoryObject updateToServerObj : updateToServerObjs) {
            try {
                // 在庫管理権限がない場合
                // または「在庫管理の属性」があり管理者権限がない場合
                if (notHaveEditAuth || ((updateToServerObj instanceof InventoryAttribute) && notHaveAdminAuth)) {
                    throw new InsufficientPrivilegeException("編集権限が無いのに更新アップロードしようとした:" + updateToServerObj.getClass().getSimpleName());
                }
                updateToServerObj.updateToServer(context);
            } catch (IOException | InsufficientPrivilegeException e) {
                logException(e);
                InventoryObjectSyncFailureInfo info = new InventoryObjectSyncFailureInfo();
                info.isUpload = true;
                info.object = updateToServerObj;
                failureInfoStack.add(info);
            }
        }
        for (int idx = 0; idx < localObjs.size(); ++idx) {
            InventoryObject localObj = localObjs.get(idx);
            try {
                // Deleted local-only rows are never uploaded.
                if (localObj.isDeleted()) continue;

                // 在庫管理権限がない場合
                // または「在庫管理の属性」があり管理者権限がない場合
                if (notHaveEditAuth || ((localObj instanceof InventoryAttribute) && notHaveAdminAuth)){
                    throw new InsufficientPrivilegeException("編集権限が無いのに更新アップロードしようとした:" + localObj.getClass().getSimpleName());
                }

                localObj.insertToServer(context);
                // idx counts every local-only row, deleted ones included. Example: with no live
                // server rows, the Unit at idx 0 skips setLastPosition and the one at idx 1 calls
                // it; with any live server row every uploaded Unit or Category calls it.
                if ((idx > 0 || !isAllRemoteDeleted) && (localObj instanceof Unit)) {
                    ((Unit) localObj).setLastPosition(context);
                } else if ((idx > 0 || !isAllRemoteDeleted) && (localObj instanceof Category)) {
                    ((Category) localObj).setLastPosition(context);
                }
            } catch (IOException | InsufficientPrivilegeException e) {
                logException(e);
                InventoryObjectSyncFailureInfo info = new InventoryObjectSyncFailureInfo();
                info.isUpload = true;
                info.object = localObj;
                failureInfoStack.add(info);
            }
        }
    }

    public static <T extends InventoryObject> InventoryObject toInventoryObject(JSONObject jsonObject, Class<T> clazz) throws IllegalAccessException, InstantiationException, JSONException {
        // The JSON object is flattened to a map by AppUtils.jsonToMap, and the subclass's
        // setPropertyWithServerData result is returned.
        return clazz.newInstance().setPropertyWithServerData(AppUtils.jsonToMap(jsonObject));
    }

    public long compareUpdateAtTo(InventoryObject another) {
        // Difference in epoch seconds; positive when this object was updated later.
        return this.getUpdatedAt() - another.getUpdatedAt();
    }

    /**
     * Both timestamps get the same current epoch-second value; user and company ids come from
     * AppConfig.
     */
    public void createTimestamp(Context context) {
        mCreatedAt = mUpdatedAt = AppUtils.currentEpochSeconds();
        AppConfig.ensureLoaded(context);
        mCreateUserId = AppConfig.INSTANCE.userId;
        AppConfig.ensureLoaded(context);
        mUpdateUserId = AppConfig.INSTANCE.userId;
        AppConfig.ensureLoaded(context);
        mCompanyId = AppConfig.INSTANCE.companyId;
    }

    public void delete(Context context) {
        mDelFlg = true;
        // An unsaved object is only flagged in memory; a saved one goes through save, which checks
        // rights and schedules a sync.
        if (isSaved()) save(context);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof InventoryObject) && ((InventoryObject) obj).getCommonId().equals(mCommonId);
    }

    public String getCommonId() {
        return mCommonId;
    }

    public abstract String getCommonIdColumnName();

    public abstract Uri getContentUri();

    public abstract String getContentUrlForServer();

    public abstract String getCreateUrlForServer();

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public abstract String getDelFlgColumnName();

    public abstract String getFalseValue();

    public String getIdInServerDB() {
        return mIdInServerDB;
    }

    public abstract String getName();

    public abstract String getNameColumnName();

    public abstract ContentValues getPropertyForLocalDb();

    public abstract Map<String, RequestBody> getPropertyForServerData(Context context);

    public abstract String getUpdateUrlForServer();

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    @Override
    public int hashCode() {
        return mCommonId.hashCode();
    }

    public void init(Context context) {
        createTimestamp(context);
        mDelFlg = false;
    }

    public boolean insertFromServer(Context context) throws IOException {
        return insert(context);
    }

    public abstract String insertToServer(Context context) throws IOException;

    public boolean isDeleted() {
        return mDelFlg;
    }

    /**
     * @param requestedName ユーザーが入力した編集後の名前
     */
    public boolean isNameChangable(Context context, String requestedName) {
        // Name uniqueness is enforced only for Unit, Category and InventoryAttribute; any other
        // type may always take the name.
        if (!((this instanceof Unit) || (this instanceof Category) || (this instanceof InventoryAttribute))) {
            return true;
        }
        // Looks for another live row with the requested name, excluding this object's own common
        // id so keeping the current name is allowed; LIMIT 1 is appended to the sort order to
        // fetch at most one row.
        Cursor cursor = context.getContentResolver().query(getContentUri(), null,
                getNameColumnName() + "= ? AND " + getDelFlgColumnName() + "=" + getFalseValue() + " AND " + getCommonIdColumnName() + "<> ?", new String[]{requestedName, String.valueOf(getCommonId())},
                getCommonIdColumnName() + " ASC LIMIT 1");
        boolean isChangable = cursor.getCount() == 0;
        cursor.close();
        return isChangable;
    }

    public boolean isSaved() {
        return mIsSaved;
    }

    public boolean isUpdatedBeforeTwoMonthAgo() {
        // True when the last update is at or before now minus AppUtils.SIXTY_TWO_DAYS_SECONDS.
        return mUpdatedAt <= AppUtils.currentEpochSeconds() - AppUtils.SIXTY_TWO_DAYS_SECONDS;
    }

    public void recordSavedState() {
        mIsSaved = true;
    }

    public void save(Context context) {
        AppConfig.ensureLoaded(context);
        // Admin rights mean either the ADMIN or the ZAICO_ADMIN server value; EDIT is checked only
        // when neither matches, and any other authority makes save throw.
        boolean hasAdminAuth = Authority.ADMIN.getServerValue().equals(AppConfig.INSTANCE.authority);
        boolean hasZaicoAdminAuth = Authority.ZAICO_ADMIN.getServerValue().equals(AppConfig.INSTANCE.authority);
        boolean hasAdminAuthority = hasAdminAuth || hasZaicoAdminAuth;
        boolean hasEditAuth = false;
        if (!hasAdminAuthority) {
            AppConfig.ensureLoaded(context);
            hasEditAuth = Authority.EDIT.getServerValue().equals(AppConfig.INSTANCE.authority);
        }

        if (hasAdminAuthority || hasEditAuth) {
            if (this.mIsSaved) {
                // A saved object refreshes its update time and must match exactly one row; an
                // unsaved one gets fresh create timestamps, is inserted and marked saved.
                updateTimestamp(context);
                if (!update(context)) {
                    throw new RuntimeException("一度ローカルDBに保存されたはずなのにInventoryObjectをupdateできない.バグの可能性高い.");
                }
            } else {
                createTimestamp(context);
                if (!insert(context)) {
                    throw new RuntimeException("ローカルDBにInventoryObjectをinsertできない.バグの可能性高い.");
                }
                recordSavedState();
            }
        } else {
            throw new RuntimeException("編集権限が無いにも関わらず保存しようとした");
        }

        SyncScheduler.runSyncMode(context, SyncMode.INCREMENTAL);
    }

    public void setCommonId(String commonId) {
        this.mCommonId = commonId;
    }

    public void setIdInServerDB(String idInServerDB) {
        this.mIdInServerDB = idInServerDB;
    }

    public abstract void setPropertyWithLocalDb(Map<String, String> kvMap);

    public abstract InventoryObject setPropertyWithServerData(Map<String, Object> kvMap);

    public <T extends InventoryObject> T toObject(Cursor cursor) {
        // Returns null unless the cursor sits on a row; null columns are left out of the map, so
        // setPropertyWithLocalDb sees them as missing keys.
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) return null;

        String[] columnNames = cursor.getColumnNames();
        HashMap<String, String> kvMap = new HashMap<String, String>(columnNames.length);
        for (String columnName : columnNames) {
            int columnIndex = cursor.getColumnIndexOrThrow(columnName);

            // 格納する値自体がヌル値の場合は、マップに入れずスキップ
            if (!cursor.isNull(columnIndex)) {
                kvMap.put(columnName, cursor.getString(columnIndex));
            }
        }
        setPropertyWithLocalDb(kvMap);

        // The row came from the local database, so a later save updates instead of inserting.
        recordSavedState();
        return (T) this;
    }

    public boolean update(Context context) {
        // True only when exactly one row has this common id; zero or several matches give false.
        return 1 == context.getContentResolver().update(getContentUri(), getPropertyForLocalDb(), getCommonIdColumnName() + "=?", new String[]{getCommonId()});
    }

    public boolean updateFromServer(Context context) throws IOException {
        return update(context);
    }

    public void updateTimestamp(Context context) {
        // Leaves the creation time and creator unchanged.
        mUpdatedAt = AppUtils.currentEpochSeconds();
        AppConfig.ensureLoaded(context);
        mUpdateUserId = AppConfig.INSTANCE.userId;
    }

    public abstract void updateToServer(Context context) throws IOException;

    /**
     * Sorts by updatedAt ascending, returning the sign of the long difference so it is never cut
     * down to an int.
     */
    public static class Chronologic implements Comparator<InventoryObject> {
        @Override
        public int compare(InventoryObject obj1, InventoryObject obj2) {
            long diff = obj1.getUpdatedAt() - obj2.getUpdatedAt();
            return diff > 0 ? 1 : (diff == 0 ? 0 : -1);
        }
    }

    /**
     * isUpload is false for server-to-local steps and true for uploads, so the caller knows which
     * direction failed.
     */
    public static class InventoryObjectSyncFailureInfo implements Serializable {
        public boolean isUpload = true;
        public InventoryObject object;
    }

    public static class LocalDatabaseException extends Exception {
        private static final long serialVersionUID = -6245420526004834662L;

        public LocalDatabaseException(String message) {
            super(message);
        }
    }
}
