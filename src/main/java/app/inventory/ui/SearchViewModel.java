package app.inventory.ui;

import app.inventory.search.ConditionOperator;
import app.inventory.search.SearchQuery;
import app.inventory.search.TextCondition;

import app.listeners.MenuClickListener;

import inventory.sync.ContentQuery;

import compat.ContextCompat;

import internal.Intrinsics;

import preferences.AppPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.L_2;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import app.ui.BaseViewModel;

/**
 * Holds search state as LiveData; every query is sent through the repository with the saved
 * category filter added.
 */
public abstract class SearchViewModel extends BaseViewModel {
    public final ContentQuery repository = new ContentQuery(this.subscriptions);
    public final L_2 cursorData = new L_2();
    public final L_2 pendingCursor = new L_2();
    public final L_2 isLoading;
    public final L_2 isEmpty;
    public final L_2 queryText;
    public final L_2 searchKeyword;
    public final L_2 hasQueryChanged;
    public final L_2 showSearchConditions;
    public final L_2 categoryFilter;
    public final L_2 titleColor;
    public final L_2 subtitleColor;
    public final L_2 accentColor;

    public SearchViewModel() {
        Boolean bool = Boolean.FALSE;
        // Start as false, not empty, so observers read a definite value before the first query.
        this.isLoading = new L_2(bool);
        this.isEmpty = new L_2(bool);
        this.queryText = new L_2("");
        this.searchKeyword = new L_2();
        this.hasQueryChanged = new L_2(bool);
        this.showSearchConditions = new L_2(bool);
        this.categoryFilter = new L_2();
        this.titleColor = new L_2(Integer.valueOf(ContextCompat.getColor(InventoryManagerApplication.appContext, 2131100521)));
        this.subtitleColor = new L_2(Integer.valueOf(ContextCompat.getColor(InventoryManagerApplication.appContext, 2131099681)));
        // 0 gives no accent colour until a category is chosen.
        this.accentColor = new L_2(Integer.valueOf(0));
        Context context = InventoryManagerApplication.appContext;
        Intrinsics.f(context, "applicationContext");
        SharedPreferences prefs = AppPreferences.prefs(context);
        String str = prefs.getString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", "");
        Intrinsics.d(str);
        // A stored category becomes a LIKE condition on "category"; an empty value leaves the
        // filter null.
        this.categoryFilter.k(str.length() > 0 ? new TextCondition("category", str, ConditionOperator.LIKE) : null);
    }

    public void search(Context context, SearchQuery searchQuery) {
        Intrinsics.g(searchQuery, "query");
        executeQuery(context, searchQuery);
    }

    public void executeQuery(Context context, SearchQuery searchQuery) {
        Intrinsics.g(context, "context");
        Intrinsics.g(searchQuery, "query");
        // Works on a copy so the category condition never ends up in the caller's query or its
        // saved form.
        SearchQuery searchQuery2 = searchQuery.copy();
        TextCondition categoryCondition = (TextCondition) this.categoryFilter.d();
        if (categoryCondition != null) {
            // Added to every query, so the category filter cannot be left out by any caller.
            searchQuery2.addCondition(categoryCondition);
        }
        MenuClickListener callback = new MenuClickListener(this);
        this.repository.getClass();
        ContentQuery.query(context, searchQuery2, callback);
    }
}
