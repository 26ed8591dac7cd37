/*
 * Category records live in a local content-provider table and are synced to the server through
 * InventoryObject. The static finders query CategoryContract's URIs and turn a matching cursor row
 * into a Category via toObject. Most finders skip rows whose del_flg is 1, but get and getByRowId
 * do not. Each instance converts its fields to ContentValues for the local DB or to multipart text
 * parts for the API, and reads them back from string maps or server attribute maps. save revives a
 * deleted category with the same name by reusing its common id, and setLastPosition moves a new
 * category to the end of the ordering.
 */
package com.norvirix.twics.inventorymanager.model;

import app.database.CategoryContract;

import app.device.AppUtils;

import api.ApiClientCache;
import api.ApiRequestHelper;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Response;

public class Category extends InventoryObject implements Serializable {

  private static final long serialVersionUID = -1703710253046070517L;
  private String mName;
  private Integer mPosition;

  /**
   * Public no-arg constructor used by the finders as a blank target for toObject; it takes no
   * Context.
   */
  public Category() {
  }

  private Category(Context context) {
    super(context);
  }

  /**
   * Factory for a context-bound instance, since the constructor that takes a Context is private.
   */
  public static Category create(Context context) {
    return new Category(context);
  }

  /**
   * True when at least one category with del_flg 0 exists, whatever its name.
   */
  public static boolean exist(Context context) {

    Cursor cursor = context.getContentResolver().query(
        CategoryContract.contentUri,
        null,
        "del_flg=?",
        new String[]{"0"},
        null);
    boolean exist = (cursor.getCount() > 0);
    cursor.close();

    return exist;
  }

  /**
   * 名前が一致するカテゴリがローカルDB内に存在するかを判定します。
   *
   * @param context コンテキスト
   * @param name    カテゴリ名
   */
  public static boolean exists(Context context, String name) {
    if (TextUtils.isEmpty(name)) {
      return false;
    }

    // Runs the same query as getByName. The LIMIT 1 appended to the sort order caps the result at
    // one row, so a count of 1 means a live match.
    Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri,
        null,
        "name=? AND del_flg=0",
        new String[]{name},
        "_id ASC LIMIT 1"
    );

    if (cursor != null && cursor.getCount() == 1) {
      if (cursor.moveToFirst()) {
        cursor.close();
        return true;
      }
    }

    if (cursor != null) {
      cursor.close();
    }

    return false;
  }

  /**
   * Looks up by common id without checking del_flg, so a deleted category is returned too. Returns
   * null when nothing matches or the cursor is null.
   */
  public static Category get(Context context, String commonId) {
    Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri,
        null,
        "common_id=?",
        new String[]{commonId},
        "_id ASC LIMIT 1");

    Category category = null;
    if (cursor != null && cursor.getCount() == 1) {
      if (cursor.moveToFirst()) {
        category = (Category) new Category().toObject(cursor);
      }
    }

    if (cursor != null) {
      cursor.close();
    }

    return category;
  }

  /**
   * 削除されていない全カテゴリ名をposition順に返します。
   *
   * @param context コンテキスト.
   * @return カテゴリ名のリスト. 取得できない場合はnull.
   */
  public static ArrayList<String> getAllName(Context context) {
    // Only the name column is fetched, so index 0 is the name. A null cursor gives null, while a
    // query with no rows gives an empty list.
    Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri,
        new String[]{"name"},
        "del_flg=0",
        null,
        "position ASC");

    ArrayList<String> categoryList = null;
    if (cursor != null) {
      categoryList = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        categoryList.add(cursor.getString(0));
      }

      cursor.close();
    }

    return categoryList;
  }

  /**
   * @return カテゴリオブジェクト。存在しない場合はnullを返す。
   */
  public static Category getByName(Context context, String name) {
    // When several live categories share the name, the one with the smallest _id is returned.
    Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri,
        null,
        "name=? AND del_flg=0",
        new String[]{name},
        "_id ASC LIMIT 1"
    );

    Category category = null;
    if (cursor != null && cursor.getCount() == 1) {
      if (cursor.moveToFirst()) {
        category = (Category) new Category().toObject(cursor);
      }
    }

    if (cursor != null) {
      cursor.close();
    }

    return category;
  }

  public static Category getByRowId(Context context, long rowId) {
    // The row id is appended to the item URI, so the row is fetched by path with no selection and
    // no del_flg filter.
    Uri itemUri = ContentUris.withAppendedId(CategoryContract.itemUri, rowId);
    Cursor cursor = context.getContentResolver().query(itemUri, null, null, null, null);

    Category category = null;
    if (cursor != null && cursor.getCount() == 1) {
      if (cursor.moveToFirst()) {
        category = (Category) new Category().toObject(cursor);
      }
    }

    if (cursor != null) {
      cursor.close();
    }

    return category;
  }

  /**
   * 削除済みで同じカテゴリ名のもののうち最小のCommonIdを返す.
   *
   * @return CommonId. 存在しない場合はnull.
   */
  private String getDeletedSameNameCommonId(Context context) {
    String commonId;

    // An aggregate without GROUP BY yields a single row, so when no deleted row has this name the
    // MIN column is NULL and getString returns null.
    Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri,
        new String[]{"MIN(common_id)"},
        "name=? AND del_flg=?",
        new String[]{this.getName(), "1"},
        null);

    if (cursor.getCount() > 0) {
      cursor.moveToFirst();
      commonId = cursor.getString(cursor.getColumnIndexOrThrow("MIN(common_id)"));
    } else {
      commonId = null;
    }

    cursor.close();

    return commonId;
  }

  /**
   * 自分以外の有効な最大のposition値を返す. 存在しない場合は-1.
   */
  private int getMaxPosition(Context context) {
    // This object's own row is excluded so that its current position does not count. With others
    // at positions 0, 3 and 7 this returns 7. With no other rows, MAX is NULL and the result is
    // -1, so setLastPosition then picks 0.
    Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri,
        new String[]{"MAX(position)"},
        "del_flg=0 AND common_id<>?",
        new String[]{String.valueOf(this.getCommonId())}, null);

    cursor.moveToFirst();
    int max = cursor.isNull(0) ? ((int) -1) : cursor.getInt(0);
    cursor.close();

    return max;
  }

  private Integer getPosition() {
    return this.mPosition;
  }

  /**
   * Delegates to the shared InventoryObject.sync with Category.class as the type to sync, passing
   * failureInfoList through.
   */
  public static void sync(Context context, ArrayList<InventoryObjectSyncFailureInfo> failureInfoList) throws IllegalAccessException, InstantiationException, JSONException {
    InventoryObject.sync(context, Category.class, failureInfoList);
  }

  @Override
  public String getCommonIdColumnName() {
    return "common_id";
  }

  @Override
  public Uri getContentUri() {
    return CategoryContract.contentUri;
  }

  /**
   * None of the three server URL hooks is used for categories and each throws. insertToServer and
   * updateToServer call the API service methods directly.
   */
  @Override
  public String getContentUrlForServer() {
    throw new RuntimeException("このメソッドは使わない");
  }

  @Override
  public String getCreateUrlForServer() {
    throw new RuntimeException("このメソッドは使わない");
  }

  @Override
  public String getDelFlgColumnName() {
    return "del_flg";
  }

  /**
   * The del_flg value of a live row, matching the del_flg=0 filters in the finders.
   */
  @Override
  public String getFalseValue() {
    return "0";
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public String getNameColumnName() {
    return "name";
  }

  @Override
  public ContentValues getPropertyForLocalDb() {
    // Every field is put, including nulls, so a save writes NULL for any unset column.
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
  public Map<String, RequestBody> getPropertyForServerData(Context context) {
    // Each non-null field becomes a text part named category[field], and null fields are left out
    // rather than sent empty. The delete flag is sent as "1" or "0", and timestamps are formatted
    // by AppUtils.formatIsoDateTime.
    HashMap<String, RequestBody> map = new HashMap<>();

    if (mCommonId != null) {
      map.put("category[common_id]", ApiRequestHelper.createTextBody(mCommonId));
    }

    if (mName != null) {
      map.put("category[name]", ApiRequestHelper.createTextBody(mName));
    }

    if (mCompanyId != null) {
      map.put("category[company_id]", ApiRequestHelper.createTextBody(String.valueOf(mCompanyId)));
    }

    if (mDelFlg != null) {
      map.put("category[del_flg]", ApiRequestHelper.createTextBody(mDelFlg ? "1" : "0"));
    }

    if (mCreateUserId != null) {
      map.put("category[create_user_id]", ApiRequestHelper.createTextBody(mCreateUserId));
    }

    if (mCreatedAt != null) {
      map.put("category[created_at]", ApiRequestHelper.createTextBody(AppUtils.formatIsoDateTime(mCreatedAt)));
    }

    if (mUpdateUserId != null) {
      map.put("category[update_user_id]", ApiRequestHelper.createTextBody(mUpdateUserId));
    }

    if (mUpdatedAt != null) {
      map.put("category[updated_at]", ApiRequestHelper.createTextBody(AppUtils.formatIsoDateTime(mUpdatedAt)));
    }

    if (mPosition != null) {
      map.put("category[position]", ApiRequestHelper.createTextBody(String.valueOf(mPosition)));
    }

    return map;
  }

  @Override
  public String getUpdateUrlForServer() {
    throw new RuntimeException("このメソッドは使わない");
  }

  @Override
  public void init(Context context) {
    super.init(context);

    // A new category starts at position 0, which setLastPosition reads as not yet placed.
    this.mPosition = 0;
  }

  @Override
  public String insertToServer(Context context) throws IOException {
    // These Crashlytics custom keys tag any later crash report with the class, the sync action and
    // the common id.
    FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "Category");
    FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Insert");
    FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());

    // execute() runs the request synchronously, blocking the calling thread until the server
    // answers.
    Response<ResponseBody> response = ApiClientCache.getService().createCategory(getPropertyForServerData(context)).execute();
    // Checked before the body is read, because Retrofit's body() is null for an unsuccessful
    // response.
    ApiRequestHelper.checkResponse(response);

    // Returns the raw response text; string() reads the whole body and closes it.
    return response.body().string();
  }

  @Override
  public void save(Context context) {

    // The lookup runs only before the first save, so an already saved category that is renamed to
    // a deleted name keeps its own common id.
    if (!isSaved()) {
      String commonId = this.getDeletedSameNameCommonId(context);
      if (commonId != null) {
        // 既に削除済みのカテゴリにおいて同じ名前のものが存在する場合はその値のCommonIdで復活させる
        this.mCommonId = commonId;
        recordSavedState();
      }
    }

    super.save(context);
  }

  /**
   * Moves a category still at position 0 to one past the current maximum. For example, with others
   * at 0..4 it goes to 5. This writes to the DB and to mPosition. Calling
   * it on an object whose position is null throws on unboxing.
   */
  public void setLastPosition(Context context) {
    if (this.getPosition() == 0) {
      int nextPosition = getMaxPosition(context) + 1;

      ContentValues values = new ContentValues();
      values.put("position", nextPosition);
      this.mPosition = nextPosition;
      // Updates by common id, so the row must already exist locally. mPosition is changed whether
      // or not a row matches.
      context.getContentResolver().update(CategoryContract.contentUri,
          values,
          "common_id=?",
          new String[]{String.valueOf(this.getCommonId())});
    }
  }

  public void setName(String name) {
    mName = name;
  }

  public void setPosition(Integer position) {
    this.mPosition = position;
  }

  @Override
  public void setPropertyWithLocalDb(Map<String, String> data) {
    String value;

    // Values arrive as strings, and a missing key leaves its field unchanged. Numeric fields go
    // through parseLong or parseInt, which throw NumberFormatException on non-numeric text.
    // del_flg is true only for "1".
    if ((value = data.get("common_id")) != null) {
      this.mCommonId = value;
    }

    if ((value = data.get("name")) != null) {
      this.mName = value;
    }

    if ((value = data.get("updated_at")) != null) {
      this.mUpdatedAt = Long.parseLong(value);
    }

    if ((value = data.get("del_flg")) != null) {
      this.mDelFlg = "1".equals(value);
    }

    if ((value = data.get("created_at")) != null) {
      this.mCreatedAt = Long.parseLong(value);
    }

    if ((value = data.get("create_user_id")) != null) {
      this.mCreateUserId = value;
    }

    if ((value = data.get("update_user_id")) != null) {
      this.mUpdateUserId = value;
    }

    if ((value = data.get("company_id")) != null) {
      this.mCompanyId = Long.parseLong(value);
    }

    if ((value = data.get("position")) != null) {
      this.mPosition = Integer.parseInt(value);
    }
  }

  @Override
  public Category setPropertyWithServerData(Map<String, Object> attrs) {
    Object object;

    // Each present attribute is cast to String, including numeric ones such as company_id and
    // position, which are then parsed. del_flg counts as deleted only when it is the string "1".
    // The method returns this for chaining.
    if ((object = attrs.get("id")) != null) {
      this.mIdInServerDB = (String) object;
    }

    if ((object = attrs.get("common_id")) != null) {
      this.mCommonId = (String) object;
    }

    if ((object = attrs.get("name")) != null) {
      this.mName = (String) object;
    }

    if ((object = attrs.get("del_flg")) != null) {
      this.mDelFlg = "1".equals(object);
    }

    if ((object = attrs.get("updated_at")) != null) {
      this.mUpdatedAt = AppUtils.parseEpochSecond((String) object);
    }

    if ((object = attrs.get("created_at")) != null) {
      this.mCreatedAt = AppUtils.parseEpochSecond((String) object);
    }

    if ((object = attrs.get("create_user_id")) != null) {
      this.mCreateUserId = (String) object;
    }

    if ((object = attrs.get("update_user_id")) != null) {
      this.mUpdateUserId = (String) object;
    }

    if ((object = attrs.get("company_id")) != null) {
      this.mCompanyId = Long.parseLong((String) object);
    }

    if ((object = attrs.get("position")) != null) {
      this.mPosition = Integer.parseInt((String) object);
    }

    return this;
  }

  @Override
  public void updateToServer(Context context) throws IOException {
    FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "Category");
    FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Update");
    FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());

    // The server row is addressed by mIdInServerDB, which setPropertyWithServerData fills from the
    // id attribute.
    Response<ResponseBody> response = ApiClientCache.getService().updateCategory(mIdInServerDB, getPropertyForServerData(context)).execute();
    ApiRequestHelper.checkResponse(response);
    // The body is closed without being read so that OkHttp can release the connection.
    response.body().close();
  }
}
