/*
 * Defines a custom inventory attribute (title, type, display order, selectable options and a
 * required flag) and moves it between the local content provider, the in-memory object and the
 * server API. Static finders query InventoryAttributeContract with a ContentResolver and build
 * objects through the inherited toObject. The server side goes through InventoryManagerApi as
 * multipart fields, and the fields are read back from a server property map. The type and the etc
 * field are kept in step: setType rewrites etc so that only Selectable attributes carry an options
 * JSON. save also renames the attribute title inside stocks.
 */
package com.norvirix.twics.inventorymanager.model;

import app.database.InventoryAttributeContract;

import app.device.AppUtils;

import analytics.AnalyticsHub;

import api.ApiClientCache;

import api.ApiRequestHelper;

import api.InventoryManagerApi;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InventoryAttribute extends InventoryObject implements Serializable {
    private static final long serialVersionUID = -1206209848298656881L;

    /**
     * Each constant wraps the string stored in the attr_type column; for example MultiLine is
     * stored as "LongText".
     */
    public enum InventoryAttributeType {
        SingleLine("Text"),
        MultiLine("LongText"),
        Selectable("Selectable"),
        Number("Number"),
        Date("Date"),
        Link("Link");

        /**
         * Linear scan over all constants; null or any unknown string falls back to SingleLine
         * instead of failing, so "LongText" gives MultiLine and "Foo" gives SingleLine.
         */
        public static InventoryAttributeType parseFromValueInDb(String valueInDb) {
            for (InventoryAttributeType inventoryAttributeType : InventoryAttributeType.values()) {
                if (TextUtils.equals(valueInDb, inventoryAttributeType.getValueInDb())) {
                    return inventoryAttributeType;
                }
            }
            return SingleLine;
        }

        private final String mValueInDb;

        public String getValueInDb() {
            return mValueInDb;
        }

        InventoryAttributeType(String valueInDb) {
            mValueInDb = valueInDb;
        }
    }

    /**
     * Options are sent to the server between this prefix and the suffix below, joined by commas;
     * see selectableOptionsForHttpRequestParam.
     */
    public static final String SELECTABLE_OPTIONS_HTTP_PARAM_PREFIX = "__>>>>";
    public static final String SELECTABLE_OPTIONS_HTTP_PARAM_SURFIX = "<<<<__";

    private String mTitle;
    private String mAttrType;
    private Integer mOrder;
    private String mEtc;
    private Boolean mRequired;

    public InventoryAttribute() {
        super();
    }

    public static InventoryAttribute create(Context context) {
        return new InventoryAttribute(context);
    }

    // !シンクGetからこっち来ないよ注意
    private InventoryAttribute(Context context) {
        // setType must run after the base constructor because correctEtc reads and writes fields
        // on this object. Order is taken from a live query, so two attributes created before
        // either is saved get the same order.
        super(context);
        setType(InventoryAttributeType.SingleLine);
        setOrder(getNextOrder(context));
    }

    /**
     * Stored in etc for a Selectable attribute with no options;
     * deserializeSelectableOptionsFromEtc reads it back as an empty list.
     */
    private static final String SELECTABLE_EMPTY_OPTIONS_JSON = "{selectable:[]}";

    /**
     * Only valid for Selectable, which is why correctEtc calls it only inside the Selectable
     * branch.
     */
    private void clearOptions() {
        if (getType() != InventoryAttributeType.Selectable) {
            throw new IllegalStateException("選択式でないのに呼ばれた");
        }
        setEtc(SELECTABLE_EMPTY_OPTIONS_JSON);
    }

    /**
     * Keeps etc consistent with the current type. A Selectable attribute with null or "" etc gets
     * the empty-options JSON, while existing options are kept. Every other type has etc set to
     * null, which also keeps the etc field out of getPropertyForServerData.
     */
    private void correctEtc() {
        if (getType() == InventoryAttributeType.Selectable) {
            if (TextUtils.isEmpty(getEtc())) {
                clearOptions();
            }
        } else {
            setEtc(null);
        }
    }

    /**
     * Unlike getAll and getByName, this does not filter on del_flg, so it also finds deleted rows;
     * save relies on it to read the stored state. It returns null when no row matches.
     */
    public static InventoryAttribute get(Context context, String commonId) {
        Cursor cursor = context.getContentResolver().query(
                InventoryAttributeContract.contentUri,
                null,
                "common_id=?",
                new String[] {commonId},
                "_id asc limit 1"
        );

        InventoryAttribute inventoryAttribute = null;

        if (cursor!=null && cursor.getCount()==1 && cursor.moveToFirst()) {
            inventoryAttribute = (InventoryAttribute) new InventoryAttribute().toObject(cursor);
        }

        if (cursor!=null) cursor.close();

        return inventoryAttribute;
    }

    /**
     * Returns only rows not marked deleted, in display order; the list is empty, never null, when
     * the cursor is null or has no rows.
     */
    public static ArrayList<InventoryAttribute> getAll(Context context) {
        ArrayList<InventoryAttribute> inventoryAttributeArrayList = new ArrayList<>();

        Cursor cursor = context.getContentResolver().query(
                InventoryAttributeContract.contentUri,
                null,
                "del_flg=0",
                null,
                "order_inventory_attribute ASC"
        );

        if (cursor!=null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                InventoryAttribute inventoryAttribute = (InventoryAttribute) new InventoryAttribute().toObject(cursor);
                inventoryAttributeArrayList.add(inventoryAttribute);
            }
        }

        if (cursor!=null) cursor.close();

        return inventoryAttributeArrayList;
    }

    public static ArrayList<InventoryAttribute> getAllExceptHidden(Context context) {
        // Matching is by exact title, so an attribute is hidden when its title equals a hidden
        // display name.
        List<String> hiddenTitles = UserHiddenAttribute.getAllHiddenAttributeDisplayNames(null);
        ArrayList<InventoryAttribute> visibles = new ArrayList<>();
        ArrayList<InventoryAttribute> attributes = getAll(context);
        for (InventoryAttribute attribute: attributes) {
            if (!hiddenTitles.contains(attribute.getTitle())) {
                visibles.add(attribute);
            }
        }
        return visibles;
    }

    /**
     * getName returns the title, so this is the visible titles in display order.
     */
    public static ArrayList<String> getAttributeNameList(Context context) {
        ArrayList<InventoryAttribute> inventoryAttributes = InventoryAttribute.getAllExceptHidden(context);

        ArrayList<String> titles = new ArrayList<>();

        for ( InventoryAttribute at : inventoryAttributes) {
            titles.add(at.getName());
        }

        return titles;
    }

    /**
     * Looks up by exact title among rows not marked deleted; if several share a title, the lowest
     * _id wins.
     */
    public static InventoryAttribute getByName(Context context, String title) {
        Cursor cursor = context.getContentResolver().query(
                InventoryAttributeContract.contentUri,
                null,
                "title=? AND del_flg=0",
                new String[] {title},
                "_id ASC LIMIT 1"
        );

        InventoryAttribute inventoryAttribute = null;

        if (cursor!=null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            inventoryAttribute = (InventoryAttribute) new InventoryAttribute().toObject(cursor);
        }

        if (cursor!=null) cursor.close();

        return inventoryAttribute;
    }

    public static InventoryAttribute getByRowId(Context context, long rowId) {
        InventoryAttribute inventoryAttribute = null;

        // Queries the single-row item URI rather than filtering the collection URI, so deleted
        // rows are found too.
        Uri inventoryAttributeRow = ContentUris.withAppendedId(InventoryAttributeContract.itemUri, rowId);

        Cursor cursor = context.getContentResolver().query(inventoryAttributeRow,null,null,null,null);

        if (cursor!=null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            inventoryAttribute = (InventoryAttribute) new InventoryAttribute().toObject(cursor);
        }

        if (cursor!=null) cursor.close();

        if (inventoryAttribute != null) {
            AnalyticsHub.logError(new Object[] {inventoryAttribute.getRequired()});
        }

        return inventoryAttribute;
    }

    /**
     * Throws on every call; the server is reached through InventoryManagerApi methods rather than
     * URLs built here.
     */
    private String getDeleteUrlForServer() {
        throw new RuntimeException("このメソッドは使用しない");
    }

    /**
     * MAX over rows not marked deleted, plus one, so orders 0, 1 and 4 give 5. With no such rows
     * MAX is SQL NULL and the result stays 0.
     */
    public static Integer getNextOrder(Context context) {
        Cursor cursor = context.getContentResolver().query(
                InventoryAttributeContract.contentUri,
                new String[]{"MAX(order_inventory_attribute)"},
                "del_flg=0",
                null,
                null
        );

        Integer maxOrder = 0;

        cursor.moveToFirst();
        if (!cursor.isNull(0)) {
            maxOrder = cursor.getInt(0) + 1;
        }

        cursor.close();

        return maxOrder;
    }

    // 標準項目と同名の属性名は使えない
    public static boolean isForbiddenTitle(String title) {
        String[] englishTitles = {"Inventory ID", "Title", "Category", "Place", "State", "Quantity", "Unit",
                "Quantity[Unit]", "Logical quantity", "QR code/Barcode", "Notes", "Image", "Last updated by",
                "Last updated at", "Updated at", "Created at", "Location", "Group Tag", "Order point",
                "Stock taken date"};
        String[] japaneseTitles = {"在庫ID", "物品名", "カテゴリ", "保管場所", "状態", "数量", "単位", "数量[単位]",
                "予定フリー在庫数", "QRコード・バーコードの値", "備考", "写真", "データを更新した人", "更新日",
                "作成日", "拠点", "グループタグ", "発注点", "棚卸日", "データ更新日", "データ作成日"};
        return Arrays.asList(englishTitles).contains(title) || Arrays.asList(japaneseTitles).contains(title);
    }

    public boolean isSingleLine() {
        return (this.getType() == InventoryAttributeType.SingleLine);
    }

    @Override
    public Uri getContentUri() {
        return InventoryAttributeContract.contentUri;
    }

    @Override
    public String getCommonIdColumnName() {
        return "common_id";
    }

    /**
     * Each call builds a new list from etc, so callers may change the result without touching the
     * stored options. Empty etc gives an empty list, and etc that is not JSON with a "selectable"
     * array throws a RuntimeException.
     */
    private ArrayList<String> deserializeSelectableOptionsFromEtc() {
        ArrayList<String> options = new ArrayList<>();

        if (TextUtils.isEmpty(mEtc)) {
            return options;
        }

        try {
            JSONObject etc = new JSONObject(mEtc);
            JSONArray another = etc.getJSONArray("selectable");

            for (int i = 0; i < another.length(); i++) {
                options.add(another.getString(i));
            }
            return options;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces etc completely and does not check the type, so calling it on a non-Selectable
     * attribute leaves etc set until the next setType.
     */
    private void serializeSelectableOptionsToEtc(ArrayList<String> options) {
        JSONArray selectable = new JSONArray();
        for (String option: options) {
            selectable.put(option);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("selectable", selectable);
            setEtc(body.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public ArrayList<String> getSelectableOptions() {
        return deserializeSelectableOptionsFromEtc();
    }

    /**
     * The blank entry goes at index 0: options ["Red", "Blue"] give ["", "Red", "Blue"]. The
     * stored options are unchanged because the list is a fresh copy.
     */
    public ArrayList<String> getSelectableOptionsWithEmpty() {
        ArrayList<String> options = getSelectableOptions();
        options.add(0, "");
        return options;
    }

    public void setSelectableOptions(ArrayList<String> selectableOptions) {
        serializeSelectableOptionsToEtc(selectableOptions);
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so with ["A", "B", "A"] removing
     * "A" leaves ["B", "A"]. A missing option leaves the list unchanged, but etc is still
     * rewritten.
     */
    public void removeOption(String removingOption) {
        ArrayList<String> selectableOptions = deserializeSelectableOptionsFromEtc();
        selectableOptions.remove(removingOption);

        serializeSelectableOptionsToEtc(selectableOptions);
    }

    @Override
    public String insertToServer(Context context) {
        // The Crashlytics keys are set before the request so any crash report raised during the
        // call carries this record's class, action and id.
        FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "InventoryAttribute");
        FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Insert");
        FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());
        try {
            InventoryManagerApi api = ApiClientCache.getApi();
            Map<String, RequestBody> params = getPropertyForServerData(context);
            // execute() runs the request on the calling thread. checkResponse is applied before
            // the body is read, and the body string is returned as the result.
            Response<ResponseBody> response = api.postInventoryAttributesExternal(params).execute();
            ApiRequestHelper.checkResponse(response);
            return response.body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateToServer(Context context) {
        FirebaseCrashlytics.getInstance().setCustomKey("CLASS", "InventoryAttribute");
        FirebaseCrashlytics.getInstance().setCustomKey("COMMON_ID", getCommonId());
        try {
            Call<ResponseBody> call;
            InventoryManagerApi api = ApiClientCache.getApi();
            // A record marked deleted is sent as a delete by server id with no fields; otherwise
            // all non-null fields are sent as an update to the same id.
            if (!isDeleted()) {
                FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Update");
                Map<String, RequestBody> params = getPropertyForServerData(context);
                call = api.updateInventoryAttribute(mIdInServerDB, params);
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("SYNC_ACTION", "Delete");
                call = api.deleteInventoryAttribute(mIdInServerDB);
            }
            Response<ResponseBody> response = call.execute();
            ApiRequestHelper.checkResponse(response);
            // The body is not needed, but it is closed so OkHttp can release the connection.
            response.body().close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Options ["S", "M"] give "__>>>>S,M<<<<__", and no options give the prefix and suffix with
     * nothing between them.
     */
    private String selectableOptionsForHttpRequestParam() {
        return InventoryAttribute.SELECTABLE_OPTIONS_HTTP_PARAM_PREFIX
                + TextUtils.join(",", getSelectableOptions())
                + InventoryAttribute.SELECTABLE_OPTIONS_HTTP_PARAM_SURFIX;
    }

    /**
     * Only non-null fields are sent, so a partly filled object does not overwrite server values
     * with blanks. Booleans go as "1" or "0", and timestamps go through formatIsoDateTime.
     */
    @Override
    public Map<String,RequestBody> getPropertyForServerData(Context context) {
        HashMap<String,RequestBody> parameters = new HashMap<>();

        if ( mCommonId != null) {
            parameters.put("inventory_attribute[common_id]", ApiRequestHelper.toRequestBody(mCommonId));
        }

        if ( mTitle != null) {
            parameters.put("inventory_attribute[title]", ApiRequestHelper.toRequestBody(mTitle));
        }

        if ( mAttrType != null) {
            parameters.put("inventory_attribute[attr_type]", ApiRequestHelper.toRequestBody(mAttrType));
        }

        if ( mOrder != null) {
            parameters.put("inventory_attribute[order]", ApiRequestHelper.toRequestBody(String.valueOf(mOrder)));
        }

        if ( mEtc != null) {
            // The raw etc JSON is never sent; when etc is set, the parsed options are sent in the
            // wrapped comma form, so malformed etc throws here.
            parameters.put("inventory_attribute[etc][]", ApiRequestHelper.toRequestBody(selectableOptionsForHttpRequestParam()));
        }

        if ( mUpdatedAt != null) {
            parameters.put("inventory_attribute[updated_at]", ApiRequestHelper.toRequestBody(AppUtils.formatIsoDateTime(mUpdatedAt)));
        }

        if ( mDelFlg != null) {
            parameters.put("inventory_attribute[del_flg]", mDelFlg ? ApiRequestHelper.toRequestBody("1") : ApiRequestHelper.toRequestBody("0"));
        }

        if ( mCreateUserId != null) {
            parameters.put("inventory_attribute[create_user_id]", ApiRequestHelper.toRequestBody(mCreateUserId));
        }

        if ( mUpdateUserId != null) {
            parameters.put("inventory_attribute[update_user_id]", ApiRequestHelper.toRequestBody(mUpdateUserId));
        }

        if ( mCreatedAt != null) {
            parameters.put("inventory_attribute[created_at]", ApiRequestHelper.toRequestBody(AppUtils.formatIsoDateTime(mCreatedAt)));
        }

        if ( mCompanyId != null) {
            parameters.put("inventory_attribute[company_id]", ApiRequestHelper.toRequestBody(String.valueOf(mCompanyId)));
        }

        if (mRequired != null) {
            parameters.put("inventory_attribute[required]", mRequired ? ApiRequestHelper.toRequestBody("1") : ApiRequestHelper.toRequestBody("0"));
        }

        return parameters;
    }

    /**
     * Keys that are absent leave the current field untouched. Values are cast to String, and order
     * and company_id must parse as numbers or a NumberFormatException is thrown.
     */
    @Override
    public InventoryAttribute setPropertyWithServerData(Map<String,Object> props) {

        String value;
        Object delFlg;

        if ( (value = (String) props.get("id")) != null) {
            mIdInServerDB = value;
        }

        if ( (value = (String) props.get("common_id")) != null) {
            mCommonId = value;
        }

        if ( (value = (String) props.get("title")) != null) {
            mTitle = value;
        }

        // The type is read from "attr_type_original", not "attr_type".
        if ( (value = (String) props.get("attr_type_original")) != null) {
            mAttrType = value;
        }

        if ( (value = (String) props.get("order")) != null) {
            mOrder = Integer.parseInt(value);
        }

        if ( (value = (String) props.get("etc")) != null) {
            mEtc = value;
        }

        if ( (delFlg = props.get("del_flg")) != null) {
            // Only a value equal to the String "1" counts as deleted.
            mDelFlg = delFlg.equals("1");
        }

        if ( (value = (String) props.get("create_user_id")) != null) {
            mCreateUserId = value;
        }

        if ( (value = (String) props.get("update_user_id")) != null) {
            mUpdateUserId = value;
        }

        if ( (value = (String) props.get("updated_at")) != null) {
            mUpdatedAt = AppUtils.parseEpochSecond(value);
        }

        if ( (value = (String) props.get("created_at")) != null) {
            mCreatedAt = AppUtils.parseEpochSecond(value);
        }

        if ( (value = (String) props.get("company_id")) != null) {
            mCompanyId = Long.parseLong(value);
        }

        if ( (value = (String) props.get("required"))  != null) {
            // Boolean.parseBoolean gives true only for "true" in any case, so here "1" is false.
            // The local DB path instead treats only "1" as true.
            mRequired = Boolean.parseBoolean(value);
        }

        return this;
    }

    /**
     * Unlike the server map, every column is put even when its field is null.
     */
    @Override
    public ContentValues getPropertyForLocalDb() {
        ContentValues contentValues = new ContentValues();

        contentValues.put("common_id", mCommonId);

        contentValues.put("created_at", mCreatedAt);
        contentValues.put("updated_at", mUpdatedAt);
        contentValues.put("create_user_id", mCreateUserId);
        contentValues.put("update_user_id", mUpdateUserId);
        contentValues.put("company_id", mCompanyId);
        contentValues.put("del_flg", mDelFlg);

        contentValues.put("title", mTitle);
        contentValues.put("attr_type", mAttrType);
        contentValues.put("order_inventory_attribute", mOrder);
        contentValues.put("etc", mEtc);
        contentValues.put("required", mRequired);

        return contentValues;
    }

    /**
     * Mirrors getPropertyForLocalDb with string values from a cursor row; absent columns leave
     * fields unchanged, and del_flg and required are true only for "1".
     */
    @Override
    public void setPropertyWithLocalDb(Map<String,String> props) {
        String value;

        if ( (value = props.get("common_id")) != null) {
            mCommonId = value;
        }

        if ( (value = props.get("title")) != null) {
            mTitle = value;
        }

        if ( (value = props.get("etc")) != null) {
            mEtc = value;
        }

        if ( (value = props.get("attr_type")) != null) {
            mAttrType = value;
        }

        if ( (value = props.get("order_inventory_attribute")) != null) {
            mOrder = Integer.parseInt(value);
        }

        if ( (value = props.get("updated_at")) != null) {
            mUpdatedAt = Long.parseLong(value);
        }

        if ( (value = props.get("del_flg")) != null) {
            mDelFlg = "1".equals(value);
        }

        if ( (value = props.get("created_at")) != null) {
            mCreatedAt = Long.parseLong(value);
        }

        if ( (value = props.get("create_user_id")) != null) {
            mCreateUserId = value;
        }

        if ( (value = props.get("update_user_id")) != null) {
            mUpdateUserId = value;
        }

        if ( (value = props.get("company_id")) != null) {
            mCompanyId= Long.parseLong(value);
        }

        if (( value = props.get("required")) != null) {
            mRequired = value.equals("1");
        }
    }

    /**
     * Delegates to the generic sync in InventoryObject, passing this class so the base can create
     * InventoryAttribute instances; failures are reported through failureInfos.
     */
    public static void sync(Context context, ArrayList<InventoryObjectSyncFailureInfo> failureInfos) throws IllegalAccessException, InstantiationException, JSONException {
        InventoryObject.sync(context, InventoryAttribute.class, failureInfos);
    }

    /**
     * These URL getters throw on every call, like getDeleteUrlForServer; server calls go through
     * InventoryManagerApi instead.
     */
    @Override
    public String getContentUrlForServer() {
        throw new RuntimeException("このメソッドは使用しない");
    }

    @Override
    public String getCreateUrlForServer() {
        throw new RuntimeException("このメソッドは使用しない");
    }

    @Override
    public String getUpdateUrlForServer() {
        throw new RuntimeException("このメソッドは使用しない");
    }

    @Override
    public String getNameColumnName() {
        return "title";
    }

    @Override
    public String getDelFlgColumnName() {
        return "del_flg";
    }

    /**
     * Same "0" that the finders above use in their del_flg=0 filters.
     */
    @Override
    public String getFalseValue() {
        return "0";
    }

    /**
     * Derived from mAttrType on every call, so a null or unknown stored value reads as SingleLine.
     */
    public InventoryAttributeType getType() {
        return InventoryAttributeType.parseFromValueInDb(getAttrTypeValueInDb());
    }

    /**
     * The stored type must change before correctEtc runs, because correctEtc decides from getType.
     * Switching to Selectable keeps existing options or creates an empty list, and switching away
     * drops the options.
     */
    public void setType(InventoryAttributeType type) {
        setAttrTypeValueInDb(type.getValueInDb());
        correctEtc();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Integer getOrder() {
        return mOrder;
    }

    public void setOrder(Integer order) {
        mOrder = order;
    }

    public String getAttrTypeValueInDb() {
        return mAttrType;
    }

    /**
     * Unlike setType, this leaves etc as it is, which is how the raw stored value can be loaded
     * without touching the options.
     */
    public void setAttrTypeValueInDb(String attrTypeValueInDb) {
        this.mAttrType = attrTypeValueInDb;
    }

    public String getEtc() {
        return mEtc;
    }

    public void setEtc(String etc) {
        this.mEtc = etc;
    }

    @Override
    public String getName() {
        return getTitle();
    }


    @Override
    public void save(Context context) {
        // The stored row must be read before super.save, since afterwards it would already hold
        // the new title. For a new attribute no row exists, old is null and no stocks are touched.
        InventoryAttribute old = InventoryAttribute.get(context, mCommonId);
        super.save(context);

        // 属性名の変更があったなら、それを参照する在庫も変換する
        if (old != null && !TextUtils.equals(old.getTitle(), mTitle)) {
            Stock.substituteAttributeTitleForAll(context, old.getTitle(), mTitle);
        }
    }

    /**
     * A null flag reads as false, so callers never receive null.
     */
    public Boolean getRequired() {
        return Boolean.TRUE.equals(mRequired);
    }

    public void setRequired(Boolean required) {
        mRequired = required;
    }
}
