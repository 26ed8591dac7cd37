/*
 * Holds the search screen's live state and runs its queries. Each run goes through executeQuery,
 * which adds the stored category filter, when there is one, to the query returned by copy(). It
 * passes that query to ContentQuery with a MenuClickListener callback, and results come back
 * through the cursor live data that SearchActivity observes. Several fields are second names for
 * the same MutableLiveData objects, set in the constructor, so the layout binding and the activity
 * update one shared value.
 */
package app.inventory.ui;

import app.inventory.search.ConditionOperator;
import app.inventory.search.SearchQuery;
import app.inventory.search.TextCondition;

import app.listeners.MenuClickListener;

import inventory.sync.ContentQuery;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import app.ui.BaseViewModel;
import com.norvirix.twics.inventorymanager.R;

public abstract class SearchViewModel extends BaseViewModel {
    /*
     * Taps the layout binding's click listeners report (app/databinding, one listener each); the
     * screen reacts by observing them.
     */
    public final app.billing.FlagLiveData<Boolean> isSearchEnabled = new app.billing.FlagLiveData<>();

    /**
     * Shares the subscriptions held by BaseViewModel.
     */
    public final ContentQuery repository = new ContentQuery(this.subscriptions);
    /**
     * The result cursor the list shows. SearchResultObserver kind 0 moves each pendingCursor value
     * here, and kind 1 puts it into the adapter.
     */
    public final MutableLiveData cursorData = new MutableLiveData();
    public final MutableLiveData pendingCursor = new MutableLiveData();
    public final MutableLiveData isLoading;
    public final MutableLiveData syncRequested = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData isEmpty;
    public final MutableLiveData queryText;
    public final MutableLiveData searchKeyword;
    public final MutableLiveData hasQueryChanged;
    public final MutableLiveData showSearchConditions;
    /**
     * The category condition, or null, appended to every executed query; built once in the
     * constructor from the saved category string.
     */
    public final MutableLiveData categoryFilter;
    public final MutableLiveData titleColor;
    public final MutableLiveData subtitleColor;
    /** Highlight colour of the category filter while one is chosen (null: the default look); set by app/dialog/PickerValueListener. */
    public final MutableLiveData selectedCount = new MutableLiveData();
    /**
     * Starts at 0 and gets a highlight colour in SearchActivity.onCreate when a category is saved.
     */
    public final MutableLiveData accentColor;
    /**
     * The search form binding's names (app/databinding/InventoryEditBinding23) for the same live data; its
     * filter button reads "Filter (on)" while the query has conditions or another sort (hasQueryChanged).
     */
    public final MutableLiveData isToggled;
    public final MutableLiveData searchText;
    public final MutableLiveData labelText;
    public final MutableLiveData labelTextColor;
    public final MutableLiveData iconTint;
    public final MutableLiveData iconBackgroundColor;

    /**
     * Each alias below must be assigned after its target exists. selectedCount is a field
     * initializer, so it is already set when the constructor body runs.
     */
    public SearchViewModel() {
        Boolean bool = Boolean.FALSE;
        this.isLoading = new MutableLiveData(bool);
        this.isEmpty = new MutableLiveData(bool);
        this.queryText = new MutableLiveData("");
        this.searchKeyword = new MutableLiveData();
        this.hasQueryChanged = new MutableLiveData(bool);
        this.showSearchConditions = new MutableLiveData(bool);
        this.categoryFilter = new MutableLiveData();
        this.titleColor = new MutableLiveData(Integer.valueOf(ContextCompat.getColor(InventoryManagerApplication.appContext, R.color.stocktake_work_text_color)));
        this.subtitleColor = new MutableLiveData(Integer.valueOf(ContextCompat.getColor(InventoryManagerApplication.appContext, R.color.stocktake_work_background_color)));
        this.accentColor = new MutableLiveData(Integer.valueOf(0));
        this.isToggled = this.hasQueryChanged;
        this.searchText = this.searchKeyword;
        this.labelText = this.queryText;
        this.labelTextColor = this.titleColor;
        this.iconTint = this.subtitleColor;
        this.iconBackgroundColor = this.selectedCount;
        Context context = InventoryManagerApplication.appContext;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        SharedPreferences prefs = AppPreferences.prefs(context);
        String str = prefs.getString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", "");
        Intrinsics.checkNotNull(str);
        // Example: a saved "Tools" gives a LIKE condition on column "category" with value "Tools".
        // An empty string leaves the filter null, so no category restriction is added.
        this.categoryFilter.setValue(str.length() > 0 ? new TextCondition("category", str, ConditionOperator.LIKE) : null);
    }

    /**
     * Open for subclasses; here it only checks that the query is non-null and runs executeQuery.
     */
    public void search(Context context, SearchQuery searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "query");
        executeQuery(context, searchQuery);
    }

    /**
     * Checks both arguments, then runs one search with the category filter and a fresh callback.
     */
    public void executeQuery(Context context, SearchQuery searchQuery) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchQuery, "query");
        // The category condition goes onto the query returned by copy(), never directly onto the
        // caller's query.
        SearchQuery searchQuery2 = searchQuery.copy();
        TextCondition categoryCondition = (TextCondition) this.categoryFilter.getValue();
        if (categoryCondition != null) {
            searchQuery2.addCondition(categoryCondition);
        }
        // A fresh MenuClickListener for this view model receives the results of each run.
        MenuClickListener callback = new MenuClickListener(this);
        this.repository.getClass();
        ContentQuery.query(context, searchQuery2, callback);
    }

    /** The application context, for work that outlives a screen (the list searches). */
    public Context getAppContext() {
        return InventoryManagerApplication.appContext;
    }
}
