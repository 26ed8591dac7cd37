/*
 * Keeps a local copy of the server's place list in a content provider and answers lookups against
 * it. sync downloads the full list over the API, parses it with a shared Gson, and replaces the
 * stored rows through deleteAll and then bulkInsert. toContentValue and toObject convert between a
 * Place and a provider row. The read methods query by value, by row id, or all rows in position
 * order, while create and delete write single rows only after the account's edit authority is
 * checked.
 */
package com.norvirix.twics.inventorymanager.model;

import app.binding.AccountManager;

import app.database.PlaceContract;

import api.ApiClientCache;

import api.ApiRequestHelper;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The JSON keys in the SerializedName annotations are the same strings that toContentValue and
 * toObject use as column names, so a parsed object maps straight onto a row.
 */
public class Place implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("value")
    private String value;
    @SerializedName("position")
    private int position;

    /**
     * Converts every place to a row and hands them all to the provider in one bulkInsert call;
     * sync calls it only right after deleteAll.
     */
    private static void bulkInsert(Context context, ArrayList<Place> places) {
        ContentValues[] contentValues = convertToContentValues(places);
        context.getContentResolver().bulkInsert(PlaceContract.contentUri, contentValues);
    }

    /**
     * Keeps the input order, and an empty list yields an empty array.
     */
    private static ContentValues[] convertToContentValues(ArrayList<Place> instances) {
        ArrayList<ContentValues> rs = new ArrayList<>(instances.size());
        for (Place instance : instances) {
            rs.add(instance.toContentValue());
        }
        return rs.toArray(new ContentValues[0]);
    }

    /**
     * A null selection with null arguments deletes every row under the place URI.
     */
    private static void deleteAll(Context context) {
        context.getContentResolver().delete(PlaceContract.contentUri, null, null);
    }

    /**
     * execute blocks the calling thread until the response arrives, and checkResponse runs before
     * the body is read. The parsed array is then copied into a modifiable ArrayList.
     */
    private static ArrayList<Place> downloadAll(Context context) throws IOException {
        Call<ResponseBody> call = ApiClientCache.getService().getPlaces();
        Response<ResponseBody> response = call.execute();
        ApiRequestHelper.checkResponse(response);

        return new ArrayList<>(Arrays.asList(parseFromJsonArray(response.body().string())));
    }

    /**
     * Returns true when at least one stored row has exactly this value; the finally block closes
     * the cursor even if counting throws.
     */
    public static boolean exists(Context context, String value) {
        Cursor cursor = null;
        boolean result;
        try {
            cursor = context.getContentResolver().query(
                    PlaceContract.contentUri,
                    null,
                    "value= ?",
                    new String[] {value},
                    null);
            result = cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Projects only the value column, so each returned Place has value set while id and position
     * keep their default of 0. Returns null, not an empty list, when no rows are found.
     */
    private static ArrayList<Place> getAll(Context context) {
        ArrayList<Place> instances = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(PlaceContract.contentUri, new String[]{"value"},
                    null,
                    null,
                    "position ASC, id ASC");
            if (cursor != null && cursor.getCount() > 0) {
                instances = new ArrayList<>();

                while (cursor.moveToNext()) {
                    instances.add(new Place().toObject(cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return instances;
    }

    /**
     * Maps getAll's result to plain strings, keeping its position-then-id order; a null from
     * getAll when there are no rows is passed on as null rather than an empty array.
     */
    public static String[] getAllValues(Context context) {
        ArrayList<Place> values = getAll(context);
        if (values == null) return null;
        String[] instances = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            instances[i] = values.get(i).value;
        }

        return instances;
    }

    /**
     * Looks up a place by its value column. With several matches, the id ASC LIMIT 1 ordering
     * picks the one with the lowest id, and the getCount check then requires that single row.
     */
    public static Place getByName(Context context, String name) {
        Place place = null;
        Cursor cursor = context.getContentResolver().query(
                PlaceContract.contentUri,
                null,
                "value=?",
                new String[] {name},
                "id ASC LIMIT 1");
        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            place = new Place().toObject(cursor);
        }

        if (cursor != null) {
            cursor.close();
        }

        return place;
    }

    /**
     * Queries the single-item URI built by appending the row id to itemUri, and returns null when
     * the provider has no such row.
     */
    public static Place getByRowId(Context context, long id) {
        Uri uri = ContentUris.withAppendedId(PlaceContract.itemUri, id);
        Place place = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
            place = new Place().toObject(cursor);
        }

        if (cursor != null) {
            cursor.close();
        }

        return place;
    }

    /**
     * Shared by both parse methods and built once, when the class loads, from the factory for
     * Place.
     */
    private static final Gson GSON_FOR_PLACE = WithRailsTypeAdapterFactory.getGson(Place.class);

    public static Place parseFromJson(String json) {
        return GSON_FOR_PLACE.fromJson(json, Place.class);
    }

    public static Place[] parseFromJsonArray(String json) {
        return GSON_FOR_PLACE.fromJson(json, Place[].class);
    }

    /**
     * An IOException from the download or its response check propagates before deleteAll runs, so
     * a network failure leaves the stored rows untouched.
     */
    public static void sync(Context context) throws IOException {
        ArrayList<Place> places = downloadAll(context);
        if (places.size() > 0) { //新しい更新はある時にだけ、元のレコードを削除して、ダウンロードしたレコードをインサートする
            deleteAll(context);
            bulkInsert(context, places);
        }
    }

    /**
     * Writes id, value and position under the same column names that toObject reads back.
     */
    private ContentValues toContentValue() {
        ContentValues map = new ContentValues();
        map.put("id", this.id);
        map.put("value", this.value);
        map.put("position", this.position);
        return map;
    }

    /**
     * Fills this instance from the cursor's current row and returns it, or returns null when the
     * cursor is not on a row. Columns other than id, value and position are ignored. SQL NULL
     * columns are skipped, so the matching field keeps its prior value.
     */
    private Place toObject(Cursor cursor) {
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            return null;
        }
        String[] columns = cursor.getColumnNames();
        for (String column : columns) {
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            if (cursor.isNull(columnIndex)) {
                continue;
            }
            switch (column) {
                case "id":
                    this.id = cursor.getInt(columnIndex); break;
                case "value":
                    this.value = cursor.getString(columnIndex); break;
                case "position":
                    // Stores the value of the position column.
                    this.position = cursor.getInt(columnIndex); break;
                default:
                    break;
            }
        }
        return this;
    }

    /**
     * Throws RuntimeException before any write when the account lacks edit authority; otherwise
     * returns whether the provider gave back a URI for the inserted row.
     */
    public boolean create(Context context) {
        AccountManager accountManager = new AccountManager(context);
        if (!accountManager.hasEditAuthority()) {
            throw new RuntimeException("編集権限が無いにも関わらず保存しようとした");
        }

        Uri uri = context.getContentResolver().insert(PlaceContract.contentUri, toContentValue());
        return uri != null;
    }

    /**
     * Uses the same edit-authority guard as create, then deletes rows whose id column equals this
     * instance's id and returns true when at least one row was removed.
     */
    public boolean delete(Context context) {
        AccountManager accountManager = new AccountManager(context);
        if (!accountManager.hasEditAuthority()) {
            throw new RuntimeException("編集権限が無いにも関わらず保存しようとした");
        }

        int deleteCount = context.getContentResolver()
                .delete(
                        PlaceContract.contentUri,
                        "id=?",
                        new String[] {
                                String.valueOf(id)
                        }
                );

        return deleteCount > 0;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
