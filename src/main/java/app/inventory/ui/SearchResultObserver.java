/*
 * Reacts to four SearchViewModel live data values on behalf of a SearchActivity, with the
 * behaviour chosen by kind. The kinds are cursor hand-over (0), cursor display (1), keyword edits
 * (2) and opening the condition editor (any other value). It is both a LiveData Observer and a
 * Kotlin Function1, and onChanged forwards to invoke. Kinds 0 and 1 share the activity's cursor
 * field, so an old cursor is closed only after the adapter holds the new one.
 */
package app.inventory.ui;

import androidx.lifecycle.Observer;
import kotlin.Unit;

import app.inventory.search.FreeTextCondition;
import app.inventory.search.SearchQuery;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import preferences.AppPreferences;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list.InventorySearchConditionListActivity;

public final class SearchResultObserver extends Lambda implements Function1, Observer {
    /**
     * Chosen in SearchActivity.observeViewModel: 0 for pendingCursor, 1 for cursorData, 2 for
     * searchKeyword, 3 for showSearchConditions.
     */
    public final int kind;
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity searchActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) obj;
                SearchActivity searchActivity = this.activity;
                // Remembers the cursor on screen before replacing it, so kind 1, fired by this
                // setValue, can close it. Example: A is shown and B arrives; cursor becomes A,
                // cursorData becomes B, then A is closed.
                searchActivity.cursor = (Cursor) ((SearchViewModel) searchActivity.getViewModel()).cursorData.getValue();
                ((SearchViewModel) searchActivity.getViewModel()).cursorData.setValue(cursor);
                return Unit.INSTANCE;
            case 1:
                Cursor cursor2 = (Cursor) obj;
                SearchActivity searchActivity2 = this.activity;
                ((adapter.BaseListAdapter) searchActivity2.getAdapter()).data = cursor2;
                searchActivity2.getAdapter().notifyDataSetChanged();
                ((SearchViewModel) searchActivity2.getViewModel()).isLoading.setValue(Boolean.FALSE);
                ((SearchViewModel) searchActivity2.getViewModel()).isEmpty.setValue(searchActivity2.getAdapter().getItemCount() == 0);
                Cursor cursor3 = searchActivity2.cursor;
                // Closed only after the adapter stops reading it, and cleared so a later swap
                // cannot close it again.
                if (cursor3 != null && !cursor3.isClosed()) {
                    cursor3.close();
                }
                searchActivity2.cursor = null;
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                SearchActivity searchActivity3 = this.activity;
                SearchQuery searchQuery = searchActivity3.query;
                // A null keyword throws here. The query and preferences are updated at once; only
                // the search itself is debounced.
                Intrinsics.checkNotNull(str);
                searchQuery.setFreeTextCondition(new FreeTextCondition(str));
                SearchQuery searchQuery2 = searchActivity3.query;
                Intrinsics.checkNotNullParameter(searchQuery2, "query");
                AppPreferences.saveSearchQuery(searchActivity3, searchQuery2, (Boolean) searchActivity3.isStocktake.getValue());
                // Skips one search after restoreSearchQuery set the keyword, since
                // performInitialSearch searches right after the restore.
                if (searchActivity3.skipNextQueryUpdate) {
                    searchActivity3.skipNextQueryUpdate = false;
                } else {
                    Handler handler = searchActivity3.searchHandler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    // A new handler per edit, after clearing the old one's posts. Typing "a",
                    // "ab", "abc" within 400 ms leads to one refreshSearchResults, for "abc".
                    searchActivity3.searchHandler = new Handler(searchActivity3.getMainLooper());
                    Handler handler2 = searchActivity3.searchHandler;
                    if (handler2 != null) {
                        handler2.postDelayed(new SearchTask(searchActivity3, 1), 400L);
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // Opens the condition editor only when the flag is true, passing the current query
                // and stocktake flag; the result returns through searchConditionLauncher.
                if (bool.booleanValue()) {
                    SearchActivity searchActivity4 = this.activity;
                    Intent intent = new Intent(searchActivity4, (Class<?>) InventorySearchConditionListActivity.class);
                    intent.putExtra("EXTRA_SEARCH_QUERY", searchActivity4.query);
                    intent.putExtra("EXTRA_IS_STOCKTAKE_SEARCH", ((Boolean) searchActivity4.isStocktake.getValue()).booleanValue());
                    intent.addFlags(67108864);
                    searchActivity4.searchConditionLauncher.launch(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
