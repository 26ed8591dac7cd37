/*
 * Runnable that searches again for a SearchActivity. Action 0 runs the view model's executeQuery
 * on the current query as is; applySearch hands this to the SearchCallback. Any other action calls
 * refreshSearchResults, as the keyword debounce does with 1.
 */
package app.inventory.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTask implements Runnable {
    public final int action;
    public final SearchActivity host;

    public SearchTask(SearchActivity searchActivity, int action) {
        this.action = action;
        this.host = searchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SearchActivity searchActivity = this.host;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                ((SearchViewModel) searchActivity.getViewModel()).executeQuery(searchActivity, searchActivity.query);
                return;
            default:
                SearchActivity searchActivity2 = this.host;
                Intrinsics.checkNotNullParameter(searchActivity2, "this$0");
                searchActivity2.refreshSearchResults();
                return;
        }
    }
}
