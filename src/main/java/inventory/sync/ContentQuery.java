/*
 * Runs stock searches against the content provider at StockContract.contentUri and hands the
 * resulting Cursor to a QueryCallback on the caller's thread. A StockSearchBuilder turns the
 * SearchQuery into a selection string, its positional arguments and a sort clause; for
 * queryWithList it also gets a list of ids to leave out. A null cursor is reported through onError
 * as an IllegalStateException with no message. The instance methods delegate to the static ones,
 * and neither constructor keeps its argument.
 */
package inventory.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collection;
import java.util.List;

import app.database.StockContract;
import app.inventory.search.SearchQuery;
import app.inventory.search.SearchQuery2;
import app.inventory.search.StockSearchBuilder;

/**
 * 在庫データを取得するクエリ
 */
public final class ContentQuery {

    /**
     * The disposable is only null-checked; no field stores it.
     */
    public ContentQuery(io.reactivex.rxjava3.disposables.CompositeDisposable disposable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
    }


    /**
     * 在庫データを取得するクエリ
     *
     * @param query    問い合わせ
     * @param callback コールバック
     */
    public static void query(Context context, SearchQuery query, QueryCallback callback) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // buildQuery yields the selection, its arguments and the sort clause read below.
        SearchQuery2  queryBuilder = new StockSearchBuilder(context, query).buildQuery();


        List<String> args = kotlin.collections.CollectionsKt.toList((Iterable) queryBuilder.args);
        Uri contentUri = StockContract.contentUri;
        ContentResolver contentResolver = context.getContentResolver();
        // A null projection asks the provider for all columns.
        String[] projection = null;
        String selection = queryBuilder.query;
        // ContentResolver takes the arguments as a String array, so the list is copied into one;
        // an empty list gives an empty array.
        String[] selectionArgs = (String[]) ((Collection) args).toArray(new String[0]);
        String[] selectionArgs1 = selectionArgs;
        // This method never closes the cursor, so closing it falls to the callback's onSuccess.
        Cursor cursor = contentResolver.query(contentUri, projection, selection, selectionArgs1, queryBuilder.sort);
        if (cursor == null) {
            callback.onError(new IllegalStateException());
        } else {
            callback.onSuccess(cursor);
        }
    }

    /**
     * @param query        問い合わせ
     * @param excludedIds  除外するID
     */
    public static void queryWithList(Context context, SearchQuery query, List excludedIds, QueryCallback callback) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Unlike query, this form null-checks query as well as context.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        StockSearchBuilder search = new StockSearchBuilder(context, query);
        search.setExcludedCommonIds(excludedIds);
        SearchQuery2 queryBuilder = search.buildQuery();
        final List<String> args = kotlin.collections.CollectionsKt.toList((Iterable) queryBuilder.args);
        final Uri contentUri = StockContract.contentUri;
        final ContentResolver contentResolver = context.getContentResolver();
        final String[] projection = null;
        final String selection = queryBuilder.query;
        final String[] selectionArgs = (String[]) ((Collection) args).toArray(new String[0]);
        final String[] selectionArgs1 = selectionArgs;
        final Cursor cursor = contentResolver.query(contentUri, projection, selection, selectionArgs1, queryBuilder.sort);
        if (cursor == null) {
            callback.onError(new IllegalStateException());
        } else {
            callback.onSuccess(cursor);
        }
    }

    /** The form the list view models build: the queries read their context per call. */
    public ContentQuery(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    /** Runs {@link #query} (the list view models' instance form). */
    public void search(Context context, SearchQuery query, QueryCallback callback) {
        // Resolves to the static query method: the SearchQuery parameter of the same name does not
        // hide it, because Java keeps method and variable names apart.
        query(context, query, callback);
    }

    /**
     * Runs {@link #queryWithList}: the search without the stocks of the given common ids (the move
     * screen lists the other stocks, leaving its source stock out).
     */
    public void searchByCommonIds(Context context, SearchQuery query, List commonIds, QueryCallback callback) {
        queryWithList(context, query, commonIds, callback);
    }
}
