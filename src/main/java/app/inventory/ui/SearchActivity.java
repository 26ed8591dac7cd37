/*
 * Base for inventory list screens that search. One SearchQuery, held in the query field, is
 * restored from preferences, cut down to what the account's features allow, saved back and run
 * through the SearchViewModel. Results come back as cursors on the view model's live data, which
 * observeViewModel wires to SearchResultObserver so the adapter swaps cursors and closes the old
 * one. The SearchListener callback, the end of a sync, a return to the screen and a debounced
 * keyword edit all lead back to applySearch or refreshSearchResults. Order matters:
 * buildSortFields before restoreSearchQuery, setupRecyclerView before any results arrive, and
 * categories assigned before showCategoryDialog, or Kotlin's uninitialized-property exception is
 * thrown.
 */
package app.inventory.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.collections.CollectionsKt;

import app.dialog.CategoryFilterDialog;
import app.dialog.SearchListener;
import app.dialog.SortDialogFragment;

import app.inventory.search.ConditionOperator;
import app.inventory.search.FreeTextCondition;
import app.inventory.search.OrderPointCondition;
import app.inventory.search.SearchCondition;
import app.inventory.search.SearchQuery;
import app.inventory.search.SortDirection;
import app.inventory.search.TextCondition;

import inventory.sync.ContentQuery;

import kotlin.jvm.internal.Intrinsics;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import app.sync.OnSyncListener;

import app.ui.BaseStocktakeActivity;

import inventorymanager.ui.util.ActivityUtils;

import app.inventory.edit.GenericCallbackAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;


import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.FunctionPreference;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import helpers.PlanUpgradeDialog;


import preferences.AppPreferences;


import kotlin.LazyKt;

import androidx.core.content.ContextCompat;




import callback.SearchCallback;

import tasks.QueryRunnable;


import sorting.SortListener;
import com.norvirix.twics.inventorymanager.R;

public abstract class SearchActivity extends BaseStocktakeActivity implements OnSyncListener, SearchListener {
    /**
     * Set only by setupRecyclerView and read through getAdapter, which throws while it is still
     * null. It is cast to BaseListAdapter when a new cursor arrives, so the adapter passed in must
     * be one.
     */
    public RecyclerView.Adapter adapter;
    /**
     * The cursor being replaced. SearchResultObserver kind 0 parks the old cursor here before
     * publishing the new one, and kind 1 closes it and clears this field once the adapter has
     * switched.
     */
    public Cursor cursor;
    /**
     * Category rows for the category dialog. Nothing in this class assigns it, so it must be set
     * before showCategoryDialog runs.
     */
    public List categories;
    /**
     * Registered in the constructor; its result goes to InventoryActionListener kind 2.
     */
    public final ActivityResultLauncher filterLauncher;
    /**
     * The one query this screen edits. Because the field is final, restoreSearchQuery copies saved
     * values into it with copyFrom instead of replacing it.
     */
    public final SearchQuery query = new SearchQuery();
    /**
     * Read once, on first use, from the EXTRA_IS_STOCKTAKE_SEARCH intent extra, which is false
     * when absent. It is passed with every load and save of the stored query, and to the condition
     * editor.
     */
    public final Lazy isStocktake = LazyKt.lazy(() -> Boolean.valueOf(getIntent().getBooleanExtra("EXTRA_IS_STOCKTAKE_SEARCH", false)));
    public final GenericCallbackAdapter pendingRefresh = new GenericCallbackAdapter(this, 9);
    /**
     * Launched by SearchResultObserver when showSearchConditions turns true; the editor's result
     * is handled by InventoryActionListener kind 1. Both launchers are registered while the
     * activity is being constructed, because AndroidX requires registration before the activity
     * starts.
     */
    public final ActivityResultLauncher searchConditionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InventoryActionListener(this, 1));
    /**
     * One-shot flag: set by restoreSearchQuery and cleared by the keyword observer the first time
     * it runs afterwards.
     */
    public boolean skipNextQueryUpdate;
    /**
     * Debounce handler for keyword edits. Each edit drops the old handler's pending posts and
     * replaces it, so only the last edit within 400 ms triggers a search.
     */
    public Handler searchHandler;
    /**
     * Display titles, index-aligned with sortValues; buildSortFields builds both lists together.
     */
    public ArrayList sortLabels;
    /**
     * Sort field keys offered in the sort dialog. Optional attribute keys carry a "_" prefix,
     * which applySearch strips before looking the attribute up.
     */
    public ArrayList sortValues;

    public SearchActivity() {
        this.filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InventoryActionListener(this, 2));
    }

    /**
     * Builds the category dialog's choices: the ALL_CATEGORIES entry, then every category name in
     * list order. It preselects the last category saved in preferences, or the empty default when
     * none was saved, and throws Kotlin's uninitialized-property exception while categories is
     * still null.
     */
    public static final void showCategoryDialog(SearchActivity searchActivity) {
        searchActivity.getClass();
        ArrayList arrayList = new ArrayList();
        String str = CategoryFilterDialog.ALL_CATEGORIES;
        arrayList.add(str);
        List list = searchActivity.categories;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categories");
            throw null;
        }
        for (Category category : (List<Category>) list) {
            String name = category.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            arrayList.add(name);
        }
        String str2 = AppPreferences.prefs(searchActivity).getString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", "");
        Intrinsics.checkNotNullExpressionValue(str2, "getLastInventoryCategorySearchQuery(...)");
        CategoryFilterDialog categoryFilterDialog = CategoryFilterDialog.create(str2, arrayList);
        categoryFilterDialog.show(searchActivity.getSupportFragmentManager(), categoryFilterDialog.dialogTag);
    }

    /**
     * Filters and saves the query, then runs it. When sorting by an optional attribute that still
     * exists, a query holding only that sort field and direction is posted 100 ms later through
     * QueryRunnable, and SearchTask kind 0 (the full query) is handed to the SearchCallback.
     * Example: sortField "_Size" is looked up as "Size"; if that attribute is gone, the plain
     * executeQuery path runs instead.
     */
    public final void applySearch() {
        applyFilters();
        SearchQuery searchQuery = this.query;
        if (searchQuery.isAttributeSort() && InventoryAttribute.getByName(this, StringsKt.removePrefix(searchQuery.sortField, "_")) != null) {
            SearchQuery searchQuery2 = new SearchQuery();
            String str = searchQuery.sortField;
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            searchQuery2.sortField = str;
            SortDirection sortDirection = searchQuery.sortDirection;
            Intrinsics.checkNotNullParameter(sortDirection, "<set-?>");
            searchQuery2.sortDirection = sortDirection;
            SearchViewModel searchViewModel = (SearchViewModel) getViewModel();
            SearchTask searchTask = new SearchTask(this, 0);
            // Set before posting, so the loading state covers the delay; SearchResultObserver kind
            // 1 sets it back to false when a cursor lands.
            searchViewModel.isLoading.setValue(Boolean.TRUE);
            SearchCallback searchCallback = new SearchCallback(searchViewModel, searchTask);
            ContentQuery contentQuery = searchViewModel.repository;
            contentQuery.getClass();
            new Handler(Looper.getMainLooper()).postDelayed(new QueryRunnable(this, searchQuery2, searchCallback, contentQuery, 1), 100L);
        } else {
            ((SearchViewModel) getViewModel()).executeQuery(this, searchQuery);
        }
    }

    /**
     * Same filtering and saving as applySearch, but always a single direct executeQuery, without
     * the attribute-sort pre-query.
     */
    public final void refreshSearchResults() {
        applyFilters();
        ((SearchViewModel) getViewModel()).executeQuery(this, this.query);
    }

    /**
     * Returns the adapter set by setupRecyclerView, throwing Kotlin's uninitialized-property
     * exception if called before it.
     */
    public final RecyclerView.Adapter getAdapter() {
        RecyclerView.Adapter resultAdapter = this.adapter;
        if (resultAdapter != null) {
            return resultAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Fills the category label from the saved category string. An empty string means no category
     * was chosen, so the placeholder text and the view model's default colours stay; otherwise the
     * name is shown with three highlight colours. Then the query runs as it currently stands,
     * using the application context; restoring the saved query is left to restoreSearchQuery.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SearchViewModel searchViewModel = (SearchViewModel) getViewModel();
        String str = AppPreferences.prefs(this).getString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", "");
        Intrinsics.checkNotNullExpressionValue(str, "getLastInventoryCategorySearchQuery(...)");
        Context context = InventoryManagerApplication.appContext;
        if (str.length() == 0) {
            searchViewModel.queryText.setValue(context.getString(R.string.picker_value_text));
        } else {
            searchViewModel.queryText.setValue(str);
            searchViewModel.titleColor.setValue(Integer.valueOf(ContextCompat.getColor(context, R.color.stocktake_work_text_color_2)));
            searchViewModel.subtitleColor.setValue(Integer.valueOf(ContextCompat.getColor(context, R.color.stocktake_work_background_color_2)));
            searchViewModel.accentColor.setValue(Integer.valueOf(ContextCompat.getColor(context, R.color.plan_info_content_modifier_build2)));
        }
        SearchViewModel searchViewModel2 = (SearchViewModel) getViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        searchViewModel2.search(applicationContext, this.query);
    }

    /**
     * Re-runs the query each time the screen returns to the foreground, applying and saving
     * filters first.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSearchResults();
    }

    /**
     * SearchListener callback; runs the full applySearch, including the attribute-sort path.
     */
    @Override // app.dialog.SearchListener
    public final void onSearch() {
        applySearch();
    }

    /**
     * The pull-down's SyncFragment reports here as it leaves after its result: the list is searched
     * again, so it shows what the sync brought and its spinner stops.
     */
    @Override // app.sync.OnSyncListener
    public void onSyncPaused() {
        applySearch();
    }

    /**
     * Connects four live data values to SearchResultObserver kinds 0 to 3, tied to this activity's
     * lifecycle. It must be called before the first result arrives, since only the cursorData
     * observer puts cursors into the adapter.
     */
    public void observeViewModel() {
        ((SearchViewModel) getViewModel()).pendingCursor.observe(this, new SearchResultObserver(this, 0));
        ((SearchViewModel) getViewModel()).cursorData.observe(this, new SearchResultObserver(this, 1));
        ((SearchViewModel) getViewModel()).searchKeyword.observe(this, new SearchResultObserver(this, 2));
        ((SearchViewModel) getViewModel()).showSearchConditions.observe(this, new SearchResultObserver(this, 3));
    }

    /**
     * Public alias of restoreSearchQuery.
     */
    public final void restoreQuery() {
        restoreSearchQuery();
    }

    /**
     * Copies the stored query for this screen into query in place and pushes its free-text keyword
     * into the view model. It then makes sure the sort field is one the dialog offers. It needs
     * sortValues, so buildSortFields must have run first, or it throws.
     */
    public final void restoreSearchQuery() {
        SearchQuery savedQuery = AppPreferences.loadSearchQuery(this, (Boolean) this.isStocktake.getValue());
        SearchQuery searchQuery = this.query;
        searchQuery.copyFrom(savedQuery);
        FreeTextCondition freeTextCondition = searchQuery.getFreeTextCondition();
        if (freeTextCondition != null) {
            // the keyword observer fires for the restored text; its delayed search is skipped once
            this.skipNextQueryUpdate = true;
            ((SearchViewModel) getViewModel()).searchKeyword.setValue(freeTextCondition.keyword);
        }
        List list = this.sortValues;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortValues");
            throw null;
        }
        // An unknown sort field falls back to the first value, "update_date". Example: a saved
        // "_Size" while the attribute-sort feature is off is not in sortValues, so indexOf gives
        // -1 and the sort becomes "update_date".
        if (list.indexOf(searchQuery.sortField) == -1) {
            List list2 = this.sortValues;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sortValues");
                throw null;
            }
            String str = (String) list2.get(0);
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            searchQuery.sortField = str;
        }
    }

    /**
     * Brings the query in line with what the account may use, publishes isChanged() to
     * hasQueryChanged and saves the result. Every search path starts here, so the saved query
     * always carries these adjustments.
     */
    public final void applyFilters() {
        SearchQuery searchQuery = this.query;
        // Sorting by an optional attribute without that feature falls back to update_date.
        if (searchQuery.isAttributeSort() && !ActivityUtils.isFeatureEnabled(this, AccountFeature.InventoryListSortByOptionalAttribute)) {
            searchQuery.sortField = "update_date";
        }
        // Without advanced search, only free-text conditions and text conditions on title or
        // category survive. Example: [free text, text on place, text on title, order point]
        // becomes [free text, text on title].
        if (!ActivityUtils.isFeatureEnabled(this, AccountFeature.InventoryListAdvancedSearch)) {
            ArrayList arrayList = searchQuery.conditions;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                SearchCondition searchCondition = (SearchCondition) obj;
                boolean keep = true;
                if (!(searchCondition instanceof FreeTextCondition)) {
                    if (searchCondition instanceof TextCondition) {
                        String str = searchCondition.column;
                        if (!Intrinsics.areEqual(str, "title")) {
                            keep = Intrinsics.areEqual(str, "category");
                        }
                    } else {
                        keep = false;
                    }
                }
                if (keep) {
                    arrayList2.add(obj);
                }
            }
            // Cleared and refilled rather than replaced, so the query keeps its own list object.
            arrayList.clear();
            arrayList.addAll(arrayList2);
        }
        AccountManager accountManager = new AccountManager(this);
        FunctionPreference functionPreference = AppPreferences.getFunctionPreference(this);
        ArrayList conditions = searchQuery.getConditions();
        // The logical-quantity variants apply only when the account has the feature and the user's
        // function preference also has it on.
        boolean useLogicalQuantity = accountManager.isFunctionAvailable(AccountFeature.LogicalQuantity) && functionPreference.logical_quantity;
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : conditions) {
            if (obj2 instanceof OrderPointCondition) {
                arrayList3.add(obj2);
            }
        }
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            OrderPointCondition orderPointCondition = (OrderPointCondition) it.next();
            ConditionOperator conditionOperator = orderPointCondition.operator;
            // The cases are ConditionOperator ordinals. With logical quantity, 6 to 8 become
            // BELOW_ORDER_POINT_LOGICAL_QUANTITY and 9 becomes ABOVE_ORDER_POINT_LOGICAL_QUANTITY.
            // Without it, 10 becomes BELOW_ORDER_POINT and 11 becomes ABOVE_ORDER_POINT. Every
            // other operator is left as it is.
            switch (conditionOperator.ordinal()) {
                case 6:
                case 7:
                case 8:
                    if (useLogicalQuantity) {
                        conditionOperator = ConditionOperator.BELOW_ORDER_POINT_LOGICAL_QUANTITY;
                        break;
                    }
                    break;
                case 9:
                    if (useLogicalQuantity) {
                        conditionOperator = ConditionOperator.ABOVE_ORDER_POINT_LOGICAL_QUANTITY;
                        break;
                    }
                    break;
                case 10:
                    if (!useLogicalQuantity) {
                        conditionOperator = ConditionOperator.BELOW_ORDER_POINT;
                        break;
                    }
                    break;
                case 11:
                    if (!useLogicalQuantity) {
                        conditionOperator = ConditionOperator.ABOVE_ORDER_POINT;
                        break;
                    }
                    break;
            }
            orderPointCondition.operator = conditionOperator;
        }
        ((SearchViewModel) getViewModel()).hasQueryChanged.setValue(searchQuery.isChanged());
        // Saved after the adjustments, so the next restore for this stocktake flag loads the
        // reduced query.
        AppPreferences.saveSearchQuery(this, searchQuery, (Boolean) this.isStocktake.getValue());
    }

    /**
     * The first search of a list screen, once its views and view model are set up: the saved
     * query is restored (sort fields are built first when the screen has not) and run.
     */
    public void performInitialSearch() {
        if (this.sortValues == null) {
            buildSortFields();
        }
        restoreSearchQuery();
        applySearch();
    }

    /**
     * Sets up a vertical list with a divider drawn by the ic_search drawable, stores the adapter
     * for getAdapter, and makes pull-to-refresh report to InventoryActionListener kind 0. Must run
     * before the first cursor arrives.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter resultAdapter, SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "refreshLayout");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_search);
        // Throws if the drawable resource cannot be loaded.
        Intrinsics.checkNotNull(drawable);
        dividerDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerDecoration);
        this.adapter = resultAdapter;
        recyclerView.setAdapter(resultAdapter);
        swipeRefreshLayout.setOnRefreshListener(new InventoryActionListener(this, 0));
    }

    /**
     * The base list has seven fields. The Stocktake feature adds "checked_at", and the
     * attribute-sort feature adds each attribute name with a "_" prefix. Labels are made from the
     * values one by one, so index i of sortLabels titles index i of sortValues. Example: Stocktake
     * plus attributes ["Size"] gives nine values ending in "checked_at", "_Size".
     */
    public final void buildSortFields() {
        ArrayList values = CollectionsKt.arrayListOf(new String[]{"update_date", "created_at", "title", "category", "place", "quantity", "code"});
        AccountManager accountManager = new AccountManager(this);
        if (accountManager.isFunctionAvailable(AccountFeature.Stocktake)) {
            values.add("checked_at");
        }
        if (accountManager.isFunctionAvailable(AccountFeature.InventoryListSortByOptionalAttribute)) {
            Iterable<String> attributeNameList = InventoryAttribute.getAttributeNameList(this);
            Intrinsics.checkNotNullExpressionValue(attributeNameList, "getAttributeNameList(...)");
            // collectionSizeOrDefault only sets the initial capacity, using 10 when the iterable
            // is not a collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attributeNameList, 10));
            for (String str : attributeNameList) {
                arrayList.add("_" + str);
            }
            values.addAll(arrayList);
        }
        // Rebuilt on every sort dialog, so a change in account features shows up the next time the
        // dialog opens.
        this.sortValues = values;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator it = values.iterator();
        while (it.hasNext()) {
            arrayList2.add(PlanUpgradeDialog.getFieldTitle(this, (String) it.next()));
        }
        this.sortLabels = arrayList2;
    }

    /**
     * Rebuilds the sort fields, then passes the field keys, the current field, a descending flag,
     * and the title and button texts to a SortDialogFragment. The choice goes to SortListener kind
     * 7, and cancelling has no listener.
     */
    public final void showSortDialog() {
        buildSortFields();
        Bundle bundle = new Bundle();
        ArrayList arrayList = this.sortLabels;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortLabels");
            throw null;
        }
        List arrayList2 = this.sortValues;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortValues");
            throw null;
        }
        if (arrayList.size() != arrayList2.size()) {
            throw new IllegalArgumentException("fieldLabels and fieldValues must be same length");
        }
        // Copied into a new ArrayList because Bundle.putStringArrayList takes an ArrayList.
        bundle.putStringArrayList("SORT_FIELD_VALUE_LIST_KEY", new ArrayList<>(arrayList2));
        SearchQuery searchQuery = this.query;
        String str = searchQuery.sortField;
        // Only DESC is sent as true; any other direction is sent as false.
        boolean isDesc = searchQuery.sortDirection == SortDirection.DESC;
        Intrinsics.checkNotNullParameter(str, "fieldValue");
        bundle.putString("SELECTED_SORT_FIELD_VALUE_KEY", str);
        bundle.putBoolean("SELECTED_SORT_DIRECTION_IS_DESC_KEY", isDesc);
        String string = getString(2131887837);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        bundle.putString("TITLE_KEY", string);
        String string2 = getString(2131886124);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        SortListener listener = new SortListener(this, 7);
        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string2);
        String string3 = getString(2131886240);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", string3);
        SortDialogFragment sortFieldDialog = new SortDialogFragment();
        sortFieldDialog.setArguments(bundle);
        sortFieldDialog.sortListener = listener;
        sortFieldDialog.cancelListener = null;
        sortFieldDialog.show(getSupportFragmentManager(), null);
    }
}
